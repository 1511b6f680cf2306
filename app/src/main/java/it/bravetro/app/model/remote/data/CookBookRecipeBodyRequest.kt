/*
 * Sends a recipe id and its position as JSON and moves them through a Parcel by hand, so the
 * Parcel constructor must read values in the order writeToParcel writes them.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class CookBookRecipeBodyRequest : Parcelable {
	/**
	 * The field target puts the name on the backing field, so Jackson maps it as position.
	 */
	@field:JsonProperty("position")
	var position: Int? = null

	@field:JsonProperty("recipeId")
	var recipeId: String? = null

	constructor()

	constructor(parcel: Parcel) : this() {
		// readValue gives null back for a written null, and the safe cast leaves position null for
		// any non-Int value.
		position = parcel.readValue(Int::class.java.classLoader) as? Int
		recipeId = parcel.readString()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeValue, unlike writeInt, keeps a null position through the round trip.
		parcel.writeValue(position)
		parcel.writeString(recipeId)
	}

	override fun describeContents(): Int {
		return 0
	}
	companion object CREATOR : Parcelable.Creator<CookBookRecipeBodyRequest> {
		override fun createFromParcel(parcel: Parcel): CookBookRecipeBodyRequest {
			return CookBookRecipeBodyRequest(parcel)
		}

		override fun newArray(size: Int): Array<CookBookRecipeBodyRequest?> {
			return arrayOfNulls(size)
		}
	}
}
