/*
 * Tracks the consent screen of light registration by overriding the
 * AAgreementsFragmentTrackingHelper hooks. Each event combines the shared registration flow name
 * and evStepFlusso1 with its own data. The withRequestCard flag only decides whether step labels
 * get the card prefix, so the same events cover both light variants.
 */
package it.bravetro.app.view.registration.tracking

import android.os.Bundle

import it.bravetro.app.tracking.CommonTrackingData
import it.bravetro.app.tracking.StepFlusso
import it.bravetro.app.tracking.TrackingData
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.agreements.trackings.AAgreementsFragmentTrackingHelper

/**
 * Implementazione del tracking per i consensi nella registrazione light
 */
class RegistrationLightAgreementsTrackingHelper(withRequestCard: Boolean) : AAgreementsFragmentTrackingHelper() {
    /**
     * With the flag set, the page step becomes "Reg. light con Carta Insieme - Step 8. Consensi";
     * without it, the step is "Step 8. Consensi".
     */
    private val stepFlussoPrefix = if (withRequestCard) "Reg. light con Carta Insieme - " else ""

    private fun trackState(name: String, contextData: TrackingData) {
        TrackingManager
            .trackState(
                name,
                (CommonRegistrationTrackingData.nomeFlussoRegistrazione +
                        CommonTrackingData.evStepFlusso1 +
                        contextData).asMap
            )
    }

    private fun trackAction(name: String, contextData: TrackingData) {
        TrackingManager
            .trackAction(
                name,
                (CommonRegistrationTrackingData.nomeFlussoRegistrazione +
                        CommonTrackingData.evStepFlusso1 +
                        contextData).asMap
            )
    }

    override fun trackPage(savedInstanceState: Bundle?) {
        trackState(
            name = "Consensi",
            contextData = StepFlusso("${stepFlussoPrefix}Step 8. Consensi")
        )
    }

    /**
     * Each non-null entry becomes a parameter named by a letter taken from its index, with the
     * value si or no. Null entries are skipped but still use up their letter, so [true, null,
     * false] adds Consenso a = si and Consenso c = no. reduce throws on an empty result, so the
     * list must hold at least one non-null value.
     */
    override fun trackAction_CTAcontinueConsents(agreementsSelectionList: List<Boolean?>) {
        trackAction(
            name = "CTA Continua Consensi",
            contextData = StepFlusso("${stepFlussoPrefix}Step 9. CTA Continua consensi") +
                    agreementsSelectionList.mapIndexed { index, it ->
                        when (it) {
                            true -> TrackingData(
                                parameter = "Consenso ${'a' + index}",
                                value = "si"
                            )
                            false -> TrackingData(
                                parameter = "Consenso ${'a' + index}",
                                value = "no"
                            )
                            else -> null
                        }
                    }.filterNotNull().reduce { a: TrackingData, b: TrackingData -> a + b }
        )
    }

    override fun trackSubmitError(errorMsg: String) {
        // nessun tracking per l'errore di invio
    }
}
