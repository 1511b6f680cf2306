package it.bravetro.app.view.cardrequest.cartainsiemeplus.bundle

import it.bravetro.app.model.remote.data.AssociateDematerializedCardPlusPostRequest

fun CardPlusRequestBundle.toAssociateDematerializedCardPlusPostRequest(): AssociateDematerializedCardPlusPostRequest {
    // The first four arguments are positional, so they must stay in the same order as the
    // constructor's leading parameters. All later ones are named, so their order does not matter.
    // A field added to both types is not carried over unless it is also listed here.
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
