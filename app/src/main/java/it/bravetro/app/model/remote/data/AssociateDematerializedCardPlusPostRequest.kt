package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of the Carta Insieme Più (dematerialized card) request. Dates are epoch milliseconds.
 */
data class AssociateDematerializedCardPlusPostRequest(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("surname") val surname: String? = null,
    @JsonProperty("birthDate") val birthDate: Long? = null,
    @JsonProperty("gender") val gender: String? = null,
    @JsonProperty("birthProvinceCode") val birthProvinceCode: String? = null,
    @JsonProperty("email") val email: String? = null,
    @JsonProperty("deliveryAddress") val deliveryAddress: String? = null,
    @JsonProperty("deliveryCivicNumber") val deliveryCivicNumber: String? = null,
    @JsonProperty("deliveryPostalCode") val deliveryPostalCode: String? = null,
    @JsonProperty("deliveryMunicipality") val deliveryMunicipality: String? = null,
    @JsonProperty("deliveryProvinceCode") val deliveryProvinceCode: String? = null,
    @JsonProperty("mobilePhone") val mobilePhone: String? = null,
    @JsonProperty("iban") val iban: String? = null,
    @JsonProperty("fiscalCode") val fiscalCode: String? = null,
    @JsonProperty("phone") val phone: String? = null,
    @JsonProperty("documentAuthority") val documentAuthority: String? = null,
    @JsonProperty("documentReleaseDate") val documentReleaseDate: Long? = null,
    @JsonProperty("documentNumber") val documentNumber: String? = null,
    @JsonProperty("documentType") val documentType: String? = null,
    @JsonProperty("degree") val degree: String? = null,
    @JsonProperty("profession") val profession: String? = null,
    @JsonProperty("maritalStatus") val maritalStatus: String? = null,
    @JsonProperty("privacyInformationMarketingConsent") val privacyInformationMarketingConsent: Boolean? = null,
    @JsonProperty("privacyInformationHabitsConsent") val privacyInformationHabitsConsent: Boolean? = null,
    @JsonProperty("privacyInformationNationalConsent") val privacyInformationNationalConsent: Boolean? = null,
    @JsonProperty("birthPlace") val birthPlace: String? = null,
    @JsonProperty("birthPlaceCode") val birthPlaceCode: String? = null,
    @JsonProperty("city") val city: String? = null,
    @JsonProperty("cityCode") val cityCode: String? = null,
    @JsonProperty("fidelityCard") val fidelityCard: String? = null,
    @JsonProperty("childNumber") val childNumber: Int? = null,
    @JsonProperty("cooperativeCode") val cooperativeCode: String? = null
)
