/*
 * Builds the Compose screen that asks the user to secure the device by adding or editing a phone
 * number, drawing every text, image and button from one BravetroPaySecureYourDeviceUIState. The
 * public screen lays out a Scaffold with a top bar, a fixed bottom button and a scrolling column,
 * and then hands the phone part to PhoneSection. PhoneSection picks one of three layouts from the
 * sealed phone state. Clicks never change state here; they only reach the callbacks the caller
 * passes in.
 */
package it.bravetro.app.view.mobilepayment.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.mobilepayment.state.BravetroPaySecureYourDeviceUIState

/**
 * Stateless: the caller supplies the state and reacts to the three callbacks, so the screen
 * changes only when a new state is passed in.
 */
@Composable
fun BravetroPaySecureYourDeviceScreen(state: BravetroPaySecureYourDeviceUIState,
                                   addPhoneClicked: () -> Unit,
                                   editPhoneClicked: () -> Unit,
                                   buttonClicked: () -> Unit) {

    // The button sits in the bottom bar, so it stays visible while the column scrolls. The column
    // applies innerPadding after verticalScroll, so the bar insets become part of the scrolled
    // content rather than shrinking the viewport.
    Scaffold(
        topBar = { BravetroTopBar(state = state.topBarState) },
        bottomBar = {
            BottomAppBar(
                containerColor = Color.White,
                contentPadding = PaddingValues(horizontal = 15.dp)
            ) {
                // buttonClicked is passed straight through; whether the button is enabled or
                // labelled depends only on state.buttonState.
                BravetroButton.Filled(state = state.buttonState, onClick = buttonClicked)
            }
        },
        containerColor = Color.White
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Decorative image with no content description, scaled to fill half of the column's
            // width, with its height following the aspect ratio.
            Image(
                painter = painterResource(id = state.topImageResId),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth(0.5f)
            )

            // Fixed gaps of 32, 14, 30 and 30 dp set the vertical rhythm between image, title,
            // divider, description and phone section.
            Spacer(modifier = Modifier.height(32.dp))
            BravetroText(
                text = state.title,
                style = BravetroTextStyle.bodyBodyBoldBlack20PtLeft,
                modifier = Modifier.padding(horizontal = 3.dp))

            Spacer(modifier = Modifier.height(14.dp))
            BravetroShortLineDivider()

            Spacer(modifier = Modifier.height(30.dp))
            BravetroText(text = state.description,
                style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
                textAlign = TextAlign.Center)

            Spacer(modifier = Modifier.height(30.dp))
            // Both phone callbacks are passed down, but only the one matching the current phone
            // variant is ever wired to a control.
            PhoneSection(phoneSection = state.phoneSection, addPhoneClicked, editPhoneClicked)
        }
    }
}

@Composable
private fun PhoneSection(phoneSection: BravetroPaySecureYourDeviceUIState.PhoneSection,
                         addPhoneClicked: () -> Unit,
                         editPhoneClicked: () -> Unit) {
    // The when statement covers all three variants. Invalid draws nothing, yet the 30 dp spacer
    // above it still shows.
    when (phoneSection) {
        is BravetroPaySecureYourDeviceUIState.PhoneSection.Invalid -> {}
        is BravetroPaySecureYourDeviceUIState.PhoneSection.Add -> AddPhoneSection(add = phoneSection, addPhoneClicked)
        is BravetroPaySecureYourDeviceUIState.PhoneSection.Edit -> EditPhoneSection(edit = phoneSection, editPhoneClicked)
    }
}

@Composable
private fun AddPhoneSection(add: BravetroPaySecureYourDeviceUIState.PhoneSection.Add, addPhoneClicked: () -> Unit) {
    // The whole row is clickable, and the trailing icon also calls addPhoneClicked, so tapping
    // either the text or the icon has the same effect.
    Column(modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = addPhoneClicked),
        horizontalAlignment = Alignment.Start) {
        BravetroHorizontalDivider()
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Spacer(modifier = Modifier.width(10.dp))
            // The weight makes the label take all width left over after the 10 dp spacer and the
            // icon, pushing the icon to the right edge.
            BravetroText(text = add.label, style = BravetroTextStyle.captionFootnoteBoldGray13PtCenter, modifier = Modifier.weight(1f))
            BravetroIconButton(resId = add.iconResId, onClick = addPhoneClicked)
        }
        BravetroHorizontalDivider()
    }
}

@Composable
private fun EditPhoneSection(edit: BravetroPaySecureYourDeviceUIState.PhoneSection.Edit, editPhoneClicked: () -> Unit) {
    // The focus manager is read during composition so the focus callback below can use it later.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BravetroText(
            text = edit.topLabel,
            style = BravetroTextStyle.bodyTextRegularGrey13PtCenter
        )

        BravetroTextField(
            state = edit.textFieldState,
            modifier = Modifier.fillMaxWidth(),
            onRightIconClicked = editPhoneClicked,
            // The field only opens the phone editor; focus is released right away
            onFocused = { focused: Boolean ->
                if (focused) {
                    // The editor is opened first, then focus is cleared. A later report of focused
                    // being false fails the check, so it does not open the editor again.
                    editPhoneClicked()
                    focusManager.clearFocus()
                }
            }
        )
    }
}
