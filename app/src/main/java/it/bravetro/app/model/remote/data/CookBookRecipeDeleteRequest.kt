/*
 * Wraps a list of recipe ids for a delete request and writes it to a Parcel as a string list, read
 * back the same way.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class CookBookRecipeDeleteRequest : Parcelable {
	@field:JsonProperty("recipesId")
	var recipesId: List<String?>? = null

	constructor()

	constructor(parcel: Parcel) : this() {
		// A list written as null comes back as null here, and null entries stay null.
		recipesId = parcel.createStringArrayList()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeStringList(recipesId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CookBookRecipeDeleteRequest> {
		override fun createFromParcel(parcel: Parcel): CookBookRecipeDeleteRequest {
			return CookBookRecipeDeleteRequest(parcel)
		}

		override fun newArray(size: Int): Array<CookBookRecipeDeleteRequest?> {
			return arrayOfNulls(size)
		}
	}
}
