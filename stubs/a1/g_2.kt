// Stands in for Compose text-field helpers (R8 name) run after a handle is released: each records its call on the state.
package a1

object g_2 {
    val calls = ArrayList<String>()

    @JvmStatic
    fun j(x: Any?) { calls += "j" }

    @JvmStatic
    fun i(x: Any?) { calls += "i" }

    @JvmStatic
    fun h(x: Any?) { calls += "h" }
}
