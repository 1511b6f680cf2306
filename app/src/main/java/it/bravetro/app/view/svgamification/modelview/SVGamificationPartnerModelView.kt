/*
 * Holds one partner record that Jackson fills from JSON, with every field optional, and makes it
 * Parcelable so it can travel in Android parcels. writeToParcel and createFromParcel must handle
 * fields in the same order. Nullable Int and Boolean values are stored as a presence flag followed
 * by the value, while strings and the tag list are written directly.
 */
package it.bravetro.app.view.svgamification.modelview

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class SVGamificationPartnerModelView (
        @JsonProperty("idEdizione")
        val idEdizione: Int? = null,
        @JsonProperty("idPartner")
        val idPartner: String? = null,
        @JsonProperty("logoSmall")
        val logoSmall: String? = null,
        @JsonProperty("splashImage")
        val splashImage: String? = null,
        @JsonProperty("inlineImage")
        val inlineImage: String? = null,
        @JsonProperty("partnerName")
        val partnerName: String? = null,
        @JsonProperty("subtitle")
        val subtitle: String? = null,
        @JsonProperty("tags")
        val tags: List<String>? = null,
        @JsonProperty("description")
        val description: String? = null,
        @JsonProperty("firstText")
        val firstText: String? = null,
        @JsonProperty("secondText")
        val secondText: String? = null,
        @JsonProperty("webPageUrl")
        val webPageUrl: String? = null,
        @JsonProperty("ecommerceUrl")
        val ecommerceUrl: String? = null,
        @JsonProperty("gold")
        val gold: Boolean? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes a single 0; a value writes 1 and then the value, so idEdizione 7 becomes (1,
        // 7).
        if (idEdizione == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(idEdizione)
        }
        // Strings follow declaration order, matching the readString calls in createFromParcel one
        // for one.
        dest.writeString(idPartner)
        dest.writeString(logoSmall)
        dest.writeString(splashImage)
        dest.writeString(inlineImage)
        dest.writeString(partnerName)
        dest.writeString(subtitle)
        dest.writeStringList(tags)
        dest.writeString(description)
        dest.writeString(firstText)
        dest.writeString(secondText)
        dest.writeString(webPageUrl)
        dest.writeString(ecommerceUrl)
        // Null becomes (0), true becomes (1, 1) and false becomes (1, 0); the reader turns any
        // nonzero second int into true.
        if (gold == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (gold) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the platform finds the creator the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<SVGamificationPartnerModelView> {
        override fun createFromParcel(parcel: Parcel): SVGamificationPartnerModelView {
            // Arguments are read in the order writeToParcel wrote them, and Kotlin evaluates them
            // left to right, so each flag is read before its value.
            return SVGamificationPartnerModelView(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Entries start as null until the platform fills them.
         */
        override fun newArray(size: Int): Array<SVGamificationPartnerModelView?> {
            return arrayOfNulls(size)
        }
    }


}
