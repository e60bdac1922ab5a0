/*
 * Rebuilds many parcelable types from a Parcel through one Parcelable.Creator whose kind field
 * picks the type: createFromParcel reads fields in a fixed order and constructs the object, and
 * newArray returns a typed array for the same kind. Each branch must read exactly what the
 * matching writeToParcel wrote, in the same order, or every later read is shifted. Kinds 0 to 28
 * map to named types, and any other kind, negative included, is treated as a CommentList. The
 * companion objects of UserDataSuccess and WalletDataSuccess hold kinds 0 and 1.
 */
package app.parcel

import about.StoreAboutList
import android.os.Parcel
import android.os.Parcelable
import auth.AuthState
import badge.BadgeState
import cart.CartModelState
import cart.StoreCategoryList
import com.elmerio.models.AuthModel
import com.elmerio.models.CartModel
import com.elmerio.models.Comment
import com.elmerio.models.OrderDetails
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductsCategory
import com.elmerio.models.StoreAbout
import com.elmerio.models.StoreCategory
import com.elmerio.models.User
import com.elmerio.models.Wallet
import comments.CommentList
import details.ParcelableList
import details.ProductDetailsParcel
import flex.FlexContainerParams
import flex.FlexItemLayoutParams
import flex.FlexSavedState
import holder.ValueHolderA
import holder.ValueHolderB
import java.util.Locale
import selroRio.EmptyParcelableMarker
import app.orders.events.ActionItem
import app.orders.events.EmptyPayload
import app.orders.events.EventType
import app.orders.events.OnDownloadInvoice
import app.orders.events.OrderDetailsEvent
import app.orders.events.StringEvent
import app.orders.events.StringLongEvent
import product.ProductCategoryState
import product.ProductDetailsState
import result.ApiResult
import util.ParcelHelper
import values.EmptyAmount
import values.LongBoolValue
import values.LongValue
import values.NoneState
import values.StringBoolValue
import wallet.WalletState

