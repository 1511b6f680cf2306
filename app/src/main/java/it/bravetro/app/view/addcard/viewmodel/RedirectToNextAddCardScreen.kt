/*
 * Looks up the user's favourite store id, runs performDemCardCheck on the partial data tagged with
 * that id, then builds the event data for the next add-card screen.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import it.bravetro.app.view.addcard.viewmodel.NewDematerializedCardDataViewModel.RedirectPartialData
import it.bravetro.app.view.addcard.viewmodel.NewDematerializedCardDataViewModel.UIEvent.RedirectToNextAddCardScreenData

import kotlinx.coroutines.flow.first

/**
 * first() suspends until favoriteStoreFlow emits, then stops collecting; a null anacanId becomes
 * an empty string. copy replaces the store id and leaves the caller's partialData unchanged. The
 * check runs before the event data is built, so if it throws, the exception propagates and nothing
 * is returned.
 */
internal suspend fun redirectToNextAddCardScreen(
    model: NewDematerializedCardDataViewModel,
    partialData: RedirectPartialData,
    data: Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, FormDatum>,
    cooperativeCode: Cooperative,
    name: String,
    surname: String,
    isPac: Boolean
): RedirectToNextAddCardScreenData {
    val anacanId = model.userRepository.favoriteStoreFlow.first().anacanId.orEmpty()
    model.performDemCardCheck(partialData.copy(selectedStoreAnacanId = anacanId))
    return RedirectToNextAddCardScreenData(
        data,
        anacanId,
        cooperativeCode,
        name,
        surname,
        isPac
    )
}
