/*
 * Holds the card plus form answers as an immutable data class and turns them into the network
 * request body through one extension function. The destination file builds a bundle from the
 * shared flow state and passes it to the agreements view model's association job. Because it is a
 * data class, a caller changes one answer by calling copy(), which leaves every other field as it
 * was.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.bundle

import it.bravetro.app.model.remote.data.AssociateDematerializedCardPlusPostRequest

/**
 * The card plus request data the form collects, field for field the body of
 * [AssociateDematerializedCardPlusPostRequest]; every field defaults to null.
 */
data class CardPlusRequestBundle(
    val name: String? = null,
    val surname: String? = null,
    val birthDate: Long? = null,
    val gender: String? = null,
    val birthProvinceCode: String? = null,
    val email: String? = null,
    val deliveryAddress: String? = null,
    val deliveryCivicNumber: String? = null,
    val deliveryPostalCode: String? = null,
    val deliveryMunicipality: String? = null,
    val deliveryProvinceCode: String? = null,
    val mobilePhone: String? = null,
    val iban: String? = null,
    val fiscalCode: String? = null,
    val phone: String? = null,
    val documentAuthority: String? = null,
    val documentReleaseDate: Long? = null,
    val documentNumber: String? = null,
    val documentType: String? = null,
    val degree: String? = null,
    val profession: String? = null,
    val maritalStatus: String? = null,
    val privacyInformationMarketingConsent: Boolean? = null,
    val privacyInformationHabitsConsent: Boolean? = null,
    val privacyInformationNationalConsent: Boolean? = null,
    val birthPlace: String? = null,
    val birthPlaceCode: String? = null,
    val city: String? = null,
    val cityCode: String? = null,
    val fidelityCard: String? = null,
    val childNumber: Int? = null,
    val cooperativeCode: String? = null
)

/**
 * Copies each bundle field into the request one to one, with no checks and no defaults, so any
 * null field stays null in the request. The first four arguments are positional, so this mapping
 * relies on the request constructor listing name, surname, birthDate and gender first, in that
 * order. If those constructor parameters were reordered, name and surname, both String?, would
 * swap without a compile error.
 */
fun CardPlusRequestBundle.toAssociateDematerializedCardPlusPostRequest(): AssociateDematerializedCardPlusPostRequest {
    /**
     * The named arguments from birthProvinceCode onward do not depend on constructor order. A
     * field added to the bundle needs a matching argument here, or its value never reaches the
     * request.
     */
    return AssociateDematerializedCardPlusPostRequest(
        name,
        surname,
        birthDate,
        gender,
        birthProvinceCode = birthProvinceCode,
        email = email,
        deliveryAddress = deliveryAddress,
        deliveryCivicNumber = deliveryCivicNumber,
        deliveryPostalCode = deliveryPostalCode,
        deliveryMunicipality = deliveryMunicipality,
        deliveryProvinceCode = deliveryProvinceCode,
        mobilePhone = mobilePhone,
        iban = iban,
        fiscalCode = fiscalCode,
        phone = phone,
        documentAuthority = documentAuthority,
        documentReleaseDate = documentReleaseDate,
        documentNumber = documentNumber,
        documentType = documentType,
        degree = degree,
        profession = profession,
        maritalStatus = maritalStatus,
        privacyInformationMarketingConsent = privacyInformationMarketingConsent,
        privacyInformationHabitsConsent = privacyInformationHabitsConsent,
        privacyInformationNationalConsent = privacyInformationNationalConsent,
        birthPlace = birthPlace,
        birthPlaceCode = birthPlaceCode,
        city = city,
        cityCode = cityCode,
        fidelityCard = fidelityCard,
        childNumber = childNumber,
        cooperativeCode = cooperativeCode
    )
}
