/*
 * Reports a failure by emitting one HomeTopBarState whose right actions hold a single
 * BravetroNotificationAction, with its other fields at their defaults.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.state.BravetroNotificationAction
import it.bravetro.app.view.main.state.HomeTopBarState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HomeTopBarState>.homeTopBarError(
    error: Throwable,
) {
    emit(
        HomeTopBarState(
            rightActions = listOf(
                BravetroNotificationAction()
            )
        )
    )
}
