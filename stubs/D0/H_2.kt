// Stands in for a Compose node (renamed) whose f sets a bit of its invalidation flags.
package D0

class H_2 {
    var flags = 0
        private set

    fun f(flag: Int) {
        flags = flags or flag
    }
}
