// Stands in for androidx.window's Version (R8 name): major d, minor e, patch f.
package h4

class g_2(val d: Int, val e: Int, val f: Int)
