// Stand-ins for okio's recursive listing step (renamed): a listed path and what handles it.
package filesystem

class PathResult(val path: String, val isDirectory: Boolean)

fun interface PathResultHandler {
    fun onPathResult(result: PathResult, operation: String): Any?
}
