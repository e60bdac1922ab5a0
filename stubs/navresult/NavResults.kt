// Stands in for navigation's result merging (renamed): a result goes to the holders that wait for it.
package navresult

class NavResult(val value: Any?)

class NavResultHolder {
    var result: Any? = null
}

class NavResultMerger {
    companion object {
        /** Hands r's value to a, else to b; returns the holder that took it. */
        @JvmStatic
        fun merge(m: NavResultMerger, r: NavResult?, a: NavResultHolder?, b: NavResultHolder?): Any? {
            val target = a ?: b ?: return null
            target.result = r?.value
            return target
        }
    }
}
