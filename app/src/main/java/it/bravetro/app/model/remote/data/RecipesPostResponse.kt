/*
 * Carries a nullable list of Recipe objects that Jackson reads from a recipes response and that is
 * parcelled by hand. writeToParcel and Creator.createFromParcel share one layout: a presence flag,
 * then the count, then each recipe.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class RecipesPostResponse(

        @JsonProperty("recipes")
        @get:JsonProperty("recipes")
        @set:JsonProperty("recipes")
        var recipes: List<Recipe>? = null
) : GenericResponse(), Parcelable {

    /**
     * For two recipes the parcel holds 1, 2 and then two recipe blocks. A null list writes a
     * single 0, and an empty list writes 1, 0, so it reads back as empty rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        recipes?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            recipes!!.forEach {
                (it as Parcelable).writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RecipesPostResponse> {


        override fun createFromParcel(parcel: Parcel): RecipesPostResponse? {
            var recipes: ArrayList<Recipe>? = null
            if (parcel.readInt() != 0) {
                val len = parcel.readInt()
                recipes = ArrayList(len)
                for (i in 0 until len) {
                    recipes.add(Recipe.CREATOR.createFromParcel(parcel))
                }
            }
            return RecipesPostResponse(recipes)
        }

        override fun newArray(size: Int): Array<RecipesPostResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipesPostResponse> = RecipesPostResponse.Creator()
    }
}
