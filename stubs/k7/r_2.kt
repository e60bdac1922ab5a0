// Stands in for Guava's CollectPreconditions (package-private in Guava, so not reachable): checkNonnegative.
package k7

object r_2 {
    @JvmStatic
    fun c(value: Int, name: String): Int = value.also { require(it >= 0) { "$name cannot be negative but was: $it" } }
}
