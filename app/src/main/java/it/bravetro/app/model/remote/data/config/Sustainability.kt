/*
 * Carries a sustainability configuration block that Jackson fills from JSON and that can be sent
 * through an Android Parcel. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order. Each nullable non-string field is written as an int flag (0 for null,
 * 1 for present) followed by its payload, while strings are written directly. The nested
 * initiatives and webView objects write and read themselves through their own writeToParcel and
 * CREATOR.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class Sustainability(
    @JsonProperty("homepageAccess") val homepageAccess: Boolean? = null,
    @JsonProperty("sustainabilityIconUrl") val sustainabilityIconUrl: String? = null,
    @JsonProperty("sustainabilityNoInitiativesIconUrl") val sustainabilityNoInitiativesIconUrl: String? = null,
    @JsonProperty("sustainabilityCreditsGuestUserIconUrl") val sustainabilityCreditsGuestUserIconUrl: String? = null,
    @JsonProperty("initiatives") val initiatives: SustainabilityInitiatives? = null,
    @JsonProperty("sustainabilityRegulationPdfUrl") val sustainabilityRegulationPdfUrl: Map<String, String>? = null,
    @JsonProperty("webView") val webView: SustainabilityWebView? = null
) : Parcelable {
    class Creator : Parcelable.Creator<Sustainability> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Sustainability {
            // Constructor arguments are evaluated left to right, so the reads use up the parcel in
            // the order writeToParcel wrote it; moving one read shifts every later field.
            return Sustainability(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) SustainabilityInitiatives.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    LinkedHashMap<String?, String?>(size).apply {
                        // The key is read before the value because the index argument is evaluated
                        // before the assigned value, which matches the write order.
                        for (x in 0 until size) this[parcel.readString()] = parcel.readString()
                    } as Map<String, String>
                },
                if (parcel.readInt() != 0) SustainabilityWebView.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Sustainability?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sustainability> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // homepageAccess takes two ints when present: null gives 0, false gives 1,0 and true gives
        // 1,1.
        if (homepageAccess == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (homepageAccess) 1 else 0)
        }
        dest.writeString(sustainabilityIconUrl)
        dest.writeString(sustainabilityNoInitiativesIconUrl)
        dest.writeString(sustainabilityCreditsGuestUserIconUrl)
        if (initiatives == null) dest.writeInt(0) else {
            dest.writeInt(1)
            initiatives.writeToParcel(dest, flags)
        }
        // Entries are written in the map's iteration order, and the reader rebuilds them into a
        // LinkedHashMap that keeps that order.
        if (sustainabilityRegulationPdfUrl == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(sustainabilityRegulationPdfUrl.size)
            sustainabilityRegulationPdfUrl.entries.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (webView == null) dest.writeInt(0) else {
            dest.writeInt(1)
            webView.writeToParcel(dest, flags)
        }
    }
}
