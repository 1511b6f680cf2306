/*
 * Holds the optional sustainability sections of the remote configuration, which Jackson fills from
 * JSON and which Android components pass around as a Parcelable. Each section goes into a Parcel
 * as an int flag, 0 for absent and 1 for present, followed by that section's own parcel data when
 * it is present. The Parcel constructor reads the six sections in the same order that
 * writeToParcel writes them, so adding, removing or reordering a field means changing both sides
 * together.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every section defaults to null, so a key missing from the JSON leaves that section absent; the
 * JSON key "alessi" fills the thun property.
 */
data class SustainabilityInitiatives(

    @JsonProperty(value = "coripet")
    val coripet: SustainabilityInitiative.Coripet? = null,

    @JsonProperty(value = "productDisposal")
    val productDisposal: SustainabilityInitiative.ProductDisposal? = null,

    @JsonProperty(value = "productRecognition")
    val productRecognition: SustainabilityInitiative.ProductRecognition? = null,

    @JsonProperty(value = "aworld")
    val aworld: SustainabilityInitiative.Aworld? = null,

    @JsonProperty(value = "gamification")
    val gamification: SustainabilityInitiative.Gamification? = null,

    @JsonProperty(value = "alessi")
    val thun: SustainabilityInitiative.Thun? = null

) : Parcelable {

    /**
     * Reads one flag per section: 0 gives null, and any other value lets that section's CREATOR
     * read the bytes that follow, so one read out of order shifts every later section.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SustainabilityInitiative.Coripet.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SustainabilityInitiative.ProductDisposal.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SustainabilityInitiative.ProductRecognition.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SustainabilityInitiative.Aworld.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SustainabilityInitiative.Gamification.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SustainabilityInitiative.Thun.CREATOR.createFromParcel(parcel)
    )

    /**
     * For example, with only aworld set the parcel holds 0, 0, 0, 1, then aworld's data, then 0,
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (coripet == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            coripet?.writeToParcel(parcel, flags)
        }

        if (productDisposal == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            productDisposal?.writeToParcel(parcel, flags)
        }

        if (productRecognition == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            productRecognition?.writeToParcel(parcel, flags)
        }

        if (aworld == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            aworld?.writeToParcel(parcel, flags)
        }

        if (gamification == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            gamification?.writeToParcel(parcel, flags)
        }

        if (thun == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            thun?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the name Android's Parcelable mechanism looks up to rebuild instances and arrays
     * of this class.
     */
    companion object CREATOR : Parcelable.Creator<SustainabilityInitiatives> {
        override fun createFromParcel(parcel: Parcel): SustainabilityInitiatives {
            return SustainabilityInitiatives(parcel)
        }

        override fun newArray(size: Int): Array<SustainabilityInitiatives?> {
            return arrayOfNulls(size)
        }
    }
}
