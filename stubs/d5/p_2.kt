// Stands in for CameraX's CameraCaptureFailure (renamed).
package d5

class p_2(val reason: Int)
