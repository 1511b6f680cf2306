/*
 * Carries a set of 28 optional UrlInfo entries, each read from the JSON key of the same name, and
 * lets the whole set travel through an Android Parcel. writeToParcel emits the fields one after
 * another in declaration order: an int flag, plus the UrlInfo's own parcel data inline when the
 * field is present. CREATOR.createFromParcel reads them back in that same order and passes them
 * positionally to the constructor. The two methods therefore share an implicit layout. Adding,
 * removing or reordering a property means changing the constructor, the writer and the reader
 * together, or every later field is read from the wrong offset.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All properties default to null, so an instance built with no arguments parcels as 28 zero flags
 * and nothing else; equals, hashCode and copy come from the data class over these same properties.
 */
data class WebViewInfo (
    @JsonProperty("urlRecPwd") val urlRecPwd: UrlInfo? = null,
    @JsonProperty("urlRecMail") val urlRecMail: UrlInfo? = null,
    @JsonProperty("urlMigrato") val urlMigrato: UrlInfo? = null,
    @JsonProperty("urlNews") val urlNews: UrlInfo? = null,
    @JsonProperty("urlPdvAlTuoServizio") val urlPdvAlTuoServizio: UrlInfo? = null,
    @JsonProperty("urlSocialFacebook") val urlSocialFacebook: UrlInfo? = null,
    @JsonProperty("urlSocialTwitter") val urlSocialTwitter: UrlInfo? = null,
    @JsonProperty("urlSocialYoutube") val urlSocialYoutube: UrlInfo? = null,
    @JsonProperty("urlSocialInstagram") val urlSocialInstagram: UrlInfo? = null,
    @JsonProperty("urlCustomerCareBrandedProducts") val urlCustomerCareBrandedProducts: UrlInfo? = null,
    @JsonProperty("urlCustomerCareProductsOfOtherBrands") val urlCustomerCareProductsOfOtherBrands: UrlInfo? = null,
    @JsonProperty("urlCustomerCareShops") val urlCustomerCareShops: UrlInfo? = null,
    @JsonProperty("urlCustomerCareMipremioCollection") val urlCustomerCareMipremioCollection: UrlInfo? = null,
    @JsonProperty("urlCustomerCareBookAndTogetherForSchool") val urlCustomerCareBookAndTogetherForSchool: UrlInfo? = null,
    @JsonProperty("urlCustomerCareOnlineScamReports") val urlCustomerCareOnlineScamReports: UrlInfo? = null,
    @JsonProperty("urlCustomerCareOtherCollections") val urlCustomerCareOtherCollections: UrlInfo? = null,
    @JsonProperty("urlCustomerCareBravetroCards") val urlCustomerCareBravetroCards: UrlInfo? = null,
    @JsonProperty("urlCustomerCareHeyBravetroTravel") val urlCustomerCareHeyBravetroTravel: UrlInfo? = null,
    @JsonProperty("urlCustomerCareAtYourService") val urlCustomerCareAtYourService: UrlInfo? = null,
    @JsonProperty("urlCustomerCareInsurances") val urlCustomerCareInsurances: UrlInfo? = null,
    @JsonProperty("urlDiscoverMobilePaymentProvinces") val urlDiscoverMobilePaymentProvinces: UrlInfo? = null,
    @JsonProperty("urlBravetroCardInformative") val urlBravetroCardInformative: UrlInfo? = null,
    @JsonProperty("urlBravetroCardTermsAndConditions") val urlBravetroCardTermsAndConditions: UrlInfo? = null,
    @JsonProperty("urlPromoticaRewardsYouAndTheEnvironment") val urlPromoticaRewardsYouAndTheEnvironment: UrlInfo? = null,
    @JsonProperty("urlPromoticaCuttingMasters") val urlPromoticaCuttingMasters: UrlInfo? = null,
    @JsonProperty("urlServicesInsurances") val urlServicesInsurances: UrlInfo? = null,
    @JsonProperty("urlInsurancesProducts") val urlInsurancesProducts: UrlInfo? = null,
    @JsonProperty("urlSpaceAnniversary") val urlSpaceAnniversary: UrlInfo? = null
) : Parcelable {

    // Each field is written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null field costs only its flag and no placeholder payload, which is why the reader
        // must skip the nested read when it sees 0. Example: if only urlNews is set, the parcel
        // holds 0, 0, 0, 1, then urlNews's own data, then 24 more zeros.
        if (urlRecPwd == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The nested value goes straight into this parcel through UrlInfo's own writeToParcel
            // rather than writeParcelable, so no class name is stored. The reader therefore calls
            // UrlInfo.CREATOR directly, and UrlInfo must read back exactly what it wrote here or
            // every following field shifts. The caller's flags are passed through unchanged.
            urlRecPwd.writeToParcel(dest, flags)
        }
        if (urlRecMail == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlRecMail.writeToParcel(dest, flags)
        }
        if (urlMigrato == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlMigrato.writeToParcel(dest, flags)
        }
        if (urlNews == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlNews.writeToParcel(dest, flags)
        }
        if (urlPdvAlTuoServizio == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlPdvAlTuoServizio.writeToParcel(dest, flags)
        }
        if (urlSocialFacebook == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlSocialFacebook.writeToParcel(dest, flags)
        }
        if (urlSocialTwitter == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlSocialTwitter.writeToParcel(dest, flags)
        }
        if (urlSocialYoutube == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlSocialYoutube.writeToParcel(dest, flags)
        }
        if (urlSocialInstagram == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlSocialInstagram.writeToParcel(dest, flags)
        }
        // The customer-care entries begin here and run through urlCustomerCareInsurances; each
        // one's place in this sequence must equal its place among the constructor arguments in
        // createFromParcel.
        if (urlCustomerCareBrandedProducts == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlCustomerCareBrandedProducts.writeToParcel(dest, flags)
        }
        if (urlCustomerCareProductsOfOtherBrands == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlCustomerCareProductsOfOtherBrands.writeToParcel(dest, flags)
        }
        if (urlCustomerCareShops == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlCustomerCareShops.writeToParcel(dest, flags)
        }
        if (urlCustomerCareMipremioCollection == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlCustomerCareMipremioCollection.writeToParcel(dest, flags)
        }
        if (urlCustomerCareBookAndTogetherForSchool == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlCustomerCareBookAndTogetherForSchool.writeToParcel(dest, flags)
        }
        if (urlCustomerCareOnlineScamReports == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlCustomerCareOnlineScamReports.writeToParcel(dest, flags)
        }
        if (urlCustomerCareOtherCollections == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlCustomerCareOtherCollections.writeToParcel(dest, flags)
        }
        if (urlCustomerCareBravetroCards == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlCustomerCareBravetroCards.writeToParcel(dest, flags)
        }
        if (urlCustomerCareHeyBravetroTravel == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlCustomerCareHeyBravetroTravel.writeToParcel(dest, flags)
        }
        if (urlCustomerCareAtYourService == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlCustomerCareAtYourService.writeToParcel(dest, flags)
        }
        if (urlCustomerCareInsurances == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlCustomerCareInsurances.writeToParcel(dest, flags)
        }
        // From here on the order keeps following the property list, so a new property inserted in
        // the constructor needs its write block inserted at the same point, not appended at the
        // end.
        if (urlDiscoverMobilePaymentProvinces == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlDiscoverMobilePaymentProvinces.writeToParcel(dest, flags)
        }
        if (urlBravetroCardInformative == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlBravetroCardInformative.writeToParcel(dest, flags)
        }
        if (urlBravetroCardTermsAndConditions == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlBravetroCardTermsAndConditions.writeToParcel(dest, flags)
        }
        if (urlPromoticaRewardsYouAndTheEnvironment == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlPromoticaRewardsYouAndTheEnvironment.writeToParcel(dest, flags)
        }
        if (urlPromoticaCuttingMasters == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlPromoticaCuttingMasters.writeToParcel(dest, flags)
        }
        if (urlServicesInsurances == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlServicesInsurances.writeToParcel(dest, flags)
        }
        if (urlInsurancesProducts == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlInsurancesProducts.writeToParcel(dest, flags)
        }
        // The last field written; nothing is appended after it, so the reader's position ends
        // right after this entry's data.
        if (urlSpaceAnniversary == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlSpaceAnniversary.writeToParcel(dest, flags)
        }
    }

    // Always reports 0, so no special-content bit such as a file-descriptor marker is advertised
    // for this object.
    override fun describeContents(): Int { return 0 }
    // Naming the companion CREATOR gives the class the static CREATOR field that Android's
    // Parcelable machinery looks up by name when it recreates a WebViewInfo.
    companion object CREATOR : Parcelable.Creator<WebViewInfo> {
        /**
         * Expects the parcel to be positioned at the first flag written by writeToParcel, and
         * consumes exactly that sequence, so code reading further values from the same parcel
         * finds them right after the last field.
         */
        override fun createFromParcel(parcel: Parcel): WebViewInfo {
            // Kotlin evaluates arguments left to right, and that is what ties each read to the
            // matching property: the first flag-and-value pair fills urlRecPwd and the last fills
            // urlSpaceAnniversary. Any flag other than 0 is treated as present. The final argument
            // tests != 0 with its branches swapped, which gives the same result as the other 27.
            // Because the writer only ever emits 0 or 1, both forms agree on every value it
            // produces.
            return WebViewInfo(
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) UrlInfo.CREATOR.createFromParcel(parcel) else null
            )
        }
        /**
         * Returns an array of the requested size with every slot null; filling it with unparcelled
         * WebViewInfo instances is left to whoever asked for it.
         */
        override fun newArray(size: Int): Array<WebViewInfo?> { return arrayOfNulls(size) }
    }
}
