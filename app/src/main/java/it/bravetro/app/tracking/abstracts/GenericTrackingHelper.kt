/*
 * Open Parcelable base with no state: nothing is written to the parcel, and the creator rebuilds a
 * default instance through the parcel constructor, which reads nothing.
 */
package it.bravetro.app.tracking.abstracts

import android.os.Parcel
import android.os.Parcelable

open class GenericTrackingHelper() : Parcelable {

    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GenericTrackingHelper> {
        override fun createFromParcel(parcel: Parcel): GenericTrackingHelper {
            return GenericTrackingHelper(parcel)
        }

        override fun newArray(size: Int): Array<GenericTrackingHelper?> {
            return arrayOfNulls(size)
        }
    }
}
