/*
 * Carries a person's name, birth, residence, identity codes and client details as one request
 * object, with each constructor argument bound by Jackson to the JSON key named in its annotation.
 * Parcelize generates the Parcelable code so the same object can travel between Android
 * components.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so any subset of fields can be sent. birthDate is a Long, not a
 * date string. All properties but gamificationPdf are var and can change after construction;
 * gamificationPdf has its key on the getter, so it applies when serializing.
 */
@Parcelize
data class CardDematerializedRequestCheck(
    @param:JsonProperty("name")
    var name: String? = null,
    @param:JsonProperty("surname")
    var surname: String? = null,
    @param:JsonProperty("birthDate")
    var birthDate: Long? = null,
    @param:JsonProperty("gender")
    var gender: String? = null,
    @param:JsonProperty("municipalityBirthPlace")
    var municipalityBirthPlace: String? = null,
    @param:JsonProperty("municipalityBirthPlaceCode")
    var municipalityBirthPlaceCode: String? = null,
    @param:JsonProperty("residenceAddress")
    var residenceAddress: String? = null,
    @param:JsonProperty("civicNumber")
    var civicNumber: String? = null,
    @param:JsonProperty("postalCode")
    var postalCode: String? = null,
    @param:JsonProperty("residenceMunicipality")
    var residenceMunicipality: String? = null,
    @param:JsonProperty("residenceMunicipalityCode")
    var residenceMunicipalityCode: String? = null,
    @param:JsonProperty("residenceProvinceCode")
    var residenceProvinceCode: String? = null,
    @param:JsonProperty("residenceCountryCode")
    var residenceCountryCode: String? = null,
    @param:JsonProperty("anacanId")
    var anacanId: String? = null,
    @param:JsonProperty("fiscalCode")
    var fiscalCode: String? = null,
    @param:JsonProperty("ipAddress")
    var ipAddress: String? = null,
    @param:JsonProperty("userAgent")
    var userAgent: String? = null,
    // Serialized under a token-bearing header-style key
    @get:JsonProperty("x-security-api-token-YOUR_API_TOKEN")
    val gamificationPdf: String? = null
) : Parcelable
