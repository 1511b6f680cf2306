package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.addcard.state.AddPhysicalCardDataUIState.StaticPart
import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardDataViewModel.ScreenMode
import kotlinx.coroutines.flow.FlowCollector

internal class StaticPartCollector(
    private val downstream: FlowCollector<StaticPart>,
    private val viewModel: AddPhysicalCardDataViewModel,
) : FlowCollector<ScreenMode> {
    override suspend fun emit(value: ScreenMode) {
        // Fetched again on every mode change; both suspending lookups finish before anything is
        // emitted.
        val backgroundUrl = viewModel.remoteImagesRepository.getImageUrlSuspend("iconaRegistrazioneScanner")
        // Used as an expression with no else, so every ScreenMode needs a branch.
        val (mode, labelKey) = when (value) {
            // Registration shows four steps and adding a card three, both starting at step 1.
            ScreenMode.AddCard -> StepperState(1, 3) to "mobileapp_add_card_title"
            ScreenMode.Registration -> StepperState(1, 4) to "mobileapp_label_screen_title_card_registration"
            ScreenMode.Uninitialized -> StepperState(1, 3) to ""
        }
        val labelDictionary = viewModel.remoteTextRepository.getLabelDictionarySuspend()
        val scaffoldState = BravetroTopBarState(labelDictionary.get(labelKey))
        downstream.emit(StaticPart(scaffoldState, backgroundUrl, mode))
    }
}
