/*
 * Shows a full-width phone-number editing dialog only while visible is true, backed by a Hilt view
 * model. The caller's starting number is passed to the view model, the view model's UI state
 * renders the screen, and toolbar and keyboard actions go back to the view model. A save event
 * hands the new number to the caller.
 */
package it.bravetro.app.view.mobilepayment

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.view.mobilepayment.screen.BravetroPayAddPhoneNumberScreen
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayAddPhoneNumberViewModel
import it.bravetro.app.view.widget.toolbar.CustomToolbar

@Composable
fun BravetroPayAddPhoneNumberDialog(
    visible: Boolean,
    originalNumber: String,
    onBack: () -> Unit,
    onPhoneNumberSaved: (String) -> Unit,
) {
    if (visible) {
        // The back press dismisses through onBack, but a tap outside the dialog does not, so a
        // half-typed number is not lost by accident.
        Dialog(
            onDismissRequest = onBack,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
        ) {
            val viewModel = hiltViewModel<BravetroPayAddPhoneNumberViewModel>()
            UnitEffect {
                viewModel.initOriginalNumber(originalNumber)
            }
            viewModel.manageUiState { uiState ->
                BravetroPayAddPhoneNumberScreen(
                    uiState,
                    CustomToolbar.ToolbarAction(viewModel::onTopBarAction),
                    viewModel::onKeyboardAction,
                )
            }
            viewModel.manageUiEvents {
                // SaveButtonClicked is the only event handled, and it passes its newNumber to
                // onPhoneNumberSaved.
                when (it) {
                    is BravetroPayAddPhoneNumberViewModel.Event.SaveButtonClicked -> onPhoneNumberSaved(it.newNumber)
                }
            }
        }
    }
}
