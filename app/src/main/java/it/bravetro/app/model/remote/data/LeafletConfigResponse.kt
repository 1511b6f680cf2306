/*
 * Holds the leaflet configuration lists read from JSON and resolves promotional mechanics by id.
 * Lookups search only promotionalMechanicList, while the other two lists are just carried along.
 * Parceling writes the three lists in a fixed order, each as a presence flag, a count and the
 * items. Creator reads them back in that same order, so both sides must change together.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class LeafletConfigResponse (

    @JsonProperty("discountTypeList") val discountTypeList: List<LeafletConfigDiscountTypeResponse>? = null,
    @JsonProperty("promotionalMechanicList") val promotionalMechanicList: List<LeafletConfigPromoMechanicResponse>? = null,
    @JsonProperty("lowAndFixedList") val lowAndFixedList: List<LeafletConfigLowFixedResponse>? = null

) : GenericResponse() {

    companion object {
        /**
         * Id of the fallback entry that getMechanicFromId returns when the requested id has no
         * match.
         */
        const val DEFAULT_MECHANIC_ID = "default"

        @JvmField
        val CREATOR: Parcelable.Creator<LeafletConfigResponse> = Creator()
    }

    @JsonIgnore
    fun getProductMechanicalImageUrl( mechanicalPromotion: String?, marketStrategy: String? = null) : String? {
        // Scans in list order and returns the first entry that matches either argument, with no
        // preference for mechanicalPromotion. For entries with ids x then y, calling with (y, x)
        // yields x's imagePath. Returns null when the list is null or nothing matches.
        return promotionalMechanicList?.find { it.id == mechanicalPromotion || it.id == marketStrategy }?.imagePath
    }

    // return default if mechanic id not found
    @JsonIgnore
    fun getMechanicFromId(id: String?) : LeafletConfigPromoMechanicResponse? {

        // A null list gives null. Otherwise an exact id match wins, then the entry whose id is
        // DEFAULT_MECHANIC_ID, and null if neither exists.
        return promotionalMechanicList?.let { mechanicList ->

            mechanicList.firstOrNull { it.id == id }
                ?:
            mechanicList.firstOrNull { it.id == DEFAULT_MECHANIC_ID }
        }

    }

    ///////////////////////////////////////////////
    // SERIALIZZAZIONE
    ///////////////////////////////////////////////

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Flag 1 followed by the size tells the reader how many items follow, while flag 0 alone
        // marks a null list. An empty list is written as 1 then 0, so it stays distinct from null.
        discountTypeList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (discountType: LeafletConfigDiscountTypeResponse in it) {
                discountType.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)

        promotionalMechanicList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (promoMechanic: LeafletConfigPromoMechanicResponse in it) {
                promoMechanic.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)

        lowAndFixedList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (lowFixed: LeafletConfigLowFixedResponse in it) {
                lowFixed.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<LeafletConfigResponse> {
        override fun createFromParcel(parcel: Parcel): LeafletConfigResponse {
            // Arguments are evaluated left to right, so each list's flag, size and items are all
            // consumed before the next list's flag is read, matching the order in writeToParcel.
            return LeafletConfigResponse(
                if (parcel.readInt() == 0) null else
                    MutableList(parcel.readInt()) { _ ->
                        (LeafletConfigDiscountTypeResponse.CREATOR.createFromParcel(parcel))
                    },
                if (parcel.readInt() == 0) null else
                    MutableList(parcel.readInt()) { _ ->
                        (LeafletConfigPromoMechanicResponse.CREATOR.createFromParcel(parcel))
                    },
                if (parcel.readInt() == 0) null else
                    MutableList(parcel.readInt()) { _ ->
                        (LeafletConfigLowFixedResponse.CREATOR.createFromParcel(parcel))
                    }

            )
        }

        override fun newArray(size: Int): Array<LeafletConfigResponse?> {
            return arrayOfNulls(size)
        }

    }
}
