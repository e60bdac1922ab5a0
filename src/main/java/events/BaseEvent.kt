package events

import actions.Action
import android.os.Parcelable

/** A view-model event that can be kept in a saved state: an Action that is Parcelable. */
abstract class BaseEvent : Parcelable, Action {
    /**
     * 0 declares no special contents such as file descriptors in the parcel.
     */
    override fun describeContents(): Int = 0
}
