/*
 * Connects the digital ticketing desk view model to navigation. UI state callbacks and view model
 * events are turned into back-stack pops, a login navigation, or the launch of the desks section
 * activity. The callback lambdas are wrapped in remember, keyed on what they capture.
 */
package it.bravetro.app.view.digitalticketing.destination

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.digitalticketing.viewmodel.DigitalTicketingDeskViewModel
import it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksSectionActivity
import it.bravetro.app.view.login.destination.navigateToLogin

@Composable
internal fun DigitalTicketingDeskDestination() {
    // The context is captured only so the event handler can start the desks section activity.
    val context = LocalContext.current
    val navController = localNavController.current
    val viewModel: DigitalTicketingDeskViewModel = hiltViewModel()
    // Both callbacks ignore their Int and Bundle arguments and pop the back stack. Keying remember
    // on navController reuses the same lambdas across recompositions until the controller changes.
    viewModel.manageUiState(
        onOkPressed = remember(navController) {
            { _: Int, _: Bundle? -> navController.popBackStack() }
        },
        onDismiss = remember(navController) {
            { _: Int, _: Bundle? ->
                navController.popBackStack()
                // popBackStack returns a Boolean; this trailing Unit makes the lambda's result
                // Unit, while onOkPressed keeps the Boolean.
                Unit
            }
        },
    )
    // The handler is keyed on both navController and context, so a new context rebuilds it.
    viewModel.manageUiEvents(
        block = remember(navController, context) {
            { event ->
                when (event) {
                    is DigitalTicketingDeskViewModel.Event.GoBack -> {
                        navController.popBackStack()
                    }

                    is DigitalTicketingDeskViewModel.Event.NavigateToLogin -> {
                        // Unlike the other events, this navigates forward, with flushBackStack
                        // applied in the options block.
                        navController.navigateToLogin { flushBackStack() }
                    }

                    is DigitalTicketingDeskViewModel.Event.OpenDigitalTicketingDesksSectionActivity -> {
                        DigitalTicketingDesksSectionActivity.start(
                            context = context,
                            type = "ticket_section",
                            deskId = event.deskId,
                            deskType = event.deskType,
                        )
                        // The desk destination is popped right after the activity starts, so it is
                        // no longer on the back stack.
                        navController.popBackStack()
                    }
                }
            }
        },
    )
}
