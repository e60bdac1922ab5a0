// Stand-in for Material's badge saved state (BadgeState.State, newer than the served Material
// 1.4.0), renamed: the fields app.parcel.ModelCreator kind 26 reads back, written in the same order.
package badge

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelCreator
import java.util.Locale

class BadgeState(var numberResId: Int) : Parcelable {
    var alpha = 255; var maxAlpha = 255; var number: String? = null; var maxCharacterCount = -2
    var horizontalOffset = -2; var verticalOffset = -2; var text: String? = null; var contentDescription: String? = null
    var backgroundColor: Int? = null; var badgeTextColor: Int? = null; var borderColor: Int? = null
    var gradientStart: Int? = null; var gradientEnd: Int? = null; var textColorLight: Int? = null; var shadowColor: Int? = null
    var badgeWidth: Int? = null; var badgeHeight: Int? = null; var cornerRadius: Int? = null; var horizontalPadding: Int? = null
    var verticalPadding: Int? = null; var strokeWidth: Int? = null; var fontSize: Int? = null; var fontFamily: Int? = null
    var fontStyle: Int? = null; var letterSpacing: Int? = null
    var isVisible: Boolean? = true; var locale: Locale? = null; var autoHide: Boolean? = null

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(alpha)
        listOf(backgroundColor, badgeTextColor, borderColor, gradientStart, gradientEnd, textColorLight, shadowColor).forEach(out::writeSerializable)
        out.writeInt(maxAlpha); out.writeString(number); out.writeInt(maxCharacterCount)
        out.writeInt(horizontalOffset); out.writeInt(verticalOffset)
        out.writeString(text); out.writeString(contentDescription); out.writeInt(numberResId)
        listOf(badgeWidth, badgeHeight, cornerRadius, horizontalPadding, verticalPadding, strokeWidth, fontSize, fontFamily, fontStyle, letterSpacing)
            .forEach(out::writeSerializable)
        out.writeSerializable(isVisible); out.writeSerializable(locale); out.writeSerializable(autoHide)
    }

    companion object { @Suppress("UNCHECKED_CAST") @JvmField val CREATOR = ModelCreator(26) as Parcelable.Creator<BadgeState> }
}
