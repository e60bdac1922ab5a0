/*
 * Holds one loyalty-program prize, filled from JSON by Gson through the snake_case keys in
 * SerializedName, and lets it travel between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in exactly that
 * order, so the two must change together. Nullable numbers and booleans are written as a 0/1
 * presence flag followed by the value. Nullable strings go straight through writeString. The
 * nested features object uses its own writeToParcel and Product.Features.CREATOR.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The six id lists default to empty lists rather than null, which is why writeToParcel writes them
 * without a null check.
 */
data class LoyaltyPrize (
   var id: Int? = null,
   var name: String? = null,
   var description: String? = null,
   var url: String? = null,
   var image: String? = null,
   @SerializedName("cost_points")
   var costPoints: Int? = null,
   @SerializedName("prize_url")
   var prizeUrl: String? = null,
   @SerializedName("coupon_type")
   var couponType: String? = null,
   @SerializedName("coupon_amount")
   var couponAmount: String? = null,
   @SerializedName("coupon_maximum_amount")
   var couponMaximumAmount: String? = null,
   @SerializedName("included_category_ids")
   var includedCategoryIds: ArrayList<Int> = ArrayList(),
   @SerializedName("excluded_category_ids")
   var excludedCategoryIds: ArrayList<String> = ArrayList(),
   @SerializedName("included_brand_ids")
   var includedBrandIds: ArrayList<String> = ArrayList(),
   @SerializedName("excluded_brand_ids")
   var excludedBrandIds: ArrayList<String> = ArrayList(),
   @SerializedName("included_product_ids")
   var includedProductIds: ArrayList<String> = ArrayList(),
   @SerializedName("excluded_product_ids")
   var excludedProductIds: ArrayList<String> = ArrayList(),
   @SerializedName("order_minimum_amount")
   var orderMinimumAmount: String? = null,
   @SerializedName("product_id")
   var productId: String? = null,
   @SerializedName("use_product_image")
   var useProductImage: Int? = null,
   @SerializedName("free_shipping_maximum_amount")
   var freeShippingMaximumAmount: String? = null,
   @SerializedName("free_shipping_terms_apply")
   var freeShippingTermsApply: Boolean? = null,
   var status: Int? = null,
   var key: String? = null,
   @SerializedName("is_product_available")
   var isProductAvailable: Boolean? = null,
   @SerializedName("has_notified_subscribed")
   var hasNotifiedSubscribed: Boolean? = null,
   var features: Product.Features? = Product.Features()
)  : Parcelable {
   // Returning 0 declares that the parcel carries no file descriptors.
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      // Presence flag pattern: a null id writes a single 0, and id = 42 writes 1 then 42, so the
      // reader knows whether a second int follows.
      if (id == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         out.writeInt(id!!)
      }
      out.writeString(name)
      out.writeString(description)
      out.writeString(url)
      out.writeString(image)
      if (costPoints == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         out.writeInt(costPoints!!)
      }
      out.writeString(prizeUrl)
      out.writeString(couponType)
      out.writeString(couponAmount)
      out.writeString(couponMaximumAmount)
      // size first, then each id, as read back in createFromParcel
      out.writeInt(includedCategoryIds.size)
      // The ints are written one by one because writeStringList only handles strings; for example,
      // [3, 7] becomes 2, 3, 7 after the size written above.
      for (item in includedCategoryIds) {
         out.writeInt(item)
      }
      out.writeStringList(excludedCategoryIds)
      out.writeStringList(includedBrandIds)
      out.writeStringList(excludedBrandIds)
      out.writeStringList(includedProductIds)
      out.writeStringList(excludedProductIds)
      out.writeString(orderMinimumAmount)
      out.writeString(productId)
      if (useProductImage == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         out.writeInt(useProductImage!!)
      }
      out.writeString(freeShippingMaximumAmount)
      if (freeShippingTermsApply == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         // A Boolean takes up to two ints: true is 1, 1; false is 1, 0; null is just 0.
         out.writeInt(if (freeShippingTermsApply!!) 1 else 0)
      }
      if (status == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         out.writeInt(status!!)
      }
      out.writeString(key)
      if (isProductAvailable == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         out.writeInt(if (isProductAvailable!!) 1 else 0)
      }
      if (hasNotifiedSubscribed == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         out.writeInt(if (hasNotifiedSubscribed!!) 1 else 0)
      }
      if (features == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         // The same flags are passed down, and the nested data is consumed by
         // Product.Features.CREATOR at the matching position when reading.
         features!!.writeToParcel(out, flags)
      }
   }

   // Rebuilds a LoyaltyPrize from a parcel written by writeToParcel.
   class Creator : Parcelable.Creator<LoyaltyPrize> {
      override fun createFromParcel(`in`: Parcel): LoyaltyPrize {
         // The arguments are positional and evaluated left to right, and each read consumes the
         // next value in the parcel. Their order must therefore match both the constructor
         // parameters and the write order exactly; swapping two lines shifts every later field.
         // Inside each flagged field the flag is read first, and the value read is skipped when
         // the flag is 0, mirroring the single int written for null.
         return LoyaltyPrize(
            if(`in`.readInt() == 0 ) null else `in`.readInt(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            if(`in`.readInt() == 0 ) null else `in`.readInt(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            ArrayList<Int>().apply { val size = `in`.readInt(); for (i in 0 until size ) { add(`in`.readInt()) } },
            `in`.createStringArrayList()!!,
            `in`.createStringArrayList()!!,
            `in`.createStringArrayList()!!,
            `in`.createStringArrayList()!!,
            `in`.createStringArrayList()!!,
            `in`.readString(),
            `in`.readString(),
            if(`in`.readInt() == 0 ) null else `in`.readInt(),
            `in`.readString(),
            if(`in`.readInt() == 0 ) null else `in`.readInt() != 0,
            if(`in`.readInt() == 0 ) null else `in`.readInt(),
            `in`.readString(),
            if(`in`.readInt() == 0 ) null else `in`.readInt() != 0,
            if(`in`.readInt() == 0 ) null else `in`.readInt() != 0,
            if(`in`.readInt() == 0 ) null else Product.Features.CREATOR.createFromParcel(`in`)
         )
      }

      /**
       * The platform uses this to allocate arrays of the type when unparcelling collections;
       * entries start as null.
       */
      override fun newArray(size: Int): Array<LoyaltyPrize?> {
         return arrayOfNulls(size)
      }
   }

   companion object {
      /**
       * JvmField exposes CREATOR as a plain static field, which the Parcelable machinery looks up
       * by that exact name.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<LoyaltyPrize> = Creator()
   }
}
