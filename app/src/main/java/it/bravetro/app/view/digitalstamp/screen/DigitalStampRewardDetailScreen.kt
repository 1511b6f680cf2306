/*
 * Renders the detail view of a digital stamp reward from a single DigitalStampRewardDetailState
 * and reports taps through two callbacks keyed by reward id. The public screen builds a scaffold
 * with a top bar and, when the state carries one, a bottom button that asks for the barcode of
 * this reward. Its scrolling body first draws the reward's own image, labels and description
 * through the private RewardInfo, then an optional block of at most two suggested rewards. Apart
 * from the scroll position the composables keep no state, so each change on screen comes from a
 * new state value.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroChip
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.digitalstamp.state.DigitalStampRewardDetailState

/**
 * openReward is handed unchanged to each suggested card, while seeBarcode always receives
 * state.id, the id of the reward on show.
 */
@Composable
fun DigitalStampRewardDetailScreen(
    state: DigitalStampRewardDetailState,
    openReward: (rewardId: String) -> Unit,
    seeBarcode: (rewardId: String) -> Unit,
) {
    // When bottomButton is null the let emits nothing, so the bottom bar slot stays empty.
    Scaffold(topBar = { BravetroTopBar(state = state.topBarState) }, bottomBar = {
        state.bottomButton?.let {
            BottomAppBar(contentPadding = PaddingValues(15.dp)) {
                // Label and look come from bottomButton, but the click ignores it and passes the
                // id of the whole screen state.
                BravetroButton.Filled(state = it, onClick = { seeBarcode(state.id) })
            }
        }
    }) {
        // The scaffold's inner padding is applied before the scroll so the bars never cover
        // content; the background comes after verticalScroll, so it paints the scrolled content.
        Column(
            Modifier
                .padding(paddingValues = it)
                .verticalScroll(rememberScrollState())
                .background(BravetroColor.neutral_white)
        ) {
            RewardInfo(state)
            // A null suggestedRewards skips title, divider and cards together; a non-null value
            // with an empty list still shows the title and divider above an empty row.
            state.suggestedRewards?.let { suggestedRewards ->
                BravetroText(
                    text = suggestedRewards.title,
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
                    style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242
                )
                // A 32 by 4 dp rounded bar with no content, drawn under the title as an accent
                // line.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(BravetroColor.grey_scale_primary)
                        .size(width = 32.dp, height = 4.dp))
                // Both cards weigh 1 around a 13 dp spacer: in a 360 dp wide row, 30 dp of padding
                // and the spacer leave 317 dp, so each card gets 158.5 dp.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp, vertical = 20.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Only indices 0 and 1 are read, so further rewards are never shown; getOrNull
                    // keeps a short list from throwing.
                    val firstReward = suggestedRewards.rewards.getOrNull(0)
                    firstReward?.let { reward ->
                        RewardCard(
                            reward = reward,
                            openReward = openReward,
                            modifier = Modifier.weight(1f)
                        )
                    }
                    // The gap is drawn even when there is no first reward.
                    Spacer(Modifier.width(13.dp))
                    // Without a second reward, an empty slot keeps the first card at half width
                    suggestedRewards.rewards.getOrNull(1)?.let { reward ->
                        RewardCard(
                            reward = reward,
                            openReward = openReward,
                            modifier = Modifier.weight(1f)
                        )
                    } ?: Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
private fun RewardInfo(state: DigitalStampRewardDetailState) {
    // The requestable chip is overlaid on the top start corner of the image; both share the 15 by
    // 10 dp padding, so the chip sits in line with the image's edge.
    Box {
        BravetroAsyncImage(
            model = state.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 10.dp)
                .fillMaxWidth()
                .align(Alignment.Center),
            contentScale = ContentScale.FillWidth
        )
        if (state.isRequestable) {
            BravetroChip(
                label = state.requestableLabel,
                containerColor = Color(0xFFE0EACC),
                borderColor = Color(0xFF5C9700),
                leftIconResId = R.drawable.icon_gift,
                fontSize = 11.sp,
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 10.dp)
                    .align(
                        Alignment.TopStart
                    )
            )
        }
    }
    // Null text falls back to an empty string, so the element is still laid out with its padding
    // instead of being removed.
    BravetroText(
        text = state.title ?: "",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp),
        style = BravetroTextStyle.titleTitleBoldGrey28Pt
    )
    // The stamps chip is always drawn, even with an empty label.
    BravetroChip(label = state.stampsLabel ?: "", modifier = Modifier.padding(horizontal = 15.dp))
    // Puts the alternative label and the points label side by side, with 5 dp between them from
    // the first text's end padding.
    Row(
        modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        BravetroText(
            text = state.otherwiseLabel ?: "",
            modifier = Modifier.padding(end = 5.dp),
            style = BravetroTextStyle.bodyTextRegularGrey14PtLeft
        )
        BravetroText(
            text = state.miPremioPointsLabel ?: "",
            style = BravetroTextStyle.bodyTextBoldBlue14PtLeft
        )
    }
    BravetroText(
        text = state.description ?: "",
        modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
        style = BravetroTextStyle.bodyBodyRegularGrey17PtLeft
    )
}

@Composable
private fun BottomButton(
    text: String,
    state: ButtonState,
    modifier: Modifier = Modifier,
    function: (String) -> Unit
) {}

/**
 * Only id and stampsLabel are given, so every other field takes its default from the state's
 * constructor.
 */
@Preview
@Composable
fun RewardPreview() {
    RewardInfo(
        DigitalStampRewardDetailState(
            id = "akak",
            stampsLabel = "15 bollini + 0$"
        )
    )
}
