/*
 * Holds the flow name and step prefix shared by the registration tracking helpers.
 */
package it.bravetro.app.view.registration.tracking

import it.bravetro.app.tracking.NomeFlusso

internal object CommonRegistrationTrackingData {

    val nomeFlussoRegistrazione = NomeFlusso("Registrazione")
    const val stepFlussoLightWithCardPrefix = "Reg. light con Carta Insieme - "
}
