/*
 * Holds a selectable unit-of-measure option and implements Parcelable, so it can travel inside a
 * Bundle or Intent. writeToParcel writes the id, the label, and then the flag as one byte. The
 * Parcel constructor must read them back in that same order, or the fields come out swapped.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

import android.os.Parcel
import android.os.Parcelable

class RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
    val id: String,
    val label: String = "",
    var isSelected: Boolean = false
): Parcelable {

    /**
     * A null string reads back as empty, and any nonzero byte counts as selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView> {
        override fun createFromParcel(parcel: Parcel): RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView {
            return RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(parcel)
        }

        override fun newArray(size: Int): Array<RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView?> {
            return arrayOfNulls(size)
        }
    }
}
