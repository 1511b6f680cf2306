package it.bravetro.app.view.card.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.AppBarLayout
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.rememberBravetroScrollBehavior
import it.bravetro.app.view.card.state.CardDetailUIState

// Card detail screen: a collapsing top bar over a pager with one page per card item.
@Composable
fun CardDetailScreen(
    state: CardDetailUIState,
    pagerState: PagerState,
    movementsPagerState: PagerState,
    onLensClick: () -> Unit,
    onCardRequestClick: () -> Unit,
    onMiPremioCtaClick: () -> Unit,
    onRetryClick: () -> Unit,
    onOperationsDatePickerClick: () -> Unit,
    onExpensesDatePickerClick: () -> Unit,
    onShowMoreMovementsClick: () -> Unit,
    onShowMoreExpensesClick: () -> Unit,
    onPdfDownloadClick: () -> Unit,
    onExpensesAssistanceCTAClick: () -> Unit,
) {
    // The same scroll behavior drives the top bar and the Scaffold's nestedScroll. Pager scrolling
    // then collapses or expands the bar; without the modifier the bar stays fixed.
    val scrollBehavior = rememberBravetroScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppBarLayout(
                scrollBehavior,
                title = { CardDetailTopBarTitle(state) },
                actions = { CardDetailTopBarActions(state, onLensClick) },
            )
        },
    ) {
        // Padding from the Scaffold keeps pages below the top bar. Every page receives the same
        // movementsPagerState, so all card pages share one inner pager position.
        BravetroPager(
            state.pagerItems,
            pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
        ) { item ->
            CardDetailPage(
                item = item,
                onCardRequestClick = onCardRequestClick,
                onMiPremioCtaClick = onMiPremioCtaClick,
                onRetryClick = onRetryClick,
                movementsPagerState = movementsPagerState,
                onOperationsDatePickerClick = onOperationsDatePickerClick,
                onExpensesDatePickerClick = onExpensesDatePickerClick,
                onPdfDownloadClick = onPdfDownloadClick,
                onShowMoreMovementsClick = onShowMoreMovementsClick,
                onShowMoreExpensesClick = onShowMoreExpensesClick,
                onExpensesAssistanceCTAClick = onExpensesAssistanceCTAClick,
            )
        }
    }
}

// User card: background and logo images, holder data at the bottom start,
// and a button at the top end that opens the dematerialized card.
@Composable
internal fun UserCardData(
    detail: CardDetailUIState.UserCardDetail,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Later Box children draw over earlier ones, so the background must come first. Both
        // images have no content description, so accessibility services skip them.
        Image(
            painter = painterResource(detail.cardBackground),
            contentDescription = null,
        )
        Image(
            painter = painterResource(detail.cardLogo),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 22.dp, bottom = 20.dp, top = 22.dp)
                .align(Alignment.TopStart),
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 30.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BravetroText(
                text = detail.name,
                color = BravetroColor.neutral_white_0d7,
                style = BravetroTextStyle.titleTitleBoldBlack22PtLeft,
            )
            BravetroText(
                text = detail.cardNumber,
                color = BravetroColor.neutral_white_0d7,
                style = BravetroTextStyle.bodyTextSemibold15Pt,
            )
            // Separates the holder name and card number from the cooperative label and value pair.
            Spacer(modifier = Modifier.height(10.dp))
            BravetroText(
                text = detail.cooperativeLabel,
                color = BravetroColor.neutral_white_0d7,
                style = BravetroTextStyle.bodyBodySemiboldWhite13PtLeft,
            )
            BravetroText(
                text = detail.cooperativeValue,
                color = BravetroColor.neutral_white_0d7,
                style = BravetroTextStyle.titleTitleBoldWhite17PtLeft,
            )
        }
        // Drawn last in the Box, so it sits above both images and the text and gets touches first.
        BravetroIconButton(
            icon = R.drawable.ic_show_dematerialized_card,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 10.dp, top = 10.dp),
            onClick = onClick,
        )
    }
}
