package util

import android.os.Parcelable
import app.parcel.ModelCreator

/** ModelCreator for one kind, typed for the class it builds. */
@Suppress("UNCHECKED_CAST")
fun <T> modelCreator(kind: Int) = ModelCreator(kind) as Parcelable.Creator<T>
