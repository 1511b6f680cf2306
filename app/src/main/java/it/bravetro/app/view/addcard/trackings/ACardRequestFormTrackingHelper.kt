/*
 * Base for card request form trackers: subclasses report page views, CTA taps, form data errors
 * and system errors, while the shared method below sends the already-associated-data error state.
 */
package it.bravetro.app.view.addcard.trackings

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.abstracts.GenericTrackingHelper

abstract class ACardRequestFormTrackingHelper: GenericTrackingHelper() {

	abstract fun trackPage(savedInstanceState: Bundle? = null)
	abstract fun trackAction_CardRequestFormDataError(errorMsg: String, errorInput: String)
	abstract fun trackAction_ContinueCTAClick()

	abstract fun trackPage_MobilePhoneDialog(savedInstanceState: Bundle?)
	abstract fun trackAction_EnterNumberCTAClick()
	abstract fun trackState_SystemError(errorMsg: String)

	/**
	 * One "Errore sistema" state serves two flows, and isAddCard picks both labels: true gives
	 * "Digitalizzazione Carta" with step 2, while false gives the light registration labels.
	 */
	fun trackState_ErroreDatiGiaAssociati(isAddCard: Boolean, errorMsg: String) {
		val nomeFlusso = if (isAddCard) "Digitalizzazione Carta" else "Registrazione"
		val stepFlusso = if (isAddCard) "Step 2. Invio form richiesta" else "Reg. light con Carta Insieme"

		TrackingManager.trackState(
			"Errore sistema",
			mapOf("Nome Flusso" to nomeFlusso,
				"Step Flusso" to stepFlusso,
				"evErroreSistema" to "1",
				"MsgErrore" to errorMsg)
		)
	}

}
