/*
 * Sends analytics states and actions for the amount-selection step of the school voucher donation
 * flow, all through TrackingManager. Events whose context holds only fixed flow and step names are
 * sent synchronously on the caller's thread. Events that need the current collection id launch a
 * coroutine on analyticsScope, await the repository's suspend lookup, then send; these methods
 * return the launched Job. Because of that lookup, a launched event can reach TrackingManager
 * after a synchronous event that was called later.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.trackings

import it.bravetro.app.model.di.AnalyticsScope
import it.bravetro.app.model.repository.SchoolVouchersRepository
import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DonateSchoolVouchersSelectAmountTrackingHelper @Inject constructor(
    @AnalyticsScope private val analyticsScope: CoroutineScope,
    private val schoolVouchersRepository: SchoolVouchersRepository
) {
    companion object {
        private const val DONAZIONE_BUONI = "Donazione buoni"
        private const val DONA_I_TUOI_BUONI = "Dona i tuoi buoni"
        private const val SELEZIONE_BUONI = "Selezione buoni"
    }

    /**
     * Needs no collection id, so no coroutine is launched; the state name also fills the "Step
     * Flusso" entry.
     */
    fun selezioneBuoni() {
        TrackingManager.trackState(
            SELEZIONE_BUONI,
            mapOf(
                "Nome Flusso" to DONAZIONE_BUONI,
                "Step Flusso" to SELEZIONE_BUONI
            )
        )
    }

    /**
     * The state is sent only after getCommonContextDataSuspend returns, so a slow repository
     * delays it.
     */
    fun modaleDonaBuoni() = analyticsScope.launch {
        TrackingManager.trackState(
            DONA_I_TUOI_BUONI,
            getCommonContextDataSuspend()
        )
    }

    fun tapSuCtaContinua() = analyticsScope.launch {
        TrackingManager.trackAction("CTA continua", getCommonContextDataSuspend())
    }

    /**
     * Synchronous; flags the system error with evErroreSistema set to "1" and passes the message
     * through as given.
     */
    fun erroreGenerico(errorMessage: String) {
        TrackingManager.trackState(
            "Errore sistema",
            mapOf(
                "Nome Flusso" to DONAZIONE_BUONI,
                "Step Flusso" to "CTA Continua",
                "evErroreSistema" to "1",
                "MsgErrore" to errorMessage
            )
        )
    }

    /**
     * The mutable map from getCommonContextDataSuspend is what lets the error message be added
     * before sending.
     */
    fun tapSuCtaInviaSegnalazione(errorMessage: String) = analyticsScope.launch {
        val data = getCommonContextDataSuspend().apply {
            put("MsgErrore", errorMessage)
        }
        TrackingManager.trackAction("CTA Invia segnalazione", data)
    }

    /**
     * Builds its own map instead of using the common context, so "Nome Sezione" names the
     * thank-you page rather than "Dona i tuoi buoni".
     */
    fun typDonazioneBuoni() = analyticsScope.launch {
        val collectionId = schoolVouchersRepository.getCurrentCollectionIdSuspend()
        TrackingManager.trackState(
            "TYP_Donazione buoni",
            mapOf(
                "Nome Sezione" to "TYP_Donazione buoni",
                "Nome collezione" to collectionId
            )
        )
    }

    /**
     * Returns a fresh map on each call, so a caller adding keys never changes another event's
     * data.
     */
    private suspend fun getCommonContextDataSuspend(): MutableMap<String, String> {
        val collectionId = schoolVouchersRepository.getCurrentCollectionIdSuspend()
        return mutableMapOf(
            "Nome Sezione" to DONA_I_TUOI_BUONI,
            "Nome collezione" to collectionId
        )
    }
}
