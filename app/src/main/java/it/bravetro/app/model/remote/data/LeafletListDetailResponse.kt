/*
 * Holds one leaflet entry that Jackson maps from JSON, and makes it a Parcelable so Android
 * components can pass it along. The promotion-period helper joins two dictionary labels with the
 * raw from and to strings. It then wraps every digits/digits/digits run in <b> tags. If one bound
 * is missing, only that half of the text is dropped. Parceling writes the eight fields and reads
 * them back in constructor order.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Leaflet detail
 */
data class LeafletListDetailResponse(
    @JsonProperty("idPdf")
    private var idFlyer: String? = null,

    @JsonProperty("name")
    var name : String? = null,

    @JsonProperty("pdfUrl")
    var pdfUrl : String? = null,

    @JsonProperty("fromDate")
    var fromDate : String? = null,

    @JsonProperty("toDate")
    var toDate : String? = null,

    @JsonProperty("imageUrl")
    var imageUrl : String? = null,

    @JsonProperty("hasFlyerProducts")
    var hasFlyerProducts : Boolean = false,

    @JsonProperty("mainMechanic")
    val mainMechanic : String? = null,
) : Parcelable {

    /**
     * Non-null view of the private id: a missing idPdf gives an empty string instead of null.
     */
    val leafletId : String
        get() = idFlyer ?: ""

    /**
     * Get description from date range building with labels from dictionary and formatting the dates in bold
     * @param dictionaryWrapper used to get the dictionary string values
     */
    @Suppress("HardCodedStringLiteral")
    fun getPromotionPeriodText(dictionaryWrapper: DictionaryWrapper) = (
            (fromDate?.let { "${dictionaryWrapper.get("mobileapp_label_leaflet_active_promotion_from")} $fromDate" }
                ?: "") +
                    (toDate?.let { " ${dictionaryWrapper.get("mobileapp_label_leaflet_active_promotion_to")} $toDate" }
                        ?: "")
            ).replace("""([0-9]+/[0-9]+/[0-9]+)""".toRegex(), "<b>$1</b>")
    /**
     * Rebuilds an instance from a parcel that writeToParcel filled.
     */
    companion object CREATOR : Parcelable.Creator<LeafletListDetailResponse> {
        override fun newArray(size: Int) = arrayOfNulls<LeafletListDetailResponse>(size)
        // The positional arguments follow the constructor parameter order, which matches the order
        // writeToParcel writes. Reordering either side would shift every value into the wrong
        // field.
        override fun createFromParcel(source: Parcel) = LeafletListDetailResponse(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readString()
        )
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idFlyer)
        dest.writeString(name)
        dest.writeString(pdfUrl)
        dest.writeString(fromDate)
        dest.writeString(toDate)
        dest.writeString(imageUrl)
        // The boolean is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        dest.writeInt(if(hasFlyerProducts) 1 else 0)
        dest.writeString(mainMechanic)
    }
}
