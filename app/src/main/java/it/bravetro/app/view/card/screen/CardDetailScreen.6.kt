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
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.card.state.CardDetailUIState

/**
 * Emits spacer, row and spacer as siblings, so the caller must lay them out vertically.
 */
@Composable
private fun CardRequestStep(
    phase: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Applied.StatusPhase
) {
    Spacer(modifier = Modifier.height(10.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 0.15 and 0.85 add up to 1, so the icon slot takes 15% of the width left after
        // the 20dp side padding. Titles therefore line up across steps whether or not a step has
        // an icon.
        Box(modifier = Modifier.weight(0.15f),
            contentAlignment = Alignment.Center
        ){
            // With no icon, a 20dp spacer keeps the box from collapsing to zero height.
            phase.iconResId?.let {
                BravetroIcon(resId = it)
            } ?: Spacer(modifier = Modifier.size(20.dp))
        }
        Column(
            modifier = Modifier.weight(0.85f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BravetroText(
                text = phase.stepTitle,
                style = BravetroTextStyle.CaptionFootnoteRegularGray13PtCenter
            )
            // Same style as the title but semibold, so the description stands out.
            BravetroText(
                text = phase.stepDescription,
                style = BravetroTextStyle.CaptionFootnoteRegularGray13PtCenter.plus(
                    TextStyle(
                        fontWeight = FontWeight.SemiBold
                    )
                )
            )
        }
    }
    Spacer(modifier = Modifier.height(5.dp))


}



@Composable
private fun CardPlusRequestNotApplied(
    notApplied: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.NotApplied,
    onRequestClick: (() -> Unit)
) {
    // A null contentDescription marks the image as decorative, so accessibility services skip it.
    Image(
        painter = painterResource(notApplied.topImageResId),
        contentDescription = null,
        modifier = Modifier
            .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 10.dp)
            .fillMaxWidth()
    )
    CommonSection(
        title = notApplied.title,
        subtitle = notApplied.subtitle,
        ctaLabel = notApplied.ctaLabel,
        onClick = onRequestClick
    )
    Spacer(modifier = Modifier.height(20.dp))
}
