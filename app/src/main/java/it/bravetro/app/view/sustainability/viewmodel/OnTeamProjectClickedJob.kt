/*
 * Wraps the game URL in a UrlInfo and asks the view model to open the gamification web view.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.config.UrlInfo

private fun onTeamProjectClickedJob(
    vm: SustainabilityHomeViewModel,
    gameUrl: String,
) {
    val urlInfo = UrlInfo(url = gameUrl)
    vm.propagateEvent(SustainabilityHomeViewModel.Event.OpenGamificationWebView(urlInfo))
}
