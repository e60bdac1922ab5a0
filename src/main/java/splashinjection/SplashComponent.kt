package splashinjection

/** The injector type of SplashFragment. */
interface SplashComponent
