/*
 * Extends GenericResponse with an optional CookbookRecipeAttributes object read by Jackson, and
 * parcels that object as a nested Parcelable.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class CookBookFavRecipePostResponse():GenericResponse() {

    @JsonProperty("cookbookRecipeAttributes")
    var cookbookRecipeAttributes: CookbookRecipeAttributes? = null

    constructor(parcel: Parcel) : this() {
        // The class loader of CookbookRecipeAttributes lets readParcelable find that class's
        // creator; a null written by writeParcelable comes back as null.
        cookbookRecipeAttributes = parcel.readParcelable(CookbookRecipeAttributes::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The superclass writes its own data first, so the attributes follow whatever
        // GenericResponse puts in the parcel.
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(cookbookRecipeAttributes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CookBookFavRecipePostResponse> {
        override fun createFromParcel(parcel: Parcel): CookBookFavRecipePostResponse {
            return CookBookFavRecipePostResponse(parcel)
        }

        override fun newArray(size: Int): Array<CookBookFavRecipePostResponse?> {
            return arrayOfNulls(size)
        }
    }

}
