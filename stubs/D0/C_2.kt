// Stands in for the map builder that Hilt's generated view-model map is built with (R8 name).
package D0

class C_2(expectedSize: Int, loadFactorPercent: Int) {
    private val map = LinkedHashMap<String, Any?>(expectedSize * 100 / loadFactorPercent + 1)

    /** Puts one entry; a second entry under the same key is a programming error. */
    fun K(key: String, value: Any?): C_2 = apply {
        check(map.put(key, value) == null) { "Duplicate key $key" }
    }

    fun h(): Map<String, Any?> = map
}
