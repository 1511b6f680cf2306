/*
 * Holds the display strings and flags for one suggested recipe, built from a Recipe through from()
 * and passed between Android components as a Parcelable. from() turns null Recipe fields into
 * empty strings. The parcel constructor reads fields back in exactly the order writeToParcel
 * writes them, so any change to one must be mirrored in the other.
 */
package it.bravetro.app.view.common.recipes.modelview

import android.os.Parcel
import android.os.Parcelable
import it.bravetro.app.model.remote.data.Recipe

data class SuggestedRecipeModelView(
    val name: String,
    val timeCooking: String,
    val difficulties: String,
    val quantity: String,
    val tag: String,
    val image: String,
    val recipe: Recipe? = null,
    var isFav: Boolean = false,
    var isDigital: Boolean = false,
    var isVisible: Boolean = true,
) : Parcelable {
    companion object {
        /**
         * A digital recipe is never marked favourite: from(r, isFav = true) with r.isDigital true
         * gives isFav false. tag is always the fixed string "tag".
         */
        fun from(recipe: Recipe, isFav: Boolean = false) = SuggestedRecipeModelView(
            name = recipe.title.orEmpty(),
            timeCooking = recipe.time.orEmpty(),
            difficulties = recipe.level.orEmpty(),
            quantity = recipe.quantity.orEmpty(),
            tag = "tag",
            image = recipe.cookBookImage.orEmpty(),
            recipe = recipe,
            isFav = if (recipe.isDigital) false else isFav,
            isDigital = recipe.isDigital,
            isVisible = true
        )
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuggestedRecipeModelView> {
            override fun createFromParcel(source: Parcel) = SuggestedRecipeModelView(source)

            override fun newArray(size: Int) = arrayOfNulls<SuggestedRecipeModelView>(size)
        }
    }

    /**
     * Null strings come back as empty strings. Each Boolean is one byte, and any nonzero byte
     * reads as true.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString() ?: "",
        timeCooking = parcel.readString() ?: "",
        difficulties = parcel.readString() ?: "",
        quantity = parcel.readString() ?: "",
        tag = parcel.readString() ?: "",
        image = parcel.readString() ?: "",
        recipe = parcel.readParcelable(Recipe::class.java.classLoader),
        isFav = parcel.readByte() != 0.toByte(),
        isDigital = parcel.readByte() != 0.toByte(),
        isVisible = parcel.readByte() != 0.toByte()
    )

    /**
     * recipe may be null, and writeParcelable then writes a null marker that readParcelable turns
     * back into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(name)
        writeString(timeCooking)
        writeString(difficulties)
        writeString(quantity)
        writeString(tag)
        writeString(image)
        writeParcelable(recipe, flags)
        writeByte(if (isFav) 1 else 0)
        writeByte(if (isDigital) 1 else 0)
        writeByte(if (isVisible) 1 else 0)
    }

    override fun describeContents() = 0
}
