// Stands in for Compose's DrawScope and Fill (renamed).
package drawing

import graphics.AndroidCanvas

class DrawContext(private val canvas: AndroidCanvas) {
    fun canvas(): AndroidCanvas = canvas
}

class DrawScopeHolder(private val context: DrawContext) {
    fun drawContext(): DrawContext = context
}

class FillStyle private constructor() : DrawStyle() {
    companion object {
        @JvmField val INSTANCE = FillStyle()
    }
}
