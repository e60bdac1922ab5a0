// Stands in for Compose's Matrix (renamed): 4x4 values.
package graphics

/**
 * Zeros here; Compose's Matrix defaults to identity.
 */
class TransformMatrix(val values: FloatArray = FloatArray(16))
