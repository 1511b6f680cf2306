/*
 * Models one promo mechanic from leaflet configuration JSON and carries its seven string fields
 * across a Parcel. It also resolves a display title for a given id. This object's own id decides
 * whether that title is the passed id, a dictionary label or a name taken from another mechanic in
 * the leaflet configuration.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

data class LeafletConfigPromoMechanicResponse(
    @JsonProperty("id")
    val id: String? = null,

    @JsonProperty("label")
    val label: String? = null,

    @JsonProperty("promoName")
    val promoName: String? = null,

    @JsonProperty("text")
    val text: String? = null,

    @JsonProperty("background")
    val background: String? = null,

    @JsonProperty("filterName")
    val filterName: String? = null,

    @JsonProperty("imagePath")
    val imagePath: String? = null
) : Parcelable {
    /**
     * Branches on this object's id, not on the parameter. "default" returns the parameter, and the
     * personalized-products carousel reads its title from the dictionary. Any other id looks up
     * the mechanic for the parameter id and takes the first non-null of label, text, filterName
     * and promoName. For example, a found mechanic with a null label and text "Promo" gives
     * "Promo", and a null lookup gives an empty string.
     */
    fun getTitleFromId(id: String, dictionary: DictionaryWrapper, leafletConfig: LeafletConfigResponse): String? =
        when (this.id) {
            "default" -> id
            "carousel_id_personalized_products" -> {
                dictionary.get("mobileapp_label_personalized_products_home_title")
            }
            else -> {
                val mechanicName = leafletConfig.getMechanicFromId(id)
                // A found mechanic without any displayable name falls back to the given id
                (mechanicName?.let {
                    it.label
                        ?: it.text
                        ?: it.filterName
                        ?: it.promoName
                        ?: id
                })
                    .orEmpty()
            }
        }

    /**
     * Writes all seven fields in declaration order. createFromParcel reads them back by position,
     * so reordering either side mixes up the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(label)
        writeString(promoName)
        writeString(text)
        writeString(background)
        writeString(filterName)
        writeString(imagePath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LeafletConfigPromoMechanicResponse> {

        /**
         * Reads by position and passes the values to the constructor in declaration order,
         * matching writeToParcel.
         */
        override fun createFromParcel(source: Parcel): LeafletConfigPromoMechanicResponse =
            with(source) {
                LeafletConfigPromoMechanicResponse(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

        override fun newArray(size: Int): Array<LeafletConfigPromoMechanicResponse?> =
            arrayOfNulls(size)
    }
}
