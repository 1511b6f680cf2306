package it.bravetro.app.view.card.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.card.state.CardDetailUIState

/**
 * Emits its children with no container of its own, so they are laid out by the caller's parent.
 * With a Column they stack top to bottom.
 */
@Composable
private fun CardPlusRequestStepError(
    stepError: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.StepError,
    onClick: () -> Unit
) {
    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(
        painter = painterResource(id = stepError.topImageResId),
        contentDescription = null,
        modifier = Modifier.padding(top = 20.dp, bottom = 10.dp).fillMaxWidth()
    )
    CommonSection(
        title = stepError.title,
        subtitle = stepError.subtitle,
        textSize = 2.sp
    )
    BravetroText(
        text = stepError.errorLabel,
        modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.captionFootnoteBoldRed13PtLeft
    )
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This triangle is fixed and not taken from state, so it is the same for every step error.
        Image(
            painter = painterResource(id = R.drawable.card_request_error_triangle),
            contentDescription = null
        )
        // The red background fills the full width, and the text padding stays inside that colour.
        Box(
            modifier = Modifier.fillMaxWidth().background(BravetroColor.primary_red),
            contentAlignment = Alignment.TopStart
        ) {
            BravetroText(
                text = stepError.bannerLabel,
                modifier = Modifier.padding(horizontal = 30.dp, vertical = 15.dp).fillMaxWidth(),
                style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft
            )
        }
    }
    // A null label hides the button, but an empty string still shows an empty one.
    // CardPlusRequestError below also filters out empty labels.
    stepError.buttonLabel?.let {
        BravetroButton.Stroke(
            buttonState = ButtonState(it),
            modifier = Modifier.padding(horizontal = 15.dp),
            onClick = onClick
        )
    }
    // Keeps the bottom gap whether or not the button is shown.
    Spacer(modifier = Modifier.height(20.dp))
}

@Composable
private fun CardPlusRequestError(
    error: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Error,
    onClick: () -> Unit
) {
    // Decorative image, so screen readers skip it.
    Image(
        painter = painterResource(id = error.topImageResId),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 20.dp, bottom = 10.dp)
            .fillMaxWidth()
    )
    BravetroText(
        text = error.title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 15.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
    )
    BravetroText(
        text = error.errorSubtitle,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.captionFootnoteBoldRed13PtLeft
    )
    BravetroText(
        text = error.errorDescription,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter
    )
    // The button is shown only when a non-empty label is provided
    error.ctaLabel.takeIf { it.isNotEmpty() }?.let {
        BravetroButton.Stroke(
            buttonState = ButtonState(it),
            modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp),
            onClick = onClick
        )
    }
    Spacer(modifier = Modifier.height(15.dp))
}
