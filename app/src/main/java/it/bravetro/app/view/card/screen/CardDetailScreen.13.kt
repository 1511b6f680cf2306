package it.bravetro.app.view.card.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.card.state.CardDetailUIState

@Composable
internal fun ExpensesSection(
    content: CardDetailUIState.Page.Movements.Tab.Expenses.ExpensesSection,
    onCtaClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Box draws children in order, so both decorations sit beneath the text column declared
        // after them. A null contentDescription keeps them out of accessibility services.
        Image(
            painter = painterResource(R.drawable.decoro_1),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart).padding(start = 24.dp, top = 38.dp),
        )

        Image(
            painter = painterResource(R.drawable.decoro_2),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 38.dp, end = 24.dp),
        )

        // Centred in the Box. The 40dp vertical padding exceeds the decorations' 38dp top offset,
        // so the title starts just below where they begin.
        Column(
            modifier = Modifier.padding(vertical = 40.dp).align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BravetroText(
                    text = content.title,
                    style = BravetroTextStyle.captionFootnoteSemibold13Pt,
                )

                Spacer(Modifier.height(10.dp))

                // Bottom alignment lines up the smaller euro label with the foot of the larger
                // value. Its 5dp bottom padding lifts it slightly from that edge.
                Row(
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    BravetroText(
                        text = content.euroLabel,
                        modifier = Modifier.padding(end = 12.dp, bottom = 5.dp),
                        style = BravetroTextStyle.titleTitleBoldBlack22PtLeft,
                    )
                    BravetroText(
                        text = content.value,
                        letterSpacing = (-1.4).sp,
                        style = BravetroTextStyle.titleTitleHeavyBlack40ptLeft,
                    )
                }

                Spacer(Modifier.height(15.dp))

                BravetroText(
                    text = content.subtitle,
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter,
                )

                // The button is emitted only when ctaLabel is non-null. No space is reserved
                // otherwise.
                content.ctaLabel?.let { ctaLabel ->
                    BravetroButton.Text(
                        label = ctaLabel,
                        textAlign = TextAlign.Center,
                        onClick = onCtaClick,
                    )
                }
            }
        }
    }
}

// Extends leftWidth by the share of segmentWidth covered by segmentPoints, capped at maxWidth.
private fun calculateProgressWidth(
    leftWidth: Dp,
    segmentWidth: Dp,
    segmentPoints: Int,
    segmentIntervalPoints: Int,
    maxWidth: Dp,
): Dp {
    // Dp arithmetic is Float, so nothing is truncated. Example: segmentWidth 100dp, points 30,
    // interval 60 gives 50dp, and with leftWidth 20dp the result is 70dp.
    val additionalWidth = (segmentWidth * segmentPoints) / segmentIntervalPoints
    // The cap keeps the bar within maxWidth when points exceed the interval.
    return (leftWidth + additionalWidth).coerceAtMost(maxWidth)
}

@Composable
private fun ProgressPreview2() {
    // Passes a progress greater than max.
    ProgressBarWithMilestones(
        progress = 75,
        max = 50,
    )
}
