/*
 * Adapts a Recipe into the strings a recipe row shows, keeping the Recipe itself and a mutable
 * favourite flag. from builds it from a Recipe, turning null fields into empty strings. The parcel
 * constructor and writeToParcel use the same field order, so changing one means changing the
 * other.
 */
package it.bravetro.app.view.common.recipes.modelview

import android.os.Parcel
import android.os.Parcelable
import it.bravetro.app.model.remote.data.Recipe

data class PopularRecipeModelView(
    val name: String,
    val timeCookingRecipe: String,
    val difficultiesPreparation: String,
    val quantity: String,
    val tag: String,
    val recipe: Recipe,
    var isFav: Boolean = false
) : Parcelable {

    /**
     * Null strings read back as "". A null Recipe throws on the !! assertion. The flag is true for
     * any nonzero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(Recipe::class.java.classLoader)!!,
        parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(timeCookingRecipe)
            writeString(difficultiesPreparation)
            writeString(quantity)
            writeString(tag)
            writeParcelable(recipe, flags)
            // Booleans are written as a byte, 1 for true and 0 for false, to match the
            // constructor's read.
            writeByte(if (isFav) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopularRecipeModelView> {
            override fun createFromParcel(parcel: Parcel): PopularRecipeModelView {
                return PopularRecipeModelView(parcel)
            }

            override fun newArray(size: Int): Array<PopularRecipeModelView?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * The tag is always the literal "tag". For example, a Recipe with a null level gives
         * difficultiesPreparation "".
         */
        fun from(recipe: Recipe, isFav: Boolean = false) = PopularRecipeModelView(
            recipe.title ?: "",
            recipe.time ?: "",
            recipe.level ?: "",
            recipe.quantity ?: "",
            "tag",
            recipe, isFav
        )
    }
}