// One creator shared by several parcelable classes; kind selects the class built.
class ModelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reads from the parcel's current position and leaves it after the last field consumed, so
     * anything read afterwards depends on each branch consuming its full record.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (this.kind) {
            0 -> {
                // Kind 0 reads the User through its own CREATOR, matching UserDataSuccess, which
                // writes only the user with no presence marker.
                val user = User.CREATOR.createFromParcel(parcel)
                UserDataSuccess(user)
            }

            1 -> {
                // Kind 1 does the same for a Wallet, as WalletDataSuccess writes it.
                val wallet = Wallet.CREATOR.createFromParcel(parcel)
                WalletDataSuccess(wallet)
            }

            2 -> {
                // A count prefix comes first; a count of 0 skips the loop and yields an empty
                // list, and a negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                val count = parcel.readInt()
                val list = ArrayList<StoreAbout>(count)
                var index = 0
                // each call reads one element into the list and returns the next index
                while (index != count) {
                    index =
                        ParcelHelper.addFromParcel(StoreAbout.CREATOR, parcel, list, index, 1)
                }
                StoreAboutList(list)
            }

            3 -> {
                // Kind 3 consumes one int and ignores it, so the position moves past it before the
                // shared EmptyParcelableMarker object is returned.
                parcel.readInt()
                EmptyParcelableMarker
            }

            4 -> {
                LongValue(parcel.readLong())
            }

            5 -> {
                // Kind 5 reads the int flag before the string, although the constructor takes the
                // string first; any nonzero int means true.
                val flag = parcel.readInt() != 0
                val value = parcel.readString()
                StringBoolValue(value, flag)
            }

            6 -> {
                // Kinds 6, 8 and 13 also consume one ignored int; 6 and 8 return shared objects
                // while 13 builds a new EmptyPayload.
                parcel.readInt()
                NoneState
            }

            7 -> {
                // Kind 7 reads the long before the flag int.
                val longValue = parcel.readLong()
                val flag = parcel.readInt() != 0
                LongBoolValue(longValue, flag)
            }

            8 -> {
                parcel.readInt()
                EmptyAmount
            }

            // The string may be null if a null was written.
            9 -> StringEvent(parcel.readString())
            10 -> {
                // Kind 10 stores the enum by name: a null name throws NullPointerException, and an
                // unknown name throws IllegalArgumentException from valueOf. The three strings
                // after it are read in argument order.
                val eventType = EventType.valueOf(parcel.readString()!!)
                ActionItem(eventType, parcel.readString(), parcel.readString(), parcel.readString())
            }

            11 -> {
                val orderDetails = OrderDetails.CREATOR.createFromParcel(parcel)
                OrderDetailsEvent(orderDetails)
            }

            12 -> {
                // Kind 12 reads the string first, then the long.
                val stringValue = parcel.readString()
                val longValue = parcel.readLong()
                StringLongEvent(stringValue, longValue)
            }

            13 -> {
                parcel.readInt()
                EmptyPayload()
            }

            14 -> {
                val message = parcel.readString()
                // A null string read here is replaced before construction, so the event never
                // receives null.
                OnDownloadInvoice(message ?: "")
            }
            15 -> {
                // Kinds 15, 17, 21 and 23 each read one model through its CREATOR and wrap it in a
                // state object.
                val cartModel = CartModel.CREATOR.createFromParcel(parcel)
                CartModelState(
                    cartModel,
                )
            }

            16 -> {
                // Kind 16 uses the same count-prefixed list format as kind 2, with StoreCategory
                // elements.
                val count = parcel.readInt()
                val list = ArrayList<StoreCategory>(count)
                var index = 0
                while (index != count) {
                    index = ParcelHelper.addFromParcel(
                        StoreCategory.CREATOR,
                        parcel,
                        list,
                        index,
                        1
                    )
                }
                StoreCategoryList(list)
            }

            17 -> {
                val authModel = AuthModel.CREATOR.createFromParcel(parcel)
                AuthState(
                    authModel,
                )
            }

            18 -> {
                // Kind 18 sets defaults and then reads every one of those fields again from the
                // parcel, so the record order is order, grow, shrink, alignSelf, basisPercent,
                // minWidth, minHeight, maxWidth, maxHeight, a wrap byte, the four margins bottom,
                // left, right, top, then height and width.
                val flexItem = FlexContainerParams(0, 0)
                flexItem.order = 1
                flexItem.grow = 0.0f
                flexItem.shrink = 1.0f
                flexItem.alignSelf = -1
                flexItem.basisPercent = -1.0f
                flexItem.minWidth = -1
                flexItem.minHeight = -1
                flexItem.maxWidth = 16777215
                flexItem.maxHeight = 16777215
                flexItem.order = parcel.readInt()
                flexItem.grow = parcel.readFloat()
                flexItem.shrink = parcel.readFloat()
                flexItem.alignSelf = parcel.readInt()
                flexItem.basisPercent = parcel.readFloat()
                flexItem.minWidth = parcel.readInt()
                flexItem.minHeight = parcel.readInt()
                flexItem.maxWidth = parcel.readInt()
                flexItem.maxHeight = parcel.readInt()
                // Any nonzero byte counts as wrap-before.
                flexItem.isWrapBefore = parcel.readByte().toInt() != 0
                flexItem.bottomMargin = parcel.readInt()
                flexItem.leftMargin = parcel.readInt()
                flexItem.rightMargin = parcel.readInt()
                flexItem.topMargin = parcel.readInt()
                flexItem.height = parcel.readInt()
                flexItem.width = parcel.readInt()
                flexItem
            }

            19 -> {
                // Kind 19 follows the layout of kind 18 except that no order field is read, so its
                // record begins with grow; the two types are not interchangeable in a parcel.
                val flexLine = FlexItemLayoutParams(-2, -2)
                flexLine.grow = 0.0f
                flexLine.shrink = 1.0f
                flexLine.alignSelf = -1
                flexLine.basisPercent = -1.0f
                flexLine.maxWidth = 16777215
                flexLine.maxHeight = 16777215
                flexLine.grow = parcel.readFloat()
                flexLine.shrink = parcel.readFloat()
                flexLine.alignSelf = parcel.readInt()
                flexLine.basisPercent = parcel.readFloat()
                flexLine.minWidth = parcel.readInt()
                flexLine.minHeight = parcel.readInt()
                flexLine.maxWidth = parcel.readInt()
                flexLine.maxHeight = parcel.readInt()
                flexLine.wrapBefore = parcel.readByte().toInt() != 0
                flexLine.bottomMargin = parcel.readInt()
                flexLine.leftMargin = parcel.readInt()
                flexLine.rightMargin = parcel.readInt()
                flexLine.topMargin = parcel.readInt()
                flexLine.height = parcel.readInt()
                flexLine.width = parcel.readInt()
                flexLine
            }

            20 -> {
                val savedState = FlexSavedState()
                // Kind 20 reads direction, then wrap, into a freshly constructed saved state.
                savedState.flexDirection = parcel.readInt()
                savedState.flexWrap = parcel.readInt()
                savedState
            }

            21 -> {
                val productDetails = ProductDetails.CREATOR.createFromParcel(parcel)
                ProductDetailsState(
                    productDetails,
                )
            }

            22 -> {
                // Kind 22: arguments evaluate left to right, so the presence int and, when it is
                // nonzero, the category are read before the trailing boolean int; a 0 marker
                // leaves the category null.
                ProductCategoryState(
                    if (parcel.readInt() == 0) null else ProductsCategory.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                )
            }

            23 -> {
                val wallet = Wallet.CREATOR.createFromParcel(parcel)
                WalletState(
                    wallet,
                )
            }

            24 -> {
                // Kinds 24 and 25 read a tagged value with the holder's class loader; a null value
                // is allowed, but any value that is not an ApiResult throws ClassCastException.
                ValueHolderA(parcel.readValue(ValueHolderA::class.java.classLoader) as ApiResult?)
            }

            25 -> {
                ValueHolderB(parcel.readValue(ValueHolderB::class.java.classLoader) as ApiResult?)
            }

            26 -> {
                // Kind 26 sets defaults, then reads alpha, seven nullable Int values, maxAlpha,
                // number, three ints for character count and offsets, text, contentDescription and
                // numberResId, followed by ten nullable Int values and the visible, locale and
                // autoHide values.
                val badgeState = BadgeState(0)
                badgeState.maxAlpha = 255
                badgeState.maxCharacterCount = -2
                badgeState.horizontalOffset = -2
                badgeState.verticalOffset = -2
                badgeState.isVisible = true
                badgeState.alpha = parcel.readInt()
                // Each readSerializable call returns null when null was written, and that null
                // replaces the default; isVisible, set to true above, can therefore end up null.
                badgeState.backgroundColor = parcel.readSerializable() as Int?
                badgeState.badgeTextColor = parcel.readSerializable() as Int?
                badgeState.borderColor = parcel.readSerializable() as Int?
                badgeState.gradientStart = parcel.readSerializable() as Int?
                badgeState.gradientEnd = parcel.readSerializable() as Int?
                badgeState.textColorLight = parcel.readSerializable() as Int?
                badgeState.shadowColor = parcel.readSerializable() as Int?
                badgeState.maxAlpha = parcel.readInt()
                badgeState.number = parcel.readString()
                badgeState.maxCharacterCount = parcel.readInt()
                badgeState.horizontalOffset = parcel.readInt()
                badgeState.verticalOffset = parcel.readInt()
                badgeState.text = parcel.readString()
                badgeState.contentDescription = parcel.readString()
                badgeState.numberResId = parcel.readInt()
                badgeState.badgeWidth = parcel.readSerializable() as Int?
                badgeState.badgeHeight = parcel.readSerializable() as Int?
                badgeState.cornerRadius = parcel.readSerializable() as Int?
                badgeState.horizontalPadding = parcel.readSerializable() as Int?
                badgeState.verticalPadding = parcel.readSerializable() as Int?
                badgeState.strokeWidth = parcel.readSerializable() as Int?
                badgeState.fontSize = parcel.readSerializable() as Int?
                badgeState.fontFamily = parcel.readSerializable() as Int?
                badgeState.fontStyle = parcel.readSerializable() as Int?
                badgeState.letterSpacing = parcel.readSerializable() as Int?
                badgeState.isVisible = parcel.readSerializable() as Boolean?
                badgeState.locale = parcel.readSerializable() as Locale?
                badgeState.autoHide = parcel.readSerializable() as Boolean?
                badgeState
            }

            27 -> {
                // Kind 27 reads a ProductDetails the same way as kind 21 but wraps it in
                // ProductDetailsParcel.
                val productDetails = ProductDetails.CREATOR.createFromParcel(parcel)
                ProductDetailsParcel(productDetails)
            }
            28 -> {
                // Kind 28 reads each element with readParcelable and ParcelableList's class loader
                // rather than a fixed CREATOR, so elements of different types, and null ones, can
                // sit in one list.
                val count = parcel.readInt()
                val list = ArrayList<Parcelable?>(count)
                var index = 0
                while (index != count) {
                    list.add(parcel.readParcelable(ParcelableList::class.java.classLoader))
                    index++
                }
                ParcelableList(list)
            }

            else -> {
                // Every kind not matched above, such as 29 or -1, reads a count-prefixed Comment
                // list like kind 2.
                val count = parcel.readInt()
                val list = ArrayList<Comment>(count)
                var index = 0
                while (index != count) {
                    index =
                        ParcelHelper.addFromParcel(Comment.CREATOR, parcel, list, index, 1)
                }
                CommentList(list)
            }
        }
    }

    /**
     * Returns a typed array of nulls for the same kind mapping as createFromParcel, so an array
     * requested for kind 0 is an Array<UserDataSuccess> cast to Array<Any>.
     */
    override fun newArray(size: Int): Array<Any> {
        return when (this.kind) {
            0 -> arrayOfNulls<UserDataSuccess>(size)
            1 -> arrayOfNulls<WalletDataSuccess>(size)
            2 -> arrayOfNulls<StoreAboutList>(size)
            3 -> arrayOfNulls<EmptyParcelableMarker>(size)
            4 -> arrayOfNulls<LongValue>(size)
            5 -> arrayOfNulls<StringBoolValue>(size)
            6 -> arrayOfNulls<NoneState>(size)
            7 -> arrayOfNulls<LongBoolValue>(size)
            8 -> arrayOfNulls<EmptyAmount>(size)
            9 -> arrayOfNulls<StringEvent>(size)
            10 -> arrayOfNulls<ActionItem>(size)
            11 -> arrayOfNulls<OrderDetailsEvent>(size)
            12 -> arrayOfNulls<StringLongEvent>(size)
            13 -> arrayOfNulls<EmptyPayload>(size)
            14 -> arrayOfNulls<OnDownloadInvoice>(size)
            15 -> arrayOfNulls<CartModelState>(size)
            16 -> arrayOfNulls<StoreCategoryList>(size)
            17 -> arrayOfNulls<AuthState>(size)
            18 -> arrayOfNulls<FlexContainerParams>(size)
            19 -> arrayOfNulls<FlexItemLayoutParams>(size)
            20 -> arrayOfNulls<FlexSavedState>(size)
            21 -> arrayOfNulls<ProductDetailsState>(size)
            22 -> arrayOfNulls<ProductCategoryState>(size)
            23 -> arrayOfNulls<WalletState>(size)
            24 -> arrayOfNulls<ValueHolderA>(size)
            25 -> arrayOfNulls<ValueHolderB>(size)
            26 -> arrayOfNulls<BadgeState>(size)
            27 -> arrayOfNulls<ProductDetailsParcel>(size)
            28 -> arrayOfNulls<ParcelableList>(size)
            else -> arrayOfNulls<CommentList>(size)
        } as Array<Any>
    }
}
