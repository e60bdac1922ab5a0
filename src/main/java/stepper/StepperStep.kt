package stepper

/** The steps of the two-step stepper. */
enum class StepperStep { STEP_1, STEP_2 }

/** The stepper's current step. */
class CurrentStep {
    var step: StepperStep? = null
        private set

    fun update(step: StepperStep) {
        this.step = step
    }
}
