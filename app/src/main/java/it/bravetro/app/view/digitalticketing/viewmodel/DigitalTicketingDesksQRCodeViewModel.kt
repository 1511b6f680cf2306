/*
 * Turns a scanned QR code string into a request that starts a digital ticketing desk session, then
 * refreshes the desk queue state. On success it emits an event to open the desks screen. The view
 * model holds no real UI state, since uiState is a constant Unit. Every failure is wrapped in a
 * scan exception, which the error bottom sheet override unwraps before tagging the sheet with a
 * fixed request code.
 */
package it.bravetro.app.view.digitalticketing.viewmodel

import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.DigitalTicketingDesksRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalticketingdesks.trackings.DigitalTicketingQRCodeStartupBarcodeTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class DigitalTicketingDesksQRCodeViewModel @Inject constructor(
        override val remoteConfig: RemoteConfig,
        override val remoteTextRepository: RemoteTextRepository,
        private val digitalTicketingDesksRepository: DigitalTicketingDesksRepository
) : AComposeViewModel<Unit, DigitalTicketingDesksQRCodeViewModel.Event>() {
    val trackingHelper = DigitalTicketingQRCodeStartupBarcodeTrackingHelper()

    init {
        trackingHelper.trackPage_LettoreInit()
    }

    override val uiState = stateInViewModelScopeWhileSubscribed(flowOf(Unit), Unit)

    /**
     * The raw scanned text is sent unchanged as the session's anacanId, and the launched Job is
     * returned to the caller.
     */
    fun onResultScannerJob(scanResult: String): Job {
        return launchCoroutineWithLoading {
            Timber.d("test DTD QRCode: $scanResult")
            runCatching { performStartDigitalTicketingSessionSuspend(scanResult) }
                    .onFailure {
                        // Only API errors are tracked as scan errors, but every failure is still
                        // rethrown wrapped, so the launch helper receives it.
                        if (it is ApiErrorException) {
                            trackingHelper.trackPage_LettoreScanError()
                        }
                        throw DigitalTicketingDesksScanException(it)
                    }
                    .onSuccess {
                        propagateEvent(Event.StartDTDesksActivity)
                    }
        }
    }

    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        // Scan failures are unwrapped so the sheet reflects the underlying API error
        val errorResult =  if (error is DigitalTicketingDesksScanException) {
            super.manageErrorBottomSheetSuspend(error.apiException)
        } else {
            super.manageErrorBottomSheetSuspend(error)
        }

        // Whichever branch built the sheet, it always gets reqCode 999.
        return errorResult.copy(reqCode = ERROR_DIALOG_REQ_ID)
    }

    /**
     * flatMap runs the queue refresh only after the start request succeeds, and await suspends
     * until both finish, rethrowing an error from either one.
     */
    private suspend fun performStartDigitalTicketingSessionSuspend(anacanId: String) {
        digitalTicketingDesksRepository.requestStartDigitalTicketingDeskSessionSingle(anacanId)
                .flatMap {
                    digitalTicketingDesksRepository.updateDesksQueuesStateSingle()
                }.await()
    }

    sealed interface Event {
        data object StartDTDesksActivity : Event
    }
    /**
     * Holds the original failure in apiException even when it is not an ApiErrorException.
     */
    data class DigitalTicketingDesksScanException(val apiException: Throwable) : RuntimeException("Scan failed")

    companion object {
        const val ERROR_DIALOG_REQ_ID = 999
    }

}
