/*
 * Carries a store service's label, minified image URL and optional id between Android components
 * by writing the three strings to a Parcel and reading them back in the same order.
 */
package it.bravetro.app.view.stores.modelview

import android.os.Parcel
import android.os.Parcelable

data class StoreItemSpecializedServiceModelView(
    val label: String,
    val minifiedImageUrl: String,
    val id: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(minifiedImageUrl)
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<StoreItemSpecializedServiceModelView> {
        /**
         * Reads fields in the exact order writeToParcel wrote them; label and minifiedImageUrl are
         * asserted non-null, so a null there throws.
         */
        override fun createFromParcel(parcel: Parcel): StoreItemSpecializedServiceModelView {
            return StoreItemSpecializedServiceModelView(
                label = parcel.readString()!!,
                minifiedImageUrl = parcel.readString()!!,
                id = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<StoreItemSpecializedServiceModelView?> {
            return arrayOfNulls(size)
        }
    }
}
