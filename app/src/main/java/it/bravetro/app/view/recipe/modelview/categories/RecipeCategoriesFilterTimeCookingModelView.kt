/*
 * Holds a cooking-time filter group (id, label and its item list) tagged with TYPE, and moves it
 * through a Parcel. writeToParcel writes id, label and the typed list in the same order the Parcel
 * constructor reads them back, so the two must change together.
 */
package it.bravetro.app.view.recipe.modelview.categories

import android.os.Parcel
import android.os.Parcelable

class RecipeCategoriesFilterTimeCookingModelView(
    var id: String,
    var label: String,
    var tagValues: ArrayList<RecipeCategoriesFilterTimeCookingItemModelView>
) : ARecipeCategoriesFilterModelView(TYPE), Parcelable {

    /**
     * Null strings come back as empty text; createTypedArrayList yields null only if a null list
     * was written, which the non-null tagValues rules out, so the !! holds.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(RecipeCategoriesFilterTimeCookingItemModelView.CREATOR)!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(label)
        writeTypedList(tagValues)
    }

    companion object CREATOR : Parcelable.Creator<RecipeCategoriesFilterTimeCookingModelView> {
        override fun createFromParcel(parcel: Parcel): RecipeCategoriesFilterTimeCookingModelView {
            return RecipeCategoriesFilterTimeCookingModelView(parcel)
        }

        override fun newArray(size: Int): Array<RecipeCategoriesFilterTimeCookingModelView?> {
            return arrayOfNulls(size)
        }

        /**
         * Passed to the base class constructor as this filter's kind.
         */
        const val TYPE = "recipe_categories_filter_time_cooking"
    }
}
