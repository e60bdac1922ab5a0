package productdetails

import android.os.Parcel
import android.os.Parcelable
import app.orders.events.*
import app.parcel.*
import badge.BadgeState
import com.elmerio.models.*
import com.elmerio.models.appArchitecture.SchemaModel
import flex.*
import details.ParcelableList
import details.ProductDetailsParcel
import loyalty.OnGetLoyaltyProgramSuccess
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult
import selroRio.EmptyParcelableMarker
import values.*

@RunWith(RobolectricTestRunner::class)
class ParcelsTest {
    // The Parcel is recycled only after its bytes are taken.
    private fun bytes(o: Parcelable) = Parcel.obtain().run { o.writeToParcel(this, 0); marshall().also { recycle() } }

    // The position is rewound to 0 after writing, because writing leaves it at the end and the
    // creator would read nothing.
    private fun read(creator: Parcelable.Creator<*>, write: Parcel.() -> Unit): Any? = Parcel.obtain().run {
        write(); setDataPosition(0); creator.createFromParcel(this).also { recycle() }
    }

    /** Written, read back with the class's own CREATOR: the same class and, written again, the same bytes. */
    private fun check(o: Parcelable) {
        // CREATOR is the static field every Parcelable exposes; it is found by reflection so one
        // check serves every class.
        val back = read(o.javaClass.getField("CREATOR").get(null) as Parcelable.Creator<*>) { o.writeToParcel(this, 0) } as Parcelable
        assertEquals(o.javaClass, back.javaClass)
        // Comparing bytes catches fields dropped or read back in the wrong order, even where
        // equals ignores them; the class name is the failure message.
        assertArrayEquals(o.javaClass.name, bytes(o), bytes(back))
    }

    @Test fun everyEventAndModelCreatorKindReadsBackWhatWasWritten() {
        val details = ProductDetails(1, "Tea", 2.5, Product.Features(true), arrayListOf(Comment(3, "ok")), arrayListOf(CustomField("c", "n", "v")), 2)
        val prize = LoyaltyPrize(id = 7, name = "Cup", includedCategoryIds = arrayListOf(1))
        val all = listOf(
            GetGiftInformation(arrayListOf(ImageModel("a")), null), GetGiftInformation(null, arrayListOf(ProductDetails.GiftIText("t"))),
            OnGetTableSizeSuccess(arrayListOf(ProductDetails.SizeGuides("S", "s.png"))), OnAvailabilityFetched(arrayListOf(StoreScope(1, "Main"))),
            OnAvailabilityFetched(null), GetProductComments(arrayListOf(Comment(1, "x"))), GetCustomFields(arrayListOf(CustomField("a"))),
            GetMaybeYouLikeProducts(arrayListOf(Product(4, Product.Features(false)))), GetProductOffers(arrayListOf(OfferModel(3, 9.0))),
            GetLoyaltyPrize(prize), GetProductDetails(details), OnUploadImageOptionSuccess("/u/a.txt"), OnDownloadInvoice("inv"),
            LanguageSuccess(SchemaModel.Supported(true, "ar")), LanguageSuccess(null), UserDataSuccess(User(1, "Ann")), WalletDataSuccess(Wallet(3.0)),
            OnGetLoyaltyProgramSuccess(LoyaltyProgram("img", arrayListOf(LoyaltyProgram.Point(LoyaltyProgram.PointTypeValue.Share, 2, "u")), arrayListOf(LoyaltyProgram.PrizeItem(1, "p", 3, null)))),
            EmptyParcelableMarker, about.StoreAboutList(arrayListOf(StoreAbout("t", "u"))), LongValue(4), StringBoolValue("x", true), NoneState,
            LongBoolValue(5, true), EmptyAmount, StringEvent("s"), ActionItem(EventType.Email, "t", "v", null), OrderDetailsEvent(OrderDetails(1, "new")),
            StringLongEvent("s", 9), EmptyPayload(), cart.CartModelState(CartModel(1, 2.0)), cart.StoreCategoryList(arrayListOf(StoreCategory("1", 1, "c"))),
            auth.AuthState(AuthModel("tok")), FlexContainerParams(10, 20).apply { order = 3; grow = 1f; leftMargin = 4; isWrapBefore = true },
            FlexItemLayoutParams(-2, -2).apply { shrink = 0f; maxHeight = 9 }, FlexSavedState().apply { flexDirection = 2; flexWrap = 1 },
            product.ProductDetailsState(details), product.ProductCategoryState(ProductsCategory(BaseModel.Pagination(), arrayListOf(Product(1)), arrayListOf("c")), true), product.ProductCategoryState(null, false),
            wallet.WalletState(Wallet(1.0)), holder.ValueHolderA(ApiResult("m")), holder.ValueHolderB(null),
            BadgeState(5).apply { number = "3"; backgroundColor = 7; locale = java.util.Locale.CANADA; autoHide = false },
            ProductDetailsParcel(details), ParcelableList(arrayListOf(Product(1), null)), comments.CommentList(arrayListOf(Comment(2, "c"))))
        all.forEach(::check)
        // These four are checked by class and bytes only; every other object must also equal what
        // is read back.
        all.filterNot { it is FlexContainerParams || it is FlexItemLayoutParams || it is FlexSavedState || it is BadgeState }.forEach {
            assertEquals(it, read(it.javaClass.getField("CREATOR").get(null) as Parcelable.Creator<*>) { it.writeToParcel(this, 0) })
        }
    }

    @Test fun modelCreatorKindsReadTheirLayout() {
        // The int given to ModelCreator picks the layout; 4 reads a single long.
        assertEquals(LongValue(42), read(ModelCreator(4)) { writeLong(42) })
        // The int 1 is read as true, then the string.
        assertEquals(StringBoolValue("x", true), read(ModelCreator(5)) { writeInt(1); writeString("x") })
        // A count comes first, then each Comment in its own layout.
        assertEquals(comments.CommentList(arrayListOf(Comment(1, "c"))), read(ModelCreator(31)) { writeInt(1); Comment(1, "c").writeToParcel(this, 0) })
        // A null string reads back as "".
        assertEquals(OnDownloadInvoice(""), read(ModelCreator(14)) { writeString(null) })
        // newArray gives the requested size, filled with nulls.
        val array = ModelCreator(3).newArray(3)
        assertEquals(3, array.size); assertTrue(array.all { it == null })
    }
}
