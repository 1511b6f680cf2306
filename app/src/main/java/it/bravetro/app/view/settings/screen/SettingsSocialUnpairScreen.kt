/*
 * Draws a settings screen with up to two switch rows, one for Facebook and one for Google, inside
 * a Scaffold that may have a collapsing top bar. Labels, checked values and the optional top bar
 * all come from SettingsSocialUnpairState. Switch changes are passed to the caller's callbacks,
 * and the screen keeps no checked value of its own. A toggle therefore shows only after the caller
 * supplies a new state, as the preview does for Google.
 */
package it.bravetro.app.view.settings.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.widget.BravetroMediumTopBar
import it.bravetro.app.compose.widget.SettingsDivider
import it.bravetro.app.compose.widget.rememberBravetroScrollBehavior
import it.bravetro.app.view.menu.screen.CommonMenuRowWithSwitch
import it.bravetro.app.view.settings.state.SettingsSocialUnpairState

/**
 * Composable che rappresenta la Schermata di Social Unpair.
 *
 * @param state [SettingsSocialUnpairState] contenente lo stato di tutti gli elementi
 * che compongono la pagina (TopBar, Label, ecc..)
 * @param onFacebookSwitchChange azione da effettuare al cambio di stato del Facebook Switch.
 * @param onGoogleSwitchChange azione da effettuare al cambio di stato del Google Switch.
 */
@Composable
fun SettingsSocialUnpairScreen(
    state: SettingsSocialUnpairState,
    onFacebookSwitchChange: (Boolean) -> Unit,
    onGoogleSwitchChange: (Boolean) -> Unit,
) {
    // The scroll behavior is created on every composition, whether or not a top bar exists.
    val scrollBehavior = rememberBravetroScrollBehavior()
    // nestedScroll is added only when topBarState is non-null, so list scrolling drives the bar's
    // collapse only when the bar is actually drawn.
    Scaffold(
        Modifier
            .then(
                if (state.topBarState != null) Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
                else Modifier
            )
            .background(Color.White),
        topBar = {
            state.topBarState?.let { topBarState ->
                BravetroMediumTopBar(
                    topBarState,
                    scrollBehavior
                )
            }
        },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(innerPadding)
        ) {
            // The spacer, divider and both rows share one lazy item, so they are always composed
            // together rather than lazily.
            item() {
                Spacer(Modifier.padding(top = 36.dp))
                SettingsDivider()
                // A null label drops the Facebook row entirely, and its checked value is read
                // straight from state.
                state.facebookLabel?.let {
                    CommonMenuRowWithSwitch(
                        it,
                        state.facebookChecked,
                        state.facebookChecked,
                        icon = {},
                        listener = onFacebookSwitchChange
                    )
                }
                // The Google row follows the same rule: it is omitted when googleLabel is null.
                state.googleLabel?.let {
                    CommonMenuRowWithSwitch(
                        it,
                        state.googleChecked,
                        state.googleChecked,
                        icon = {},
                        listener = onGoogleSwitchChange
                    )
                }
            }
        }
    }
}

/**
 * Preview della Schermata di Social Unpair.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewSettingsSocialUnpairScreen() {
    // The preview keeps the Google value in remembered state so its switch can flip, while
    // Facebook stays fixed at false.
    var checkedGoogle by remember {
        mutableStateOf(false)
    }
    val topBarState = BravetroTopBarState(title = "Dissocia utenza Social")
    // The state is rebuilt on each recomposition, which picks up the current checkedGoogle.
    val stateMenu = SettingsSocialUnpairState(
        topBarState = topBarState,
        facebookLabel = "Facebook",
        facebookChecked = false,
        googleLabel = "Google",
        googleChecked = checkedGoogle
    )
    // The Google callback writes checkedGoogle, which triggers recomposition, while the Facebook
    // callback discards its value.
    SettingsSocialUnpairScreen(
        state = stateMenu,
        onFacebookSwitchChange = {},
        onGoogleSwitchChange = {
            checkedGoogle = it
        }

    )
}
