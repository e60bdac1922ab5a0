// Stands in for Compose semantics (renamed): properties and actions set on a node.
package semantics

open class PreferenceScope {
    val values = LinkedHashMap<Any, Any?>()
}

class PreferenceBuilder : PreferenceScope() {
    fun set(key: Any, value: Any?) {
        values[key] = value
    }
}

class PreferenceKey(val name: String) {
    fun set(scope: PreferenceScope, value: Any?) {
        scope.values[this] = value
    }
}

object PreferenceRegistry {
    @JvmField val title = PreferenceKey("PaneTitle")
}

object PreferenceDefaults {
    @JvmField val closeAction = PreferenceKey("Dismiss")
}

class PreferenceAction(val label: String?, val action: Function0<*>)
