/*
 * Sends analytics screen-view events (trackState) and action events (trackAction) for the digital
 * stamp screens: collection, prize catalogue, prize detail, donation and transfer. Methods that
 * need the current collection id or a prize start a coroutine on the injected analytics scope,
 * read those values through the repository's suspend calls, then call TrackingManager. The
 * donation methods and the transfer modal method call TrackingManager straight away on the
 * caller's thread, using only fixed strings. Section names used by more than one event live in the
 * companion object, so screen and action events report matching values.
 */
package it.bravetro.app.view.digitalstamp.trackings

import it.bravetro.app.model.di.AnalyticsScope
import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackState
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DigitalStampsTrackingHelper @Inject constructor(
    private val digitalStampRepository: DigitalStampRepository,
    @AnalyticsScope private val analyticsScope: CoroutineScope
) {

    /**
     * Returns the launched Job, so callers do not wait for the lookup. If there is no collection
     * config, the event is still sent, with an empty collection name.
     */
    fun paginaCollezioneBollinoDigitale() = analyticsScope.launch {
        val collectionId = digitalStampRepository.getCurrentCollectionConfigSuspend()?.idCollection ?: ""
        TrackingManager.trackState(
            STATE_CATALOGO_PREMI_BOLLINO_DIGITALE,
            "Nome Sezione" to "Collezione",
            "Nome collezione" to collectionId,
        )
    }

    fun tapSuItemPremio(
        uuid: String,
        fromProductDetail: Boolean
    ) = analyticsScope.launch {
        val collectionId = digitalStampRepository.getCurrentCollectionConfigSuspend()?.idCollection ?: ""
        // An unknown reward uuid drops the whole event. A missing collection only blanks the
        // collection name.
        val prize = digitalStampRepository.getRewardSuspend(uuid) ?: return@launch

        TrackingManager.trackAction(
            "ITEM Premio bollino digitale",
            "Nome Sezione" to (if (fromProductDetail) STATE_SCHEDA_DETTAGLIO_PREMIO_BOLLINO_DIGITALE else STATE_CATALOGO_PREMI_BOLLINO_DIGITALE),
            "Nome collezione" to collectionId,
            "&&products" to ProductDataTrackingBundle.fromDigitalStampPrize(prize).toStringForProduct(),
        )
    }

    fun paginaDettaglioPremio(uuid: String) = analyticsScope.launch {
        val collectionId = digitalStampRepository.getCurrentCollectionConfigSuspend()?.idCollection ?: ""
        val prize = digitalStampRepository.getRewardSuspend(uuid) ?: return@launch

        TrackingManager.trackState(
            STATE_SCHEDA_DETTAGLIO_PREMIO_BOLLINO_DIGITALE,
            "&&products" to ProductDataTrackingBundle.fromDigitalStampPrize(prize).toStringForProduct(),
            "Nome collezione" to collectionId,
        )
    }

    fun paginaITuoiBollini() = analyticsScope.launch {
        val collectionId = digitalStampRepository.getCurrentCollectionConfigSuspend()?.idCollection ?: ""

        // Extra data is passed here as a Map instead of vararg pairs, unlike the two prize events
        // above.
        TrackingManager.trackState(
            "I tuoi bollini",
            mapOf("Nome collezione" to collectionId),
        )
    }

    fun tapCTAVediCatalogoPremi() = analyticsScope.launch {
        val collectionId = digitalStampRepository.getCurrentCollectionConfigSuspend()?.idCollection ?: ""
        TrackingManager.trackAction(
            "CTA catalogo premi",
            mapOf("Nome collezione" to collectionId),
        )
    }

    /**
     * No repository lookup happens here, so no collection name is attached. The three strings are
     * passed positionally to trackState, with the shared donation constant in the middle.
     */
    fun selezioneBollini() {
        TrackingManager.trackState(
            "Selezione bollini",
            CDV_DONAZIONE_BOLLINI,
            "Selezione bollini",
        )
    }

    fun datiCartaInsiemeBeneficiario() {
        TrackingManager.trackState(
            "Dati Carta Insieme beneficiario bollini",
            CDV_DONAZIONE_BOLLINI,
            "Dati Carta Insieme beneficiario",
        )
    }

    fun datiCartaInsiemeInserimentoManuale() {
        TrackingManager.trackState(
            "Inserimento manuale dati Carta Insieme beneficiario bollini",
            CDV_DONAZIONE_BOLLINI,
            "Inserimento manuale dati Carta Insieme beneficiario",
        )

    }

    fun typDonazioneBollini() {
        TrackingManager.trackState(
            "TYP_Donazione bollini",
            CDV_DONAZIONE_BOLLINI,
            "Donazione effettuata con successo",
        )
    }

    /**
     * Only the state name is sent. The same constant is reused as the section of the two transfer
     * events below.
     */
    fun modaleTrasferisciITuoiBollini() {
        TrackingManager.trackState(
            TRASFERISCI_I_TUOI_BOLLINI
        )
    }

    /**
     * Tags the action with the transfer modal's section, so it can be tied to the modal view
     * above.
     */
    fun tapSuContinuaTrasferisciBollini() = analyticsScope.launch {
        val collectionId = digitalStampRepository.getCurrentCollectionConfigSuspend()?.idCollection ?: ""
        TrackingManager.trackAction(
            "CTA Continua",
            mapOf(
                "Nome collezione" to collectionId,
                "Nome Sezione" to TRASFERISCI_I_TUOI_BOLLINI
            )
        )
    }

    fun modaleImpossibileTrasferireIBollini() = analyticsScope.launch {
        val collectionId = digitalStampRepository.getCurrentCollectionConfigSuspend()?.idCollection ?: ""
        TrackingManager.trackState(
            "Modale impossibile trasferire bollini",
            mapOf(
                "Nome collezione" to collectionId,
                "Nome Sezione" to TRASFERISCI_I_TUOI_BOLLINI
            )
        )
    }

    /**
     * Strings that are shared between several events, so that the same screen is always reported
     * under a single name.
     */
    companion object {
        private const val STATE_CATALOGO_PREMI_BOLLINO_DIGITALE = "Catalogo premi bollino digitale"
        private const val STATE_SCHEDA_DETTAGLIO_PREMIO_BOLLINO_DIGITALE = "Scheda dettaglio premio bollino digitale"
        private const val CDV_DONAZIONE_BOLLINI = "Donazione bollini"
        private const val TRASFERISCI_I_TUOI_BOLLINI = "Trasferisci i tuoi bollini"
    }
}
