/*
 * Builds an address search screen whose top bar holds a search field and a close button, with
 * matching addresses listed below it. All text and rows come from AddressSearchUIState, and user
 * actions go out through callbacks: the keyboard search key sends the typed text, a row tap sends
 * that address's id, and the close button calls onClose. On first composition the field is given
 * focus after a 500 ms wait.
 */
package it.bravetro.app.view.common.address.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.view.common.address.state.AddressSearchUIState
import kotlinx.coroutines.delay

/**
 * Holds no search logic of its own; new results appear only when the caller supplies an updated
 * state.
 */
@Composable
fun AddressSearchScreen(
    state: AddressSearchUIState,
    onKeyboardSearch: (String) -> Unit,
    onAddressClicked: (id: String) -> Unit,
    onClose: () -> Unit
) {
    // The list is padded by innerPadding so it starts below the top bar instead of underneath it.
    Scaffold(
        topBar = {
            val manager = LocalFocusManager.current

            val requester = remember { FocusRequester() }

            // Focus the search field after a short delay
            UnitEffect {
                delay(500)
                // This works only because the requester is attached to the text field through the
                // focusRequester modifier below; without that link the call has no field to focus.
                requester.requestFocus()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(horizontal = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BravetroTextField(
                    state = state.searchTextFieldState,
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(requester),
                    onRightIconClicked = state.searchTextFieldState.fieldState::clearText,
                    keyboardActionHandler = remember(onKeyboardSearch, state, manager) {
                        KeyboardActionHandler {
                            // The text is read when the search key is pressed, not when the
                            // handler is created, so the latest typed value is always sent.
                            onKeyboardSearch(state.searchTextFieldState.text)
                            // Drops focus after the search so the field stops being edited.
                            manager.clearFocus()
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search
                    )
                )

                BravetroButton.Text(
                    text = state.closeButton.label,
                    style = BravetroTextStyle.captionFootnoteBoldGrey13PtLeft,
                    onClick = onClose
                )
            }
        },
        containerColor = Color.White
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentPadding = PaddingValues(horizontal = 15.dp, vertical = 10.dp)
        ) {
            // One row per entry in order; an empty list shows nothing, with no placeholder.
            items(state.addressList) { address ->
                AddressRow(address, onAddressClicked)
            }
        }
    }
}

/**
 * One tappable row showing the address label with a divider under it.
 */
@Composable
private fun AddressRow(
    address: AddressSearchUIState.AddressRow,
    onAddressClicked: (id: String) -> Unit
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            // Only the id goes to the caller, which must resolve it back to the address.
            onAddressClicked(address.id)
        }
    ) {
        BravetroText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp, vertical = 10.dp),
            text = address.label,
            style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
        )

        // Drawn under every row, including the last one.
        HorizontalDivider(thickness = 1.dp, color = BravetroColor.grey_scale_greyline)
    }
}
