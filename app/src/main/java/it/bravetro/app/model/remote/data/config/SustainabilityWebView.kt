/*
 * Groups three optional UrlInfo links for sustainability web pages, loaded from JSON by Jackson
 * and carried through Parcels. For each link, writeToParcel writes a 0 if it is absent, or a 1
 * followed by the link's data, and the Parcel constructor reads them back in the same fixed order.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class SustainabilityWebView (

    @JsonProperty(value = "urlFinalContest")
    val urlFinalContest: UrlInfo? = null,

    @JsonProperty(value = "urlThanksPageContest")
    val urlThanksPageContest: UrlInfo? = null,

    @JsonProperty(value = "urlSustainabilityProject")
    val urlSustainabilityProject: UrlInfo? = null
) : Parcelable {
    /**
     * The reads follow writeToParcel's order: final contest, thanks page, sustainability project;
     * a non-zero flag means a UrlInfo follows it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With only urlThanksPageContest set, the parcel holds 0, then 1, then its UrlInfo data, then
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (urlFinalContest == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            urlFinalContest?.writeToParcel(parcel, flags)
        }

        if (urlThanksPageContest == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            urlThanksPageContest?.writeToParcel(parcel, flags)
        }

        if (urlSustainabilityProject == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            urlSustainabilityProject?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SustainabilityWebView> {
        override fun createFromParcel(parcel: Parcel): SustainabilityWebView {
            return SustainabilityWebView(parcel)
        }

        override fun newArray(size: Int): Array<SustainabilityWebView?> {
            return arrayOfNulls(size)
        }
    }
}
