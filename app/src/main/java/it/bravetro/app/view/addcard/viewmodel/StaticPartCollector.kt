/*
 * Builds the screen's fixed header for each Boolean upstream value: top bar title, top image and
 * stepper, with the text and image fetched from the view model's remote repositories. Each
 * emission waits on those suspending lookups, then emits exactly one StaticPart downstream.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.addcard.state.AddPhysicalCardCredentialsUIState

import kotlinx.coroutines.flow.FlowCollector

class StaticPartCollector<T>(
    private val collector: FlowCollector<AddPhysicalCardCredentialsUIState.StaticPart>,
    private val viewModel: AddPhysicalCardCredentialsViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value must be a Boolean; any other value, null included, makes this cast throw.
        val hasLoginTokenString = value as Boolean
        // True selects the credentials-registration variant: remote image, no local icon, step 2 of
        // 4. False keeps the card icon and step 2 of 3.
        val totalSteps = if (hasLoginTokenString) 4 else 3
        val iconId = if (hasLoginTokenString) {
            null
        } else {
            R.drawable.icone_carta
        }
        val imageUrl = if (hasLoginTokenString) {
            // Only the true branch calls the image repository, so false emissions skip this
            // suspending lookup.
            viewModel.remoteImagesRepository.getImageUrlSuspend("iconaRegistrazioneLightCredenziali")
        } else {
            null
        }
        val topBarTitle = if (hasLoginTokenString) {
            viewModel.remoteTextRepository.getLabelSuspend("mobileapp_label_screen_title_credentials_registration")
        } else {
            viewModel.remoteTextRepository.getLabelSuspend("mobileapp_add_card_title")
        }

        // False always leaves topImageUrl null and true always leaves topImageResId null; the
        // current step is 2 in both variants.
        val staticPart = AddPhysicalCardCredentialsUIState.StaticPart(
            topBarState = BravetroTopBarState(title = topBarTitle),
            topImageUrl = imageUrl,
            topImageResId = iconId,
            stepperState = StepperState(currentStep = 2, totalSteps = totalSteps),
        )
        collector.emit(staticPart)
    }
}
