/*
 * Holds a card-check reply (account strings, privacy entries, last visited shop, a flag) and moves
 * it through a Parcel. writeToParcel and Creator.createFromParcel must handle fields in the same
 * order: four strings, then the privacy list, shop and Boolean, each behind an int marker where 0
 * means null. Changing one side without the other shifts every later read.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

data class CardCheckPostResponse(
        @JsonProperty("anacanId")
        var anacanId: String? = null,
        @JsonProperty("cooperativeCode")
        var cooperativeCode: String? = null,
        @JsonProperty("digitalSign")
        var digitalSign: String? = null,
        @JsonProperty("email")
        var email: String? = null,
        @JsonProperty("privacyList")
        var privacyList: List<CardPrivacy>? = null,
        @JsonProperty("lastVisitedShop")
        var lastVisitedShop: ShopResponse? = null,
        @JsonProperty("beforeCPlusCardUser")
        var beforeCPlusCardUser: Boolean? = null): GenericResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(anacanId)
        parcel.writeString(cooperativeCode)
        parcel.writeString(digitalSign)
        parcel.writeString(email)
        // A null list writes only the marker 0, while a two-entry list writes 1, then 2, then each
        // entry in turn.
        if (privacyList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(privacyList!!.size)
            privacyList?.forEach { it.writeToParcel(parcel, flags) }
        }
        if (lastVisitedShop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastVisitedShop?.writeToParcel(parcel, flags)
        }
        // A present Boolean takes two ints, marker 1 then 1 for true or 0 for false, so false
        // stays distinct from null.
        if (beforeCPlusCardUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (beforeCPlusCardUser!!) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<CardCheckPostResponse> {

        /**
         * Reads strictly in the order writeToParcel wrote, and fields whose marker is 0 stay null.
         */
        override fun createFromParcel(parcel: Parcel): CardCheckPostResponse {
            val anacanId: String?
            val cooperativeCode: String?
            val digitalSign: String?
            val email: String?
            var privacyList: ArrayList<CardPrivacy>? = null
            var lastVisitedShop: ShopResponse? = null
            var beforeCPlusCardUser: Boolean? = null

            anacanId = parcel.readString()
            cooperativeCode = parcel.readString()
            digitalSign = parcel.readString()
            email = parcel.readString()
            // Holds the marker written before the privacy list, and 0 restores a null list rather
            // than an empty one.
            val anacanIdSize = parcel.readInt()
            if (anacanIdSize == 0) {
                privacyList = null
            } else {
                val privacyListSize = parcel.readInt()
                // Entries are rebuilt one by one, using the count stored after the marker.
                privacyList = ArrayList(privacyListSize)
                var privacyIndex = 0
                while (privacyIndex < privacyListSize) {
                    privacyList.add(parcelableCreator<CardPrivacy>().createFromParcel(parcel))
                    privacyIndex++
                }
            }
            // Any nonzero marker means a shop follows.
            if (parcel.readInt() != 0) {
                lastVisitedShop = ShopResponse.CREATOR.createFromParcel(parcel)
            }

            // The value int is read only when the marker is nonzero.
            beforeCPlusCardUser = if (parcel.readInt() != 0) {
                parcel.readInt() != 0

            } else {
                null
            }

            return   CardCheckPostResponse(anacanId,
                       cooperativeCode,
                       digitalSign,
                       email,
                       privacyList,
                       lastVisitedShop,
                       beforeCPlusCardUser)
        }

        override fun newArray(size: Int): Array<CardCheckPostResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardCheckPostResponse> = Creator()
    }
}
