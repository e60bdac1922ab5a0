// Stands in for Compose's TypefaceRequest and font resolver (renamed; kept out of a package named "fonts", which would hide the
// fonts that Robolectric's native graphics look up on the classpath).
package fontload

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
