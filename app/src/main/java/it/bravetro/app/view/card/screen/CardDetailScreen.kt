/*
 * Builds the Compose UI for the card detail screen: a Scaffold whose top bar shares one
 * nested-scroll behaviour with the content, over a pager that renders each entry of
 * state.pagerItems through CardDetailPage with the same set of click callbacks. The card tab picks
 * an empty or a filled layout. The filled layout stacks optional sections (maximal, points, card
 * request, MiPremio) inside one rounded Card and adds dividers only between sections that are
 * present. The points section draws a milestone bar whose filled width is computed piecewise by
 * calculateProgressWidth from the points and the first milestone. The movements tab nests a second
 * pager of points and expenses lists, each a LazyColumn of a top item, middle items wrapped in
 * DissectedCardMiddleBox, and a bottom item; every user action is forwarded to the callbacks
 * passed in.
 */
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
import it.bravetro.app.compose.widget.BravetroInfoRow
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.rememberBravetroScrollBehavior
import it.bravetro.app.view.card.state.CardDetailUIState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIcon
import androidx.compose.ui.draw.shadow
import it.bravetro.app.compose.widget.BravetroAsyncImage
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import it.bravetro.app.compose.widget.CircularDottedProgressIndicator
import it.bravetro.app.compose.widget.BravetroButton
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import it.bravetro.app.compose.state.ButtonState
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import it.bravetro.app.compose.widget.DissectedCardMiddleBox
import it.bravetro.app.compose.widget.TwoOldOrangeTabs
import androidx.compose.material3.Surface
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.runtime.State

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
    // The behaviour is remembered so it survives recomposition, and the same instance goes both to
    // the Scaffold's nestedScroll and to AppBarLayout, so the bar can react to scrolling inside
    // the pages.
    val scrollBehavior = rememberBravetroScrollBehavior()
    // Putting nestedScroll on the Scaffold itself makes it the parent of every scrollable in the
    // pages, which is how their scroll deltas reach the connection of the top bar's behaviour.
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
        // The Scaffold's content padding is applied to the pager through padding(it), which keeps
        // page content clear of the top bar. Every page receives the same callbacks and the same
        // movementsPagerState, so a click is reported the same way whichever item it came from.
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
    // Children are drawn in declaration order, so the background image comes first and the logo,
    // texts and button are layered on top of it, each placed by its own align.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(detail.cardBackground),
            contentDescription = null,
        )
        // The logo gets 22dp start and top insets to sit in the top-left corner of the card art;
        // its null contentDescription marks it as decorative, like the background.
        Image(
            painter = painterResource(detail.cardLogo),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 22.dp, bottom = 20.dp, top = 22.dp)
                .align(Alignment.TopStart),
        )
        // Name and card number form the upper pair and the cooperative label and value the lower
        // pair, separated by the 10dp spacer; all four are white text over the card background,
        // 30dp in from the bottom-left corner.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 30.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BravetroText(
                text = detail.name,
                color = BravetroColor.neutral_white,
                style = BravetroTextStyle.titleTitleBoldBlack22PtLeft,
            )
            BravetroText(
                text = detail.cardNumber,
                color = BravetroColor.neutral_white,
                style = BravetroTextStyle.bodyTextSemibold15Pt,
            )
            Spacer(modifier = Modifier.height(10.dp))
            BravetroText(
                text = detail.cooperativeLabel,
                color = BravetroColor.neutral_white,
                style = BravetroTextStyle.bodyBodySemiboldWhite13PtLeft,
            )
            BravetroText(
                text = detail.cooperativeValue,
                color = BravetroColor.neutral_white,
                style = BravetroTextStyle.titleTitleBoldWhite17PtLeft,
            )
        }
        // The icon button is anchored top-end with 10dp insets, opposite the logo, and only
        // forwards taps to onClick.
        BravetroIconButton(
            resId = R.drawable.ic_show_dematerialized_card,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 10.dp, top = 10.dp),
            onClick = onClick,
        )
    }
}

/**
 * Scrollable container for the card tab: wraps the content in a vertical scroll so tall filled
 * layouts can scroll, and branches on the card type, passing the three callbacks only to the
 * filled layout, since the empty one has no actions.
 */
