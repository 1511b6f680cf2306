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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.card.state.CardDetailUIState

@Composable
private fun MaximalSection(section: CardDetailUIState.Page.Card.Filled.MaximalSection) {
    // Box children are stacked in order, so the two icons are drawn first and the text column on
    // top of them.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Image(
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .padding(
                    end = 24.dp,
                    top = 38.dp
                ),
            painter = painterResource(section.backgroundIconResId),
            contentDescription = null
        )
        // This icon has top padding only, so it sits flush with the right edge, 97dp down, below
        // the first image.
        BravetroIcon(
            modifier = Modifier
                .align(
                    alignment = Alignment.TopEnd
                ).padding(top = 97.dp),
            resId = section.backgroundSecondIconResId
        )
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                    vertical = 30.dp
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BravetroText(
                text = section.maximalTitle,
                style = BravetroTextStyle.captionFootnoteSemibold13Pt,
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier.height(height = 10.dp)
            )
            // Bottom alignment lines the smaller euro label up with the foot of the 40pt number;
            // its 5dp bottom padding lifts it slightly off that edge.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                BravetroText(
                    modifier = Modifier.padding(
                        end = 8.dp,
                        bottom = 5.dp
                    ),
                    text = section.euroLabel,
                    style = BravetroTextStyle.titleTitleBoldBlack22PtLeft
                )
                // Negative letter spacing pulls the large digits closer together.
                BravetroText(
                    text = section.maximalNumber,
                    letterSpacing = (-1.4).sp,
                    style = BravetroTextStyle.titleTitleHeavyBlack40ptLeft
                )
            }
            Spacer(
                modifier = Modifier.height(height = 10.dp)
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BravetroText(
                    text = section.residueLabel,
                    style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter,
                    textAlign = TextAlign.Center
                )
                BravetroText(
                    text = section.residueNumber,
                    style = BravetroTextStyle.captionFootnoteSemibold13Pt,
                    textAlign = TextAlign.Center
                )
            }

        }
    }

}

@Composable
private fun HorizontalSectionDivider() {
    BravetroHorizontalDivider(
        modifier = Modifier.padding(
            horizontal = 20.dp,
            vertical = 10.dp
        )
    )
}

/**
 * The current block is shown before the last block; when both are null this section draws nothing.
 */
@Composable
private fun CardBalancePointsSection(section: CardDetailUIState.Page.Card.Filled.PointsSection) {
    // Current
    section.current?.let {
        PointsSectionInfo(info = it)
    }

    // Last
    section.last?.let {
        // The divider is drawn only when a current block sits above, so a lone last block never
        // starts with a divider and nothing separates two missing blocks.
        if (section.current != null) {
            HorizontalSectionDivider()
        }
        PointsSectionInfo(info = it)
    }

}
