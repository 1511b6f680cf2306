/*
 * Holds a cookbook id and a recipe URL, sent as a JSON body through Jackson and passed between
 * Android components as a Parcelable. The Parcel constructor reads both strings in the order
 * writeToParcel writes them, cookbookId then recipeUrl. Since both fields are strings, swapping
 * one order would not fail; it would silently exchange the two values.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body that links a recipe, by URL, to a cookbook; both fields may be null.
 */
class RecipesCookBookPostBody : Parcelable {

    constructor()

    @JsonProperty("cookbookId")
    @get:JsonProperty("cookbookId")
    @set:JsonProperty("cookbookId")
    var cookbookId: String? = null

    @JsonProperty("recipeUrl")
    @get:JsonProperty("recipeUrl")
    @set:JsonProperty("recipeUrl")
    var recipeUrl: String? = null


    /* Parcelling part */
    constructor(`in`: Parcel) : this() {
        // A null written by writeString comes back as null here.
        cookbookId = `in`.readString()
        recipeUrl = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cookbookId)
        parcel.writeString(recipeUrl)
    }

    companion object CREATOR : Parcelable.Creator<RecipesCookBookPostBody> {
        override fun createFromParcel(`in`: Parcel): RecipesCookBookPostBody {
            return RecipesCookBookPostBody(`in`)
        }

        override fun newArray(size: Int): Array<RecipesCookBookPostBody?> {
            return arrayOfNulls(size)
        }
    }
}
