package it.bravetro.app.view.digitalticketingdesks.helper

import javax.inject.Inject

import it.bravetro.app.model.repository.DigitalTicketingDesksRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.utils.DigitalTicketingDesksErrorUtils
import it.bravetro.app.utils.EventsFlow

import kotlinx.coroutines.rx2.await

/**
 * Class that is responsible of redirect the user from the various screens to
 * the "Digital Ticketing 2".
 * It knows how the feature should be started and how to handle the errors linked to the logic.
 */
class DigitalTicketingViewModelHelper @Inject constructor(
    private val userRepository: UserRepository,
    private val digitalTicketingDesksRepository: DigitalTicketingDesksRepository
) {

    internal val eventsFlow = EventsFlow<Event>()

    fun getEventsFlow() = eventsFlow

    sealed interface Event {
        /**
         * Whether the current section must be opened and the desk queues should be shown
         */
        data object OpenDigitalTicketingDesksSectionActivity : Event

        /**
         * Whether the digital ticketing expired, so login is needed again
         */
        data object NavigateToDigitalTicketing : Event

        /**
         * Whether the user is guest
         */
        data object NavigateToLogin : Event
    }

    /* ------------------
                actions
       ------------------ */

    /**
     * It will handle the redirection to the "Digital Ticketing".
     * It could be propagated:
     * - [Event.NavigateToLogin]: case login is needed since the user is not logged
     * - [Event.NavigateToDigitalTicketing]: case digital ticketing token expired
     * - [Event.OpenDigitalTicketingDesksSectionActivity]: everything is up and running
     *
     * @throws RuntimeException Digital ticketing is not enabled according to remote config
     */
    suspend fun redirectToDigitalTicketingSuspend() {
        // Checks run in order. A guest goes to login before any desk call is made, and the config
        // check comes before the session check.
        val action: Event =
            /* case: guest user */
            if (userRepository.isUserGuestSuspend()) {
                Event.NavigateToLogin
            } else if (
                /* case: dt2 disabled by remote config */
                run {
                    !digitalTicketingDesksRepository.isDigitalTicketingEnabledSingle()
                        .await()
                }
            ) {
                // No event is propagated here; the caller must handle the exception.
                throw RuntimeException("DigitalTicketingDesksRedirectUIAction :: DT2 config not enabled!")
            } else if (
                /* case: session expired token has to be generated */
                run {
                    !digitalTicketingDesksRepository.isDigitalTicketingDesksSessionValidSingle()
                        .await()
                }
            ) {
                Event.NavigateToDigitalTicketing
            } else {
                // Queues are refreshed before the section opens. An expired-token error redirects
                // to digital ticketing, and any other error is rethrown without emitting an event.
                runCatching {
                    digitalTicketingDesksRepository.updateDesksQueuesStateSingle().await()
                }.fold(
                    onSuccess = {
                        Event.OpenDigitalTicketingDesksSectionActivity
                    },
                    onFailure = { error ->
                        when {
                            DigitalTicketingDesksErrorUtils.isDTDTokenSessionExpired(error) -> {
                                Event.NavigateToDigitalTicketing
                            }

                            else -> throw error
                        }
                    }
                )
            }

        // This is only reached when no branch threw, so exactly one event is emitted per
        // successful call.
        propagateEvent(event = action)
    }

    private fun propagateEvent(event: Event) {
        eventsFlow.propagateEvent(event)
    }
}
