// Stand-ins for CameraX core internals (renamed): CameraCaptureCallback (i), CameraCaptureResult
// (m_2) and UseCaseAttachInfo (j0_2).
package C

open class i {
    open fun b(result: m_2) {}
    open fun c(failure: d5.p_2) {}
}

class m_2(val frameNumber: Long)

class j0_2(@JvmField var c: Boolean, @JvmField var d: Boolean)