@Composable
fun YourCardTab(
    card : CardDetailUIState.Page.Card,
    onCardRequestClick : () -> Unit,
    onMiPremioCtaClick : () -> Unit,
    onRetryClick: () -> Unit,
) {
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

/**
 * Informational layout for a card with no data: an intro text, a full-width grey block holding the
 * bullet list text, and a closing text, all using the same 15dp by 20dp padding.
 */
@Composable
private fun YourCardEmpty(empty: CardDetailUIState.Page.Card.Empty) {
    Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
        BravetroText(
            text = empty.firstText,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp),
            style = BravetroTextStyle.bodyBodyRegularGrey17PtLeft
        )
        // The grey background belongs to this Box only, and the bullet text inside fills the
        // width, so the block reaches edge to edge while the two other texts stay on white.
        Box(
            Modifier.background(BravetroColor.grey_scale_light),
            contentAlignment = Alignment.TopStart
        ) {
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

/**
 * Stacks the filled card's optional sections in a fixed order inside one elevated Card: maximal,
 * points, card-plus request, MiPremio. A null section is skipped entirely, and the dividers are
 * arranged so that only present sections are separated; the final 20dp spacer keeps the last
 * section off the card's bottom edge.
 */
@Composable
private fun YourCardFilled(
    state: CardDetailUIState.Page.Card.Filled,
    onCardRequestClick: () -> Unit,
    onMiPremioCtaClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // The shape is remembered so the same RoundedCornerShape instance is reused across
    // recompositions instead of being rebuilt each time.
    val shape = remember { RoundedCornerShape(25.dp) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp), shape = shape, elevation = CardDefaults.cardElevation(2.5.dp)
    ) {
        // The maximal section always brings its own trailing divider, even when nothing follows
        // it; a card with only maximal data shows the section, a divider and the 20dp spacer.
        state.maximalSection?.let {
            MaximalSection(it)
            HorizontalSectionDivider()
        }
        // The points section adds no divider of its own; the card request section below checks for
        // it to decide whether to draw one.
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

        // MiPremio draws its divider before itself unconditionally, so it is separated from
        // whatever precedes it, and still shows a leading divider when it is the only section.
        state.miPremioSection?.let {
            HorizontalSectionDivider()
            MiPremioSection(it, onMiPremioCtaClick)
        }
        Spacer(Modifier.height(20.dp))
    }
}

/**
 * Shows the maximal amount: two decorative icons anchored at the top end, with a centred column
 * drawn over them holding the title, the euro label with the large number, and the residue label
 * and value.
 */
@Composable
private fun MaximalSection(section: CardDetailUIState.Page.Card.Filled.MaximalSection) {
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
        // The second icon shares the top-end anchor but starts 97dp from the top with no end
        // inset, while the first one starts 38dp down and 24dp in from the right edge.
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
            // Bottom alignment lines the euro label up with the foot of the 40pt number, and the
            // label's extra 5dp bottom padding lifts it slightly above that edge.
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
                // Negative letter spacing of -1.4sp tightens the digits of the large figure; the
                // points figure and the expenses value in this file use the same value.
                BravetroText(
                    text = section.maximalNumber,
                    letterSpacing = (-1.4).sp,
                    style = BravetroTextStyle.titleTitleHeavyBlack40ptLeft
                )
            }
            Spacer(
                modifier = Modifier.height(height = 10.dp)
            )
            // Residue label and value sit on one line, the label in grey regular text and the
            // value in semibold.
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

/**
 * Shared divider between card sections, inset 20dp horizontally with 10dp above and below.
 */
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
 * Renders the current and last points periods in that order, each optional; the divider between
 * them is drawn only when both exist, so a single period shows with no divider.
 */
@Composable
private fun CardBalancePointsSection(section: CardDetailUIState.Page.Card.Filled.PointsSection) {
    // Current
    section.current?.let {
        PointsSectionInfo(info = it)
    }

    // Last
    section.last?.let {
        if (section.current != null) {
            HorizontalSectionDivider()
        }
        PointsSectionInfo(info = it)
    }

}

/**
 * One points period: optional decorative icons at the top start, then a centred column with the
 * label, the points figure and unit, the subtitle, and the milestone progress bar.
 */
@Composable
private fun PointsSectionInfo(info: CardDetailUIState.Page.Card.Filled.PointsSection.PointsSectionInfo) {
    Box(Modifier.fillMaxWidth()) {
        // Either background icon may be null; each is drawn only when its own id is present,
        // independently of the other.
        info.backgroundIconResId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 24.dp, top = 38.dp)
            )
        }
        // The second icon is drawn from the supplied id when one is set
        info.backgroundSecondIconResId?.let {
            BravetroIcon(
                it,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = 97.dp)
            )
        }
        // The outer column is centred in the Box with 40dp vertical padding; the inner column
        // narrows only the texts by 40dp on each side, so the progress bar below them keeps its
        // own screen-based width.
        Column(
            Modifier
                .padding(vertical = 40.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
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
            // info.firstMilestone becomes segmentPoints, from which the bar derives all three
            // markers, and info.points drives the filled width.
            ProgressBarWithMilestones(info.points, info.firstMilestone)
        }
    }
}

