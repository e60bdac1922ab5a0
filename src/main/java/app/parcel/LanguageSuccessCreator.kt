package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.SchemaModel

/** Reads LanguageSuccess: a 0/1 presence flag, then the language when present. */
class LanguageSuccessCreator : Parcelable.Creator<LanguageSuccess> {
    /**
     * The flag is read first. Only 0 means absent; any other value reads a Supported.
     */
    override fun createFromParcel(parcel: Parcel) =
        LanguageSuccess(if (parcel.readInt() == 0) null else SchemaModel.Supported.CREATOR.createFromParcel(parcel))
    override fun newArray(size: Int) = arrayOfNulls<LanguageSuccess>(size)
}
