/*
 * Holds one dialog action made of a label, an icon and a code, and turns it into a Parcel and
 * back. writeToParcel writes the three fields in a fixed order, and CREATOR reads them back in
 * that same order.
 */
package it.bravetro.app.view.storehandler.modelview

import android.os.Parcel
import android.os.Parcelable

data class StoreHandlerActionModelView(
    var label: String?,
    var leftIcon: Int,
    var code: Int
) :
    AStoreHandlerActionModelView(TYPE) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // label may be null. writeString accepts null and readString returns it, so a null
            // label survives the round trip.
            writeString(label)
            writeInt(leftIcon)
            writeInt(code)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TYPE: String = "SavedStoresActionDialogModelView"

        @JvmField
        val CREATOR: Parcelable.Creator<StoreHandlerActionModelView> =
            object : Parcelable.Creator<StoreHandlerActionModelView> {
                override fun createFromParcel(parcel: Parcel): StoreHandlerActionModelView {
                    // Kotlin evaluates arguments left to right, so the reads follow the write
                    // order. leftIcon and code are both ints, so swapping them would not fail, but
                    // it would silently exchange the values.
                    return StoreHandlerActionModelView(parcel.readString(), parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<StoreHandlerActionModelView?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
