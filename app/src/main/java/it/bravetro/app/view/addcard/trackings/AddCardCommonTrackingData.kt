/*
 * Shared flow name for add-card tracking, wrapped in NomeFlusso.
 */
package it.bravetro.app.view.addcard.trackings

import it.bravetro.app.tracking.NomeFlusso

object AddCardCommonTrackingData {

	val nomeFlusso = NomeFlusso("Digitalizzazione Carta")
	
}
