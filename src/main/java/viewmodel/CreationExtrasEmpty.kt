package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras.Empty under the name app/lambda reads it by (`CreationExtrasEmpty.INSTANCE`). */
object CreationExtrasEmpty {
    /**
     * A getter, so each read goes back to CreationExtras.Empty; this object holds no field.
     */
    val INSTANCE: CreationExtras get() = CreationExtras.Empty
}
