/*
 * Pair that can be written to a Parcel: writeToParcel writes first and then second with
 * writeValue, and CREATOR reads them back in that same order, so both sides must stay in step.
 */
package com.valbetor.core.expand

import android.os.Parcel
import android.os.Parcelable

data class AndroidPair<A, B>(val first: A, val second: B): Parcelable {
    companion object CREATOR : Parcelable.Creator<AndroidPair<Any?, Any?>> {
        /**
         * Type arguments are lost in the parcel, so the result is AndroidPair<Any?, Any?> and
         * callers must cast.
         */
        override fun createFromParcel(parcel: Parcel): AndroidPair<Any?, Any?> = AndroidPair(
            parcel.readValue(AndroidPair::class.java.classLoader),
            parcel.readValue(AndroidPair::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<AndroidPair<Any?, Any?>?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(first)
        parcel.writeValue(second)
    }

}
