// Stands in for Compose semantics property setters (renamed): a value written into a receiver.
package properties

class PropertyReceiver {
    var value: Any? = null
}

class PropertyHolder(val value: Any?)

object PropertyWriters {
    @JvmStatic
    fun write(r: PropertyReceiver, v: Any?) {
        r.value = v
    }
}
