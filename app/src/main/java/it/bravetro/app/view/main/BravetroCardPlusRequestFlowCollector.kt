package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.FlowCollector

class BravetroCardPlusRequestFlowCollector(
    val collector: FlowCollector<HomeSpam.BravetroCardPlusRequest?>,
    val model: HomeViewModel
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        // The flag is reset here, before the check below reads that same flag.
        if (value.state == "ACTIVE")
            model.accessRepository.setPrevRegistrationPerformedFlagSuspend(false)
        val spamElt = if (
            model.accessRepository.isPrevRegistrationPerformedSuspend() &&
            value.bravetroCardRequestState == null &&
            value.userCard?.type == "user_card_type_fidelity_card" &&
            value.state == "ACTIVE"
        ) {
            HomeSpam.BravetroCardPlusRequest
        } else null
        // Null is sent whenever any of the four conditions fails, so downstream always gets one
        // value per user.
        collector.emit(spamElt)
    }

}
