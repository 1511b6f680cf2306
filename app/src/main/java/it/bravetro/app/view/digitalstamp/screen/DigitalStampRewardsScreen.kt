/*
 * Renders a rewards catalogue as a Compose screen: a Scaffold whose top bar forwards the info
 * action, whose bottom bar shows the stamp balance with a button, and whose body is a two-column
 * lazy grid of reward cards. DigitalStampRewardsScreen reads everything from a
 * DigitalStampRewardsState and keeps no state of its own, so taps leave only through the three
 * callbacks. RewardCard hides absent parts with zero alpha instead of dropping them, so those
 * parts still take their space.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroChip
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.digitalstamp.state.DigitalStampRewardCard
import it.bravetro.app.view.digitalstamp.state.DigitalStampRewardsState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

@Composable
fun DigitalStampRewardsScreen(
    state: DigitalStampRewardsState,
    openReward: (itemId: String) -> Unit,
    openStampsBalance: () -> Unit,
    openInfoDialog: () -> Unit,
) {
    Scaffold(
        topBar = {
            BravetroTopBar(
                state = state.topBarState,
                action = CustomToolbar.ToolbarAction {
                    // Only the "top_bar_action_info" id is handled; any other action id from the
                    // top bar falls through the when and does nothing.
                    when (it) {
                        "top_bar_action_info" -> openInfoDialog()
                    }
                },
            )
        },
        bottomBar = { BottomButton(state.stampBalance, openStampsBalance) },
    ) { padding ->
        LazyVerticalGrid(
            modifier = Modifier.padding(padding),
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalArrangement = Arrangement.spacedBy(13.dp),
        ) {
            // Keys let the grid keep each card's identity when the list changes or reorders, so
            // every id in state.rewards must be unique, since lazy layouts reject duplicate keys.
            items(state.rewards, key = { it.id }) {
                RewardCard(it, openReward)
            }
        }
    }
}

@Composable
fun RewardCard(
    reward: DigitalStampRewardCard,
    openReward: (itemId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole card is the tap target and passes reward.id to openReward; copy(alpha = 0.05f)
    // sets the spot colour to 5% opacity, which keeps the 15 dp shadow faint.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { openReward(reward.id) }
            .shadow(
                elevation = 15.dp,
                clip = true,
                spotColor = Color(0xFF0C000000).copy(alpha = 0.05f),
            ),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(width = 0.5.dp, color = BravetroColor.very_light_pink),
    ) {
        Column {
            // The gift chip is always composed and only turned invisible when the reward is not
            // requestable, so each card reserves the same top space.
            BravetroChip(
                label = reward.requestableLabel,
                modifier = Modifier
                    .padding(6.dp)
                    .alpha(if (reward.isRequestable) 1f else 0f),
                leftIconResId = R.drawable.icon_gift,
                fontSize = 11.sp,
                borderColor = Color(0xFF5C9700),
                containerColor = Color(0xFFE0EACC),
            )
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                BravetroAsyncImage(
                    modifier = Modifier.height(96.dp),
                    model = reward.imageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight,
                )
            }
            // Setting both minLines and maxLines to 2 fixes the name at two lines: a short name
            // still takes two lines and a longer one is cut with an ellipsis, keeping card heights
            // even.
            BravetroText(
                text = reward.name,
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp, top = 6.dp, bottom = 10.dp)
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = BravetroTextStyle.bodyTextBoldGrey14PtLeft,
            )
            // A null stampsLabel becomes an empty, fully transparent chip that still occupies its
            // row in the column.
            BravetroChip(
                label = reward.stampsLabel ?: "",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .alpha(if (reward.stampsLabel != null) 1f else 0f),
            )
            // A null label is shown as an empty string; trimTextPadding is resolved inside the
            // BravetroTextStyle scope opened by with.
            BravetroText(
                text = reward.otherwiseLabel ?: "",
                style = with(BravetroTextStyle) { BravetroTextStyle.bodyTextRegularGrey14PtLeft.trimTextPadding() },
                modifier = Modifier.padding(start = 10.dp, end = 8.dp, top = 8.dp, bottom = 0.dp),
            )
            // This text has no top padding, so it sits directly under the text above it.
            BravetroText(
                text = reward.miPremioPointsLabel ?: "",
                style = with(BravetroTextStyle) { BravetroTextStyle.bodyTextBoldBlue14PtLeft.trimTextPadding() },
                modifier = Modifier.padding(start = 10.dp),
            )
            Spacer(modifier = Modifier.height(13.dp))
        }
    }
}

/**
 * Builds the bottom bar from the BottomBar part of the state. navigationBarsPadding comes after
 * background, so the white fill runs under the system navigation bar while the button and text
 * stay above it.
 */
@Composable
private fun BottomButton(bar: DigitalStampRewardsState.BottomBar, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The screen wires onClick to openStampsBalance, so this button opens the stamp balance;
        // the text below is centred across the full width.
        BravetroButton.Filled(bar.buttonLabel, onClick = onClick)
        BravetroText(
            bar.label,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
        )
    }
}