/**
 * MiPremio content: an optional remote image above a CommonSection whose button is wired to
 * onClick.
 */
@Composable
private fun MiPremioSection(
    section: CardDetailUIState.Page.Card.Filled.MiPremioSection,
    onClick: () -> Unit
) {
    // The two padding calls add up to 20dp on the sides and bottom and 35dp at the top; the shadow
    // comes after the padding, so it follows the image bounds with 8dp rounded corners.
    section.topImageUrl?.let {
        BravetroAsyncImage(
            model = it,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .padding(top = 15.dp)
                .shadow(elevation = 6.dp, shape = RoundedCornerShape(8.dp))
        )
    }

    // The button appears only when ctaLabel is non-empty, because of the checks in CommonSection.
    CommonSection(
        title = section.title,
        subtitle = section.subtitle,
        buttonText = section.ctaLabel,
        onButtonClick = onClick,
    )
}

//<editor-fold desc="Common Section">
@Composable
private fun CommonSection(
    title: String,
    subtitle: String,
    subtitleFontSize: TextUnit = 0.sp,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // Centred title, optional subtitle and optional text button shared by several sections. The
    // subtitle is skipped when empty, and the button needs both a non-empty buttonText and a
    // non-null onButtonClick, so callers that pass neither, such as the applied and step-error
    // layouts, get no button.
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BravetroText(
            title,
            style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
            textAlign = TextAlign.Center,
        )
        subtitle.takeIf { it.isNotEmpty() }?.let {
            BravetroText(
                subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                fontSize = subtitleFontSize,
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter,
            )
        }
        buttonText
            ?.takeIf { it.isNotEmpty() }
            ?.let { text ->
                onButtonClick?.let { onClick ->
                    BravetroButton.Text(
                        text = text,
                        textAlign = TextAlign.Center,
                        onClick = onClick,
                    )
                }
            }
    }
}
//</editor-fold>

//<editor-fold desc="CardPlusRequest Section">
@Composable
private fun CardPlusRequestSection(
    section: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection,
    onAction: () -> Unit,
    onRetry: () -> Unit,
) {
    // Picks one layout per request state and routes the callbacks: Error gets onRetry, NotApplied
    // and StepError both get onAction, and Loading and Applied take no callback.
    when (section) {
        is CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Loading -> CardPlusRequestLoading()
        is CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Applied -> CardPlusRequestApplied(section)
        is CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.NotApplied -> CardPlusRequestNotApplied(section, onAction)
        is CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Error -> CardPlusRequestError(section, onRetry)
        is CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.StepError -> CardPlusRequestStepError(section, onAction)
    }
}

/**
 * Loading state: the progress indicator is centred over the loading background image, with 15dp
 * spacers above and below.
 */
@Composable
private fun CardPlusRequestLoading() {
    Spacer(Modifier.height(15.dp))
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.card_request_loading_bg),
            contentDescription = null,
        )
        CircularDottedProgressIndicator(Modifier.size(50.dp))
    }
    Spacer(Modifier.height(15.dp))
}

/**
 * Applied state: a top image, then the title and subtitle without a button, then one
 * CardRequestStep per status in the order of statusList; an empty list leaves only the header.
 */
@Composable
private fun CardPlusRequestApplied(applied: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Applied) {
    Spacer(Modifier.height(15.dp))
    Image(
        painter = painterResource(id = applied.topImageResId),
        contentDescription = null,
        modifier = Modifier
            .padding(bottom = 10.dp)
            .fillMaxWidth(),
    )
    CommonSection(
        title = applied.title,
        subtitle = applied.subtitle,
        subtitleFontSize = 2.sp,
    )
    applied.statusList.forEach { status ->
        CardRequestStep(status)
    }
}

/**
 * Bordered row for a request state: the 1dp rounded border is red when isActive and grey
 * otherwise, and itemsCenterVertically chooses between centred and top alignment of the content.
 * The border is added before the 15dp padding, so it wraps the padded content.
 */
@Composable
fun CardRequestState(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    itemsCenterVertically: Boolean = true,
    content: @Composable RowScope.() -> Unit,
    ) {
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = if (isActive) BravetroColor.primary_red else BravetroColor.grey_scale_greyline,
                shape = RoundedCornerShape(10.dp),
            )
            .padding(15.dp),
        verticalAlignment = if (itemsCenterVertically) Alignment.CenterVertically else Alignment.Top,
        content = content,
    )
}

