/*
 * Wraps the list of leaflet details that a response returns, and parcels it with an explicit null
 * marker. writeToParcel writes 0 for a null list, or 1 followed by the size and each element.
 * createFromParcel reads the same sequence back, so a null list and an empty list stay distinct
 * after a round trip.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response holding the leaflets with their details
 */
data class LeafletListProductsResponse(
    @JsonProperty("leaflets") var leaflets: List<LeafletDetailResponse>? = null
): GenericResponse() {
    companion object CREATOR : Parcelable.Creator<LeafletListProductsResponse> {
        override fun createFromParcel(source : Parcel): LeafletListProductsResponse = LeafletListProductsResponse(
            source.run {
                if (readInt()==0) null else ArrayList<LeafletDetailResponse>().apply {
                    // The until bound is evaluated once, so the size int is read before any
                    // element is parsed.
                    for (i in 0 until readInt()) add(LeafletDetailResponse.CREATOR.createFromParcel(source))
                }
            }
        )
        override fun newArray(size: Int): Array<LeafletListProductsResponse?> = arrayOfNulls(size)
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (leaflets==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(leaflets!!.size)
            // Each element writes itself inline, and the matching CREATOR reads it back at the
            // same position.
            leaflets!!.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
