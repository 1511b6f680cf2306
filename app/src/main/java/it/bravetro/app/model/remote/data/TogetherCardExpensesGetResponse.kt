/*
 * Carries a server response that lists card expenses with a yearly total. It is filled from JSON
 * through the Jackson property names and moved between Android components as a Parcel. The outer
 * writeToParcel writes a flag and a count for the list, hands each element to
 * Expenses.writeToParcel, then writes a flagged total. The outer CREATOR reads these back in
 * exactly that order.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class TogetherCardExpensesGetResponse (
		@JsonProperty("expensesList")
        var expensesList : MutableList<Expenses>? = null,
		@JsonProperty("totalExpensesOfYear")
        var totalExpensesOfYear : Float? = null
) : GenericResponse() {
	data class Expenses (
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
		 * The order of these writes is the Parcel layout, and createFromParcel reads the same six
		 * values in the same order, so reordering or adding a field means changing both.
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

		companion object CREATOR : Parcelable.Creator<Expenses> {
			override fun createFromParcel(parcel: Parcel): Expenses {
				return Expenses(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble()
				)
			}

			override fun newArray(size: Int): Array<Expenses?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {

		// A leading 0 marks a null list and nothing more is written for it, while a 1 is followed
		// by the size and then each element's six fields.
		if (expensesList == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(expensesList!!.size)
			for (i in 0 until expensesList!!.size) {
			    expensesList!![i].writeToParcel(dest, flags)
			}
		}

		// The total gets its own flag so that a null value can be told apart from a written float.
		if (totalExpensesOfYear == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeFloat(totalExpensesOfYear!!)
		}
	}

	companion object CREATOR : Parcelable.Creator<TogetherCardExpensesGetResponse> {
		override fun createFromParcel(parcel: Parcel): TogetherCardExpensesGetResponse {
			// The reads mirror the writes: the first int is the flag and the second is the count.
			// For the parcel 1, 2, record, record, 1, 12.5, MutableList calls createFromParcel
			// twice in sequence, and the next flag then yields the total 12.5.
			val expensesList = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
			    Expenses.createFromParcel(parcel)
			}

			val totalExpensesOfYear = if (parcel.readInt() == 0) null else parcel.readFloat()

			return TogetherCardExpensesGetResponse(
                expensesList,
                totalExpensesOfYear
			)
		}
		override fun newArray(size: Int): Array<TogetherCardExpensesGetResponse?> {
			return arrayOfNulls(size)
		}
	}
}
