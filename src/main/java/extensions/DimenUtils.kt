package extensions

import androidx.constraintlayout.motion.widget.MotionLayout

object DimenUtils {
    /** Moves the motion layout to the given state of its scene. */
    @JvmStatic
    fun transitionTo(layout: MotionLayout, stateId: Int) = layout.transitionToState(stateId)
}
