/*
 * Names one recipe and the cookbook it belongs to for deletion, as a Jackson body that can also
 * pass through a Parcel.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class CookBookDigitalRecipeDeleteRequest() : Parcelable {

    @JsonProperty("recipeId")
    var recipeId: String? = null

    @JsonProperty("cookbookId")
    var cookbookId: String? = null

    /**
     * Reads recipeId first and cookbookId second, matching writeToParcel; swapping the order on
     * either side would put each id in the other field.
     */
    constructor(parcel: Parcel) : this() {
        recipeId = parcel.readString()
        cookbookId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipeId)
        parcel.writeString(cookbookId)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion object acts as the creator, delegating to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CookBookDigitalRecipeDeleteRequest> {
        override fun createFromParcel(parcel: Parcel): CookBookDigitalRecipeDeleteRequest {
            return CookBookDigitalRecipeDeleteRequest(parcel)
        }

        override fun newArray(size: Int): Array<CookBookDigitalRecipeDeleteRequest?> {
            return arrayOfNulls(size)
        }
    }
}
