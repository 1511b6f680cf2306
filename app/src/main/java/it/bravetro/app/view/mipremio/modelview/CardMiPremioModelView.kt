/*
 * Holds the data of one prize card as an immutable value with defaults for every field, and moves
 * it between Android components through a Parcel. writeToParcel writes the fields one by one, and
 * CREATOR.createFromParcel reads them back in the same positional order, so the two lists must
 * always change together.
 */
package it.bravetro.app.view.mipremio.modelview

import android.os.Parcel
import android.os.Parcelable

/**
 * Empty strings, empty lists and zero serve as defaults, so a card built with no arguments is
 * valid; only the three label fields may be null.
 */
data class CardMiPremioModelView(
    val uuid: String = "",
    val productId: String = "",
    val title: String = "",
    val addPoints: Int = 0,
    val addEuro: Double = 0.0,
    val enablePointsEuro: Boolean = true,
    val points: Int = 0,
    val description: String = "",
    val technicalSpecifications: String = "",
    val notes: String = "",
    val productCategories: List<String> = emptyList(),
    // Tipologia prodotto
    val productType: String = "",
    // Modalità di consegna
    val deliveryMethod: String = "",
    val family: String = "",
    // immagini del prodotto
    val galleryImages: List<String> = emptyList(),
    // url thumbnail
    val thumbnailImage: String = "",

    val cooperative: List<String> = emptyList(),
    // Codice EAN del prodotto 'solo punti'
    val onlyPointsEanCode: String = "",
    // Codice EAN del prodotto "punti + euro"
    val pointsAndEuroEanCode: String = "",
    //Attributo che ci permette di capire se il premio è locale
    val local: Boolean = true,
    // Se il prodotto è in evidenza nel catalogo
    val highlighted: Boolean = false,

    val pointsEuroLabel: String? = null,

    val pointsLabel: String? = null,

    val pointsRequirementLabel: String? = null
) : Parcelable{
    /**
     * Named CREATOR because the Parcelable contract looks up the creator by that exact name.
     */
    companion object CREATOR: Parcelable.Creator<CardMiPremioModelView> {
        override fun createFromParcel(parcel: Parcel) : CardMiPremioModelView {
            // Arguments are positional and must follow writeToParcel exactly. Each readInt() != 0
            // turns a stored 1 or 0 back into a Boolean. The !! calls rely on non-null strings and
            // lists having been written, while the last three labels keep a possible null.
            return CardMiPremioModelView(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardMiPremioModelView?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Booleans are stored as Int 1 or 0; for example, highlighted = true writes 1, which
     * createFromParcel reads as 1 != 0, that is true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid);
        dest.writeString(productId)
        dest.writeString(title)
        dest.writeInt(addPoints);
        dest.writeDouble(addEuro)
        dest.writeInt(if (enablePointsEuro) 1 else 0);
        dest.writeInt(points);
        dest.writeString(description);
        dest.writeString(technicalSpecifications)
        dest.writeString(notes)
        // Each list is written as a length-prefixed string list, matching createStringArrayList on
        // the reading side; an empty list reads back as an empty list.
        dest.writeStringList(productCategories)
        dest.writeString(productType)
        dest.writeString(deliveryMethod)
        dest.writeString(family)
        dest.writeStringList(galleryImages)
        dest.writeString(thumbnailImage)
        dest.writeStringList(cooperative)
        dest.writeString(onlyPointsEanCode)
        dest.writeString(pointsAndEuroEanCode)
        dest.writeInt(if (local) 1 else 0)
        dest.writeInt(if (highlighted) 1 else 0)
        // These three labels can be null; writeString accepts null, and readString returns it
        // unchanged.
        dest.writeString(pointsEuroLabel)
        dest.writeString(pointsLabel)
        dest.writeString(pointsRequirementLabel)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

}
