// Stands in for Guava's empty ImmutableMap: Hilt's assisted view-model factories, of which this app has none.
package k7

object j0_2 {
    @JvmField
    val j: Map<Class<*>, Any?> = emptyMap()
}
