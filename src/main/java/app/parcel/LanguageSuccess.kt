/*
 * Carries an optional SchemaModel.Supported value as a parcelable AppEvent, with equality and hash
 * based on that value alone; reading it back goes through LanguageSuccessCreator.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.SchemaModel
import event.AppEvent
import org.jetbrains.annotations.NotNull

class LanguageSuccess(
    val language: SchemaModel.Supported?,
) : AppEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageSuccess) return false

        if (this.language != other.language) return false

        return true
    }

    override fun hashCode(): Int {
        // A null language hashes to 0, consistent with two null-language events being equal.
        return this.language?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OnGetLanguageSuccess(lang=" + this.language + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val language = this.language
        // a leading 0/1 marks whether the language follows
        if (language == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The language writes its own fields right after the 1 marker, using the same flags.
            language.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        @NotNull
        val CREATOR: Parcelable.Creator<LanguageSuccess> = LanguageSuccessCreator()
    }
}
