// Stands in for Compose's composition locals as a node reads them (R8 names): a(node) gives the node's locals, Z(key) reads one.
package l0

class Locals(private val values: Map<Any, Any?>) {
    fun Z(key: Any): Any? = values[key]
}

open class LocalNode(values: Map<Any, Any?>) {
    val locals = Locals(values)
}

class z1_2(values: Map<Any, Any?>) : LocalNode(values) {
    companion object {
        @JvmStatic
        fun a(x: z1_2): Locals = x.locals
    }
}

class z0_2(values: Map<Any, Any?>) : LocalNode(values) {
    companion object {
        @JvmStatic
        fun a(x: z0_2): Locals = x.locals
    }
}

/** The local keys read through z1_2 and z0_2. */
object y1_2 {
    @JvmField
    val b = Any()
}

object y0_2 {
    @JvmField
    val c = Any()
}
