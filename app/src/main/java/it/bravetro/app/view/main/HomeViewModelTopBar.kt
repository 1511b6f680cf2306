/*
 * Builds the home top bar state from dictionary data: an onboarding icon whose image URL is looked
 * up under "iconaOnboarding", then a notification action whose badge text comes from the item
 * count.
 */
package it.bravetro.app.view.main

import it.bravetro.app.compose.state.BravetroTopBarAction
import it.bravetro.app.compose.state.BravetroTopBarRemoteIconAction
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.view.main.state.BravetroNotificationAction
import it.bravetro.app.view.main.state.HomeTopBarState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun DictionaryWrapper.homeTopBar(
    itemsNumber: Int,
): HomeTopBarState {
    val onboardingIcon = getImageUrl("iconaOnboarding")
    // The badge is capped at two digits. For example, 0 gives no badge, 42 gives "42", and 150
    // gives "99+".
    val badge = when {
        itemsNumber == 0 -> null
        // Negative counts reach the else branch, so -3 gives "-3".
        itemsNumber >= 100 -> "99+"
        else -> itemsNumber.toString()
    }

    // The onboarding action comes before the notification action in the list.
    return HomeTopBarState(
        rightActions = listOf<BravetroTopBarAction>(
            BravetroTopBarRemoteIconAction(
                id = "action_onboarding",
                url = onboardingIcon,
            ),
            BravetroNotificationAction(
                counter = badge,
            ),
        ),
    )
}
