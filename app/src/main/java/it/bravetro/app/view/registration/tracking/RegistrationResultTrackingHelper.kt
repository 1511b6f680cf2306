/*
 * Reports analytics for the end of registration: a confirmed active profile, an activation failure
 * and the contact link on the failure screen. The private helpers prefix every event with the
 * registration flow name and evStepFlusso1. For success, the user response is classified into one
 * of three registration types, which picks the profile label, the step label and whether card
 * details are added.
 */
package it.bravetro.app.view.registration.tracking

import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.tracking.CommonTrackingData
import it.bravetro.app.tracking.EmptyData
import it.bravetro.app.tracking.StepFlusso
import it.bravetro.app.tracking.TrackingData
import it.bravetro.app.tracking.TrackingManager

class RegistrationResultTrackingHelper {

    private val stepFlussoKO = StepFlusso("End. Attivazione profilo KO")

    private fun trackState(name: String, contextData: TrackingData) =
            TrackingManager.trackState(name, (CommonRegistrationTrackingData.nomeFlussoRegistrazione + CommonTrackingData.evStepFlusso1 + contextData).asMap)

    private fun trackAction(name: String, contextData: TrackingData) =
            TrackingManager.trackAction(name, (CommonRegistrationTrackingData.nomeFlussoRegistrazione + CommonTrackingData.evStepFlusso1 +contextData).asMap)

    private enum class RegistrationType {
        LIGHT, LIGHT_WITH_CARD, BIMODAL
    }

    fun stateProfileActivatedOK(userResponse: User) {
        // Order matters: user type is checked first, so a light user with a dematerialized card is
        // LIGHT; only a non-light user with one becomes LIGHT_WITH_CARD, and any other user is
        // BIMODAL.
        val registrationType = when {
            userResponse.userType == C.USER_TYPE_LIGHT -> RegistrationType.LIGHT
            userResponse.dematerializedCard -> RegistrationType.LIGHT_WITH_CARD
            else -> RegistrationType.BIMODAL
        }
        val profileTypeLabel = when (registrationType) {
            RegistrationType.LIGHT, RegistrationType.LIGHT_WITH_CARD -> "Light"
            RegistrationType.BIMODAL -> "Bimodal"
        }
        val geoData = TrackingData("Tipo profilo", profileTypeLabel)
        // LIGHT_WITH_CARD yields "Reg. light con Carta Insieme - End. Profilo Attivo"; the other
        // two types yield "End. Profilo Attivo".
        val stepFlusso = StepFlusso((if (registrationType == RegistrationType.LIGHT_WITH_CARD) "Reg. light con Carta Insieme - " else "") + "End. Profilo Attivo")
        val contextData: TrackingData = when (registrationType) {
            RegistrationType.LIGHT, RegistrationType.LIGHT_WITH_CARD -> {
                EmptyData
            }
            // Only bimodal profiles report card details; the card type is Cartainsieme when
            // fidelityCard is set and Cartainsieme+ when it is null.
            RegistrationType.BIMODAL -> {
                val anteData = TrackingData("Utente Ante C+", userResponse.isAnteCPlus.toString())
                val cardTypeData = anteData + TrackingData(
                        "Tipologia Carta", if (userResponse.fidelityCard != null) {
                    "Cartainsieme"
                } else {
                    "Cartainsieme+"
                }
                )
                val cardEmissionTypeData = cardTypeData + TrackingData(
                        "Modalità di emissione carta",
                        if (userResponse.dematerializedCard) {
                            "Dematerializzata"
                        } else {
                            "Digitalizzata"
                        }
                )
                cardEmissionTypeData
            }
        }
        val geoFlussoData = geoData + stepFlusso + TrackingData("evRegistrazioneCompletata", "1")
        // A missing favourite shop or a missing code is sent as an empty string rather than left
        // out.
        val pdvData = TrackingData(
                "Cooperativa pdv preferito",
                userResponse.favoriteShop?.cooperativeCode ?: ""
        )
        val extendedGeoPdvData = geoFlussoData + pdvData
        val extendedPdvData = extendedGeoPdvData +
                TrackingData("ID Pdv preferito", userResponse.favoriteShop?.anacanId ?: "")
        // Sent data: profile type, step label, evRegistrazioneCompletata, both shop fields and,
        // for bimodal profiles, the card details.
        trackState(
                "Conferma profilo attivo",
                extendedPdvData + contextData
        )
    }

    fun stateProfileActivatedKO() {
        trackState(
                "Attivazione profilo KO",
                stepFlussoKO
        )
    }

    fun tapOnCTAContactUs() {
        trackAction(
                "LINK Contattaci",
                stepFlussoKO
        )
    }
}
