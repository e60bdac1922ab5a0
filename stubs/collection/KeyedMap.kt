// Stands in for androidx.collection's ScatterMap / MutableScatterMap (renamed).
package collection

open class KeyedMap {
    protected val entries = HashMap<Any?, Any?>()
    val count: Int get() = entries.size

    fun lookup(key: Any?): Any? = entries[key]
}

class MutableKeyedMap : KeyedMap() {
    fun put(key: Any?, value: Any?) {
        entries[key] = value
    }
}
