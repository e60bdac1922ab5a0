package extensions

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a second click within SAFE_CLICK_INTERVAL of the last one it ran. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Kept per listener, so each view has its own interval. 0 means no click has run yet.
    var lastClick = 0L
    setOnClickListener {
        // elapsedRealtime is monotonic, so a changed wall clock neither blocks nor frees clicks.
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= SAFE_CLICK_INTERVAL) {
            lastClick = now
            onSafeClick(it)
        }
    }
}

private const val SAFE_CLICK_INTERVAL = 1000L

/** A click listener that runs action on each click. */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
