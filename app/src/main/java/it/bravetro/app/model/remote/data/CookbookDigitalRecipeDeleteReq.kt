/*
 * Request body listing CookBookDigitalRecipeDeleteRequest items under the JSON key "recipes",
 * which can also be passed between Android components as a Parcelable.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class CookbookDigitalRecipeDeleteReq() : Parcelable {
    @field:JsonProperty("recipes")
    var recipes: List<CookBookDigitalRecipeDeleteRequest?>? = null

    constructor(parcel: Parcel) : this() {
        // The element CREATOR must match the type that writeTypedList wrote; a null list comes
        // back as null, and null entries come back as null elements.
        recipes = parcel.createTypedArrayList(CookBookDigitalRecipeDeleteRequest.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(recipes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<CookbookDigitalRecipeDeleteReq> {
        override fun createFromParcel(parcel: Parcel): CookbookDigitalRecipeDeleteReq {
            return CookbookDigitalRecipeDeleteReq(parcel)
        }

        override fun newArray(size: Int): Array<CookbookDigitalRecipeDeleteReq?> {
            return arrayOfNulls(size)
        }
    }
}
