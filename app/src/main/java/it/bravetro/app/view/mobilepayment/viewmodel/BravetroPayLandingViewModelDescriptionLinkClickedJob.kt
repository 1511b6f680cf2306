/*
 * Handles a tap on a description link. A URL holding the click-here marker is tracked for the
 * loaded user and opens the details screen. Any other non-null URL opens as a web section.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayLandingViewModel.Event

class BravetroPayLandingViewModelDescriptionLinkClickedJob(
    private val url: String?,
    private val model: BravetroPayLandingViewModel
) {
    suspend fun invokeSuspend() {
        // The dollar sign is escaped, so this matches the literal marker text. A null url fails
        // the == true check and falls to the next branch.
        if (url?.contains("\$click_here") == true) {
            val user = model.userRepository.getUserResultSuspend().data!!
            model.trackingHelper.trackAction_CTA_TapCliccaQuiInfoMp(user)
            model.propagateEvent(Event.OpenMasterPassDetails)
        } else if (url != null) {
            model.propagateEvent(Event.OpenWebSection(UrlInfo(url)))
        }
    }
}
