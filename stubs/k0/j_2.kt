// Stands in for a Compose state holder (R8 name): a() reads its value.
package k0

class j_2(private val value: Any?) {
    fun a(): Any? = value
}
