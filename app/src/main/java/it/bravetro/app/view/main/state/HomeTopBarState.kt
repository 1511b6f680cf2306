package it.bravetro.app.view.main.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarAction
import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * bravetroLogo holds a drawable resource id; by default the bar shows the home logo and only a
 * notification action on the right.
 */
data class HomeTopBarState(
    val bravetroLogo: Int = R.drawable.heyconad_logo,
    override val rightActions: List<BravetroTopBarAction> = listOf(
        BravetroNotificationAction()
    )
) : BravetroTopBarState() {
    companion object {
        const val ACTION_ONBOARDING = "action_onboarding"
        const val ACTION_NOTIFICATION = "action_notification"
    }
}
