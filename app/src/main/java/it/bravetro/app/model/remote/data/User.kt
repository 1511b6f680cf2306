/*
 * Holds the user profile that arrives as JSON and travels between Android components as a Parcel.
 * Jackson fills the constructor from JSON keys, while JsonIgnore members work out guest,
 * migration, card and cooperative status from those fields without writing them back out. When a
 * response carries a warningCode, copyWithFallbackCachedFields merges it with an older cached
 * User, filling null fields from the cache and clearing the warning so the result counts as
 * stable. writeToParcel and both Creator classes must handle fields in exactly the same order,
 * with an int marker before each nullable value or list.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.constants.C
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.constants.asCooperative
import it.bravetro.app.model.remote.data.config.DoublePointInfo
import timber.log.Timber
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so a JSON key that is missing becomes null, 0 or
 * false rather than failing. Whether a field is nullable matters in two places: only nullable
 * fields fall back to the cache in copyWithFallbackCachedFields, and only nullable fields get a
 * presence marker in the parcel. Adding, removing or reordering a parameter means changing
 * writeToParcel, Creator.createFromParcel and copyWithFallbackCachedFields together.
 */
data class User(
    @param:JsonProperty("warningCode") val warningCode: String? = null,
    @param:JsonProperty("address") val address: String? = null,
    @param:JsonProperty("balancePoints") val balancePoints: Int = 0,
    @param:JsonProperty("balancePointsPreviousCollection") val balancePointsPreviousCollection: Int = 0,
    @param:JsonProperty("beforeCPlusCardUser") val beforeCPlusCardUser: Boolean = false,
    @param:JsonProperty("birthDate") val birthDate: Long? = null,
    @param:JsonProperty("birthDateChild1") val birthDateChild1: Long? = null,
    @param:JsonProperty("birthDateChild2") val birthDateChild2: Long? = null,
    @param:JsonProperty("birthDateChild3") val birthDateChild3: Long? = null,
    @param:JsonProperty("birthPlace") val birthPlace: String? = null,
    @param:JsonProperty("birthPlaceCode") val birthPlaceCode: String? = null,
    @param:JsonProperty("city") val city: String? = null,
    @param:JsonProperty("cityCode") val cityCode: String? = null,
    @param:JsonProperty("civicNumber") val civicNumber: String? = null,
    @param:JsonProperty("bravetroCard") val bravetroCard: String? = null,
    @param:JsonProperty("bravetroCardAccountBalanceMailSend") val bravetroCardAccountBalanceMailSend: String? = null,
    @param:JsonProperty("bravetroCardOnlineServiceActivation") val bravetroCardOnlineServiceActivation: String? = null,
    @param:JsonProperty("bravetroCardReporting") val bravetroCardReporting: String? = null,
    @param:JsonProperty("cooperativeCode") val cooperativeCode: String? = null,
    @param:JsonProperty("countryCode") val countryCode: String? = null,
    @param:JsonProperty("dematerializedCard") val dematerializedCard: Boolean = false,
    @param:JsonProperty("digitalSign") val digitalSign: String? = null,
    @param:JsonProperty("email") val email: String? = null,
    @param:JsonProperty("familyEatingHabits") val familyEatingHabits: List<String?>? = null,
    @param:JsonProperty("familyHobbies") val familyHobbies: List<String?>? = null,
    @param:JsonProperty("familyMembersNumber") val familyMembersNumber: Int = 0,
    @param:JsonProperty("favoriteShop") val favoriteShop: ShopResponse? = null,
    @param:JsonProperty("fidelityCard") val fidelityCard: String? = null,
    @param:JsonProperty("fiscalCode") val fiscalCode: String? = null,
    @param:JsonProperty("geolocationConsent") val geolocationConsent: Boolean = false,
    @param:JsonProperty("gender") val gender: String? = null,
    @param:JsonProperty("minisiteAccess") val minisiteAccess: String? = null,
    @param:JsonProperty("mobilePhone") val mobilePhone: String? = null,
    @param:JsonProperty("name") val name: String? = null,
    @param:JsonProperty("nationCode") val nationCode: String? = null,
    @param:JsonProperty("newsletterCommunicationPreferences") val newsletterCommunicationPreferences: String? = null,
    @param:JsonProperty("ocdbMail") val ocdbMail: String? = null,
    @param:JsonProperty("onlineShopping") val onlineShopping: List<String?>? = null,
    @param:JsonProperty("onlyforyouCommunicationPreferences") val onlyforyouCommunicationPreferences: String? = null,
    @param:JsonProperty("origin") val origin: String? = null,
    @param:JsonProperty("password") val password: String? = null,
    @param:JsonProperty("pets") val pets: List<String?>? = null,
    @param:JsonProperty("phone") val phone: String? = null,
    @param:JsonProperty("postalCode") val postalCode: String? = null,
    @param:JsonProperty("privacyInformationVersion") val privacyInformationVersion: String? = null,
    @param:JsonProperty("privacyList") val privacyList: List<CardPrivacy>? = null,
    @param:JsonProperty("contactPointsList") val contactPointsList: List<CardPrivacy>? = null,
    @param:JsonProperty("provinceCode") val provinceCode: String? = null,
    @param:JsonProperty("pushNotificationConsent") val pushNotificationConsent: Boolean = false,
    @param:JsonProperty("spouseBirthDate") val spouseBirthDate: Long? = null,
    @param:JsonProperty("state") val state: String? = null,
    @param:JsonProperty("surname") val surname: String? = null,
    @param:JsonProperty("userId") val userId: String? = null,
    @JsonProperty("passPayEnabled") val passPayEnabled: Boolean = false,
    @JsonProperty("mobilePaymentPhoneNumber") val mobilePaymentPhoneNumber: String? = null,
    @param:JsonProperty("passwordToken")
    val passwordToken: String? = null,
    @param:JsonProperty("todayInMillis")
    val todayInMillis: Long = 0,
    @param:JsonProperty("bravetroCardRequestState")
    val bravetroCardRequestState: UserBravetroCardRequestState? = null,
    @param:JsonProperty("shouldResetPassword") val shouldResetPassword: Boolean = false,
    @param:JsonProperty("hasGoogle") val hasGoogle: Boolean = false,
    @param:JsonProperty("hasApple") val hasApple: Boolean = false,
    @param:JsonProperty("hasFacebook") val hasFacebook: Boolean = false,
    @param:JsonProperty("wishlistStores") val wishlistStores: List<SavedStores>? = null,
    @JsonProperty("initiativesConsent") val initiativesConsent: List<String?>? = null,
    @param:JsonProperty("digitalPreferences")
    val digitalPreferences: List<DigitalPreference>? = null,

    @param:JsonProperty("dateOfLastUpdate")
    val dateOfLastUpdate: Long? = null
) : GenericResponse() {
    // Parcel layout: code as a string, then for each of value, date and stability an int presence
    // marker, followed by the value only when the marker is 1.
    data class DigitalPreference(
        @param:JsonProperty("code")
        val code: String? = null,
        @param:JsonProperty("value")
        val value: Boolean? = null,
        @param:JsonProperty("date")
        val date: Long? = null,
        @param:JsonProperty("stability")
        val stability: Long? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(code)

                // A nullable Boolean takes two ints. For example, null is written as 0; false is
                // written as 1, 0; true is written as 1, 1. The reader tells these apart by
                // checking the first int.
                if (value == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeInt(if (value) 1 else 0)
                }
                // Same marker scheme for a nullable Long: 0 alone for null, or 1 followed by the
                // long. For example, date = 1000 is written as 1, 1000.
                if (date == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeLong(date)
                }

                if (stability == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeLong(stability)
                }
            }
        }

        /**
         * 0 means the parcel holds no file descriptors, which is the standard value for plain
         * data.
         */
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DigitalPreference> {
            /**
             * Kotlin evaluates constructor arguments from left to right, so each readInt marker is
             * consumed before its value is read. The argument order must therefore match the write
             * order in writeToParcel exactly.
             */
            override fun createFromParcel(parcel: Parcel): DigitalPreference {
                return DigitalPreference(
                    parcel.readString(),
                    parcel.let { it.readInt() == 0 }.let { if (it) null else parcel.readInt() != 0 },
                    parcel.let { it.readInt() == 0 }.let { if (it) null else parcel.readLong() },
                    parcel.let { it.readInt() == 0 }.let { if (it) null else parcel.readLong() },
                )
            }

            /**
             * Required by Parcelable.Creator. It returns an array of the requested size filled
             * with nulls, for the platform to fill.
             */
            override fun newArray(size: Int): Array<DigitalPreference?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field. Android looks up that field to rebuild
             * the object from a parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DigitalPreference> = Creator()
        }
    }

    // Because this is declared in the class body, it is not part of equals, hashCode, toString or
    // copy, and it is not written to the parcel. A copied or unparcelled User therefore starts
    // with false, and the caller must set it again where needed.
    @JsonIgnore
    var isGuest = false

    // Worked out once, on first access, and then kept for this instance; cooperativeCode is a val,
    // so the cached value cannot go stale. It is null when cooperativeCode is null.
    @get:JsonIgnore
    val cooperative: Cooperative? by lazy {
        cooperativeCode?.asCooperative
    }

    // Returns null when cooperativeCode is null; otherwise it returns whatever
    // C.toUpdatedCooperativeCode gives for that code.
    @JsonIgnore
    fun updatedCooperativeCode(): String? =
        cooperativeCode?.let { C.toUpdatedCooperativeCode(it) }

    @get:JsonIgnore
    val isAnteCPlus: Boolean
        get() = beforeCPlusCardUser

    // When cooperative is null, the safe call gives null, which never equals PAC2000A, so the
    // result is false.
    @JsonIgnore
    fun isPAC(): Boolean =
        cooperative?.updatedValue == Cooperative.PAC2000A

    // This is an exact, case-sensitive match. A null state makes both migration checks false.
    @get:JsonIgnore
    private val isMigrationCard: Boolean
        get() = state == "MIGRATED"

    @get:JsonIgnore
    private val isMigrationNoCard: Boolean
        get() = state == "MIGRATED_NO_CARD"


    // True for either of the two exact migration state strings, and false for any other value,
    // including null.
    @get:JsonIgnore
    val isMigration: Boolean
        get() = isMigrationCard || isMigrationNoCard

    @get:JsonIgnore
    val isShouldResetPassword: Boolean
        get() = shouldResetPassword

    // Only a null favoriteShop counts as no store. Any ShopResponse object counts as a store,
    // whatever its contents.
    @JsonIgnore
    fun hasNoStore(): Boolean = favoriteShop == null

    // A User is stable exactly when warningCode is null. copyWithFallbackCachedFields always
    // returns a stable User, because it clears that field.
    @JsonIgnore
    fun isStable(): Boolean {
        return !shouldFallbackToCachedUser()
    }

    // Returns null only when both card numbers are null or empty. dematerializedCard is passed
    // along unchanged whichever card is picked.
    @get:JsonIgnore
    val userCard: UserCardRecapInfo?
        get() {
            return when {
                // bravetroCard wins when both cards are set. An empty string counts as no card. The
                // !! cannot throw, because the branch is taken only for a non-empty value.
                bravetroCard.isNullOrEmpty().not() -> UserCardRecapInfo("*nomeCarta", bravetroCard!!, "user_card_type_bravetro_card", dematerializedCard)
                // This branch is reached only when bravetroCard is null or empty, so the !! here
                // is guarded by its own non-empty check.
                fidelityCard.isNullOrEmpty().not() -> UserCardRecapInfo("*nomeCarta", fidelityCard!!, "user_card_type_fidelity_card", dematerializedCard)
                else -> null
            }
        }

    // 0 = guest, 1 = no card, 2 = card holder, 3 = user from before C+
    @get:JsonIgnore
    val userType: Int
        get() {
            // The guest flag is checked first, so a guest gets 0 even with a card or
            // beforeCPlusCardUser set.
            return if (isGuest)
                0
            else {
                when {
                    // The pre-C+ flag outranks card ownership. For example, a non-guest with
                    // beforeCPlusCardUser = true and a fidelityCard gets 3, not 2.
                    isAnteCPlus -> 3
                    // One non-empty card is enough. For example, fidelityCard = "" and
                    // bravetroCard = "123" gives 2.
                    fidelityCard.isNullOrEmpty().not() || bravetroCard.isNullOrEmpty().not() -> 2

                    fidelityCard.isNullOrEmpty() && bravetroCard.isNullOrEmpty() -> 1
                    else -> {
                        Timber.d("fallback in user type management: it should never happen!\n$this")
                        0
                    }
                }
            }
        }

    // Unlike userType, this needs both card numbers to be non-empty. A user holding only one card
    // gets false here while still counting as type 2.
    @JsonIgnore
    fun hasCartaInsiemePlus(): Boolean =
        bravetroCard.isNullOrEmpty().not() && fidelityCard.isNullOrEmpty().not()

    // The server's todayInMillis is used as the reference time when it is set. A value of 0, which
    // is also the default when the JSON key is missing, means the device clock is used instead.
    @JsonIgnore
    fun isValidInterval(interval: DoublePointInfo?): Boolean {
        val timeReference = if (todayInMillis == 0L) null else todayInMillis
        val today = timeReference ?: System.currentTimeMillis()

        // A null interval is never valid. Otherwise the decision is left entirely to
        // DoublePointInfo.isValidInterval, given the chosen reference time.
        return interval?.isValidInterval(today) ?: false
    }

    // Any non-null warningCode triggers the fallback, whatever its text.
    @JsonIgnore
    fun shouldFallbackToCachedUser(): Boolean = warningCode != null

    // Returns a merged copy. Each nullable field keeps this instance's value when it is non-null
    // and otherwise takes cachedUser's value. A non-null empty string or empty list from this
    // instance is kept and is not replaced. Non-nullable fields (points, flags, counts,
    // todayInMillis) always come from this instance. digitalPreferences is taken only from this
    // instance, even when it is null. isGuest is not carried over, because copy resets it to
    // false.
    @JsonIgnore
    fun copyWithFallbackCachedFields(cachedUser: User): User = copy(
        warningCode = null,
        address = address ?: cachedUser.address,
        balancePoints = balancePoints,
        balancePointsPreviousCollection = balancePointsPreviousCollection,
        beforeCPlusCardUser = beforeCPlusCardUser,
        birthDate = birthDate ?: cachedUser.birthDate,
        birthDateChild1 = birthDateChild1 ?: cachedUser.birthDateChild1,
        birthDateChild2 = birthDateChild2 ?: cachedUser.birthDateChild2,
        birthDateChild3 = birthDateChild3 ?: cachedUser.birthDateChild3,
        birthPlace = birthPlace ?: cachedUser.birthPlace,
        birthPlaceCode = birthPlaceCode ?: cachedUser.birthPlaceCode,
        city = city ?: cachedUser.city,
        cityCode = cityCode ?: cachedUser.cityCode,
        civicNumber = civicNumber ?: cachedUser.civicNumber,
        bravetroCard = bravetroCard ?: cachedUser.bravetroCard,
        bravetroCardAccountBalanceMailSend = bravetroCardAccountBalanceMailSend ?: cachedUser.bravetroCardAccountBalanceMailSend,
        bravetroCardOnlineServiceActivation = bravetroCardOnlineServiceActivation ?: cachedUser.bravetroCardOnlineServiceActivation,
        bravetroCardReporting = bravetroCardReporting ?: cachedUser.bravetroCardReporting,
        cooperativeCode = cooperativeCode ?: cachedUser.cooperativeCode,
        countryCode = countryCode ?: cachedUser.countryCode,
        dematerializedCard = dematerializedCard,
        digitalSign = digitalSign ?: cachedUser.digitalSign,
        email = email ?: cachedUser.email,
        familyEatingHabits = familyEatingHabits ?: cachedUser.familyEatingHabits,
        familyHobbies = familyHobbies ?: cachedUser.familyHobbies,
        familyMembersNumber = familyMembersNumber,
        favoriteShop = favoriteShop ?: cachedUser.favoriteShop,
        fidelityCard = fidelityCard ?: cachedUser.fidelityCard,
        fiscalCode = fiscalCode ?: cachedUser.fiscalCode,
        geolocationConsent = geolocationConsent,
        gender = gender ?: cachedUser.gender,
        minisiteAccess = minisiteAccess ?: cachedUser.minisiteAccess,
        mobilePhone = mobilePhone ?: cachedUser.mobilePhone,
        name = name ?: cachedUser.name,
        nationCode = nationCode ?: cachedUser.nationCode,
        newsletterCommunicationPreferences = newsletterCommunicationPreferences ?: cachedUser.newsletterCommunicationPreferences,
        ocdbMail = ocdbMail ?: cachedUser.ocdbMail,
        onlineShopping = onlineShopping ?: cachedUser.onlineShopping,
        onlyforyouCommunicationPreferences = onlyforyouCommunicationPreferences ?: cachedUser.onlyforyouCommunicationPreferences,
        origin = origin ?: cachedUser.origin,
        password = password ?: cachedUser.password,
        pets = pets ?: cachedUser.pets,
        phone = phone ?: cachedUser.phone,
        postalCode = postalCode ?: cachedUser.postalCode,
        privacyInformationVersion = privacyInformationVersion ?: cachedUser.privacyInformationVersion,
        privacyList = privacyList ?: cachedUser.privacyList,
        contactPointsList = contactPointsList ?: cachedUser.contactPointsList,
        provinceCode = provinceCode ?: cachedUser.provinceCode,
        pushNotificationConsent = pushNotificationConsent,
        spouseBirthDate = spouseBirthDate ?: cachedUser.spouseBirthDate,
        state = state ?: cachedUser.state,
        surname = surname ?: cachedUser.surname,
        userId = userId ?: cachedUser.userId,
        passPayEnabled = passPayEnabled,
        mobilePaymentPhoneNumber = mobilePaymentPhoneNumber ?: cachedUser.mobilePaymentPhoneNumber,
        passwordToken = passwordToken ?: cachedUser.passwordToken,
        todayInMillis = todayInMillis,
        bravetroCardRequestState = bravetroCardRequestState ?: cachedUser.bravetroCardRequestState,
        shouldResetPassword = shouldResetPassword,
        hasGoogle = hasGoogle,
        hasApple = hasApple,
        hasFacebook = hasFacebook,
        wishlistStores = wishlistStores ?: cachedUser.wishlistStores,
        initiativesConsent = initiativesConsent ?: cachedUser.initiativesConsent,
        digitalPreferences = digitalPreferences,
        dateOfLastUpdate = dateOfLastUpdate ?: cachedUser.dateOfLastUpdate,
    )

    // The write order here is the parcel format, and Creator.createFromParcel reads it back in the
    // same sequence. isGuest and the lazy cooperative are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(warningCode)
        parcel.writeString(address)
        parcel.writeInt(balancePoints)
        parcel.writeInt(balancePointsPreviousCollection)
        // Booleans are stored as ints (1 for true, 0 for false), and the reader turns them back
        // with readInt() != 0.
        parcel.writeInt(if (beforeCPlusCardUser) 1 else 0)

        // Nullable Longs get a presence marker. For example, birthDate = null writes 0 alone,
        // while birthDate = 5 writes 1 then 5. The reader reads the long only when the marker is
        // not 0.
        if (birthDate == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(birthDate)
        }

        if (birthDateChild1 == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(birthDateChild1)
        }

        if (birthDateChild2 == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(birthDateChild2)
        }

        if (birthDateChild3 == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(birthDateChild3)
        }

        parcel.writeString(birthPlace)
        parcel.writeString(birthPlaceCode)
        parcel.writeString(city)
        parcel.writeString(cityCode)
        parcel.writeString(civicNumber)
        parcel.writeString(bravetroCard)
        parcel.writeString(bravetroCardAccountBalanceMailSend)
        parcel.writeString(bravetroCardOnlineServiceActivation)
        parcel.writeString(bravetroCardReporting)
        parcel.writeString(cooperativeCode)
        parcel.writeString(countryCode)
        parcel.writeInt(if (dematerializedCard) 1 else 0)
        parcel.writeString(digitalSign)
        parcel.writeString(email)
        // writeStringList records null and the list size itself, so these lists need no separate
        // marker. The reader uses createStringArrayList to match.
        parcel.writeStringList(familyEatingHabits)
        parcel.writeStringList(familyHobbies)
        parcel.writeInt(familyMembersNumber)

        // The nested shop writes its own fields straight into this parcel after the marker, and
        // ShopResponse.CREATOR must read them back at the same position.
        if (favoriteShop == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            favoriteShop.writeToParcel(parcel, flags)
        }

        parcel.writeString(fidelityCard)
        parcel.writeString(fiscalCode)
        parcel.writeInt(if (geolocationConsent) 1 else 0)
        parcel.writeString(gender)
        parcel.writeString(minisiteAccess)
        parcel.writeString(mobilePhone)
        parcel.writeString(name)
        parcel.writeString(nationCode)
        parcel.writeString(newsletterCommunicationPreferences)
        parcel.writeString(ocdbMail)
        parcel.writeStringList(onlineShopping)
        parcel.writeString(onlyforyouCommunicationPreferences)
        parcel.writeString(origin)
        parcel.writeString(password)
        parcel.writeStringList(pets)
        parcel.writeString(phone)
        parcel.writeString(postalCode)
        parcel.writeString(privacyInformationVersion)
        // Lists of Parcelables are written as a marker, then the size, then each element in order.
        // For example, two entries write 1, 2, element, element. An empty list writes 1, 0 and
        // reads back as an empty list, not null.
        if (privacyList == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(privacyList.size)
            privacyList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (contactPointsList == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(contactPointsList.size)
            contactPointsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(provinceCode)
        parcel.writeInt(if (pushNotificationConsent) 1 else 0)

        if (spouseBirthDate == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(spouseBirthDate)
        }

        parcel.writeString(state)
        parcel.writeString(surname)
        parcel.writeString(userId)
        parcel.writeInt(if (passPayEnabled) 1 else 0)
        parcel.writeString(mobilePaymentPhoneNumber)
        parcel.writeString(passwordToken)
        // todayInMillis is non-nullable, so it is written as a bare long with no marker.
        parcel.writeLong(todayInMillis)

        // The request state is written inline after the marker, the same way as favoriteShop.
        if (bravetroCardRequestState == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            bravetroCardRequestState.writeToParcel(parcel, flags)
        }

        // The four booleans that follow must stay in this order, because the reader reads four
        // plain ints right after the request state.
        parcel.writeInt(if (shouldResetPassword) 1 else 0)


        parcel.writeInt(if (hasGoogle) 1 else 0)
        parcel.writeInt(if (hasApple) 1 else 0)
        parcel.writeInt(if (hasFacebook) 1 else 0)

        if (wishlistStores == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(wishlistStores.size)
            wishlistStores.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeStringList(initiativesConsent)

        // digitalPreferences uses the marker, size, elements layout, with each element written
        // through DigitalPreference.writeToParcel.
        if (digitalPreferences == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(digitalPreferences.size)
            digitalPreferences.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // This is the last field written. Anything added after it must also be read last in
        // createFromParcel.
        if (dateOfLastUpdate == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(dateOfLastUpdate)
        }
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Arguments are positional and evaluated from left to right, so each read here lines
            // up with one write in writeToParcel. A read added or skipped anywhere shifts every
            // field after it.
            return User(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.let { it.readInt() == 0 }.let { if (it) null else parcel.readLong() },
                parcel.let { it.readInt() == 0 }.let { if (it) null else parcel.readLong() },
                parcel.let { it.readInt() == 0 }.let { if (it) null else parcel.readLong() },
                parcel.let { it.readInt() == 0 }.let { if (it) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.let { it.readInt() == 0 }.let { if (it) null else ShopResponse.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let { it.readInt() == 0 }.let {
                    if (it) null
                    else {
                        // The size comes right after the presence marker and is used both to size
                        // the ArrayList and to count how many elements to read.
                        val size = parcel.readInt()
                        val list = ArrayList<CardPrivacy>(size)
                        // parcelableCreator from kotlinx.parcelize gives the CREATOR of
                        // CardPrivacy, which must read exactly what CardPrivacy.writeToParcel
                        // wrote.
                        repeat(size) { list.add(parcelableCreator<CardPrivacy>().createFromParcel(parcel)) }
                        list
                    }
                },
                parcel.let { it.readInt() == 0 }.let {
                    if (it) null
                    else {
                        val size = parcel.readInt()
                        val list = ArrayList<CardPrivacy>(size)
                        repeat(size) { list.add(parcelableCreator<CardPrivacy>().createFromParcel(parcel)) }
                        list
                    }
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.let { it.readInt() == 0 }.let { if (it) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.let { it.readInt() == 0 }.let { if (it) null else UserBravetroCardRequestState.CREATOR.createFromParcel(parcel) },

                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.let { it.readInt() == 0 }.let {
                    if (it) null
                    else {
                        // This mirrors the wishlistStores write: marker, then size, then that many
                        // SavedStores, each read through its own CREATOR.
                        val size = parcel.readInt()
                        val list = ArrayList<SavedStores>(size)
                        repeat(size) { list.add(parcelableCreator<SavedStores>().createFromParcel(parcel)) }
                        list
                    }
                },

                parcel.createStringArrayList(),
                parcel.let { it.readInt() == 0 }.let {
                    if (it) null
                    else {
                        val size = parcel.readInt()
                        val list = ArrayList<DigitalPreference>(size)
                        // Each element is read through DigitalPreference.CREATOR, which consumes
                        // the code string and three markers with their optional values.
                        repeat(size) { list.add(DigitalPreference.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                },
                parcel.let { it.readInt() == 0 }.let { if (it) null else parcel.readLong() },
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android uses to find the creator when
         * rebuilding a User from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

}
