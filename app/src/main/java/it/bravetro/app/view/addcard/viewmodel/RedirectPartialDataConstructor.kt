/*
 * Packs the form value map, the birthday pair, the cooperative code, the isPac flag and a store id
 * into a RedirectPartialData, with no validation or conversion.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import it.bravetro.app.view.addcard.viewmodel.NewDematerializedCardDataViewModel.RedirectPartialData

import kotlin.Pair

/** Builds the partial redirect data from the combined form values. */
internal class RedirectPartialDataConstructor {

    /**
     * The anacanId given here does not always reach the check: redirectToNextAddCardScreen copies
     * the partial data with the favourite store's id before it calls performDemCardCheck.
     */
    suspend operator fun invoke(
        data: Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, FormDatum>,
        birthday: Pair<String, String>,
        cooperativeCode: Cooperative,
        isPac: Boolean,
        anacanId: String
    ): RedirectPartialData {
        return RedirectPartialData(
            data,
            birthday,
            cooperativeCode,
            isPac,
            anacanId
        )
    }
}
