// Stands in for Compose's TypefaceRequest and font resolver (renamed).
package fonts

class FontRequest(val family: Any?, val weight: Any, val style: Int, val synthesis: Int, val loaderKey: Any?)

class ResolvedFont(val resolvedValue: Any)

/** Resolves a request through resolve; the requests it saw are kept. */
class FontResolver(private val resolve: (FontRequest) -> Any) {
    val requests = ArrayList<FontRequest>()

    fun resolve(r: FontRequest): ResolvedFont {
        requests += r
        return ResolvedFont(resolve.invoke(r))
    }
}
