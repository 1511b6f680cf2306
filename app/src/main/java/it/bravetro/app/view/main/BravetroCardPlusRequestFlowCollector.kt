/*
 * Decides for each user whether to emit the card-plus request item, first reading and then
 * clearing a stored registration flag, and emits one value per user.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.FlowCollector

class BravetroCardPlusRequestFlowCollector(
    val collector: FlowCollector<HomeSpam.BravetroCardPlusRequest?>,
    val model: HomeViewModel
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        // All four conditions must hold: the flag is set, there is no request state yet, the card
        // is a fidelity card, and the state is ACTIVE; the suspending flag read runs first.
        val spamElt = if (
            model.accessRepository.isPrevRegistrationPerformedSuspend() &&
            value.bravetroCardRequestState == null &&
            value.userCard?.type == "user_card_type_fidelity_card" &&
            value.state == "ACTIVE"
        ) {
            HomeSpam.BravetroCardPlusRequest
        } else null
        // The flag is reset after the check, so the request shows once after a registration.
        if (value.state == "ACTIVE")
            // The flag is cleared only for ACTIVE users, so a user in any other state leaves it
            // set for a later emission.
            model.accessRepository.setPrevRegistrationPerformedFlagSuspend(false)
        collector.emit(spamElt)
    }

}