/**
 * One status step: a narrow icon column and a wide text column, with 10dp above and 5dp below.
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
        // Weights 0.15 and 0.85 split the row width, so the icon slot keeps the same width whether
        // or not an icon is given; without an icon, a 20dp spacer holds its place.
        Box(modifier = Modifier.weight(0.15f),
            contentAlignment = Alignment.Center
        ){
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
                style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter
            )
            // The description reuses the title's grey 13pt style with SemiBold merged in through
            // plus, so only the weight differs from the title.
            BravetroText(
                text = phase.stepDescription,
                style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter.plus(
                    TextStyle(
                        fontWeight = FontWeight.SemiBold
                    )
                )
            )
        }
    }
    Spacer(modifier = Modifier.height(5.dp))


}



/**
 * Not-applied state: a top image with 20dp above and 10dp below, then the title, subtitle and a
 * request button from ctaLabel that calls onRequestClick.
 */
@Composable
private fun CardPlusRequestNotApplied(
    notApplied: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.NotApplied,
    onRequestClick: (() -> Unit)
) {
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
        buttonText = notApplied.ctaLabel,
        onButtonClick = onRequestClick
    )
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * Step-error state: a header without a button, a red error line, a warning triangle above a
 * full-width red banner, and an optional stroke button calling onClick.
 */
@Composable
private fun CardPlusRequestStepError(
    stepError: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.StepError,
    onClick: () -> Unit
) {
    Image(
        painter = painterResource(id = stepError.topImageResId),
        contentDescription = null,
        modifier = Modifier.padding(top = 20.dp, bottom = 10.dp).fillMaxWidth()
    )
    CommonSection(
        title = stepError.title,
        subtitle = stepError.subtitle,
        subtitleFontSize = 2.sp
    )
    // The error label is drawn in bold red between the header and the banner, inset 15dp on the
    // sides.
    BravetroText(
        text = stepError.errorLabel,
        modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.captionFootnoteBoldRed13PtLeft
    )
    // The triangle image sits directly above the red banner inside one centred column, with 15dp
    // below the banner.
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.card_request_error_triangle),
            contentDescription = null
        )
        Box(
            modifier = Modifier.fillMaxWidth().background(BravetroColor.primary_red),
            contentAlignment = Alignment.TopStart
        ) {
            BravetroText(
                text = stepError.bannerLabel,
                modifier = Modifier.padding(horizontal = 30.dp, vertical = 15.dp).fillMaxWidth(),
                style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft
            )
        }
    }
    // The button appears whenever buttonLabel is non-null; an empty label is not filtered out
    // here, unlike the ctaLabel check in the error layout.
    stepError.buttonLabel?.let {
        BravetroButton.Stroke(
            state = ButtonState(it),
            modifier = Modifier.padding(horizontal = 15.dp),
            onClick = onClick
        )
    }
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * Error state: the image, title, red subtitle and grey description are laid out directly rather
 * than through CommonSection, then the retry button is wired to onClick.
 */
@Composable
private fun CardPlusRequestError(
    error: CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Error,
    onClick: () -> Unit
) {
    Image(
        painter = painterResource(id = error.topImageResId),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 20.dp, bottom = 10.dp)
            .fillMaxWidth()
    )
    // The title and subtitle carry their own bottom paddings of 15dp and 10dp, and the description
    // is inset 40dp on each side.
    BravetroText(
        text = error.title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 15.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
    )
    BravetroText(
        text = error.errorSubtitle,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.captionFootnoteBoldRed13PtLeft
    )
    BravetroText(
        text = error.errorDescription,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter
    )
    // The button is shown only when a non-empty label is provided
    error.ctaLabel.takeIf { it.isNotEmpty() }?.let {
        BravetroButton.Stroke(
            state = ButtonState(it),
            modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp),
            onClick = onClick
        )
    }
    Spacer(modifier = Modifier.height(15.dp))
}

