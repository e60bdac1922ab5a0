/*
 * Wraps a User as a parcelable AppEvent whose equality, hash and string form all come from that
 * user.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.User
import event.AppEvent
import org.jetbrains.annotations.NotNull

class UserDataSuccess(
    val user: User,
) : AppEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserDataSuccess) return false

        if (this.user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        return this.user.hashCode()
    }

    override fun toString(): String {
        return "GetUserDataSuccess(user=" + this.user + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes only the user's own fields, with no marker, so ModelCreator kind 0 can hand the
        // parcel straight to User.CREATOR.
        this.user.writeToParcel(out, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcel looks up by name.
         */
        @JvmField
        @NotNull
        val CREATOR: Parcelable.Creator<UserDataSuccess> =
            ModelCreator(0) as Parcelable.Creator<UserDataSuccess>
    }
}
