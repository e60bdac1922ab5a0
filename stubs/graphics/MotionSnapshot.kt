// Stands in for Compose's GraphicsLayerElement (renamed): the layer properties to apply
// (MultiActionLambda 26 copies them onto a MotionPropertySetter).
package graphics

data class MotionSnapshot(
    val scaleX: Float = 1f, val scaleY: Float = 1f, val alpha: Float = 1f,
    val translationX: Float = 0f, val translationY: Float = 0f, val shadowElevation: Float = 0f,
    val rotationX: Float = 0f, val rotationY: Float = 0f, val rotationZ: Float = 0f, val cameraDistance: Float = 8f,
    val transformOrigin: Long = 0L, val shape: Any? = null, val clip: Boolean = false,
    val ambientShadowColor: Long = 0L, val spotShadowColor: Long = 0L, val compositingStrategy: Int = 0
)

/** Stands in for Compose's CompositingStrategy equality (renamed). */
object ConstraintFlags {
    @JvmStatic
    fun isSame(a: Int, b: Int): Boolean = a == b
}
