package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

/** A Parcelable.Creator that reads one T with [read]. */
inline fun <reified T> parcelCreator(crossinline read: (Parcel) -> T): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = read(parcel)
    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}

/** Writes a list as its size and then each item's own fields; null writes -1. */
fun Parcel.writeItems(items: List<Parcelable>?, flags: Int) {
    // Example: three items write 3, then each item's fields. Null writes only -1, and an empty
    // list writes 0.
    writeInt(items?.size ?: -1)
    items?.forEach { it.writeToParcel(this, flags) }
}

/**
 * A negative count reads back as null, so null and empty lists stay apart.
 */
fun <T> Parcel.readItems(creator: Parcelable.Creator<T>): ArrayList<T>? =
    readInt().takeIf { it >= 0 }?.let { n -> ArrayList<T>(n).apply { repeat(n) { add(creator.createFromParcel(this@readItems)) } } }
