/*
 * Shows in-app message snackbars through a SnackbarHostState and logs a tracking event after each
 * one closes. The persistency mapping feeds that event, and the dismiss and remember helpers
 * control and hold the host.
 */
package it.bravetro.app.compose.state

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import it.bravetro.app.commons.extensions.subStringSafe
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.bundle.InAppMessagePersistencyType
import it.bravetro.app.view.common.inappmessages.InAppMessageType
import kotlinx.coroutines.coroutineScope

/**
 * Visuals that are not a BravetroSnackBarState are dropped without being shown or tracked.
 */
suspend fun SnackbarHostState.showBravetroSnackBar(visuals: SnackbarVisuals) {
	coroutineScope {
		val state = visuals as? BravetroSnackBarState ?: return@coroutineScope

		// showSnackbar suspends until the snackbar is dismissed or its action runs, so the
		// tracking below happens only after it closes.
		showSnackbar(visuals)

		when (state) {
			is GamificationSnackbarState -> {
				TrackingManager.IN_APP_MSG.trackState_VisualizzazioneDellaNotificaGamificationInAppMessage(
					InAppMessagePersistencyType.TEMPORANEO,
					state.message.subStringSafe(0, 100),
					state.gamCurrentWorld.toString(),
				)
			}
			// Nearby stores snackbars are not tracked
			is NearbyStoresSnackbarState -> {}
			else -> {
				TrackingManager.IN_APP_MSG.trackState_VisualizzazioneDellaNotificaInAppMessage(
					state.getPersistencyType(),
					state.message.subStringSafe(0, 100),
				)
			}
		}
	}
}

/**
 * The when has no else branch, so any new InAppMessageType value must be mapped here; for example,
 * TYPE_M2 gives PERMANENTE.
 */
fun BravetroSnackBarState.getPersistencyType() = when (typeEnum) {
	InAppMessageType.TYPE_M1, InAppMessageType.TYPE_M3 -> InAppMessagePersistencyType.TEMPORANEO
	InAppMessageType.TYPE_M2, InAppMessageType.UNKNOWN -> InAppMessagePersistencyType.PERMANENTE
}

/**
 * Returns null when nothing is showing; dismissing resumes the pending showBravetroSnackBar call,
 * which then tracks.
 */
fun SnackbarHostState.dismissBravetroSnackBar() = this.currentSnackbarData?.dismiss()

@Composable
fun rememberSnackbarHostState() = remember {
	SnackbarHostState()
}
