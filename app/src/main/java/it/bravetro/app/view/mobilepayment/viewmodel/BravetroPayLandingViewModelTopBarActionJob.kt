/*
 * Maps a top-bar action id to tracking and a navigation event. The tutorial id tracks with the
 * loaded user and opens the tutorial. The menu id opens settings, and other ids, including null,
 * are ignored.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayLandingViewModel.Event

class BravetroPayLandingViewModelTopBarActionJob(
    private val actionId: String?,
    private val model: BravetroPayLandingViewModel
) {
    suspend fun invokeSuspend() {
        if (actionId == "top_bar_action_tutorial") {
            val user = model.userRepository.getUserResultSuspend().data!!
            model.trackingHelper.trackAction_CTA_TapItemInfoServizioMp(user)
            model.propagateEvent(Event.OpenTutorial)
        } else if (actionId == "top_bar_action_menu") {
            model.trackingHelper.trackAction_CTA_TapSettingsMp()
            model.propagateEvent(Event.OpenSettings)
        }
    }
}
