package locales

import java.util.Locale

/** The app's two locales: Arabic for right-to-left, English for left-to-right. */
object AppLocales {
    /**
     * Each Locale is built on the first read of value and then reused.
     */
    val rtlLocale = lazy { Locale("ar") }
    val ltrLocale = lazy { Locale("en") }
}
