// Stands in for a merged BundleCompat helper (R8 name in AppsFlyer's package): the typed getParcelableArrayList of API 33.
package com.appsflyer.internal

import android.os.Bundle
import android.os.Parcelable

object k_2 {
    @JvmStatic
    fun z(bundle: Bundle): ArrayList<Parcelable>? = bundle.getParcelableArrayList("currency_list", Parcelable::class.java)
}
