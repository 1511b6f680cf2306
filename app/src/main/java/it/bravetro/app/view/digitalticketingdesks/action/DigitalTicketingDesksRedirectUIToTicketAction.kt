/*
 * Checks that a ticket notification can be opened and, if so, sends the user to that desk's ticket
 * screen. One Rx chain runs the checks in order: the user is not a guest, digital ticketing is
 * enabled, the desk session is valid and queue state refreshes, the current store matches the
 * notification's anacanId, and the desk list holds a ticketed desk with the given deskId. A failed
 * check throws, which ends the chain before navigation. Loading and error handling are attached to
 * the activity before the final screen switch.
 */
package it.bravetro.app.view.digitalticketingdesks.action

import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import it.bravetro.app.commons.rx.filterOnlySuccess
import it.bravetro.app.commons.rx.toSingle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.exceptions.UserGuestException
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.DigitalTicketingDesksRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksSectionActivity
import it.bravetro.app.view.navigation.NavActivity
import it.bravetro.app.view.utils.error.manageErrorDialog
import it.bravetro.app.view.utils.loading.manageLoading
import javax.inject.Inject

/**
 * Depends on the user repository for guest status and on the desks repository for config, session,
 * store and desk-list data.
 */
class DigitalTicketingDesksRedirectUIToTicketAction @Inject constructor(
    private val userRepository: UserRepository,
    private val digitalTicketingDesksRepository: DigitalTicketingDesksRepository
) {

    /**
     * The caller must subscribe to the returned Completable for any of this to run.
     */
    fun performCompletable(
        activity: FragmentActivity,
        anacanId: String?,
        deskId: String?
    ): Completable {
        return userRepository.getUserSingle().map {
            // A guest is routed to the login graph first, and then the throw stops the chain. A
            // non-guest yields Unit.
            if (it.isGuest) {
                NavActivity.start(activity, BravetroGraph.LoginGraph)
                throw UserGuestException()
            }
        }.filterOnlySuccess().flatMapSingle {
            // Reached only for a non-guest, because the guest branch has already thrown.
            digitalTicketingDesksRepository.isDigitalTicketingEnabledSingle()
        }.flatMap { enabled ->
            if (!enabled) throw ApiErrorException(
                throwable = RuntimeException("DigitalTicketingDesksRedirectUIAction :: DT2 config not enabled!"),
                apiErrorMessage = notificationErrorMessage,
            )
            // Runs only when digital ticketing is enabled.
            digitalTicketingDesksRepository.isDigitalTicketingDesksSessionValidSingle()
        }.flatMap<Boolean> { sessionValid ->
            if (sessionValid) {
                // A failed queue refresh becomes false, so the next step reports it as an
                // unavailable session instead of passing the original error on.
                digitalTicketingDesksRepository.updateDesksQueuesStateSingle()
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn { false }
            } else {
                Single.just(false)
            }
        }.flatMap { sessionValid ->
            if (!sessionValid) throw ApiErrorException(
                throwable = RuntimeException("DTD Session not available"),
                apiErrorMessage = notificationErrorMessage,
            )
            // Reads the current store info from the repository's stream, turned into a single
            // value.
            digitalTicketingDesksRepository.storeInfoResultObservable.toSingle()
        }.map { result ->
            if (!result.isSuccess) {
                throw ApiErrorException(apiErrorMessage = notificationErrorMessage)
            }
            val store = (result.data as ShopResponse)
            // The store must belong to the notification. For example, a notification for store A
            // while store B is current throws here.
            if (store.anacanId != anacanId) {
                throw ApiErrorException(
                    throwable = RuntimeException("Notification's anacanId: $anacanId; doesn't match the current store's one:${store.anacanId}"),
                    apiErrorMessage = notificationErrorMessage,
                )
            }
            // This value is ignored; it only lets the chain continue to the desk-list fetch.
            true
        }.flatMap {
            digitalTicketingDesksRepository.storeDesksInfoListResultObservable.toSingle()
        }.map { result ->
            if (!result.isSuccess) {
                throw ApiErrorException(apiErrorMessage = notificationErrorMessage)
            }
            // A successful result with no list is still treated as an error.
            result.data?.list ?: run {
                throw ApiErrorException(
                    throwable = RuntimeException("No deskList for the current store: $anacanId"),
                    apiErrorMessage = notificationErrorMessage,
                )
            }
        }.map { deskList ->
            val isDeskAvailable = deskList.any {
                (it.ticket?.ticketNumber != null)
                        && (it.ticket?.status != null)
                        && (it.ticket?.createDate != null)
                        && it.key == deskId
                        && it.state != "N"
            }
            // The desk counts only if its key equals deskId, its ticket has a number, status and
            // creation date, and its state is not "N".
            if (!isDeskAvailable) {
                throw ApiErrorException(
                    throwable = RuntimeException("No ticket for the current deskId: $deskId"),
                    apiErrorMessage = notificationErrorMessage,
                )
            }
            // The full list is passed on so the success handler can look the desk up again.
            deskList
        }.observeOn(AndroidSchedulers.mainThread())
            .manageLoading(activity).manageErrorDialog(activity).doOnSuccess { deskList ->
                val notificationDesk = deskList.firstOrNull {
                    (it.key == deskId) && (it.ticket != null)
                }
                // Inside the section activity, the ticket screen is switched in place. From any
                // other activity, the section activity is started on its ticket section.
                when (activity) {
                    is DigitalTicketingDesksSectionActivity -> {
                        if (notificationDesk != null) {
                            activity.switchToTicketScreen(
                                notificationDesk.key!!,
                                notificationDesk.type!!
                            )
                        } else {
                            activity.finish()
                        }
                    }

                    else -> {
                        if (notificationDesk != null)
                            DigitalTicketingDesksSectionActivity.start(
                                activity,
                                "ticket_section",
                                notificationDesk.key,
                                notificationDesk.type
                            )
                    }
                }
            }.ignoreElement()
    }

    /**
     * Every ApiErrorException in the chain carries this single error message key.
     */
    companion object {
        private const val notificationErrorMessage = "DTD_NOTIFICATION_ERROR"
    }

}
