/*
 * Builds the registration start screen in Jetpack Compose. The screen has a scrolling body with an
 * image, a description and a continue button, and a fixed bottom panel for users who already have
 * a card. Every label and the image URL come from RegistrationStartState. The two click callbacks
 * are passed straight through, so the screen holds no state of its own. A preview composes the
 * screen with sample labels.
 */
package it.bravetro.app.view.registration.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.registration.state.RegistrationStartState

@Composable
fun RegistrationStartScreen(
    state: RegistrationStartState,
    onRegisterCardClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    // The bottom bar keeps the card panel pinned below the list, and the paddingValues Scaffold
    // hands to the content reserve the panel's height, so the list is not drawn underneath it.
    Scaffold(
        topBar = {},
        bottomBar = {
            RegisterAlreadyGotCardPanel(
                state.alreadyHaveCardQuestionLabel,
                state.registerCardButtonLabel,
                onRegisterCardClick,
                Modifier.navigationBarsPadding()
            )
        },
        modifier = Modifier.fillMaxSize()
    ) { paddingValues ->
        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .background(BravetroColor.neutral_white)
        ) {
            // Image, description and button share one item, so the LazyColumn scrolls them as a
            // single block instead of composing them separately.
            item {
                BravetroAsyncImage(
                    state.registrationStartImageUrl,
                    null,
                    modifier = Modifier.padding(horizontal = 15.dp)
                )

                // The 30dp top and 40dp bottom padding set the gaps to the image above and the
                // continue button below.
                BravetroText(
                    state.descriptionLabel,
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .padding(top = 30.dp, bottom = 40.dp),
                    style = BravetroTextStyle.bodyBodyRegular17Pt,
                    color = BravetroColor.grey_scale_primary,
                    textAlign = TextAlign.Center
                )

                BravetroButton.Filled(
                    state.continueButtonLabel,
                    Modifier.padding(horizontal = 15.dp),
                    onClick = onContinueClick
                )
            }
        }
    }
}

/**
 * The modifier parameter has no default, so every caller must pass one. Background is applied
 * before padding, so the grey fills the padded area too.
 */
@Composable
fun RegisterAlreadyGotCardPanel(
    alreadyHaveCardQuestionLabel: String,
    registerCardButtonLabel: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .background(BravetroColor.grey_scale_light)
            .padding(horizontal = 15.dp)
            .padding(bottom = 40.dp)
    ) {
        BravetroText(
            alreadyHaveCardQuestionLabel,
            modifier = Modifier.padding(vertical = 30.dp),
            style = BravetroTextStyle.bodyBodyRegular17Pt,
            color = BravetroColor.grey_scale_primary,
            textAlign = TextAlign.Center
        )

        BravetroButton.Stroke(registerCardButtonLabel, onClick = onClick)
    }
}

/**
 * The preview wires no-op callbacks, so clicks do nothing here.
 */
@Preview
@Composable
fun RegistrationStep0ScreenPreview() {
    val state = RegistrationStartState(
        "Hai già una carta?",
        "Crea il tuo profilo e richiedi la <b>Carta Insieme</b> per entrare in un mondo di vantaggi esclusivi!",
        "REGISTRATI",
        "REGISTRA LA MIA CARTA"
    )
    RegistrationStartScreen(state, {}, {})
}
