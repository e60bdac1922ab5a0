package common

/** Checks the Play store for an update of the app shown in activity. */
class InstallManager(val activity: Any)
