/*
 * Holds the body of a user-update request as an immutable set of fields, each tied by Jackson's
 * @JsonProperty to a fixed JSON key, so the wire names do not depend on the Kotlin property names.
 * The companion factory fills one from a User and adds three values the caller passes in: client
 * IP address, user agent and gamificationPdf. Almost every property is nullable with a null
 * default, so a request can also be built directly with only the fields a caller sets. The
 * list-valued privacy and contact entries reuse CardPrivacy, and digitalPreferences reuses
 * User.DigitalPreference, so changes to those types change this payload's shape too.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class UserPutRequest(
    @JsonProperty("address") val address: String? = null,
    @JsonProperty("birthDate") val birthDate: Long? = null,
    @JsonProperty("birthDateChild1") val birthDateChild1: Long? = null,
    @JsonProperty("birthDateChild2") val birthDateChild2: Long? = null,
    @JsonProperty("birthDateChild3") val birthDateChild3: Long? = null,
    @JsonProperty("birthPlace") val birthPlace: String? = null,
    @JsonProperty("birthPlaceCode") val birthPlaceCode: String? = null,
    @JsonProperty("city") val city: String? = null,
    @JsonProperty("cityCode") val cityCode: String? = null,
    @JsonProperty("civicNumber") val civicNumber: String? = null,
    @JsonProperty("bravetroCardAccountBalanceMailSend") val bravetroCardAccountBalanceMailSend: String? = null,
    @JsonProperty("bravetroCardOnlineServiceActivation") val bravetroCardOnlineServiceActivation: String? = null,
    @JsonProperty("bravetroCardReporting") val bravetroCardReporting: String? = null,
    @JsonProperty("countryCode") val countryCode: String? = null,
    @JsonProperty("digitalSign") val digitalSign: String? = null,
    @JsonProperty("familyEatingHabits") val familyEatingHabits: List<String?>? = null,
    @JsonProperty("familyHobbies") val familyHobbies: List<String?>? = null,
    @JsonProperty("familyMembersNumber") val familyMembersNumber: Int? = null,
    @JsonProperty("fiscalCode") val fiscalCode: String? = null,
    @JsonProperty("geolocationConsent") val geolocationConsent: Boolean = false,
    @JsonProperty("gender") val gender: String? = null,
    @JsonProperty("minisiteAccess") val minisiteAccess: String? = null,
    @JsonProperty("mobilePhone") val mobilePhone: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("newsletterCommunicationPreferences") val newsletterCommunicationPreferences: String? = null,
    @JsonProperty("ocdbMail") val ocdbMail: String? = null,
    @JsonProperty("onlineShopping") val onlineShopping: List<String?>? = null,
    @JsonProperty("onlyforyouCommunicationPreferences") val onlyforyouCommunicationPreferences: String? = null,
    @JsonProperty("pets") val pets: List<String?>? = null,
    @JsonProperty("phone") val phone: String? = null,
    @JsonProperty("postalCode") val postalCode: String? = null,
    @JsonProperty("privacyInformationVersion") val privacyInformationVersion: String? = null,
    @JsonProperty("privacyList") val privacyList: List<CardPrivacy>? = null,
    @JsonProperty("contactPointsList") val contactPointsList: List<CardPrivacy>? = null,
    @JsonProperty("provinceCode") val provinceCode: String? = null,
    @JsonProperty("pushNotificationConsent") val pushNotificationConsent: Boolean? = null,
    @JsonProperty("spouseBirthDate") val spouseBirthDate: Long? = null,
    @JsonProperty("surname") val surname: String? = null,
    @JsonProperty("ipAddress") val ipAddress: String? = null,
    @JsonProperty("userAgent") val userAgent: String? = null,
    @get:JsonProperty("x-security-api-token-YOUR_API_TOKEN") val gamificationPdf : String? = null,
    @JsonProperty("digitalPreferences") val digitalPreferences: List<User.DigitalPreference>? = null,
){
    // Placing fromUser in the companion lets callers write UserPutRequest.fromUser(...) without an
    // existing instance. The factory does no checks or conversions: every User value, including
    // nulls and empty lists, is passed through unchanged. For example, a User whose
    // birthDateChild2 is null yields a request whose birthDateChild2 is also null. The only values
    // not taken from User are the three explicit arguments, which the caller must gather first.
    companion object {
        /**
         * Builds the request from a User, adding three values that User does not hold: ipAddress,
         * userAgent and gamificationPdf. This function requires them to be non-null even though
         * the properties allow null.
         */
        fun fromUser(user: User,ipAddress: String, userAgent: String,gamificationPdf:String): UserPutRequest {
            // Every constructor property is assigned here. A field added to the class must also be
            // mapped here, or it is sent with its default. Named arguments keep the mapping
            // correct whatever the order of constructor parameters, which matters because many
            // neighbouring parameters share a type, such as the three child birth-date Longs.
            return UserPutRequest(
                name = user.name,
                surname = user.surname,
                birthDate = user.birthDate,
                birthPlace = user.birthPlace,
                gender = user.gender,
                mobilePhone = user.mobilePhone,
                phone = user.phone,
                address = user.address,
                civicNumber = user.civicNumber,
                postalCode = user.postalCode,
                city = user.city,
                provinceCode = user.provinceCode,
                fiscalCode = user.fiscalCode,
                familyMembersNumber = user.familyMembersNumber,
                birthDateChild1 = user.birthDateChild1,
                birthDateChild2 = user.birthDateChild2,
                birthDateChild3 = user.birthDateChild3,
                pets = user.pets,
                familyEatingHabits = user.familyEatingHabits,
                familyHobbies = user.familyHobbies,
                onlineShopping = user.onlineShopping,
                newsletterCommunicationPreferences = user.newsletterCommunicationPreferences,
                onlyforyouCommunicationPreferences = user.onlyforyouCommunicationPreferences,
                minisiteAccess = user.minisiteAccess,
                bravetroCardAccountBalanceMailSend = user.bravetroCardAccountBalanceMailSend,
                bravetroCardReporting = user.bravetroCardReporting,
                bravetroCardOnlineServiceActivation = user.bravetroCardOnlineServiceActivation,
                geolocationConsent = user.geolocationConsent,
                pushNotificationConsent = user.pushNotificationConsent,
                spouseBirthDate = user.spouseBirthDate,
                privacyInformationVersion = user.privacyInformationVersion,
                cityCode = user.cityCode,
                birthPlaceCode = user.birthPlaceCode,
                countryCode = user.countryCode,
                digitalSign = user.digitalSign,
                privacyList = user.privacyList,
                contactPointsList = user.contactPointsList,
                ocdbMail = user.ocdbMail,
                ipAddress = ipAddress,
                userAgent = userAgent,
                gamificationPdf = gamificationPdf,
                digitalPreferences = user.digitalPreferences
            )
        }
    }
}
