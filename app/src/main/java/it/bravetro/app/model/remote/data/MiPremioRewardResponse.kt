/*
 * Holds one reward product read from JSON by Jackson, offers its ways of being claimed, and
 * carries it between Android components through a Parcel. claimModes is built lazily from points,
 * enablePointsEuro and the first entry of eanCodes. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order and encodings, since the Parcel holds no field names. uuid is not
 * written to the Parcel, so each rebuilt instance gets a new one.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.view.rewardbarcode.state.ClaimableWithBarcodes
import java.util.UUID

data class MiPremioRewardResponse(
	@JsonProperty("id") val productId: String = "",
	@JsonProperty("title") val title: String? = null,
	@JsonProperty("addPoints") val addPoints: Int = 0,
	@JsonProperty("addEuro") val addEuro: Double = 0.0,
	@JsonProperty("enablePointsEuro") val enablePointsEuro: Boolean = true,
	@JsonProperty("points") val points: Int = 0,
	@JsonProperty("description") val description: String? = null,
	@JsonProperty("technicalSpecifications") val technicalSpecifications: String? = null,
	@JsonProperty("notes") val notes: String? = null,
	@JsonProperty("productCategories") val productCategories: List<String>? = null,
	@JsonProperty("productType") val productType: String? = null,
	@JsonProperty("deliveryMethod") val deliveryMethod: String? = null,
	@JsonProperty("family") val family: String? = null,
	@JsonProperty("galleryImages") val galleryImages: List<String>? = null,
	@JsonProperty("thumbnailImage") val thumbnailImage: String? = null,
	@JsonProperty("cooperative") val cooperative: List<String>? = null,
	@JsonProperty("eanCodes") val eanCodes: List<MiPremioEanCodes>? = null,
	@JsonProperty("local") val local: Boolean = true,
	@JsonProperty("highlighted") val highlighted: Boolean = true,
) : Parcelable, ClaimableWithBarcodes {

	/**
	 * Declared in the class body, so data-class equals, hashCode and copy leave it out, and each
	 * copy gets a fresh value.
	 */
	val uuid: String = UUID.randomUUID().toString()
	/**
	 * Example: points=500, enablePointsEuro=true, addPoints=200, addEuro=2.5 gives Points(500)
	 * then PointsAndCash(200, 2.5). With points=0 and enablePointsEuro=false the list is empty. A
	 * barcode is empty when eanCodes is null or empty.
	 */
	override val claimModes: List<ClaimableWithBarcodes.ClaimMode> by lazy {
		buildList {
			if (points != 0) {
				add(
					ClaimableWithBarcodes.ClaimMode.Points(
						barcode = eanCodes?.firstOrNull()?.onlyPoints.orEmpty(),
						points = points
					)
				)
			}
			if (enablePointsEuro) {
				add(
					ClaimableWithBarcodes.ClaimMode.PointsAndCash(
						barcode = eanCodes?.firstOrNull()?.pointsAndEuro.orEmpty(),
						points = addPoints,
						cash = addEuro,
					)
				)
			}
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(productId)
		parcel.writeString(title)
		parcel.writeInt(addPoints)
		parcel.writeDouble(addEuro)
		// Booleans go out as 1 or 0 and are read back as non-zero checks.
		parcel.writeInt(if (enablePointsEuro) 1 else 0)
		parcel.writeInt(points)
		parcel.writeString(description)
		parcel.writeString(technicalSpecifications)
		parcel.writeString(notes)
		// Read back with createStringArrayList in the creator, at the same position.
		parcel.writeStringList(productCategories)
		parcel.writeString(productType)
		parcel.writeString(deliveryMethod)
		parcel.writeString(family)
		parcel.writeStringList(galleryImages)
		parcel.writeString(thumbnailImage)
		parcel.writeStringList(cooperative)
		// Presence flag, then size, then each code written in place
		if (eanCodes == null) {
			// Zero alone marks null, so no size follows.
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eanCodes.size)
			for (codes in eanCodes) {
				codes.writeToParcel(parcel, flags)
			}
		}
		parcel.writeInt(if (local) 1 else 0)
		parcel.writeInt(if (highlighted) 1 else 0)
	}

	/**
	 * Zero because nothing written here is a file descriptor.
	 */
	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<MiPremioRewardResponse> {
		/**
		 * Constructor arguments are read in exactly the order writeToParcel writes them; productId
		 * is always written, so its !! holds for parcels from this class.
		 */
		override fun createFromParcel(parcel: Parcel) = MiPremioRewardResponse(
			parcel.readString()!!,
			parcel.readString(),
			parcel.readInt(),
			parcel.readDouble(),
			parcel.readInt() != 0,
			parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.createStringArrayList(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.createStringArrayList(),
			parcel.readString(),
			parcel.createStringArrayList(),
			if (parcel.readInt() == 0) null else List(parcel.readInt()) { MiPremioEanCodes.CREATOR.createFromParcel(parcel) },
			parcel.readInt() != 0,
			parcel.readInt() != 0
		)

		override fun newArray(size: Int) = arrayOfNulls<MiPremioRewardResponse>(size)
	}
}
