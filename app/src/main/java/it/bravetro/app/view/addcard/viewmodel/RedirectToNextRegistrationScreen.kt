/*
 * Runs performDemCardCheck on the partial data as given, then wraps the form value map into the
 * event data for the next registration screen.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import it.bravetro.app.view.addcard.viewmodel.NewDematerializedCardDataViewModel.RedirectPartialData
import it.bravetro.app.view.addcard.viewmodel.NewDematerializedCardDataViewModel.UIEvent.RedirectToNextRegistrationScreenData

/**
 * Unlike redirectToNextAddCardScreen, this looks up no store id, so partialData keeps the id the
 * caller set; if the check throws, the return is skipped.
 */
internal suspend fun redirectToNextRegistrationScreen(
    model: NewDematerializedCardDataViewModel,
    partialData: RedirectPartialData,
    data: Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, FormDatum>
): RedirectToNextRegistrationScreenData {
    model.performDemCardCheck(partialData)
    return RedirectToNextRegistrationScreenData(data)
}
