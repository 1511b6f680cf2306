/*
 * Shows a bottom sheet whose title, image, three text labels and button state all come from the UI
 * state of a Hilt-provided view model. The public entry point wires the view model to a private
 * layout function. A link tap in the third label starts the view model's contact-us job, and the
 * view model's OpenWebView event then opens a web view through the navigation controller. The
 * button and the sheet's own dismissal both call the caller's onDismiss.
 */
package it.bravetro.app.view.addcard.bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.addcard.state.AddCardInfoSheetUIState
import it.bravetro.app.view.addcard.viewmodel.AddCardInfoSheetViewModel
import it.bravetro.app.view.addcard.viewmodel.AddCardInfoSheetViewModel.Event.OpenWebView
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

@Composable
fun AddCardInfoBottomSheet(
    sheetState: BravetroSheetState,
    onDismiss: () -> Unit
) {
    // The navigation controller and view model are only requested while the sheet is visible, so a
    // hidden sheet composes nothing and never asks Hilt for the view model.
    if (sheetState.isVisible) {
        val navController = localNavController.current
        val viewModel = hiltViewModel<AddCardInfoSheetViewModel>()

        // Each UI state the view model hands to this lambda redraws the sheet, and the contact-us
        // callback is bound here so the layout never touches the view model directly.
        viewModel.manageUiState { uiState ->
            BottomSheet(
                uiState = uiState,
                sheetState = sheetState,
                onDismiss = onDismiss,
                onContactUsClicked = { viewModel.contactUsClickedJob() }
            )
        }
        // OpenWebView is the only event handled, and its urlInfo goes straight to
        // navigateToWebView on the controller captured above.
        viewModel.manageUiEvents { event ->
            when(event) {
                is OpenWebView -> navController.navigateToWebView(event.urlInfo)
            }
        }
    }
}

@Composable
private fun BottomSheet(
    uiState: AddCardInfoSheetUIState,
    sheetState: BravetroSheetState,
    onDismiss: () -> Unit,
    onContactUsClicked: () -> Unit
) {
    // The content lambda can use Modifier.align with Alignment.CenterHorizontally, so its children
    // are laid out top to bottom with fixed spacers between them.
    BravetroBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss,
        false,
        modifier = Modifier.padding(23.dp)
    ) {
        BravetroText(
            text = uiState.title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
        )
        Spacer(modifier = Modifier.height(18.dp))
        // Clipping to a circle, using 14% of the width and a 5 dp thickness turns the divider into
        // a short, rounded, centred bar.
        HorizontalDivider(
            modifier = Modifier
                .clip(CircleShape)
                .fillMaxWidth(0.14f)
                .align(Alignment.CenterHorizontally),
            thickness = 5.dp,
            color = BravetroColor.grey_scale_greyline
        )
        Spacer(modifier = Modifier.height(18.dp))
        BravetroAsyncImage(
            model = uiState.imageUrl,
            null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(35.dp))
        BravetroText(
            text = uiState.firstLabel,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter
        )
        Spacer(modifier = Modifier.height(20.dp))
        BravetroText(
            text = uiState.secondLabel,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The lambda ignores which link was tapped, so any link in the third label starts the
        // contact-us action.
        val linkInterceptor = LinkInterceptorHelper.OnLinkClickListener { _ ->
            onContactUsClicked()
            true
        }
        BravetroText(
            text = uiState.thirdLabel,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyTextRegularGrey13PtLeft,
            onLinkClickListener = linkInterceptor
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The button does not run its own action. It reuses onDismiss, so pressing it closes the
        // sheet the same way the sheet's own dismissal does.
        BravetroButton.Filled(
            state = uiState.bottomButton,
            onClick = onDismiss
        )
    }
}
