/*
 * Carries a server response that lists card point movements. It is filled from JSON through the
 * Jackson property names and moved between Android components as a Parcel. The outer writeToParcel
 * writes a presence flag, then the count and each Movements record through that record's own
 * writeToParcel. The outer CREATOR reads the flag and count back and rebuilds each record with
 * Movements.createFromParcel in the same order.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class TogetherCardPointsGetResponse(
        @JsonProperty("movementsList")
        var movementsList: List<Movements>? = null
) : GenericResponse() {

	data class Movements (
			@JsonProperty("cause")
			var cause: String? = null,
			@JsonProperty("bravetroCard")
			var bravetroCard: String? = null,
			@JsonProperty("emissionDate")
			var emissionDate: Long = 0,
			@JsonProperty("pointOfSaleCompanyName")
			var pointOfSaleCompanyName: String? = null,
			@JsonProperty("points")
			var points: Int = 0,
			@JsonProperty("totalReceipt")
			var totalReceipt: Double = 0.0
	): Parcelable {
		/**
		 * Fields go out in declaration order and createFromParcel reads them back in that order,
		 * so the two must change together.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(cause)
			dest.writeString(bravetroCard)
			dest.writeLong(emissionDate)
			dest.writeString(pointOfSaleCompanyName)
			dest.writeInt(points)
			dest.writeDouble(totalReceipt)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<Movements> {
			override fun createFromParcel(parcel: Parcel): Movements {
				return Movements(
					parcel.readString(),
					parcel.readString(),
					parcel.readLong(),
					parcel.readString(),
					parcel.readInt(),
					parcel.readDouble()
				)
			}

			override fun newArray(size: Int): Array<Movements?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {

		// A null list writes only the flag 0, and a list, even an empty one, writes 1 followed by
		// its size.
		if (movementsList == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(movementsList!!.size)
			for (i in 0 until movementsList!!.size) {
				movementsList!![i].writeToParcel(dest, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<TogetherCardPointsGetResponse> {
		override fun createFromParcel(parcel: Parcel): TogetherCardPointsGetResponse {
			// A 0 flag yields a null list and no count is read. Otherwise, for the parcel 1, 3,
			// the list gets three records read one after another.
			val movementsList = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
				Movements.createFromParcel(parcel)
			}

			return TogetherCardPointsGetResponse(movementsList)
		}
		override fun newArray(size: Int): Array<TogetherCardPointsGetResponse?> {
			return arrayOfNulls(size)
		}
	}
}
