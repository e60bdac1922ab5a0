// Stands in for Compose anchored-draggable parts (R8 names): B0_2 an anchor at a position, D0_2 a holder read by d().
package i0

class B0_2(val anchor: Y.f0_2, val position: Float)

class D0_2(private val value: Any?) {
    fun d(): Any? = value
}