// Milestone progress bar: a row of balloon labels above a segmented track
// whose filled width follows the progress value.
@Composable
private fun ProgressBarWithMilestones(
	progress: Int = 0,
	segmentPoints: Int
) {
	// Markers sit at 1x, 2x and 4x segmentPoints; for segmentPoints 500 the labels read 500, 1000
	// and 2000. These remember blocks are keyed on the milestone values.
	val segmentIntervalPoints = remember(segmentPoints) { segmentPoints*2 }
 	val maxLeaderBoardPoints = remember(segmentIntervalPoints) { segmentIntervalPoints * 2 }
	val pointsText = remember { " pt" }
	val shape = remember { RoundedCornerShape(15.dp) }

	// Calcolo dimensioni
	val configuration = LocalConfiguration.current
	// The bar spans 88% of the screen width in dp, computed from LocalConfiguration; for a 400dp
	// screen that is 352dp.
	val screenWidth = remember { configuration.screenWidthDp.dp * .88f }

	// Every horizontal size is a fraction of screenWidth: balloons take 25%, the first and last
	// segments 15% each, and each of the two middle segments takes half the width minus one end
	// segment. For 352dp that gives 88dp balloons, 52.8dp end segments and 123.2dp middle
	// segments, so the markers fall at 52.8dp, 176dp (the centre) and 299.2dp.
	val balloonWidth = screenWidth * .25f
	val dividerLineWidth = screenWidth * .15f
	val lineSpaceBalloon = (screenWidth / 2f) - dividerLineWidth

	// The filled width is derived piecewise from progress: each branch picks the segment that
	// progress falls in, with its left edge, its width and its point range, and
	// calculateProgressWidth adds the covered share. The remember is keyed on progress and
	// segmentPoints, so a new value for either rebuilds the derived state.
	val width by remember(progress, segmentPoints) {
		derivedStateOf {
			when {
				// Below the first marker, 0 to segmentPoints maps onto 0 to dividerLineWidth;
				// progress 250 with segmentPoints 500 and a 52.8dp segment fills 26.4dp.
				progress < segmentPoints -> {
					calculateProgressWidth(0.dp, dividerLineWidth, progress, segmentPoints, screenWidth)
				}
				// Between the first and middle markers, segmentPoints to twice that maps onto the
				// second segment, which ends at the centre; in the 352dp layout, progress 750 with
				// segmentPoints 500 gives 52.8 + 123.2 × 250 / 500 = 114.4dp.
				progress >= segmentPoints && progress < segmentIntervalPoints -> {
					calculateProgressWidth(
						dividerLineWidth,
						lineSpaceBalloon,
						progress - segmentPoints,
						segmentIntervalPoints - segmentPoints,
						screenWidth
					)
				}
				// Between the middle and last markers, twice to four times segmentPoints maps onto
				// the third segment, which starts at the centre and ends dividerLineWidth before
				// the right edge.
				progress >= segmentIntervalPoints && progress < maxLeaderBoardPoints -> {
					calculateProgressWidth(
						dividerLineWidth + lineSpaceBalloon,
						lineSpaceBalloon,
						progress - segmentIntervalPoints,
						maxLeaderBoardPoints - segmentIntervalPoints,
						screenWidth
					)
				}
				else -> {
					// At or past the last marker, the final 15% segment covers four to eight times
					// segmentPoints, since (maxLeaderBoardPoints - segmentIntervalPoints) × 2
					// equals 4 × segmentPoints; beyond eight times, calculateProgressWidth caps
					// the width at screenWidth.
					calculateProgressWidth(
						lineSpaceBalloon * 2 + dividerLineWidth,
						dividerLineWidth,
						progress - maxLeaderBoardPoints,
						(maxLeaderBoardPoints - segmentIntervalPoints) * 2,
						screenWidth
					)
				}
			}
		}
	}
	// The column is sized to screenWidth rather than filling its parent, so balloons, segments and
	// dividers line up with the widths computed above.
	Column(
		modifier = Modifier
			.width(screenWidth),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Box(
			modifier = Modifier.fillMaxWidth()
		) {
			// Each balloon is centred over its marker: the first is padded in by dividerLineWidth
			// minus half its own width (52.8 - 44 = 8.8dp in the 352dp layout), the middle one is
			// centred, and the last mirrors the first from the end.
			Balloon(
				logoWidth = balloonWidth,
				text = "$segmentPoints$pointsText",
				modifier = Modifier.padding(start = dividerLineWidth - (balloonWidth / 2f))
			)
			Balloon(
				logoWidth = balloonWidth,
				text = "$segmentIntervalPoints$pointsText",
				modifier = Modifier.align(Alignment.Center)
			)
			Balloon(
				logoWidth = balloonWidth,
				text = "$maxLeaderBoardPoints$pointsText",
				modifier = Modifier
					.padding(end = dividerLineWidth - (balloonWidth / 2f))
					.align(Alignment.TopEnd)
			)
		}
		// Three layers are stacked in order: the grey bordered track across the full width, the
		// gradient bar clipped to the 15dp rounded shape at the computed width, and the divider
		// lines on top, so the dividers stay visible over the fill.
		Box(
			modifier = Modifier.fillMaxWidth()
		) {
			// Barra in background
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.background(BravetroColor.very_light_pink_30)
					.border(.2f.dp, BravetroColor.brown_grey, shape)
					.height(10.dp)
			)
			// Barra animata con colori
			Box(
				modifier = Modifier
					.clip(shape)
					.height(10.dp)
					.background(
						brush = Brush.horizontalGradient(
							colors = listOf(
								Color(0xffef700a),
								Color(0xffef700a),
								Color(0xfff2273b)
							)
						)
					)
					.width(width)

			)
			// Linee divisorie
			Box(
				modifier = Modifier.fillMaxWidth()
			) {
				// Each marker line turns white once progress reaches its milestone, which is also
				// where the fill passes it, and is grey against the bare track before that; this
				// first line is pushed dividerLineWidth in from the start.
				VerticalDivider(
					modifier = Modifier
						.height(10.dp)
						.padding(start = dividerLineWidth),
					color = if (progress >= segmentPoints) BravetroColor.neutral_white
					else BravetroColor.brown_grey
				)
				// The middle line is centred, matching the boundary between the second and third
				// segments at half the width.
				VerticalDivider(
					modifier = Modifier
						.height(10.dp)
						.align(Alignment.Center),
					color = if (progress >= segmentIntervalPoints) BravetroColor.neutral_white
					else BravetroColor.brown_grey
				)
				// The last line sits dividerLineWidth in from the end, where the third segment
				// meets the final one.
				VerticalDivider(
					modifier = Modifier
						.height(10.dp)
						.padding(end = dividerLineWidth)
						.align(Alignment.TopEnd),
					color = if (progress >= maxLeaderBoardPoints) BravetroColor.neutral_white
					else BravetroColor.brown_grey
				)
			}
		}

	}
}

