/*
 * Draws a scrollable welcome page from a WelcomePageUIState: a top bar, an image, three centred
 * text blocks, an optional button and a checkbox row with its label. The screen keeps no state of
 * its own. Every value is read from the state it is given, and every user action is passed back
 * through the three callbacks, so the caller must supply a new state for any change to appear. The
 * private preview function builds a sample state and renders the screen with callbacks that do
 * nothing.
 */
package it.bravetro.app.view.welcomepage.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroCheckBoxButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.welcomepage.state.WelcomePageUIState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Close requests can come from the toolbar action only; onButtonClick and onCheckBoxChange are
 * wired straight to the button and checkbox.
 */
@Composable
fun WelcomePageScreen(
    state: WelcomePageUIState,
    onButtonClick: () -> Unit,
    onCheckBoxChange: (Boolean) -> Unit,
    onCloseRequest: () -> Unit
) {

    BackHandler(enabled = false) { onCloseRequest() }

    Scaffold(
        topBar = {
            BravetroTopBar(
                state = state.topBarState,
                action = remember(onCloseRequest) {
                    // The toolbar reports taps as string codes. Only "close_button_toolbar_module"
                    // is handled, and any other code is ignored. The preview's close icon uses
                    // that same id. remember is keyed on onCloseRequest, so the action object is
                    // rebuilt only when a different callback is passed, not on every
                    // recomposition.
                    CustomToolbar.ToolbarAction { actionCode ->
                        when (actionCode) {
                            "close_button_toolbar_module" -> onCloseRequest()
                        }
                    }
                }
            )
        },
        containerColor = BravetroColor.neutral_white
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier
                    .size(15.dp)
            )

            // The height follows the full width through the fixed ratio, so a 360dp wide screen
            // gives about 360 / 1.7271158 ≈ 208dp of height. FillHeight scales the image to that
            // height, which can crop or leave gaps at the sides when the source has a different
            // ratio.
            BravetroAsyncImage(
                model = state.imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7271158f),
                contentScale = ContentScale.FillHeight
            )

            Spacer(
                modifier = Modifier
                    .size(20.dp)
            )

            // The three text blocks share 15dp horizontal padding and centre alignment, so long
            // text wraps inside the same margins as the button.
            BravetroText(
                text = state.title,
                color = BravetroColor.grey_scale_primary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                modifier = Modifier.padding(horizontal = 15.dp)
            )
            Spacer(
                modifier = Modifier
                    .size(10.dp)
            )
            // The slightly negative letter spacing tightens only the subtitle; the title and
            // description keep the default spacing.
            BravetroText(
                text = state.subtitle,
                color = BravetroColor.grey_scale_primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                letterSpacing = (-0.02).sp,
                modifier = Modifier.padding(horizontal = 15.dp)
            )

            Spacer(
                modifier = Modifier
                    .size(27.dp)
            )

            BravetroText(
                text = state.description,
                color = BravetroColor.grey_scale_primary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                modifier = Modifier.padding(horizontal = 15.dp)
            )

            Spacer(
                modifier = Modifier
                    .weight(1f)
            )

            Spacer(modifier = Modifier.size(12.dp))

            // When state.button is null, no button is drawn, but the 12dp spacer above and the
            // 17dp spacer below are still laid out.
            state.button?.let {
                BravetroButton.Filled(
                    state = state.button,
                    onClick = onButtonClick,
                    modifier = Modifier.padding(horizontal = 15.dp),
                )
            }

            Spacer(modifier = Modifier.size(17.dp))

            // wrapContentSize keeps the row as wide as the checkbox plus its label, and the
            // column's CenterHorizontally alignment then centres that row on screen.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {

                // The checked mark comes only from state.checkboxState. A tap calls
                // onCheckBoxChange with the new value, and the box changes only after the caller
                // sends back a state that carries it.
                BravetroCheckBoxButton(
                    checked = state.checkboxState,
                    onCheckedChange = onCheckBoxChange
                )
                Spacer(modifier = Modifier.size(8.dp))
                BravetroText(
                    text = state.checkboxLabel,
                    modifier = Modifier
                        .wrapContentWidth(),
                    color = BravetroColor.grey_scale_primary,
                    fontSize = 13.sp,
                )
            }

            Spacer(
                modifier = Modifier
                    .size(20.dp)
            )
        }
    }

}

/**
 * Preview-only sample that exercises every slot, including a non-null button and a close action
 * whose id matches the one handled in the toolbar callback.
 */
@Preview
@Composable
private fun PreviewWelcomePageScreen() {
    val state = WelcomePageUIState(
        topBarState = BravetroTopBarState(
            title = "WeLcOmE pAgE!",
            rightActions = listOf(BravetroTopBarIconAction(
                id = "close_button_toolbar_module",
                iconResId = R.drawable.ic_close_orange
            ))
        ),
        imageUrl = "https://picsum.photos/500/500",
        title = "Subtitle subtitle Lorem ipsum dolor sit amet",
        subtitle = "descriptionText",
        description = "Info text info text Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
        button = ButtonState(
            label = "CONTINUA"
        ),
        checkboxLabel = "Non mostrare più questo messaggio"
    )

    // All three callbacks are empty, so taps in the preview have no effect and the checkbox stays
    // in its initial state.
    WelcomePageScreen(
        state = state,
        onButtonClick = {  },
        onCheckBoxChange = {  },
        onCloseRequest = {  }
    )
}
