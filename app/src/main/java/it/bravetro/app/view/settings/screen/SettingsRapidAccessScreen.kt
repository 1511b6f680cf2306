/*
 * Draws the rapid-access settings screen from a SettingsBiometricUIState: an optional top bar, one
 * switch row and an optional footer with a text and a button. The screen keeps no state of its
 * own. It reads the given state and passes switch changes and the footer button click to the
 * caller's callbacks, so what it shows changes only when the caller supplies a new state.
 */
package it.bravetro.app.view.settings.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.menu.screen.CommonMenuRowWithSwitch
import it.bravetro.app.view.settings.state.SettingsBiometricUIState

@Composable
internal fun SettingsRapidAccessScreen(
    state: SettingsBiometricUIState,
    onRapidAccessSwitchChange: (Boolean) -> Unit,
    goToSettings: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.background(color = Color.White),
        topBar = {
            state.topBarState?.let {
                // When topBarState is null, the Scaffold gets an empty top bar slot and no bar is
                // drawn.
                BravetroTopBar(state = it)
            }
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
        ) {
            // rapidAccessEnabled is nullable and only true counts as enabled, so null disables the
            // switch and gives it the lighter grey label, the same as false.
            CommonMenuRowWithSwitch(
                label = state.rapidAccessLabel,
                checked = state.rapidAccessChecked,
                enabled = state.rapidAccessEnabled == true,
                labelColor = if (state.rapidAccessEnabled == true) {
                    BravetroColor.grey_scale_primary
                } else {
                    BravetroColor.grey_scale_lightmedium
                },
                listener = onRapidAccessSwitchChange,
            )

            // The whole footer, spacer included, appears only when goToSettingsFooter is non-null.
            // The footer state supplies only the labels, and the click always goes to
            // goToSettings.
            state.goToSettingsFooter?.let {
                // This gap separates the footer from the switch row above it.
                Spacer(modifier = Modifier.height(40.dp))
                BravetroText(
                    modifier = Modifier.padding(horizontal = 25.dp),
                    text = it.label,
                    style = BravetroTextStyle.bodyTextRegularGrey14PtLeft,
                )
                // The button uses the same 25dp horizontal padding as the text so that both line
                // up.
                BravetroButton.Text(
                    modifier = Modifier.padding(horizontal = 25.dp),
                    text = it.button.label,
                    onClick = goToSettings,
                )
            }
        }
    }
}
