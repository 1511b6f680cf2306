/*
 * Holds one cooking-time option and parcels it by hand. writeToParcel and the Parcel constructor
 * must keep the same field order: label, tagId, then isSelected as an int. A mismatch would read
 * fields into the wrong properties.
 */
package it.bravetro.app.view.recipe.modelview.categories

import android.os.Parcel
import android.os.Parcelable

/**
 * One cooking-time option; isSelected changes in place.
 */
class RecipeCategoriesFilterTimeCookingItemModelView(
    var label: String,
    var tagId: String,
    var isSelected: Boolean
) : Parcelable {

    /**
     * A null string read back becomes an empty string, and any nonzero int means selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(label)
        writeString(tagId)
        // The boolean is written as 1 or 0, since it is stored as an int.
        writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<RecipeCategoriesFilterTimeCookingItemModelView> {
        override fun createFromParcel(parcel: Parcel): RecipeCategoriesFilterTimeCookingItemModelView =
            RecipeCategoriesFilterTimeCookingItemModelView(parcel)

        override fun newArray(size: Int): Array<RecipeCategoriesFilterTimeCookingItemModelView?> =
            arrayOfNulls(size)
    }
}
