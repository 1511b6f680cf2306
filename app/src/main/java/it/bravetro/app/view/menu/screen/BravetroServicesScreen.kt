/*
 * Renders the services menu from a BravetroServicesUIState: an optional top bar, a header image,
 * an optional description and one tappable card per list entry. The screen keeps no state but its
 * scroll position. Card taps and tooltip dismissals go up through the two callbacks, so the caller
 * decides how to react. The preview builds it with fixed texts and no cards.
 */
package it.bravetro.app.view.menu.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.skydoves.balloon.BalloonAlign

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.widget.CardIconWithLabels
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.menu.state.BravetroServicesCardState
import it.bravetro.app.view.menu.state.BravetroServicesUIState
import it.bravetro.app.view.utils.tooltip.TooltipTarget

import kotlin.collections.emptyList

@Composable
fun BravetroServicesScreen(
    state: BravetroServicesUIState,
    onDigitalTicketTooltipDismissed: (cardTitle: String) -> Unit,
    onCardClick: (card: BravetroServicesCardState) -> Unit
) {
    // The background is set before the padding, so white also fills the Scaffold inset area. The
    // padding comes before verticalScroll, so the scrolling content stays inside the insets.
    Scaffold(
        topBar = {
            state.topBarState?.let {
                BravetroTopBar(it)
            }
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The content description reuses the top bar title, so the image has no accessibility
            // label when topBarState is null.
            Image(
                modifier = Modifier.padding(top = 10.dp),
                painter = painterResource(id = R.drawable.img_bravetro_services),
                contentDescription = state.topBarState?.title
            )
            // When description is null the text and its 29/44 dp padding are skipped, but the 15
            // dp spacer below is still added.
            state.description?.let {
                BravetroText(
                    text = it,
                    modifier = Modifier.padding(
                        top = 29.dp,
                        start = 29.dp,
                        end = 44.dp,
                    ),
                    style = BravetroTextStyle.bodyBodyRegularSpacingGrey15PtCenter
                )
            }

            Spacer(modifier = Modifier.height(15.dp))

            Column(
                modifier = Modifier.padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Cards appear in list order, each wrapped in a TooltipTarget with its own
                // tooltipState, and every card gets the same dismissal callback. With three cards
                // the list ends with a 10 dp trailing gap.
                state.cards.forEach { card ->
                    TooltipTarget(
                        tooltipState = card.tooltipState,
                        onDismiss = onDigitalTicketTooltipDismissed,
                        alignment = BalloonAlign.BOTTOM
                    ) {
                        // The lambda captures the card, so onCardClick receives the whole card
                        // state, not an index.
                        CardIconWithLabels(
                            title = card.title,
                            description = card.description,
                            iconResId = card.imgResId,
                            onClick = { onCardClick(card) }
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))
                }
            }

            // Adds 300 dp of empty space after the cards, which lengthens the scrollable content.
            Spacer(modifier = Modifier.height(300.dp))
        }
    }
}

@Composable
fun BravetroServicesScreenPreview() {
    // With an empty card list, only the top bar, image, description and spacers appear.
    BravetroServicesScreen(
        state = BravetroServicesUIState(
            topBarState = BravetroTopBarState(title = "Servizi Bravetro"),
            description = "Prenota uno dei servizi disponibili presso i punti vendita Bravetro",
            cards = emptyList(),
            false
        ),
        onDigitalTicketTooltipDismissed = {},
        onCardClick = {}
    )
}
