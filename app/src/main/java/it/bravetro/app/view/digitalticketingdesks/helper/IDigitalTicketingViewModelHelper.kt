/*
 * Composable code in the interface turns one-shot digital ticketing events into navigation.
 * Implementers supply the events flow and a job getter. The composable reads the Android context
 * and the nav controller from composition locals, then maps each event to a login or ticketing
 * navigation call or to starting the desks section activity.
 */
package it.bravetro.app.view.digitalticketingdesks.helper

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.utils.EventsFlow
import it.bravetro.app.view.digitalticketing.destination.navigateToDigitalTicketing
import it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksSectionActivity
import it.bravetro.app.view.login.destination.navigateToLogin
import kotlinx.coroutines.Job

interface IDigitalTicketingViewModelHelper {

    @Composable
    fun manageDigitalTicketingEvents() {
        val context = LocalContext.current
        val controller = localNavController.current
        // The desks activity is always started with the fixed "desks_section" argument, whatever
        // the event's own data.
        digitalTicketingEventsFlow.manageEvents { event ->
            when (event) {
                is DigitalTicketingViewModelHelper.Event.NavigateToLogin -> controller.navigateToLogin()
                is DigitalTicketingViewModelHelper.Event.NavigateToDigitalTicketing -> controller.navigateToDigitalTicketing()
                is DigitalTicketingViewModelHelper.Event.OpenDigitalTicketingDesksSectionActivity -> DigitalTicketingDesksSectionActivity.start(
                    context,
                    "desks_section"
                )
            }
        }
    }

    val digitalTicketingEventsFlow: EventsFlow<DigitalTicketingViewModelHelper.Event>

    /**
     * The return type is nullable, so an implementation may hand back no Job.
     */
    fun redirectToDigitalTicketingJob(): Job?

}
