/*
 * Sends home-screen analytics events through TrackingManager, each built from a fixed action or
 * state name plus context key/value pairs. Most methods report synchronously on the caller's
 * thread. Methods that first read from the gamification or digital-stamp repositories, and the
 * gamification bottom-sheet events, launch on the injected analytics coroutine scope and return
 * the resulting Job. Leaflet tracking is exposed by delegating ILeafletTrackingHelper to the
 * injected LeafletTrackingHelper. The class keeps no mutable state, so calls may come in any
 * order.
 */
package it.bravetro.app.view.main.trackings

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.model.di.AnalyticsScope
import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.model.repository.SVGamificationRepository
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.tracking.interfaces.ICouponingTrackingManager
import it.bravetro.app.view.common.shortcut.modelview.HomeShortcutItem
import it.bravetro.app.view.leaflets.trackings.ILeafletTrackingHelper
import it.bravetro.app.view.leaflets.trackings.LeafletTrackingHelper
import it.bravetro.app.view.main.modelview.HomeSpam
import it.bravetro.app.view.svgamification.tracking.SVGamificationTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Injected with the analytics scope used by every launching method and the two repositories read
 * just before sending. svGamificationTrackingHelper is public, so callers can also reach it
 * directly.
 */
class HomeTrackingManager @Inject constructor(
    @AnalyticsScope private val analyticsScope: CoroutineScope,
    private val gamificationRepository: SVGamificationRepository,
    val svGamificationTrackingHelper: SVGamificationTrackingHelper,
    private val digitalStampRepository: DigitalStampRepository,
    leafletTrackingHelper: LeafletTrackingHelper
): ILeafletTrackingHelper by leafletTrackingHelper, ICouponingTrackingManager {

    /**
     * In the shown code, CDN_ constants are used as context-data keys, CDV_ constants as
     * context-data values, and ACTION_ constants as action names.
     */
    companion object {

        private const val CDV_NOME_SEZIONE = "Homepage"
        private const val CDN_COMPONENTE = "Componente"

        private const val ACTION_HP_BANNER_DIGITAL_STAMPS = "HP Banner collezione bollino digitale"
        private const val ACTION_HP_BANNER_GAMIFICATION = "HP Banner Gamification"
        private const val CDN_NOME_COLLEZIONE = "Nome Collezione"
        private const val CDN_NOME_BANNER = "Nome Banner"

        private const val CDV_CERCA_NEGOZI = "Cerca Negozi"
        private const val CDV_SOSTENIBILITA = "Sostenibilita"
        private const val CDV_CONTATTACI = "Contattaci"

        private const val ACTION_TAP_SU_COMPONENTE_WIDGET_SPESA_ONLINE = "ITEM Componente Widget HP_Spesa online"
        private const val ACTION_TAP_SU_COMPONENTE_WIDGET_VIAGGI = "ITEM Componente Widget HP_Viaggi"
        private const val ACTION_TAP_SU_COMPONENTE_WIDGET_ASSICURAZIONI = "ITEM Componente Widget HP_Assicurazioni"

        private const val ACTION_TAP_CTA_VAI_A_SPESA_ONLINE = "CTA Vai a spesa online"
        private const val ACTION_TAP_CTA_VAI_A_VIAGGI = "CTA Vai a viaggi"
        private const val ACTION_TAP_CTA_VAI_AD_ASSICURAZIONI = "CTA Vai a assicurazioni"

    }

    fun trackAction_TapCoupHome(
        type: String,
        state: String,
        code: String,
        eanCode: String?,
        cooperativeCode: String,
        digitalPromocode: String?,
        isTravel: Boolean
    ) {
        // Starts empty and is filled in place by putCouponData before being sent, so only the
        // coupon fields end up in the event.
        val customDimensions: HashMap<String, String> = hashMapOf()
        customDimensions.putCouponData(
            type = type,
            state = state,
            code = code,
            eanCode = eanCode,
            cooperativeCode = cooperativeCode,
            digitalPromocode = digitalPromocode,
            isTravel = isTravel
        )

        TrackingManager.trackAction("Coup_CARD Buono HP", customDimensions)
    }

    fun trackAction_tapCouponCopyEcommerceCode(
        type: String,
        state: String,
        code: String,
        eanCode: String?,
        cooperativeCode: String,
        digitalPromocode: String,
        isTravel: Boolean
    ) {
        // Forwards every coupon field unchanged and adds the section value fixed to "Homepage", so
        // this class never reports another section.
        trackAction_TapCopyEcommerceCode(
            type = type,
            state = state,
            code = code,
            eanCode = eanCode,
            nomeSezione = CDV_NOME_SEZIONE,
            cooperativeCode = cooperativeCode,
            digitalPromocode = digitalPromocode,
            isTravel = isTravel
        )
    }

    /**
     * Reports the same flow name as trackAction_CardPlusRequestDialog_NotInterested. The two are
     * told apart only by the CTA label in the first argument.
     */
    fun trackAction_CardPlusRequestDialog_GoToForm() {
        TrackingManager.CARD.trackAction_CardPlusRequestFlow(
            "CartaBravetro_CTA Vai al form",
            "Richiesta Carta Insieme Più"
        )
    }

    fun trackAction_CardPlusRequestDialog_NotInterested() {
        TrackingManager.CARD.trackAction_CardPlusRequestFlow(
            "CartaBravetro_CTA Non interessato",
            "Richiesta Carta Insieme Più"
        )
    }

    /**
     * Runs asynchronously on analyticsScope because the profile is read with a suspend call. The
     * caller gets the Job and may ignore it.
     */
    fun trackAction_TapSuBannerGamification() = analyticsScope.launch {
        // A failed profile lookup or a missing currentWorld yields null, which orZero replaces
        // before toString turns it into the "Numero Edizione" value.
        val idEdizione = gamificationRepository.getProfileSuspend().getOrNull()?.currentWorld.orZero()
        TrackingManager.trackAction(
            actionName = ACTION_HP_BANNER_GAMIFICATION,
            contextData = listOf(
                "Numero Edizione" to idEdizione.toString(),
                "Iniziativa Sostenibilita" to "Palio"
            ).toTypedArray()
        )
    }

    fun trackAction_TapSuBannerBollinoDigitale(nomeBanner: String) = analyticsScope.launch {
        // With no current collection config, this value is null and orEmpty sends an empty string
        // instead.
        val idCollezionePalio = digitalStampRepository.getCurrentCollectionConfigSuspend()?.idCollection

        TrackingManager.trackAction(
            actionName = ACTION_HP_BANNER_DIGITAL_STAMPS,
            contextData = listOf(
                CDN_NOME_BANNER to nomeBanner,
                CDN_NOME_COLLEZIONE to idCollezionePalio.orEmpty()
            ).toTypedArray()
        )
    }

    fun tapSuComponenteShortcut(shortcut: HomeShortcutItem) {
        // The when is used as a value with no else branch, so any new HomeShortcutItem subtype
        // must get a branch here before the code compiles.
        val nomeComponente = when (shortcut) {
            is HomeShortcutItem.ContactUs -> CDV_CONTATTACI
            is HomeShortcutItem.SearchShop -> CDV_CERCA_NEGOZI
            is HomeShortcutItem.Sustainability -> CDV_SOSTENIBILITA
        }

        TrackingManager.trackAction(
            actionName = "ITEM Componente Homepage",
            CDN_COMPONENTE to nomeComponente
        )
    }

    /**
     * Delegates to svGamificationTrackingHelper inside a launch on analyticsScope, as do the two
     * CTA methods below, so these calls return before the event is sent.
     */
    fun trackPageGamificationBottomSheet(dialog: HomeSpam.Gamification) = analyticsScope.launch {
        svGamificationTrackingHelper.trackPageHPDialog(dialog)
    }

    fun trackActionPrimaryCTAGamificationBottomSheet(dialog: HomeSpam.Gamification) = analyticsScope.launch {
        svGamificationTrackingHelper.trackActionHPDialogPrimaryCTA(dialog)
    }

    fun trackActionSecondaryCTAGamificationBottomSheet(dialog: HomeSpam.Gamification) = analyticsScope.launch {
        svGamificationTrackingHelper.trackActionHPDialogSecondaryCTA(dialog)
    }

    /**
     * Synchronous expression body that returns whatever TrackingManager.trackAction returns, which
     * is also true of the other banner methods.
     */
    fun trackAction_hpBannerVolantino(
        iDNegozio: String,
        idCooperativa: String,
        nomeBanner: String
    ) = TrackingManager.trackAction(
        actionName = "HP Banner volantino",
        contextData = listOf(
            "IDNegozio" to iDNegozio,
            "IDCooperativa" to idCooperativa,
            "Nomebanner" to nomeBanner
        ).toTypedArray()
    )

    fun trackAction_hpBannerConsorzio(nomeBanner: String) = TrackingManager.trackAction(
        actionName = "HP Banner consorzio",
        contextData = listOf(
            "Nomebanner" to nomeBanner,
        ).toTypedArray()
    )

    fun trackAction_hpBannerCooperativa(nomeBanner: String) = TrackingManager.trackAction(
        actionName = "HP Banner cooperativa",
        contextData = listOf(
            "Nomebanner" to nomeBanner,
        ).toTypedArray()
    )

    /**
     * A state (page view) event, unlike the action events everywhere else in this class.
     */
    fun trackState_VisualizzazioneHomePage() = TrackingManager.trackState("Home Page")

    fun trackAction_Hp_Item_Componente_Homepage() = TrackingManager.trackAction(
        actionName = "ITEM Componente Homepage",
        CDN_COMPONENTE to "I tuoi negozi"
    )

    /**
     * A null exitLink drops the "Exit Link" key entirely instead of sending an empty value. For
     * example, "Offerte" alone sends one pair, while "Offerte" plus a link sends two.
     */
    fun tapSuComponenteWidgetSpesaOnline(
        nomeComponente: String,
        exitLink: String? = null
    ) = TrackingManager.trackAction(
        actionName = ACTION_TAP_SU_COMPONENTE_WIDGET_SPESA_ONLINE,
        contextData = if (exitLink == null) {
            arrayOf("Componente" to nomeComponente)
        } else {
            arrayOf(
                "Componente" to nomeComponente,
                "Exit Link" to exitLink
            )
        }
    )

    /**
     * Same contextData rule as the online-shopping widget; only the action name differs.
     */
    fun tapSuComponenteWidgetViaggi(
        nomeComponente: String,
        exitLink: String? = null
    ) = TrackingManager.trackAction(
        actionName = ACTION_TAP_SU_COMPONENTE_WIDGET_VIAGGI,
        contextData = if (exitLink == null) {
            arrayOf("Componente" to nomeComponente)
        } else {
            arrayOf(
                "Componente" to nomeComponente,
                "Exit Link" to exitLink
            )
        }
    )

    /**
     * Same contextData rule as the other two widget methods, under the insurance action name.
     */
    fun tapSuComponenteWidgetAssicurazioni(
        nomeComponente: String,
        exitLink: String? = null
    ) = TrackingManager.trackAction(
        actionName = ACTION_TAP_SU_COMPONENTE_WIDGET_ASSICURAZIONI,
        contextData = if (exitLink == null) {
            arrayOf("Componente" to nomeComponente)
        } else {
            arrayOf(
                "Componente" to nomeComponente,
                "Exit Link" to exitLink
            )
        }
    )

    /**
     * Unlike the widget methods, exitLink is required here and is always sent alongside the fixed
     * "Homepage" section.
     */
    fun tapSuCTAVaiASpesaOnline(
        exitLink: String
    ) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_CTA_VAI_A_SPESA_ONLINE,
            contextData = listOf(
                "Nome Sezione" to CDV_NOME_SEZIONE,
                "Exit Link" to exitLink
            ).toTypedArray()
        )
    }

    fun tapSuCTAVaiAViaggi(
        exitLink: String
    ) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_CTA_VAI_A_VIAGGI,
            contextData = listOf(
                "Nome Sezione" to CDV_NOME_SEZIONE,
                "Exit Link" to exitLink
            ).toTypedArray()
        )
    }

    fun tapSuCTAVaiAdAssicurazioni(
        exitLink: String
    ) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_CTA_VAI_AD_ASSICURAZIONI,
            contextData = listOf(
                "Nome Sezione" to CDV_NOME_SEZIONE,
                "Exit Link" to exitLink
            ).toTypedArray()
        )
    }

    /**
     * Sends only the action name, with no context data.
     */
    fun trackAction_TapHomePageBannerMiPremioCatalog() = TrackingManager.trackAction("HP Banner miPREMIO")

    fun trackAction_FavoriteShopSN(
        idShop: String,
        idCooperative: String
    ) {
        // The map returned here must be mutable, since the shop and cooperative ids are written
        // into it afterwards. Both are added before trackAction is called, so they travel with the
        // common data in one event.
        val customDimensions = TrackingManager.createCommonActionTrackingData("", "", "")
        customDimensions["IDNegozio"] = idShop
        customDimensions["IDCooperativa"] = idCooperative
        TrackingManager.trackAction("Pdv preferito", customDimensions)
    }
}
