/*
 * Builds the StartupLoginContextDataBundle reported for a user from the user's profile, the remote
 * config and the nearest store, and handles syncing the hashed email as an Adobe identifier.
 * createStartupLoginContextDataBundle first syncs the email. It then maps the user type to a
 * customer type, which decides whether the loyalty-card fields are filled. After that it fills
 * profile, preference and consent fields as Italian display strings. The balance shown depends on
 * whether today falls inside the interval set in remote config, and enrichment answers are turned
 * into labels through EnrichmentDataKeyMap and the dictionary.
 */
package it.bravetro.app.tracking

import com.adobe.marketing.mobile.Identity

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.extensions.sha256
import it.bravetro.app.constants.C
import it.bravetro.app.constants.EnrichmentDataKeyMap
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.tracking.bundle.StartupLoginContextDataBundle
import it.bravetro.app.view.utils.DateUtils
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

object TrackingUtils {

  fun createStartupLoginContextDataBundle(
    config: RemoteConfigModel,
    user: User,
    nearestStoreAnacanId: String,
    dictionary: DictionaryWrapper,
  ): StartupLoginContextDataBundle {
    // Only a non-empty email is synced, and any exception from the sync is caught by runCatching,
    // so building the bundle continues either way.
    user.email?.takeIf { it.isNotEmpty() }?.let { username ->
      setSyncIdentifier(email = username)
    }

    val bundle = StartupLoginContextDataBundle()

    // USER_TYPE_BIMODAL and USER_TYPE_ANTE_C_PLUS both count as "Bimodal"; any other type gives ""
    // and skips the card block below.
    val customerType = when (user.userType) {
      C.USER_TYPE_GUEST -> {
        "Guest"
      }
      C.USER_TYPE_LIGHT -> {
        "Light"
      }
      C.USER_TYPE_BIMODAL, C.USER_TYPE_ANTE_C_PLUS -> {
        "Bimodal"
      }
      else -> ""
    }
    bundle.customerType = customerType

    // The first three entries are always reported, with a missing or null consent counting as
    // false; the fourth is added only when present with a non-null value. For example, a list
    // holding [true, false] gives ["Si", "No", "No"].
    val consentian: List<String>? = user.privacyList?.let {
      mutableListOf<Boolean>().apply {
        add(it.getOrNull(0)?.hasConsent ?: false)
        add(it.getOrNull(1)?.hasConsent ?: false)
        add(it.getOrNull(2)?.hasConsent ?: false)
        it.getOrNull(3)?.hasConsent?.let { hasConsent -> add(hasConsent) }
      }.map { hasConsent -> if (hasConsent) "Si" else "No" }
    }
    if (consentian == null) {
      bundle.consents = null
    } else {
      consentian.forEach { consent -> bundle.consents?.add(consent) }
    }

    // Points, card and children fields are filled only for Bimodal users; other users keep the
    // bundle's defaults.
    if (customerType == "Bimodal") {
      // While today is inside the configured interval, the previous collection's balance is shown
      // instead of the current one; a null balance becomes "0".
      bundle.balancePoint = if (isBalancePointIntervalSync(config, user))
        user.balancePointsPreviousCollection.orZero().toString()
      else
        user.balancePoints.orZero().toString()
      bundle.typeCard = when (user.hasCartaInsiemePlus()) {
        true -> "Cartainsieme+"
        false -> "Cartainsieme"
      }
      bundle.codeCardInsieme = user.fidelityCard ?: ""
      bundle.codeCardInsiemePlus = when (user.hasCartaInsiemePlus()) {
        true -> user.fidelityCard ?: ""
        false -> ""
      }
      // userCard must be non-null for Bimodal users, or this throws.
      bundle.emissonCard = when (user.userCard!!.isDematerialized) {
        true -> "Dematerializzata"
        false -> "Digitalizzata"
      }
      // Left at the bundle's defaults
      bundle.maximalCardInsiemePlus
      bundle.residualMaxCardInsiemePlus
      user?.birthDateChild1?.let { milliSec ->
        bundle.dateOfBirthFirstSon = DateUtils.convertLongToFormattedDate(milliSec)
      }
      user?.birthDateChild2?.let { milliSec ->
        bundle.dateOfBirthSecondSon = DateUtils.convertLongToFormattedDate(milliSec)
      }
      user?.birthDateChild3?.let { milliSec ->
        bundle.dateOfBirthThirdSon = DateUtils.convertLongToFormattedDate(milliSec)
      }
      bundle.accumulatedPoint = user.balancePoints.orZero().toString()
      bundle.spentPoint
    }

    bundle.userId = user.userId ?: ""
    bundle.idFavPdv = user.favoriteShop?.anacanId ?: ""
    bundle.codeCooperativeUser = user.cooperativeCode ?: ""
    bundle.province = user.provinceCode ?: ""
    bundle.notification = when (user.pushNotificationConsent) {
      true -> "Si Push"
      false -> "No Push"
    }

    user?.spouseBirthDate?.let { milliSec ->
      bundle.dateOfBirthSpoone = DateUtils.convertLongToFormattedDate(milliSec)
    }
    bundle.gender = user.gender ?: ""
    bundle.cap = user.postalCode ?: ""
    user?.birthDate?.let { milliSec ->
      bundle.dateOfBirth = DateUtils.convertLongToFormattedDate(milliSec)
    }
    bundle.numberComponentsfamily = user.familyMembersNumber.toString()
    // Only the first entry is reported; an empty list or a null first entry reports nothing. The
    // entry must be a key of the map, or this throws.
    user?.pets?.firstOrNull()?.let { pet ->
      bundle.pets = EnrichmentDataKeyMap.getLabelDescription(
        dictionary,
        EnrichmentDataKeyMap.enrichmentPetDataKeyToDescriptionMap.getValue(pet)
      )
    }
    user?.familyEatingHabits?.firstOrNull()?.let { eatingHabit ->
      bundle.eatingHabitsFamily = EnrichmentDataKeyMap.getLabelDescription(
        dictionary,
        EnrichmentDataKeyMap.enrichmentEatingHabitsDataKeyToDescriptionMap.getValue(eatingHabit)
      )
    }
    user?.familyHobbies?.firstOrNull()?.let { familyHobby ->
      bundle.familyInterests = EnrichmentDataKeyMap.getLabelDescription(
        dictionary,
        EnrichmentDataKeyMap.enrichmentInterestHobbiesDataKeyToDescriptionMap.getValue(familyHobby)
      )
    }
    user?.onlineShopping?.firstOrNull()?.let { onlineShoppingChoice ->
      bundle.shoppingOnline = EnrichmentDataKeyMap.getLabelDescription(
        dictionary,
        EnrichmentDataKeyMap.enrichmentOnlineShoppingDataKeyToDescriptionMap.getValue(onlineShoppingChoice)
      )
    }
    // The preferences arrive as strings, so only an exact "true" or "false" maps to a value;
    // anything else, including null, gives "".
    bundle.prefComNewsletter = when (user.newsletterCommunicationPreferences) {
      "true" -> "Si"
      "false" -> "No"
      else -> ""
    }
    bundle.prefComOnlyForYou = when (user.onlyforyouCommunicationPreferences) {
      "true" -> "Si"
      "false" -> "No"
      else -> ""
    }
    bundle.provenance = user.cooperativeCode ?: ""
    // A null consent is reported as "Non attiva".
    bundle.geolocalizzation = when (user.geolocationConsent) {
      true -> "Attiva"
      else -> "Non attiva"
    }
    bundle.storeIdCloser = nearestStoreAnacanId
    // Left at the bundle's defaults
    bundle.numberSharedList
    bundle.numberShares
    bundle.voucherDonated
    bundle.voucherAccumulated
    // A null favorite shop or a null flag gives "No".
    bundle.hasStoreMP = if (user.favoriteShop?.hasMobilePayment == true) "Si"
    else "No"

    return bundle
  }

  /**
   * The email is hashed with SHA-256 before it is synced, and exceptions come back inside the
   * returned Result instead of being thrown.
   */
  private fun setSyncIdentifier(email: String) = runCatching {
    Identity
      .syncIdentifiers(
        mapOf(
          "email" to email.sha256(),
        )
      )
  }

  /**
   * Syncs an empty identifier map, with failures caught in the same way.
   */
  fun clearSyncIdentifier() = runCatching {
    Identity.syncIdentifiers(mapOf())
  }

  /**
   * The start bound is exclusive and the end bound is exclusive. With start 1000 and end 2000,
   * today 1000 gives false, 1001 gives true and 2000 gives false. With no interval configured,
   * both bounds are 0, so any non-negative today gives false.
   */
  private fun isBalancePointIntervalSync(config: RemoteConfigModel, user: User): Boolean {
    val startDate = (config.balancePointInterval?.startDate).orZero()
    val endDate = (config.balancePointInterval?.endDate).orZero()
    return startDate + 1 <= user.todayInMillis && user.todayInMillis < endDate
  }

}
