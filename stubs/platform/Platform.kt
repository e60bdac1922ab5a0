// Stands in for Compose's platform observers (renamed): a registered observer and the one-shot apply scheduler flag.
package platform

import java.util.concurrent.atomic.AtomicBoolean

class PlatformObserver {
    var registered = true
}

object PlatformScheduler {
    @JvmField
    val scheduled = AtomicBoolean(false)
}
