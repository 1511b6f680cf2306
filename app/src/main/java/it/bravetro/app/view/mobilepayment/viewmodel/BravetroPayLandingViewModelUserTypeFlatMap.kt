/*
 * Turns a Result<User?> into a landing UI state flow, chosen by the user's type and, for one type,
 * by cooperative, and replays it into the given collector. Guest and unrecognised users get a
 * one-shot literal state, while the other users get flows held by the view model.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.constants.C
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.mobilepayment.state.BravetroPayLandingUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class BravetroPayLandingViewModelUserTypeFlatMap(
    private val model: BravetroPayLandingViewModel
) {
    /**
     * emitAll collects the chosen flow to its end, so this call suspends for as long as that flow
     * keeps emitting.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Values that are not a Result throw here.
        value as Result<User?>
        // Picks the landing state flow by user type
        collector.emitAll(
            when (value.data?.userType) {
                C.USER_TYPE_GUEST -> {
                    // Emits one Guest state and completes.
                    flowOf(BravetroPayLandingUIState.Guest)
                }

                C.USER_TYPE_LIGHT -> {
                    val user = value.data
                    // Type 1 splits on cooperative: CND users get the light flow, others the
                    // bimodal no-card flow.
                    if (user?.cooperative == Cooperative.CND) {
                        model.userLightFlow
                    } else {
                        model.userBimodalNoCardFlow
                    }
                }

                // Types 2 and 3 share the bimodal flow.
                C.USER_TYPE_ANTE_C_PLUS,
                C.USER_TYPE_BIMODAL -> {
                    model.userBimodalFlow
                }

                else -> {
                    // Any user type without a branch above gets a single Invalid state.
                    flowOf(BravetroPayLandingUIState.Invalid)
                }
            }
        )
    }
}
