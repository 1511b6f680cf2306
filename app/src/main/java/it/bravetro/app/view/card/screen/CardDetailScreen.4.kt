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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.card.state.CardDetailUIState

@Composable
private fun PointsSectionInfo(info: CardDetailUIState.Page.Card.Filled.PointsSection.PointsSectionInfo) {
    // Children draw in order, so the background icons come first and the text column is drawn over
    // them.
    Box(Modifier.fillMaxWidth()) {
        info.backgroundIconResId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 24.dp, top = 38.dp)
            )
        }
        // The second icon is always the diamond drawable, whatever id is set
        info.backgroundSecondIconResId?.let {
            BravetroIcon(
                R.drawable.diamante,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = 97.dp)
            )
        }
        Column(
            Modifier
                .padding(vertical = 40.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 40dp side padding applies to the labels only, so the progress bar below gets the
            // full width of the outer column.
            Column(
                Modifier.padding(horizontal = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BravetroText(
                    text = info.topLabel,
                    style = BravetroTextStyle.captionFootnoteSemibold13Pt
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The negative letter spacing tightens the large number, and the 15dp end
                    // padding keeps it apart from the points label.
                    BravetroText(
                        text = info.pointsNumberLabel,
                        style = BravetroTextStyle.titleTitleHeavyBlack40ptLeft,
                        letterSpacing = (-1.4).sp,
                        modifier = Modifier.padding(end = 15.dp)
                    )

                    BravetroText(
                        text = info.pointsLabel,
                        style = BravetroTextStyle.titleTitleBoldBlack22PtLeft
                    )
                }
                BravetroText(
                    text = info.subtitle,
                    style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(15.dp))
            }
            ProgressBarWithMilestones(info.points, info.firstMilestone)
        }
    }
}

/**
 * Emits the image and the section with no container of its own, so the caller's layout arranges
 * them.
 */
@Composable
private fun MiPremioSection(
    section: CardDetailUIState.Page.Card.Filled.MiPremioSection,
    onClick: () -> Unit
) {
    // With no URL the image is skipped, but the section is still shown.
    section.topImageUrl?.let {
        // Padding comes before the shadow, so the shadow sits inside the inset: 20dp on the sides
        // and bottom, and 20 + 15 = 35dp on top.
        BravetroAsyncImage(
            url = it,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .padding(top = 15.dp)
                .shadow(elevation = 6.dp, shape = RoundedCornerShape(8.dp))
        )
    }

    CommonSection(
        title = section.title,
        subtitle = section.subtitle,
        ctaLabel = section.ctaLabel,
        onClick = onClick,
    )
}
