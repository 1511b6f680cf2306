/*
 * Wraps the recipe returned by the upload call. It is read from JSON by Jackson and, building on
 * GenericResponse, can be passed between Android components as a Parcelable.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class UploadDigitalRecipeResponse() : GenericResponse() {

    @JsonProperty("recipe")
    var recipe: Recipe? = null

    constructor(source: Parcel) : this() {
        recipe = source.readParcelable(Recipe::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        // The superclass fields go into the parcel before the recipe.
        super.writeToParcel(dest, flag)
        dest.writeParcelable(recipe, flag)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Android can rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<UploadDigitalRecipeResponse> {
        override fun createFromParcel(parcel: Parcel): UploadDigitalRecipeResponse {
            return UploadDigitalRecipeResponse(parcel)
        }

        override fun newArray(size: Int): Array<UploadDigitalRecipeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
