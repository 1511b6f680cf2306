package it.bravetro.app.view.card.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.CircularDottedProgressIndicator
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.card.state.CardDetailUIState

//<editor-fold desc="Common Section">
@Composable
private fun CommonSection(
    title: String,
    subtitle: String,
    subtitleFontSize: TextUnit = 0.sp,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BravetroText(
            title,
            textStyle = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
            textAlign = TextAlign.Center,
        )
        // An empty subtitle emits nothing, so its 10dp vertical padding also drops out and the
        // button sits right under the title.
        subtitle.takeIf { it.isNotEmpty() }?.let {
            BravetroText(
                subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                fontSize = subtitleFontSize,
                textAlign = TextAlign.Center,
                textStyle = BravetroTextStyle.captionFootnoteRegularGray13PtCenter,
            )
        }
        // The button appears only when buttonText is non-null and non-empty and a click handler is
        // given. A label without a handler, or a handler without a label, draws nothing.
        buttonText
            ?.takeIf { it.isNotEmpty() }
            ?.let { text ->
                onButtonClick?.let { onClick ->
                    BravetroButton.Text(
                        text = text,
                        textAlign = TextAlign.Center,
                        onClick = onClick,
                    )
                }
            }
    }
}
//</editor-fold>

//<editor-fold desc="CardPlusRequest Section">
@Composable
private fun CardPlusRequestSection(
    section: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection,
    onAction: () -> Unit,
    onRetry: () -> Unit,
) {
    // Each state maps to exactly one composable. Error is wired to onRetry, while NotApplied and
    // StepError both forward onAction.
    when (section) {
        is CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Loading -> CardPlusRequestLoading()
        is CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Applied -> CardPlusRequestApplied(section)
        is CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.NotApplied -> CardPlusRequestNotApplied(section, onAction)
        is CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Error -> CardPlusRequestError(section, onRetry)
        is CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.StepError -> CardPlusRequestStepError(section, onAction)
    }
}

/**
 * Like the other section composables, this emits several siblings with no wrapping container, so
 * the caller's layout decides how they stack.
 */
@Composable
private fun CardPlusRequestLoading() {
    Spacer(Modifier.height(15.dp))
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Box draws children in order, so the indicator is drawn over the image, and both are
        // centered.
        Image(
            painter = painterResource(id = R.drawable.card_request_loading_bg),
            contentDescription = null,
        )
        CircularDottedProgressIndicator(Modifier.size(50.dp))
    }
    Spacer(Modifier.height(15.dp))
}

@Composable
private fun CardPlusRequestApplied(applied: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Applied) {
    Spacer(Modifier.height(15.dp))
    Image(
        painter = painterResource(id = applied.topImageResId),
        contentDescription = null,
        modifier = Modifier
            .padding(bottom = 10.dp)
            .fillMaxWidth(),
    )
    CommonSection(
        title = applied.title,
        subtitle = applied.subtitle,
        subtitleFontSize = 2.sp,
    )
    // One bordered step is drawn per status in list order. An empty list leaves only the image and
    // the text.
    applied.statusList.forEach { status ->
        CardRequestStep(status)
    }
}

@Composable
private fun CardRequestStep(status: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Applied.StatusPhase) {
    Spacer(Modifier.height(5.dp))
    // The 20dp horizontal padding matches CommonSection, so the step cards line up with the title
    // and subtitle.
    CardRequestState(
        isActive = status.isActive,
        modifier = Modifier.padding(horizontal = 20.dp),
    ) {
        Spacer(Modifier.width(5.dp))
        Column(Modifier.padding(horizontal = 15.dp)) {
            BravetroText(
                status.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp),
                textStyle = BravetroTextStyle.updateUpdateTitleBoldBlack17Pt,
            )
            BravetroText(
                status.subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp),
                textStyle = BravetroTextStyle.updateUpdateDetailRegularGray14Pt,
            )
        }
    }
    Spacer(Modifier.height(5.dp))
}

/**
 * The caller's modifier is applied before the border. Outer spacing passed in therefore sits
 * outside the outline, and the fixed 15dp padding sits inside it.
 */
@Composable
fun CardRequestState(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    itemsCenterVertically: Boolean = true,
    content: @Composable RowScope.() -> Unit,
    ) {
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = if (isActive) BravetroColor.red else BravetroColor.strokeStroke,
                shape = RoundedCornerShape(10.dp),
            )
            .padding(15.dp),
        verticalAlignment = if (itemsCenterVertically) Alignment.CenterVertically else Alignment.Top,
        content = content,
    )
}

@Composable
private fun CardPlusRequestNotApplied(
    notApplied: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.NotApplied,
    onAction: () -> Unit,
){
    Spacer(Modifier.height(15.dp))
    Image(
        painter = painterResource(id = notApplied.topImageResId),
        contentDescription = null,
        modifier = Modifier
            .padding(bottom = 10.dp)
            .fillMaxWidth(),
    )
    // This is the only section that passes a button, which is why only NotApplied shows an action
    // under its text.
    CommonSection(
        title = notApplied.title,
        subtitle = notApplied.subtitle,
        subtitleFontSize = 13.sp,
        buttonText = notApplied.buttonText,
        onButtonClick = onAction,
    )
}

@Composable
private fun CardPlusRequestError(
    error: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Error,
    onRetry: () -> Unit,
) = BasePlusCardSection(
    imageResId = error.imageResId,
    titleResId = R.string.card_detail_plus_failed_title,
    subtitleResId = R.string.card_detail_plus_failed_description,
    primaryText = stringResource(id = R.string.card_detail_plus_failed_button),
    onPrimaryClick = onRetry,
)

/**
 * This shares the title, description and primary label with CardPlusRequestError. It differs by
 * routing the primary click to onAction and by adding a secondary button.
 */
@Composable
private fun CardPlusRequestStepError(
    error: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.StepError,
    onAction: () -> Unit
) = BasePlusCardSection(
    imageResId = error.imageResId,
    titleResId = R.string.card_detail_plus_failed_title,
    subtitleResId = R.string.card_detail_plus_failed_description,
    primaryText = stringResource(id = R.string.card_detail_plus_failed_button),
    onPrimaryClick = onAction,
    secondaryText = stringResource(id = R.string.card_detail_plus_download_button),
    onSecondaryClick = {},
)
//</editor-fold>
