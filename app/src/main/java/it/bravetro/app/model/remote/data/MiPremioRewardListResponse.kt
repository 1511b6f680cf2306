/*
 * Carries a reward catalog and product list parsed from JSON and moves them through an Android
 * Parcel. Each nullable field is written after a 0 or 1 flag, and the list also after its size.
 * CREATOR reads them back in that same order, so both sides must change together.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class MiPremioRewardListResponse(
    @JsonProperty("catalog")
    val catalog: MiPremioCatalogResponse? = null,

    @JsonProperty("products")
    val rewardsList: List<MiPremioRewardResponse>? = null
) : GenericResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (catalog == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            catalog.writeToParcel(dest, flags)
        }

        if (rewardsList == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Two rewards, for example, write 1, then 2, then each reward's fields; the reader
            // loops over that count.
            dest.writeInt(rewardsList.size)
            rewardsList.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiPremioRewardListResponse> = object : Parcelable.Creator<MiPremioRewardListResponse> {
            override fun createFromParcel(src: Parcel): MiPremioRewardListResponse {
                // Each readInt consumes the flag that comes before its field.
                return MiPremioRewardListResponse(if (src.readInt() == 0) null else MiPremioCatalogResponse.CREATOR.createFromParcel(src),
                    if (src.readInt() == 0) null
                    else {
                        val count = src.readInt()
                        ArrayList<MiPremioRewardResponse>(count).apply {
                            for (i in 0 until count) add(MiPremioRewardResponse.CREATOR.createFromParcel(src))
                        }
                    })
            }

            override fun newArray(size: Int): Array<MiPremioRewardListResponse?> {
                // Slots start as null for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
