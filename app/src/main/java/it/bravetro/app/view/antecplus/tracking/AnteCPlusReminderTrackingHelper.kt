/*
 * Sends one analytics screen event for the ante C+ card dialog, tagged with the flow and step that
 * opened it. The origin given by the view model picks a flow name and an optional step.
 * TrackingManager.trackState then receives the fixed state name with those values as a map.
 */
package it.bravetro.app.view.antecplus.tracking

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.antecplus.viewmodel.AnteCPlusReminderViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnteCPlusReminderTrackingHelper @Inject constructor() {
    fun trackStatePopUp(origin: AnteCPlusReminderViewModel.OriginSection) {
        // The when covers every OriginSection value, so adding an enum value requires a new branch
        // here. Only HOME yields no step.
        val (nomeFlusso, stepFlusso) = when (origin) {
            AnteCPlusReminderViewModel.OriginSection.HOME -> {
                Pair(
                    "Login",
                    null
                )
            }

            AnteCPlusReminderViewModel.OriginSection.REGISTRATION -> {
                Pair(
                    "Registrazione",
                    "Step 4. CTA verifica dati"
                )
            }

            AnteCPlusReminderViewModel.OriginSection.ADD_CARD -> {
                Pair(
                    "Digitalizzazione Carta",
                    "Step 2. Invio form richiesta"
                )
            }
        }

        TrackingManager.trackState(
            "Dialog carta ante C+",
            buildMap {
                put("Nome Flusso", nomeFlusso)
                // For HOME the step is null, so the map holds only Nome Flusso. REGISTRATION and
                // ADD_CARD send both keys.
                if (stepFlusso != null) put("Step Flusso", stepFlusso)
            }
        )
    }
}
