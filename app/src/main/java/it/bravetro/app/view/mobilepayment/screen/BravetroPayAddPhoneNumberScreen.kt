/*
 * Shows the add-phone-number form of the payment service: a Scaffold with the state's top bar and
 * one phone text field backed by the state's field state. Typed text goes straight into that field
 * state, so the caller reads the number from uiState; the top bar action and the keyboard handler
 * only signal when to act, and neither passes the text.
 */
package it.bravetro.app.view.mobilepayment.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.mobilepayment.state.BravetroPayAddPhoneNumberUIState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * One phone number field; the top bar saves, and so does the keyboard's done action.
 */
@Composable
fun BravetroPayAddPhoneNumberScreen(
    uiState: BravetroPayAddPhoneNumberUIState,
    toolbarAction: CustomToolbar.ToolbarAction,
    onKeyboardAction: () -> Unit,
) {
    // imePadding on the Scaffold lifts the whole screen above the keyboard, keeping the field
    // visible while typing.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        topBar = { BravetroTopBar(state = uiState.topBarState, action = toolbarAction) },
        containerColor = BravetroColor.neutral_white,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 20.dp),
        ) {
            // Fixed 30 dp gap between the top bar area and the field.
            Spacer(modifier = Modifier.height(30.dp))
            // The right icon clears the field state directly with no callback, so the caller only
            // sees the emptied text; the Done action calls onKeyboardAction without arguments.
            BravetroTextField(
                state = uiState.textFieldState,
                modifier = Modifier.fillMaxWidth(),
                onRightIconClicked = { uiState.textFieldState.fieldState.clearText() },
                keyboardActionHandler = { onKeyboardAction() },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done,
                ),
            )
        }
    }
}
