package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewbinding.ViewBinding
import callbacks.MultiActionLambda
import com.elmerio.R
import stepper.CurrentStep

/** The views of layout_stepper: the step indicator and the steps' frames, each a MotionLayout. */
class StepperBinding(override val root: View, val motionLayout: MotionLayout, val stepperMotionLayout: MotionLayout) : ViewBinding {
    /**
     * A new CurrentStep for every binding, so the step state never carries from one inflate to the
     * next.
     */
    val currentStep = CurrentStep()

    /** A tap on the step indicator takes the stepper back to step 1. */
    init { motionLayout.setOnClickListener { MultiActionLambda(this, 23)(it) } }

    companion object {
        /**
         * Both MotionLayouts must be in layout_stepper; the indicator's tap listener is already
         * set when inflate returns.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StepperBinding {
            val root = inflater.inflate(R.layout.layout_stepper, parent, attachToParent)
            return StepperBinding(root, root.findViewById(R.id.motionLayout), root.findViewById(R.id.stepperMotionLayout))
        }
    }
}
