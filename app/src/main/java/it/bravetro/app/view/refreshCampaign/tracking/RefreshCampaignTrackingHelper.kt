/*
 * Reports analytics for the refresh campaign's consent modals, thank-you page, exit pop-up and
 * outbound links through TrackingManager. Each pagina* method sends a fixed state name. Each
 * tapSu* or trackAction_CTA_Salva method sends an action name plus key/value context pairs,
 * derived from flags the caller passes in. No state is kept between calls, so calls can come in
 * any order. The three inherited hooks are overridden with empty bodies, so the base class's own
 * page, submit-error and continue-consents flows report nothing here.
 */
package it.bravetro.app.view.refreshCampaign.tracking

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.view.agreements.trackings.AAgreementsFragmentTrackingHelper

/**
 * Page tracking is not automatic: callers must invoke the matching pagina* method themselves,
 * because trackPage does nothing.
 */
class RefreshCampaignTrackingHelper : AAgreementsFragmentTrackingHelper() {
    companion object {
        /**
         * State names; several are the same strings as the CDV section values below, so an
         * action's "Nome Sezione" matches the page state sent for that screen.
         */
        private const val STATE_MODALE_REFRESH_IV_CONSENSO_OFF = "Campagna Refresh_Modale IV consenso Off"
        private const val STATE_MODALE_REFRESH_IV_CONSENSO_ON = "Campagna Refresh_Modale IV consenso On"
        private const val STATE_MODALE_REFRESH_TYP = "Campagna Refresh_TYP"
        private const val STATE_MODALE_REFRESH_MODALE = "Refresh_Modale agg. spontaneo_Dettagli profilo"
        private const val STATE_MODALE_REFRESH_MODALE_SETTINGS = "Refresh_Modale agg. spontaneo_Impostazioni"
        private const val STATE_MODALE_REFRESH_USCITA_MODALE = "Campagna Refresh_Pop up uscita modale"

        private const val ACTION_TAP_SU_CTA_SCELTA_COUPON = "Refresh_CTA Scelta coupon"
        private const val ACTION_TAP_SU_LINK_PROFILO = "Link Profilo"
        private const val ACTION_TAP_SU_LINK_BRAVETRO_IT = "Link Bravetro.it"
        private const val ACTION_TAP_SU_LINK_BRAVETRO_IT_CONSENSI = "Link Bravetro.it_Consensi"
        private const val ACTION_TAP_SU_LINK_BRAVETRO_IT_CARD_REQ = "Link Bravetro.it_Registrazione/richiesta/associazione"
        private const val ACTION_TAP_SU_CTA_CHIUDI = "CTA Chiudi"
        private const val ACTION_TAP_SU_CTA_INDIETRO = "CTA Indietro"
        private const val ACTION_TAP_SU_CTA_SALVA = "CTA Salva"

        /**
         * Context-data keys used in the pairs passed to trackAction.
         */
        private const val CDN_NOME_SEZIONE: String = "Nome Sezione"
        private const val CDN_TIPOLOGIA_COUPON: String = "Tipologia Coupon"
        private const val CDN_EXIT_LINK: String = "Exit Link"

        /**
         * Section values, duplicated from the state strings above and kept separately as context
         * values.
         */
        private const val CDV_NOME_SEZIONE_IV_CONSENSO_OFF: String = "Campagna Refresh_Modale IV consenso Off"
        private const val CDV_NOME_SEZIONE_IV_CONSENSO_ON: String = "Campagna Refresh_Modale IV consenso On"
        private const val CDV_NOME_SEZIONE_TYP: String = "Campagna Refresh_TYP"
        private const val CDV_NOME_SEZIONE_REFRESH_MODALE: String = "Refresh_Modale agg. spontaneo_Dettagli profilo"
        private const val CDV_NOME_SEZIONE_REFRESH_MODALE_SETTINGS: String = "Refresh_Modale agg. spontaneo_Impostazioni"

        private const val CDV_TIPOLOGIA_COUPON_SPESA = "Spesa"
        private const val CDV_TIPOLOGIA_COUPON_TRAVEL = "Travel"
    }

