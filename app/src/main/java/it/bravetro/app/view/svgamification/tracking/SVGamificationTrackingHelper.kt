/*
 * Turns gamification screen events into TrackingManager state and action calls, each with a string
 * context map. Most methods build that map with gamificationContextData, which adds the initiative
 * tag and the current edition number read from SVGamificationRepository, then merges pairs for
 * that call. The home-page dialog methods build their maps by hand, because the sustainability-day
 * and birthday dialogs carry no edition number. trackShareInvitation derives a user-type label
 * from UserRepository and the onboarding flow and returns failures as a Result. The methods are
 * suspend functions because the edition number and user data come from suspend repository calls.
 */
package it.bravetro.app.view.svgamification.tracking

import it.bravetro.app.constants.C
import it.bravetro.app.model.repository.SVGamificationRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.main.modelview.HomeSpam
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Holds no state besides the two injected repositories, so each call reads fresh edition and user
 * values.
 */
class SVGamificationTrackingHelper @Inject constructor(
    private val userRepository: UserRepository,
    private val svGamificationRepository: SVGamificationRepository,
) {

    /**
     * The state name comes from pageMode, so pageMode "Home" is tracked as "Gamification_Home".
     */
    suspend fun trackPageInDashboard(pageMode: String) {
        TrackingManager.trackState(
            stateName = "Gamification_$pageMode",
            contextData = gamificationContextData()
        )
    }

    /**
     * The section name matches the state name that trackPageInDashboard sends for the same
     * pageMode, which links the action to that page.
     */
    suspend fun trackActionDashboardCTAWithSectionName(action: String, pageMode: String) {
        TrackingManager.trackAction(
            action,
            gamificationContextData(
                CDN_NOME_SEZIONE to "Gamification_$pageMode"
            )
        )
    }

    suspend fun trackActionDashboardCTA(action: String) {
        TrackingManager.trackAction(
            action,
            gamificationContextData()
        )
    }

    /**
     * Sends the same section and exit-link pairs as trackActionEndedScreenButtonClicked; only the
     * action name differs.
     */
    suspend fun trackActionEndedScreenLinkClicked(url: String) {
        TrackingManager.trackAction(
            "CTA Scopri iniziativa",
            gamificationContextData(
                CDN_NOME_SEZIONE to "Gamification_Schermata celebrativa",
                CDN_EXIT_LINK to url,
            )
        )
    }

    suspend fun trackActionEndedScreenButtonClicked(url: String) {
        TrackingManager.trackAction(
            "CTA Scopri di piu su bravetro.it",
            gamificationContextData(
                CDN_NOME_SEZIONE to "Gamification_Schermata celebrativa",
                CDN_EXIT_LINK to url,
            )
        )
    }

    suspend fun trackPageHPDialog(dialog: HomeSpam.Gamification) {
        val contextData = mutableMapOf<String, String>()
        contextData[CDN_INIZIATIVA_SOSTENIBILITA] = CDV_PALIO
        // Only the edition dialogs (EditionCompleted, EditionExpiring, EditionStarted) get an
        // edition number; the other three are tagged with just the initiative.
        if (dialog != HomeSpam.Gamification.SustainabilityDay &&
            dialog != HomeSpam.Gamification.Birthday &&
            dialog != HomeSpam.Gamification.NotBirthday
        ){
            contextData[CDN_NUMERO_EDIZIONE] = svGamificationRepository.getCurrentWorldEditionTrackingSuspend().toString()
        }
        TrackingManager.trackState(
            stateName = dialog.getAsSectionName(),
            contextData = contextData
        )
    }

    suspend fun trackActionHPDialogPrimaryCTA(dialog: HomeSpam.Gamification,exitLink : String?=null) {
        val contextData = mutableMapOf<String, String>()
        contextData[CDN_INIZIATIVA_SOSTENIBILITA] = CDV_PALIO
        contextData[CDN_NOME_SEZIONE] = dialog.getAsSectionName()
        if (dialog == HomeSpam.Gamification.SustainabilityDay ||
            dialog == HomeSpam.Gamification.Birthday ||
            dialog == HomeSpam.Gamification.NotBirthday
        ) {
            // Only non-edition dialogs record an exit link, and only when one is passed. Edition
            // dialogs ignore exitLink and get the edition number instead.
            exitLink?.let {
                contextData[CDN_EXIT_LINK] = it
            }
        } else {
            contextData[CDN_NUMERO_EDIZIONE] = svGamificationRepository.getCurrentWorldEditionTrackingSuspend().toString()
        }
        TrackingManager.trackAction(
            "CTA Scopri",
            contextData
        )
    }

    suspend fun trackActionHPDialogSecondaryCTA(dialog: HomeSpam.Gamification) {
        // Non-edition dialogs send no secondary-CTA event at all.
        when(dialog){
            HomeSpam.Gamification.SustainabilityDay-> return
            HomeSpam.Gamification.Birthday-> return
            HomeSpam.Gamification.NotBirthday-> return
            else-> Unit
        }
        val contextData = mutableMapOf<String, String>()
        contextData[CDN_INIZIATIVA_SOSTENIBILITA] = CDV_PALIO
        contextData[CDN_NOME_SEZIONE] = dialog.getAsSectionName()
        contextData[CDN_NUMERO_EDIZIONE] = svGamificationRepository.getCurrentWorldEditionTrackingSuspend().toString()
        TrackingManager.trackAction(
            "CTA Non ora",
            contextData
        )
    }

    /**
     * A null partner name is sent as an empty string, because the map values are non-null Strings.
     */
    suspend fun trackPageGoldPartner(partnerName : String?) {
        TrackingManager.trackState(
            stateName = "Gamification_Partner",
            contextData = gamificationContextData(CDN_NOME_PARTNER to partnerName.orEmpty())
        )
    }

    suspend fun trackActionGoldPartnerWebLinkClicked(partnerName : String?,url : String){
        TrackingManager.trackAction(
            ACTION_LINK_PARTNER_GAMIFICATION,
            gamificationContextData(
                CDN_NOME_SEZIONE to "Gamification_Partner",
                CDN_EXIT_LINK to url,
                CDN_NOME_PARTNER to partnerName.orEmpty(),
            ),
        )
    }

    suspend fun trackActionGoldPartnerEcommerceLinkClicked(partnerName : String?,url : String){
        TrackingManager.trackAction(
            "CTA Vai a spesa online",
            gamificationContextData(
                CDN_NOME_SEZIONE to "Gamification_Partner",
                CDN_EXIT_LINK to url,
                CDN_NOME_PARTNER to partnerName.orEmpty(),
            ),
        )
    }

    suspend fun trackActionTutorialOpened(url: String) {
        TrackingManager.trackAction(
            "CTA Tutorial Gamification",
            gamificationContextData(CDN_EXIT_LINK to url)
        )
    }

    /**
     * Its state name "Gamification_Partner_Silver" is reused as the section name in
     * trackActionSilverPartnerWebLinkClicked.
     */
    suspend fun trackPageSilverPartners() {
        TrackingManager.trackState(
            stateName = "${CDV_GAMIFICATION_PARTNER}_Silver",
            contextData = gamificationContextData()
        )
    }

    /**
     * Takes url before partnerName, the reverse of the gold-partner methods, so check the argument
     * order at call sites.
     */
    suspend fun trackActionSilverPartnerWebLinkClicked(url: String,partnerName : String?) {
        TrackingManager.trackAction(
            ACTION_LINK_PARTNER_GAMIFICATION,
            gamificationContextData(
                CDN_NOME_SEZIONE to CDV_GAMIFICATION_PARTNER + "_Silver",
                CDN_NOME_PARTNER to partnerName.orEmpty(),
                CDN_EXIT_LINK to url,
            ),
        )
    }

    /**
     * tabName goes straight into the action name, so "Premi" becomes "Gamification_TAB_Premi".
     */
    suspend fun trackActionClickDashboardTab(tabName: String) {
        TrackingManager.trackAction(
            "Gamification_TAB_${tabName}",
            gamificationContextData()
        )
    }

    suspend fun trackActionGamificationFromProfileScreen(){
        TrackingManager.trackAction(
            "VOCE_Gamification",
            gamificationContextData()
        )
    }

    suspend fun trackActionGamificationFromCouponList(){
        TrackingManager.trackAction(
            "Coup_Banner Gamification",
            gamificationContextData()
        )
    }

    /**
     * Exceptions from the repositories or the tracking call come back as Result.failure and are
     * not thrown to the caller.
     */
    suspend fun trackShareInvitation(): Result<Unit> = runCatching {
        // 0 = guest, 1 = light user, anything else = bimodal user
        val userType = when (userRepository.getUserTypeSuspend()) {
            C.USER_TYPE_GUEST ->
                "Guest"

            C.USER_TYPE_LIGHT ->
                "Light"

            else -> {
                    // Reached only for user types other than guest and light.
                    if(isOnboardedSuspend())
                        "Bimodal post-onboarding"
                    else
                        "Bimodal pre-onboarding"
            }
        }

        // Uses a plain mapOf, so unlike the other actions this event has no initiative or edition
        // entries. A light user produces section "Gamification_Light".
        TrackingManager.trackAction(
            actionName = "CTA Invita un tuo amico",
            contextData = mapOf(
                CDN_NOME_SEZIONE to "Gamification_$userType"
            )
        )
    }

    /**
     * The when has no else branch, so adding a Gamification subtype will not compile until it gets
     * a section name here. Birthday and NotBirthday share one name.
     */
    private fun HomeSpam.Gamification.getAsSectionName() = when (this) {
        HomeSpam.Gamification.SustainabilityDay -> "Modale giornata sostenibilita"
        HomeSpam.Gamification.Birthday,
        HomeSpam.Gamification.NotBirthday -> "Modale compleanno"
        HomeSpam.Gamification.EditionCompleted -> "Gamification_Fine iniziativa"
        HomeSpam.Gamification.EditionExpiring -> "Gamification_Reminder termine edizione"
        HomeSpam.Gamification.EditionStarted -> "Gamification_Modale avvio"
    }

    /**
     * The call-specific pairs come after the base entries, and mapOf keeps the last value for a
     * key, so a pair can override the initiative or edition entry. The edition is fetched again on
     * every call.
     */
    private suspend fun gamificationContextData(vararg pairs: Pair<String, String>) = mapOf(
        CDN_INIZIATIVA_SOSTENIBILITA to CDV_PALIO,
        CDN_NUMERO_EDIZIONE to svGamificationRepository.getCurrentWorldEditionTrackingSuspend().toString(),
        *pairs
    )


    private suspend fun isOnboardedSuspend():Boolean{
        // first() suspends until the onboarding flow emits, then takes that single value.
        return svGamificationRepository.isUserOnboardedFlow.first()
    }

    /**
     * The public constants are the initiative key, the edition key and the initiative value that
     * every gamificationContextData map carries.
     */
    companion object{
        const val CDN_INIZIATIVA_SOSTENIBILITA = "Iniziativa Sostenibilita"
        const val CDN_NUMERO_EDIZIONE = "Numero Edizione"
        const val CDV_PALIO = "Palio"

        private const val CDV_GAMIFICATION_PARTNER = "Gamification_Partner"
        private const val CDN_NOME_PARTNER = "Nome Partner"
        private const val ACTION_LINK_PARTNER_GAMIFICATION = "LINK Partner Gamification"
        private const val CDN_NOME_SEZIONE = "Nome Sezione"
        private const val CDN_EXIT_LINK = "Exit Link"
    }
}
