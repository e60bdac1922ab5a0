// Stands in for androidx.fragment's strict-mode Violation, which fragment 1.3.6 (the version
// used here) does not have yet.
package androidx.fragment.app.strictmode

import androidx.fragment.app.Fragment

open class Violation(val fragment: Fragment, message: String?) : RuntimeException(message)
