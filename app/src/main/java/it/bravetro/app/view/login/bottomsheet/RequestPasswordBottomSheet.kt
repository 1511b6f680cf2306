/*
 * Shows a bottom sheet where the user types a password, and possibly a confirmation, then hands
 * the typed password back through onSuccess. A Hilt view model holds the two text flows, the field
 * interaction sources and the screen state. The composable reads the text as lifecycle-aware state
 * and passes the origin value to initJob. It then rebuilds the sheet from each state that
 * manageUiState hands to its lambda. Dismissing resets the view model before calling the caller's
 * onDismiss, and form-error events from the view model are passed on to onErrorShown.
 */
package it.bravetro.app.view.login.bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.PressInteraction
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroPasswordTextField
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.SelfBringingIntoViewFieldContainer
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.login.viewmodel.RequestPasswordBottomSheetViewModel

@Composable
fun RequestPasswordBottomSheet(
    sheetState: BravetroSheetState,
    from: RequestPasswordBottomSheetViewModel.FROM,
    onDismiss: () -> Unit,
    onSuccess: (password: String) -> Unit,
    onErrorShown: suspend (field: String, errorMsg: String) -> Unit = { _, _ -> },
) {
    // While the sheet is hidden nothing below composes, so the view model is not fetched and no
    // effect or event collector runs.
    if (!sheetState.isVisible) return

    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, not to this sheet, so
    // its text and state can outlive a hide and re-show; that is why dismissal calls
    // resetStateJob.
    val viewModel = hiltViewModel<RequestPasswordBottomSheetViewModel>()
    // These values only update while the lifecycle is at least STARTED; passwordText is both what
    // the first field shows and what onSuccess sends.
    val passwordText by viewModel.passwordText.collectAsStateWithLifecycle()
    val confirmText by viewModel.confirmText.collectAsStateWithLifecycle()

    // The origin value reaches the view model only through this call, so any text or flags that
    // depend on it come from there rather than from this composable.
    UnitEffect { viewModel.initJob(from) }

    // Everything drawn below reads the state passed into this lambda, so title, hints, optional
    // fields and button label all change when the view model emits a new state.
    viewModel.manageUiState { state ->
        val focusManager = LocalFocusManager.current

        // The reset runs before the caller's onDismiss, so the view model is cleared even if the
        // caller's handling changes what is shown next.
        BravetroBottomSheet(
            sheetState = sheetState,
            onDismiss = {
                viewModel.resetStateJob() // reset stati
                onDismiss() // dismiss bottom sheet
            },
            showCloseIcon = state.staticPart.showCloseButton,
            modifier = Modifier.padding(23.dp)
        ) {
            BravetroText(
                state.title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
            )
            Spacer(Modifier.height(18.dp))

            // This draws a short bar, 14% of the width and 5dp thick, with its ends rounded by the
            // circle clip.
            HorizontalDivider(
                modifier = Modifier
                    .clip(CircleShape)
                    .fillMaxWidth(0.14f)
                    .align(Alignment.CenterHorizontally),
                thickness = 5.dp,
                color = BravetroColor.grey_scale_greyline,
            )

            Spacer(Modifier.height(18.dp))

            BravetroText(
                state.description,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
            )

            Spacer(Modifier.height(16.dp))

            //campo password
            val passwordFocusRequester = remember { FocusRequester() }
            // The container hands in a modifier that must sit on the field itself; the focus
            // requester is chained onto it so both take effect on the same element.
            SelfBringingIntoViewFieldContainer { modifier ->
                LaunchedEffect(viewModel.passwordInteractionSource) {
                    // Keyed on the interaction source, this collector restarts only if the view
                    // model hands out a different source, not on every recomposition.
                    viewModel.passwordInteractionSource.interactions.collect {
                        // On a tap release, focus is first dropped from wherever it sits and then
                        // moved to this field.
                        if (it is PressInteraction.Release) {
                            focusManager.clearFocus()
                            // The requester only works once the field below has been composed with
                            // the focusRequester modifier, which it is in the same container.
                            passwordFocusRequester.requestFocus()
                        }
                    }
                }
                // With a confirm field present the keyboard shows Next, moving on to it; with no
                // confirm field it falls back to the Default action.
                BravetroPasswordTextField(
                    state = state.passwordTextField,
                    text = passwordText,
                    interactionSource = viewModel.passwordInteractionSource,
                    modifier = modifier.focusRequester(focusRequester = passwordFocusRequester),
                    imeAction = if (state.confirmPasswordTextField != null) ImeAction.Next else ImeAction.Default,
                    onTextChange = viewModel::passwordChanged,
                )

            }
            // campo conferma password
            val confirmPasswordFocusRequester = remember { FocusRequester() }
            // The confirm field appears only when the state supplies its hint.
            state.confirmPasswordTextField?.let {
                SelfBringingIntoViewFieldContainer { modifier ->
                    LaunchedEffect(viewModel.confirmInteractionSource) {
                        viewModel.confirmInteractionSource.interactions.collect { interaction ->
                            if (interaction is PressInteraction.Release) {
                                focusManager.clearFocus()
                                // Clearing first takes focus off the password field, so exactly
                                // one field holds focus after a tap.
                                confirmPasswordFocusRequester.requestFocus()
                            }
                        }
                    }
                    // No imeAction is passed here, so this last field uses whatever action the
                    // widget defaults to.
                    BravetroPasswordTextField(
                        state = it,
                        text = confirmText,
                        interactionSource = viewModel.confirmInteractionSource,
                        modifier = modifier.focusRequester(focusRequester = confirmPasswordFocusRequester),
                        onTextChange = viewModel::confirmPasswordChanged,
                    )
                }
            }

            // titolo regole password
            state.passwordSuggestionTitle?.let {
                // The 5dp spacer sits inside the let, so no gap is added when the title is null.
                BravetroText(
                    it,
                    textAlign = TextAlign.Start,
                    style = BravetroTextStyle.captionFootnoteBoldBlack13Left
                )
                Spacer(Modifier.height(5.dp))
            }

            // regole password
            state.passwordSuggestionSubTitle?.let {
                // As with the title, the rule text and its spacer appear only when the state
                // supplies a subtitle.
                BravetroText(
                    it,
                    textAlign = TextAlign.Start,
                    style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft
                )
                Spacer(Modifier.height(5.dp))
            }

            // This fixed 15dp gap stays even when both optional texts are absent, keeping the
            // button off the last field.
            Spacer(Modifier.height(15.dp))

            // bottone pagina
            state.bottomButton.run {
                // The button is always clickable. isEnabled only changes its colour, and a tap
                // while not enabled just clears focus instead of submitting. On success only the
                // first password value is passed on, not the confirm text.
                BravetroButton.Filled(
                    label,
                    colors = ButtonDefaults.buttonColors(
                        containerColor =
                            if (isEnabled) BravetroColor.primary_orange
                            else BravetroColor.secondary_inactive_cta,
                    ),
                    enabled = true,
                    onClick = { if (isEnabled) onSuccess(passwordText) else focusManager.clearFocus() }
                )
            }
            // This bottom padding is added after the button in every state.
            Spacer(Modifier.height(20.dp))
        }
    }

    // The only event handled is a form error, which is forwarded with the field hint to
    // onErrorShown. That callback does nothing by default.
    viewModel.manageUiEvents {
        // Because onErrorShown is a suspend function, the lambda passed to manageUiEvents must run
        // in a coroutine; the when is written over the event type, so new event kinds need a
        // branch here.
        when(it) {
            is RequestPasswordBottomSheetViewModel.Event.TrackFormError -> {
                // Only the field hint and message are passed on, so the caller cannot see which
                // field object raised the error.
                onErrorShown(it.fieldHint, it.errorMsg)
            }
        }
    }

}
