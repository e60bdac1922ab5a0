// Stand-in for FlexboxLayout's parcelable layout params and saved state (com.google.android.flexbox,
// not served here), renamed: the fields app.parcel.ModelCreator kinds 18-20 read back, written in
// the same order.
package flex

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import app.parcel.ModelCreator

/** FlexboxLayout.LayoutParams: a child's flex attributes over the margin params. */
class FlexContainerParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height), Parcelable {
    var order = 1; var grow = 0f; var shrink = 1f; var alignSelf = -1; var basisPercent = -1f
    var minWidth = 0; var minHeight = 0; var maxWidth = 16777215; var maxHeight = 16777215; var isWrapBefore = false

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(order); out.writeFloat(grow); out.writeFloat(shrink); out.writeInt(alignSelf); out.writeFloat(basisPercent)
        out.writeInt(minWidth); out.writeInt(minHeight); out.writeInt(maxWidth); out.writeInt(maxHeight)
        out.writeByte(if (isWrapBefore) 1 else 0)
        out.writeInt(bottomMargin); out.writeInt(leftMargin); out.writeInt(rightMargin); out.writeInt(topMargin)
        out.writeInt(height); out.writeInt(width)
    }

    companion object { @Suppress("UNCHECKED_CAST") @JvmField val CREATOR = ModelCreator(18) as Parcelable.Creator<FlexContainerParams> }
}

/** FlexboxLayoutManager.LayoutParams: the same attributes without the order. */
class FlexItemLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height), Parcelable {
    var grow = 0f; var shrink = 1f; var alignSelf = -1; var basisPercent = -1f
    var minWidth = 0; var minHeight = 0; var maxWidth = 16777215; var maxHeight = 16777215; var wrapBefore = false

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(grow); out.writeFloat(shrink); out.writeInt(alignSelf); out.writeFloat(basisPercent)
        out.writeInt(minWidth); out.writeInt(minHeight); out.writeInt(maxWidth); out.writeInt(maxHeight)
        out.writeByte(if (wrapBefore) 1 else 0)
        out.writeInt(bottomMargin); out.writeInt(leftMargin); out.writeInt(rightMargin); out.writeInt(topMargin)
        out.writeInt(height); out.writeInt(width)
    }

    companion object { @Suppress("UNCHECKED_CAST") @JvmField val CREATOR = ModelCreator(19) as Parcelable.Creator<FlexItemLayoutParams> }
}

/** FlexboxLayoutManager's saved state: direction and wrap. */
class FlexSavedState : Parcelable {
    /**
     * FlexboxLayoutManager saves anchor position and offset in these two int slots.
     */
    var flexDirection = 0; var flexWrap = 0

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(flexDirection); out.writeInt(flexWrap) }

    companion object { @Suppress("UNCHECKED_CAST") @JvmField val CREATOR = ModelCreator(20) as Parcelable.Creator<FlexSavedState> }
}
