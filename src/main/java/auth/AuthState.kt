package auth

import android.os.Parcel
import com.elmerio.models.AuthModel
import events.BaseEvent
import util.modelCreator

data class AuthState(val authModel: AuthModel) : BaseEvent() {
    /**
     * Only the AuthModel's fields are written; CREATOR kind 17 reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = authModel.writeToParcel(out, flags)
    companion object { @JvmField val CREATOR = modelCreator<AuthState>(17) }
}
