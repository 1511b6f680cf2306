package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.recipe.state.RecipesUIState

/**
 * Emits a top spacer and one list item with the advise-me card.
 */
private fun LazyListScope.adviseMeSection(
    state: RecipesUIState.OverviewTab.AdviseMeSection,
    onClick: () -> Unit,
) {
    overviewSpace(36.dp)
    // The content type lets the lazy list reuse this item's composition only for items with the
    // same type.
    this.item(contentType = OverviewContentType.Other("adviseMeSection")) {
        // The Box lets the decorative image and the divider be overlaid on the column. The whole
        // area is clickable.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BravetroText(
                    text = state.smallTitle.uppercase(),
                    modifier = Modifier.padding(start = 15.dp),
                    style = BravetroTextStyle.captionFootnoteRegularUpperCaseGrey13PtLeft
                )
                Spacer(modifier = Modifier.size(5.dp))
                Box(
                    modifier = Modifier
                        .padding(start = 15.dp)
                        .size(width = 19.dp, height = 2.dp)
                        .background(BravetroColor.primary_orange_0d7)
                )
                Spacer(modifier = Modifier.size(20.dp))
                BravetroText(
                    text = state.bigTitle,
                    modifier = Modifier.padding(start = 15.dp),
                    style = BravetroTextStyle.titleTitleBoldBlack22PtLeft
                )
                // Capped at 60% of the width, which leaves the right side free. minLines = 2
                // reserves two lines of height even for short or empty text.
                BravetroText(
                    text = state.description,
                    modifier = Modifier
                        .fillMaxWidth(.60f)
                        .padding(start = 15.dp),
                    minLines = 2,
                    style = BravetroTextStyle.captionFootnoteRegularUpperCaseGrey13PtLeft
                )
                Spacer(modifier = Modifier.size(15.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.dettaglio_icone),
                        contentDescription = null,
                    )
                    // The weight pushes the button to the row's end. The 40dp height sets the
                    // row's minimum height.
                    Spacer(modifier = Modifier
                        .height(40.dp)
                        .weight(1f))
                    // This fires the same callback as tapping the whole Box.
                    BravetroIconButton(id = R.drawable.ic_go_to_orange, onClick = onClick)
                }
            }
            // This is declared after the Column, so it is drawn on top of it, anchored to the top
            // end.
            Image(
                painter = painterResource(id = R.drawable.dettagli_icone_2),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 45.dp, end = 62.dp)
                    .align(Alignment.TopEnd)
            )
            // Bottom-aligned inside the Box, so it overlays the bottom edge of the column rather
            // than adding height.
            BravetroHorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 45.dp, end = 15.dp)
            )
        }
    }
}

private fun LazyListScope.latestRecipesUploadedSection(
    state: RecipesUIState.OverviewTab.LatestRecipesUploadedSection,
    onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onSeeAllClicked: () -> Unit,
) {
    // Items are emitted in this order: spacing, header, spacing, grid, spacing, then divider.
    overviewSpace(33.dp)
    overviewHeader(
        title = state.title,
        rightActionButtonText = state.seeAllText,
        onRightAction = onSeeAllClicked
    )
    overviewSpace(25.dp)
    recipeVerticalCardsGrid(
        state.row,
        onRecipeHeartClicked,
        onRecipeClicked
    )
    overviewSpace(40.dp)
    overviewDivider()
}