/**
 * Milestone label: the balloon drawable scaled to logoWidth, with the text laid over it, centred
 * horizontally and 13dp below its top.
 */
@Composable
private fun Balloon(
    logoWidth: Dp,
    text: String,
    modifier: Modifier = Modifier
) {
    Box(modifier) {
        BravetroIcon(
            resId = R.drawable.balloon,
            modifier = Modifier.width(logoWidth),
        )
        BravetroText(
            text = text,
            style = BravetroTextStyle.captionFootnoteBoldBlack13Left,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 13.dp)
        )
    }
}

/**
 * Movements page: a nested pager over page.tabs with TwoOldOrangeTabs as its tab row. Both are
 * driven by movementsPagerState, so the tab row and the pages stay in step, and each tab is
 * rendered by its type with the callbacks that belong to it.
 */
@Composable
internal fun MovementsTab(
    page: CardDetailUIState.Page.Movements,
    movementsPagerState: PagerState,
    onOperationsDatePickerClick: () -> Unit,
    onExpensesDatePickerClick: () -> Unit,
    onPdfDownloadClick: () -> Unit,
    onShowMorePointsClick: () -> Unit,
    onShowMoreExpensesClick: () -> Unit,
    onExpensesAssistanceCTAClick: () -> Unit,
) {
    BravetroPager(
        pagerItems = page.tabs,
        pagerState = movementsPagerState,
        tabs = {
            TwoOldOrangeTabs(
                pagerItems = page.tabs,
                pagerState = movementsPagerState
            )
        }
    ) {
        // multipleTabs is true only with two or more tabs; it becomes showLip for the points tab
        // and expanded for the expenses tab, so a single-tab page renders both with those flags
        // false.
        val multipleTabs = page.tabs.size > 1

        when (it) {
            is CardDetailUIState.Page.Movements.Tab.Points -> {
                MovementsPointsTab(
                    points = it,
                    multipleTabs = multipleTabs,
                    onOperationsDatePickerClick = onOperationsDatePickerClick,
                    onShowMorePointsClick = onShowMorePointsClick
                )
            }

            is CardDetailUIState.Page.Movements.Tab.Expenses -> {
                // The generic parameter names map here: onHeaderClick gets the expenses date
                // picker callback, onButtonClick gets onPdfDownloadClick, onFooterClick gets the
                // assistance callback, and onLoadMoreClick gets onShowMoreExpensesClick.
                MovementsExpensesTab(
                    expenses = it,
                    expanded = multipleTabs,
                    onLoadMoreClick = onShowMoreExpensesClick,
                    onHeaderClick = onExpensesDatePickerClick,
                    onButtonClick = onPdfDownloadClick,
                    onFooterClick = onExpensesAssistanceCTAClick
                )
            }
        }
    }
}

/**
 * Points list: a top item, a middle part that depends on the section state, and a bottom item, all
 * in one LazyColumn with 15dp vertical content padding.
 */
