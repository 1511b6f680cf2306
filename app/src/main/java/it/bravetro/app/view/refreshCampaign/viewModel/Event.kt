/*
 * Closed set of navigation events: going back, or redirecting to main.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

sealed interface Event {
    data object BackPressed : Event
    data object RedirectToMain : Event
}
