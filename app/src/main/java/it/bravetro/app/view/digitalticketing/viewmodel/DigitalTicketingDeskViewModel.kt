/*
 * Decides, when the view model is created, whether a digital ticketing desk link should open the
 * desks section. Guests get a login event. For other users, an Rx Single chain runs these checks
 * in order: the feature is enabled, the desk session is valid, the desk queues refresh, the
 * current store matches the route's anacanId, and a desk with the route's deskId holds a complete
 * ticket. Every failed check becomes an ApiErrorException with one shared message key. The chain
 * is awaited inside launchCoroutineWithLoading, so the outcome reaches the screen only as events,
 * and uiState carries no data.
 */
package it.bravetro.app.view.digitalticketing.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.commons.rx.toSingle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDDepartementsListGetResponse
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.DigitalTicketingDesksRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await

class DigitalTicketingDeskViewModel @Inject constructor(
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val digitalTicketingDesksRepository: DigitalTicketingDesksRepository,
) : AComposeViewModel<Unit, DigitalTicketingDeskViewModel.Event>() {

    companion object {
        const val ARG_ANACAN_ID = "anacanId"
        const val ARG_DESK_ID = "deskId"

        /**
         * Message key given to every ApiErrorException thrown by the check chain, so all failures
         * share the same message key.
         */
        private const val NOTIFICATION_ERROR_MESSAGE = "DTD_NOTIFICATION_ERROR"

        fun getUri(anacanId: String, deskId: String): Uri =
            "internal://route/digital_desk_ticketing".toUri().buildUpon()
                .appendQueryParameter(ARG_ANACAN_ID, anacanId)
                .appendQueryParameter(ARG_DESK_ID, deskId)
                .build()
    }

    /**
     * Events this class emits through propagateEvent, depending on how the init checks end.
     */
    sealed interface Event {
        data object GoBack : Event
        data object NavigateToLogin : Event
        /**
         * Filled from the matched desk's key and type, not from the route arguments.
         */
        data class OpenDigitalTicketingDesksSectionActivity(val deskId: String?, val deskType: String?) : Event
    }

    /**
     * Typed route arguments; anacanId is compared with the current store and deskId selects the
     * desk.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.DigitalTicketingGraph.Desks>()
    private val anacanId = args.anacanId
    private val deskId = args.deskId

    init {
        launchCoroutineWithLoading {
            // The guest check comes first, so a guest never triggers any digital ticketing
            // repository call.
            if (userRepository.isUserGuestSuspend()) {
                propagateEvent(Event.NavigateToLogin)
            } else {

                // Only assembles the Single; nothing runs until await subscribes to it below.
                val disposable = digitalTicketingDesksRepository.isDigitalTicketingEnabledSingle()
                    .flatMap { dt2Enabled ->
                        if (dt2Enabled) {
                            digitalTicketingDesksRepository.isDigitalTicketingDesksSessionValidSingle()
                        } else {
                            // Throwing inside flatMap turns into an error of the Single, which
                            // skips every later step.
                            throw ApiErrorException(
                                apiErrorMessage = NOTIFICATION_ERROR_MESSAGE,
                                throwable = RuntimeException("DigitalTicketingDesksRedirectUIAction :: DT2 config not enabled!")
                            )
                        }
                    }
                    .flatMap { sessionOk ->
                        if (sessionOk) {
                            // A failed queue update is mapped to false, so it surfaces as the
                            // session-not-available error below rather than as its own error.
                            digitalTicketingDesksRepository.updateDesksQueuesStateSingle()
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturn { false }
                        } else {
                            // An invalid session skips the queue update and leads to the same
                            // error as a failed update.
                            Single.just(false)
                        }
                    }
                    .flatMap { dtdSessionAndDesksQueuesOK ->
                        if (dtdSessionAndDesksQueuesOK) {
                            digitalTicketingDesksRepository.storeInfoResultObservable.toSingle()
                        } else {
                            throw ApiErrorException(
                                apiErrorMessage = NOTIFICATION_ERROR_MESSAGE,
                                throwable = RuntimeException("DTD Session not available")
                            )
                        }
                    }
                    .map { storeInfoResult ->
                        if (storeInfoResult.isSuccess) {
                            // Unchecked cast; data of any other type throws ClassCastException,
                            // which also fails the Single.
                            storeInfoResult.data as ShopResponse
                        } else {
                            throw ApiErrorException(apiErrorMessage = NOTIFICATION_ERROR_MESSAGE)
                        }
                    }
                    .map { shopResponse ->
                        if (shopResponse.anacanId == anacanId) {
                            // This value is discarded; the next flatMap only needs the store check
                            // to have passed.
                            true
                        } else {
                            throw ApiErrorException(
                                apiErrorMessage = NOTIFICATION_ERROR_MESSAGE,
                                throwable = RuntimeException("Notification's anacanId: $anacanId; doesn't match the current store's one:${shopResponse.anacanId}")
                            )
                        }
                    }
                    .flatMap {
                        // Runs only after the store matches, then reads the stored desk list
                        // result.
                        digitalTicketingDesksRepository.storeDesksInfoListResultObservable
                            .toSingle()
                    }
                    .map { deskListResult ->
                        if (deskListResult.isSuccess) {
                            // Null data or a null list gives the no-deskList error. The next step
                            // needs a desk whose key equals deskId, whose state is not "N", and
                            // whose ticket has a number, a status and a createDate. It still
                            // passes the whole list on, so the desk type can be read later.
                            val deskList = deskListResult.data as DTDDepartementsListGetResponse?
                            deskList?.list
                                ?: throw ApiErrorException(
                                    apiErrorMessage = NOTIFICATION_ERROR_MESSAGE,
                                    throwable = RuntimeException("No deskList for the current store: $anacanId")
                                )
                        } else {
                            throw ApiErrorException(apiErrorMessage = NOTIFICATION_ERROR_MESSAGE)
                        }
                    }
                    .map { deksList ->
                        deksList.firstOrNull { desk ->
                            desk.ticket?.ticketNumber != null &&
                                    desk.ticket?.status != null &&
                                    desk.ticket?.createDate != null &&
                                    desk.key == deskId && desk.state != "N"
                        } ?: throw ApiErrorException(
                            apiErrorMessage = NOTIFICATION_ERROR_MESSAGE,
                            throwable = RuntimeException("No ticket for the current deskId: $deskId")
                        )
                        // No ticket means we don't have to navigate to the DTD desks section
                        deksList // return the list to get also the deskType
                    }
                    .doOnSuccess { deskList ->
                        deskList.firstOrNull { desk -> desk.key == deskId && desk.ticket != null }?.let { desk ->
                            propagateEvent(
                                Event.OpenDigitalTicketingDesksSectionActivity(
                                    deskId = desk.key,
                                    deskType = desk.type
                                )
                            )
                        }
                    }

                // Subscribes and suspends until the chain ends, rethrowing any error into the
                // loading coroutine. On success, doOnSuccess has already emitted the open event
                // for the first desk with that key and any ticket. For example, with deskId "7"
                // and the only desk "7" in state "N", the chain fails even though that looser
                // lookup would match.
                disposable.await()
            }
        }
    }

    /**
     * Constant Unit state; this screen is driven entirely by events.
     */
    override val uiState: StateFlow<Unit> = MutableStateFlow(Unit)

}
