package it.bravetro.app.view.card.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.card.state.CardDetailUIState

@Composable
fun YourCardTab(
    card : CardDetailUIState.Page.Card,
    onCardRequestClick : () -> Unit,
    onMiPremioCtaClick : () -> Unit,
    onRetryClick: () -> Unit,
) {
    // The column scrolls vertically, so it passes children no bounded height.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        Arrangement.Top,
        Alignment.Start
    ) {
        when (card) {
            is CardDetailUIState.Page.Card.Empty -> YourCardEmpty(empty = card)
            is CardDetailUIState.Page.Card.Filled -> YourCardFilled(
                state = card,
                onCardRequestClick = onCardRequestClick,
                onMiPremioCtaClick = onMiPremioCtaClick,
                onRetryClick = onRetryClick
            )
        }
    }
}

@Composable
private fun YourCardEmpty(empty: CardDetailUIState.Page.Card.Empty) {
    Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
        BravetroText(
            text = empty.firstText,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp),
            style = BravetroTextStyle.bodyBodyRegularGrey17PtLeft
        )
        Box(
            Modifier.background(BravetroColor.grey_scale_light_0d7),
            contentAlignment = Alignment.TopStart
        ) {
            // The text fills the width so the grey background behind it spans the whole row
            // instead of shrinking to the text.
            BravetroText(
                text = empty.bulletPointList,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 20.dp),
                style = BravetroTextStyle.bodyBodyRegularGrey15PtLeft
            )
        }
        BravetroText(
            text = empty.secondText,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp),
            style = BravetroTextStyle.bodyBodyRegularGrey15PtLeft
        )
    }
}

@Composable
private fun YourCardFilled(
    state: CardDetailUIState.Page.Card.Filled,
    onCardRequestClick: () -> Unit,
    onMiPremioCtaClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // Remembered so the same shape instance is reused across recompositions.
    val shape = remember { RoundedCornerShape(25.dp) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp), shape = shape, elevation = CardDefaults.cardElevation(2.5.dp)
    ) {
        // A present maximal section always brings its own trailing divider, even when no later
        // section follows.
        state.maximalSection?.let {
            MaximalSection(it)
            HorizontalSectionDivider()
        }
        state.pointsSection?.let {
            CardBalancePointsSection(it)
        }
        state.cardPlusRequestSection?.let {
            // The divider is only needed when the points section sits above this one
            if (state.pointsSection != null) {
               HorizontalSectionDivider()
            }
            CardPlusRequestSection(it, onCardRequestClick, onRetryClick)
        }

        // Unlike the card-plus divider, this one is drawn whatever precedes it, so it sits at the
        // top of the card when miPremio is the only section present.
        state.miPremioSection?.let {
            HorizontalSectionDivider()
            MiPremioSection(it, onMiPremioCtaClick)
        }
        // Bottom space inside the card after whichever section comes last, including when every
        // section is null.
        Spacer(Modifier.height(20.dp))
    }
}
