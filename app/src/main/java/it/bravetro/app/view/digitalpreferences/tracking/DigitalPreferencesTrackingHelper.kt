/*
 * Sends analytics events for the digital preferences screen through TrackingManager. Only the page
 * view reads the user type, asynchronously on the injected analytics scope; the other calls track
 * at once on the caller's thread.
 */
package it.bravetro.app.view.digitalpreferences.tracking

import it.bravetro.app.constants.C
import it.bravetro.app.model.di.AnalyticsScope
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DigitalPreferencesTrackingHelper @Inject constructor(
    @AnalyticsScope private val coroutineScope: CoroutineScope,
    private val userRepository: UserRepository
) {

    companion object {
        private const val CDV_LE_MIE_PREFERENZE_DIGITALI_BIMODAL = "Le mie preferenze digitali_Bimodal"
    }

    /**
     * Returns the launched Job so callers can await or cancel it. The state is recorded only after
     * the suspending user-type lookup completes.
     */
    fun paginaLeMiePreferenzeDigitali(): Job = coroutineScope.launch {
        // User type: 1 = light, 2 = bimodal; other types are not tracked
        when (userRepository.getUserTypeSuspend()) {
            C.USER_TYPE_LIGHT -> TrackingManager.trackState(
                "Le mie preferenze digitali_Light",
            )
            C.USER_TYPE_BIMODAL -> TrackingManager.trackState(
                CDV_LE_MIE_PREFERENZE_DIGITALI_BIMODAL,
            )
        }
    }


    fun tapSuCtaSalva() {
        // The section name is the same text as the Bimodal page constant, whatever the user type.
        TrackingManager.trackAction(
            "CTA salva",
            mapOf("Nome Sezione" to "Le mie preferenze digitali_Bimodal")
        )
    }

    fun typLeMiePreferenzeDigitali(){
        TrackingManager.trackState("TYP_Le mie preferenze digitali")
    }

    /**
     * The caller's message travels unchanged as MsgErrore, alongside the evErroreSistema flag set
     * to "1".
     */
    fun erroreGenerico(errorMessage: String) {
        TrackingManager.trackState(
            "Errore sistema",
            "Preferenze digitali",
            "CTA salva",
            contextData = arrayOf(
                "evErroreSistema" to "1",
                "MsgErrore" to errorMessage,
            )
        )
    }
}