@Composable
private fun MovementsPointsTab(
    points: CardDetailUIState.Page.Movements.Tab.Points,
    multipleTabs: Boolean,
    onOperationsDatePickerClick: () -> Unit,
    onShowMorePointsClick: () -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top and bottom items are added for every section state, including Invalid.
        item {
            MovementsPointsTopLipItem(
                showLip = multipleTabs,
                page = points,
                onOperationsDatePickerClick = onOperationsDatePickerClick
            )
        }
        // Invalid adds no middle items, so only the top and bottom items show; Placeholder adds
        // one middle item; Filled adds one item per movement, plus an optional show-more button
        // after them.
        when (val section = points.section) {
            is CardDetailUIState.Page.Movements.Tab.Section.Invalid -> {
                // Do nothing
            }

            is CardDetailUIState.Page.Movements.Tab.Section.Placeholder -> {
                middleItem {
                    MovementsPointsPlaceholderContent(points)
                }
            }

            is CardDetailUIState.Page.Movements.Tab.Section.Filled -> {
                middleItems(section.items) {
                    MovementsRow(it)
                }
                // The show-more button is added only when loadMoreButton is set, and always as the
                // last middle item.
                if (section.loadMoreButton != null) {
                    middleItem {
                        MovementsPointsShowMoreButton(
                            state = section.loadMoreButton,
                            onShowMoreClick = onShowMorePointsClick
                        )
                    }
                }
            }
        }
        item {
            MovementsPointsBottomItem(points)
        }
    }
}

/**
 * Adds a single list item holding content inside a centred DissectedCardMiddleBox, full width with
 * 15dp horizontal padding, the same frame middleItems gives each row, so single and repeated
 * middle parts line up.
 */
private fun LazyListScope.middleItem(content: @Composable () -> Unit) {
    item {
        DissectedCardMiddleBox(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 15.dp),
            alignment = Alignment.Center
        ) {
            content()
        }
    }
}

/**
 * Placeholder for an empty movements section: an optional image at 40% of the width, a title and
 * an optional description. spacedBy puts 20dp between children, so the trailing 15dp spacer leaves
 * 35dp below the last text.
 */
@Composable
internal fun CardMovementsPlaceholder(
    placeholder: CardDetailUIState.Page.Movements.Tab.Section.Placeholder,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        placeholder.imageResId?.let { imageResId ->
            Image(
                painter = painterResource(id = imageResId),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(fraction = .4f),
                contentScale = ContentScale.FillWidth,
            )
        }
        BravetroText(
            text = placeholder.title,
            style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter,
            textAlign = TextAlign.Center
        )
        placeholder.description?.let { description ->
            BravetroText(
                text = description,
                style = BravetroTextStyle.captionFootnoteRegular13Pt,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
    }
}

/**
 * Preview of a BravetroInfoRow with sample strings and an info dialog whose action does nothing.
 */
@Preview(showSystemUi = true)
@Composable
fun PreviewMovementsRow() {
    Surface(modifier = Modifier.fillMaxWidth()) {
        BravetroInfoRow(
            text = "movimento1",
            trailingText = "static_placeholders_card_movements_text",
            infoDialog = Pair("Dolor Sit amet"){}
        )
    }
}

// Draws a single row of a card's points movements, with its icon, day, hour, points,
// description and amount, followed by a divider.
@Composable
private fun MovementsRow(data: CardDetailUIState.Page.Movements.Tab.Points.Item) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 13.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters here: size 40dp, then circular clip and border, then 10dp
            // padding, so the icon is drawn in the inner 20dp of a 40dp outlined circle.
            Image(
                painter = painterResource(id = data.iconResId),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .border(1.dp, BravetroColor.grey_scale_greyline, CircleShape)
                    .padding(10.dp),
            )
            Spacer(Modifier.width(15.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Day and hour share the weighted part of the first line, so the points value
                    // on the right keeps its natural width and the date texts get the rest, each
                    // on one line.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        BravetroText(
                            text = data.day,
                            maxLines = 1,
                            style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        BravetroText(
                            text = data.hour,
                            maxLines = 1,
                            style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter,
                        )
                    }
                    Spacer(modifier = Modifier.size(10.dp))
                    BravetroText(
                        text = data.points,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter,
                    )
                }
                Spacer(modifier = Modifier.height(1.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The description takes the remaining width and ends with an ellipsis when it
                    // does not fit on one line, while the amount keeps its full width at the end.
                    BravetroText(
                        text = data.text,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BravetroTextStyle.captionFootnoteRegularUpperCaseGrey13PtLeft,
                    )
                    Spacer(modifier = Modifier.size(10.dp))
                    BravetroText(
                        text = data.amount,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = BravetroTextStyle.captionFootnoteRegularUpperCaseGrey13PtLeft,
                    )
                }
            }
        }
        BravetroHorizontalDivider(modifier = Modifier
            .padding(vertical = 10.dp))
    }
}

