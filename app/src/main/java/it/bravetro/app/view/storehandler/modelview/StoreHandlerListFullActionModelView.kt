package it.bravetro.app.view.storehandler.modelview

import android.os.Parcel
import android.os.Parcelable

/**
 * A fuller action row with a label, icon, code, secondary label and call-to-action label. It
 * parcels these five fields in a fixed order: string, int, int, string, string.
 */
data class StoreHandlerListFullActionModelView(
        var label: String,
        var leftIcon: Int,
        var code: Int,
        var subLabel: String,
        var ctaLabel: String)
    : AStoreHandlerActionModelView(TYPE) {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel exactly. Any field added here
     * needs a matching read in the same position there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(label)
            writeInt(leftIcon)
            writeInt(code)
            writeString(subLabel)
            writeString(ctaLabel)
        }
    }

    companion object {
        /**
         * Passed to the parent constructor, and it differs from the TYPE of
         * StoreHandlerActionModelView.
         */
        const val TYPE: String = "SavedStoresListFullActionDialogModelView"

        @JvmField
        val CREATOR: Parcelable.Creator<StoreHandlerListFullActionModelView> =
            object : Parcelable.Creator<StoreHandlerListFullActionModelView> {
                override fun createFromParcel(parcel: Parcel): StoreHandlerListFullActionModelView {
                    // Arguments are evaluated left to right, so the five reads consume the values
                    // in the order writeToParcel produced them. The three strings are non-null
                    // properties, so for parcels made by writeToParcel the !! checks hold.
                    return StoreHandlerListFullActionModelView(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<StoreHandlerListFullActionModelView?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