    override fun trackPage(savedInstanceState: Bundle?) {}

    /**
     * A false flag selects the "consenso On" state and true selects "consenso Off". For example,
     * passing true sends "Campagna Refresh_Modale IV consenso Off".
     */
    fun paginaModaleRefreshIVConsensoValorizzato(
        isIVAgreementNonNull: Boolean
    ) {
        TrackingManager.trackState(
            stateName = if (isIVAgreementNonNull.not()) {
                STATE_MODALE_REFRESH_IV_CONSENSO_ON
            } else {
                STATE_MODALE_REFRESH_IV_CONSENSO_OFF
            }
        )
    }

    fun paginaModaleTYP() {
        TrackingManager.trackState(stateName = STATE_MODALE_REFRESH_TYP)
    }

    fun paginaModaleRefresh() {
        TrackingManager.trackState(stateName = STATE_MODALE_REFRESH_MODALE)
    }


    fun paginaModaleRefreshFromSettings() {
        TrackingManager.trackState(stateName = STATE_MODALE_REFRESH_MODALE_SETTINGS)
    }

    fun paginaPopUpUscitaModale() {
        TrackingManager.trackState(stateName = STATE_MODALE_REFRESH_USCITA_MODALE)
    }

    /**
     * Uses the same flag-to-section mapping as paginaModaleRefreshIVConsensoValorizzato, so the
     * close tap carries the section of the modal that was shown.
     */
    fun tapSuCtaChiudi(
        isIVAgreementNonNull: Boolean
    ) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_CTA_CHIUDI,
            contextData = arrayOf(
                CDN_NOME_SEZIONE to if (isIVAgreementNonNull.not()) {
                    CDV_NOME_SEZIONE_IV_CONSENSO_ON
                } else {
                    CDV_NOME_SEZIONE_IV_CONSENSO_OFF
                }
            )
        )
    }

    /**
     * travelChosen true sends "Tipologia Coupon" = "Travel"; false sends "Spesa".
     */
    fun tapSuCtaSceltaCoupon(
        travelChosen: Boolean
    ) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_CTA_SCELTA_COUPON,
            contextData = arrayOf(
                CDN_TIPOLOGIA_COUPON to if (travelChosen) {
                    CDV_TIPOLOGIA_COUPON_TRAVEL
                } else {
                    CDV_TIPOLOGIA_COUPON_SPESA
                }
            )
        )
    }

    /**
     * Same section mapping as tapSuCtaChiudi, differing only in the action name.
     */
    fun tapSuLinkProfilo(
        isIVAgreementNonNull: Boolean
    ) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_LINK_PROFILO,
            contextData = arrayOf(
                CDN_NOME_SEZIONE to if (isIVAgreementNonNull.not()) {
                    CDV_NOME_SEZIONE_IV_CONSENSO_ON
                } else {
                    CDV_NOME_SEZIONE_IV_CONSENSO_OFF
                }
            )
        )
    }

    /**
     * The flag has three outcomes. A null flag, the default, tags the section as the thank-you
     * page. False tags "IV consenso On" and true tags "IV consenso Off". The exit link is always
     * sent as a second pair.
     */
    fun tapSuLinkBravetroIt(
        exitLink: String,
        isIVAgreementNonNull: Boolean? = null
    ) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_LINK_BRAVETRO_IT,
            contextData = arrayOf(
                CDN_NOME_SEZIONE to if (isIVAgreementNonNull == null) {
                    STATE_MODALE_REFRESH_TYP
                } else if (isIVAgreementNonNull.not()) {
                    CDV_NOME_SEZIONE_IV_CONSENSO_ON
                } else {
                    CDV_NOME_SEZIONE_IV_CONSENSO_OFF
                },
                CDN_EXIT_LINK to exitLink
            )
        )
    }


    /**
     * Sends only the exit link and no section. The distinct action name is what identifies the
     * consents context.
     */
    fun tapSuLinkBravetroItConsensi(
        exitLink: String
    ) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_LINK_BRAVETRO_IT_CONSENSI,
            contextData = arrayOf(
                CDN_EXIT_LINK to exitLink
            )
        )
    }


    /**
     * Same action name as tapSuLinkBravetroIt, so only the section value tells these taps apart.
     */
    fun tapSuLinkBravetroItFromRefresh(
        exitLink: String
    ) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_LINK_BRAVETRO_IT,
            contextData = arrayOf(
                CDN_NOME_SEZIONE to STATE_MODALE_REFRESH_MODALE,
                CDN_EXIT_LINK to exitLink
            )
        )
    }

    /**
     * Like tapSuLinkBravetroItConsensi, this sends no section, and its own action name marks the
     * card registration/request context.
     */
    fun tapSuLinkBravetroItFromCardReq(
        exitLink: String
    ) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_LINK_BRAVETRO_IT_CARD_REQ,
            contextData = arrayOf(
                CDN_EXIT_LINK to exitLink
            )
        )
    }

    /**
     * Shares its action name with tapSuLinkBravetroIt, so the settings-modal section value is the
     * only thing that separates these taps.
     */
    fun tapSuLinkBravetroItFromSettings(
        exitLink: String
    ) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_LINK_BRAVETRO_IT,
            contextData = arrayOf(
                CDN_NOME_SEZIONE to STATE_MODALE_REFRESH_MODALE_SETTINGS,
                CDN_EXIT_LINK to exitLink
            )
        )
    }


    /**
     * The section is always the thank-you page, because this back CTA takes no flag.
     */
    fun tapSuCtaIndietro() {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_CTA_INDIETRO,
            contextData = arrayOf(
                CDN_NOME_SEZIONE to CDV_NOME_SEZIONE_TYP
            )
        )
    }


    /**
     * Intentionally empty override, so submit errors from the base class produce no event.
     */
    override fun trackSubmitError(errorMsg: String) {}

    /**
     * An empty list tags the section "IV consenso On"; any non-empty list tags "IV consenso Off".
     * One entry adds a single pair labelled "Consenso D". Two or more entries are labelled A, B,
     * C… by index. In every case, only true maps to "si", while false and null map to "no". For
     * example, [true, null, false] adds A=si, B=no, C=no. A mutable list is built first so the
     * pairs can be appended, then converted to the array that trackAction takes.
     */
    fun trackAction_CTA_Salva(agreementsSelectionList: List<Boolean?>) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_CTA_SALVA,
            contextData = mutableListOf(
                CDN_NOME_SEZIONE to if (agreementsSelectionList.isEmpty()) {
                    CDV_NOME_SEZIONE_IV_CONSENSO_ON
                } else {
                    CDV_NOME_SEZIONE_IV_CONSENSO_OFF
                }
            ).also { list ->
                if (agreementsSelectionList.size == 1) {
                    // A single-entry list is labelled "D" regardless of position, rather than "A"
                    // as the multi-entry path would give.
                    list.add(
                        "Consenso D" to if (agreementsSelectionList.first() == true) {
                            "si"
                        } else {
                            "no"
                        }
                    )
                } else if (agreementsSelectionList.size > 1) {
                    // Consents are labelled with consecutive letters starting from 'A'
                    (65).let { charAA ->
                        agreementsSelectionList.forEachIndexed { index, consent ->
                            list.add(
                                (charAA + index).toChar().let { "Consenso ${it}" } to if (consent == true) "si" else "no"
                            )
                        }
                    }
                }
            }.toTypedArray()
        )
    }


    /**
     * Empty override, so the base class's continue-consents action is not reported from this
     * helper.
     */
    override fun trackAction_CTAcontinueConsents(agreementsSelectionList: List<Boolean?>) {}
}
