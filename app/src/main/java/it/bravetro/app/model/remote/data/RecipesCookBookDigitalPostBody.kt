/*
 * Carries a cookbook id, a recipe id and an integer position as a JSON request body mapped by
 * Jackson, and can be passed between Android components as a Parcelable. The Parcel constructor
 * reads the fields in the same order that writeToParcel writes them: cookbookId, recipeId, then
 * position. Changing one order without the other would scramble the values.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class RecipesCookBookDigitalPostBody : Parcelable {

    @JsonProperty("cookbookId")
    @get:JsonProperty("cookbookId")
    @set:JsonProperty("cookbookId")
    var cookbookId: String? = null
    @JsonProperty("recipeId")
    @get:JsonProperty("recipeId")
    @set:JsonProperty("recipeId")
    var recipeId: String? = null

    /**
     * Only the accessors carry the JSON name here; position is non-null and defaults to 0 when
     * never set.
     */
    @get:JsonProperty("position")
    @set:JsonProperty("position")
    var position: Int = 0

    constructor()

    /* Parcelling part */
    constructor(`in`: Parcel) : this() {
        // The order must match writeToParcel: two strings, then the int.
        cookbookId = `in`.readString()
        recipeId = `in`.readString()
        position = `in`.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cookbookId)
        parcel.writeString(recipeId)
        parcel.writeInt(position)
    }

    /**
     * Kotlin exposes a companion object named CREATOR as a static field of that name, which is how
     * Parcelable finds the creator.
     */
    companion object CREATOR : Parcelable.Creator<RecipesCookBookDigitalPostBody> {
        override fun createFromParcel(`in`: Parcel): RecipesCookBookDigitalPostBody {
            return RecipesCookBookDigitalPostBody(`in`)
        }

        override fun newArray(size: Int): Array<RecipesCookBookDigitalPostBody?> {
            return arrayOfNulls(size)
        }
    }
}