/**
 * Expenses list with a floating round button over its bottom-end corner; the list and the button
 * are siblings in a Box, so the button stays in place while the list scrolls.
 */
@Composable
private fun MovementsExpensesTab(
    expenses: CardDetailUIState.Page.Movements.Tab.Expenses,
    expanded: Boolean,
    onLoadMoreClick: () -> Unit,
    onHeaderClick: () -> Unit,
    onButtonClick: () -> Unit,
    onFooterClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            expensesListContent(
                expenses,
                expanded,
                onHeaderClick,
                onLoadMoreClick,
                onFooterClick
            )
        }
        // The outer padding (30dp end, 20dp bottom) moves the button away from the corner, the
        // rounded background is drawn inside that padding, and the final 5dp padding leaves a ring
        // of that colour around the icon; taps go to onButtonClick.
        BravetroIconButton(
            resId = R.drawable.group,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 30.dp,
                    bottom = 20.dp,
                )
                .background(
                    color = BravetroColor.grey_scale_primary,
                    shape = RoundedCornerShape(50.dp)
                )
                .align(Alignment.BottomEnd)
                .padding(5.dp),
            onClick = onButtonClick
        )
    }
}

/**
 * Adds the expenses items in a fixed sequence: the header first, then the section part, then the
 * footer last. The section part is nothing for Invalid, one placeholder item, or one row per
 * expense plus an optional show-more button.
 */
private fun LazyListScope.expensesListContent(
    expenses: CardDetailUIState.Page.Movements.Tab.Expenses,
    expanded: Boolean,
    onHeaderClick: () -> Unit,
    onLoadMoreClick: () -> Unit,
    onFooterClick: () -> Unit,
) {
    item { ExpensesHeader(expanded, expenses, onHeaderClick) }
    when (val section = expenses.section) {
        is CardDetailUIState.Page.Movements.Tab.Section.Invalid -> Unit
        is CardDetailUIState.Page.Movements.Tab.Section.Placeholder -> middleItem {
            ExpensesPlaceholder(expenses)
        }
        is CardDetailUIState.Page.Movements.Tab.Section.Filled -> {
            middleItems(section.items) { item -> ExpensesRow(item) }
            // Uses the same show-more button composable as the points list, wired to
            // onLoadMoreClick and added only when loadMoreButton is non-null.
            section.loadMoreButton?.let {
                middleItem {
                    MovementsPointsShowMoreButton(state = it, onShowMoreClick = onLoadMoreClick)
                }
            }
        }
    }
    item { ExpensesFooter(expenses, onFooterClick) }
}

/**
 * Summary block for an expenses figure: decorative images in both top corners and a centred column
 * with the title, euro label and value, and subtitle. A text button is added only when ctaLabel is
 * non-null.
 */
@Composable
internal fun ExpensesSection(
    content: CardDetailUIState.Page.Movements.Tab.Expenses.ExpensesSection,
    onCtaClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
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

                // Bottom alignment and the label's 5dp bottom padding follow the same
                // label-and-figure layout as the maximal section, here with a 12dp gap.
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

                content.ctaLabel?.let { ctaLabel ->
                    BravetroButton.Text(
                        text = ctaLabel,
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
    // Dp times Int, then divided by Int, stays a fractional Dp, so no rounding happens; for
    // segmentWidth 123.2dp, 250 points out of 500 adds 61.6dp.
    val additionalWidth = (segmentWidth * segmentPoints) / segmentIntervalPoints
    // The cap keeps the fill inside the track; progress past eight times the first milestone would
    // otherwise run beyond screenWidth.
    return (leftWidth + additionalWidth).coerceAtMost(maxWidth)
}

/**
 * Renders the bar with progress 75 and segmentPoints 50, so the markers read 50, 100 and 200 pt,
 * and 75 falls in the second branch, filling halfway from the first marker to the centre.
 */
@Composable
private fun ProgressOverMaxPreview() {
    ProgressBarWithMilestones(
        progress = 75,
        segmentPoints = 50,
    )
}

// Adds one list item per element, each wrapped in the middle part of a dissected card.
private fun <T> LazyListScope.middleItems(
    list: List<T>,
    content: @Composable (item: T) -> Unit
) {
    // Items are created by index, with no keys, and read from list at that index; each is wrapped
    // like middleItem, but without the centred alignment argument.
    items(list.size) { index ->
        val item = list[index]
        DissectedCardMiddleBox(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 15.dp)
        ){
            content(item)
        }
    }
}

private fun progressBarValue(state : State<Dp>): Float = state.value.value
