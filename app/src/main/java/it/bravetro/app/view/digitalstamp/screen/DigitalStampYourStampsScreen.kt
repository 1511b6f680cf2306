/*
 * Draws the screen that shows a user's stamps. It has a collapsing top bar, a two-page pager with
 * a balance page and a movements page, and a bottom bar with catalog and donate buttons.
 * Everything comes from DigitalStampYourStampsState. One pager state is shared by the bottom bar,
 * the Pager composable and two effects; both effects can jump the pager to page 1. Each
 * MovementCard keeps its own expanded flag, which drives a rotating arrow and the list of reasons.
 * The file ends with a generic LazyListScope helper that puts a separator between items, and two
 * previews.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.AppBarLayout
import it.bravetro.app.compose.widget.AppBarLayoutDefaults
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.digitalstamp.state.DigitalStampYourStampsState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Creates the scroll behaviour and the pager state once and passes each to several children. The
 * button callbacks go straight to the bottom bar. movementsTabScrolled is called only after a
 * requested jump to page 1 has finished.
 */
@Composable
fun DigitalStampYourStampsScreen(
    state: DigitalStampYourStampsState,
    onTopBarAction: CustomToolbar.ToolbarAction,
    goToCatalogButtonClicked: () -> Unit,
    donateButtonClicked: () -> Unit,
    movementsTabScrolled: () -> Unit,
) {
    // The same behaviour object goes to the Scaffold's nested-scroll modifier and to AppBarLayout.
    // Scroll deltas from the page content therefore reach the bar whose collapsedFraction feeds
    // the title alpha below.
    val topAppBarScrollBehavior = AppBarLayoutDefaults.exitUntilCollapsedScrollBehavior()

    // The count lambda returns 2 whatever the number of pagerItems in the state. Page 1 is the
    // target of both scroll requests in this file.
    val pagerState = rememberPagerState { 2 }
    // Alpha is 1 minus the collapsed fraction. Expanded (0) gives 1, half collapsed (0.5) gives
    // 0.5, and fully collapsed (1) gives 0. The animation smooths jumps between frames.
    val topBarTextAlpha by animateFloatAsState(
        targetValue = 1f - topAppBarScrollBehavior.state.collapsedFraction,
        label = "",
    )

    // Restarts only when switchOnMovementsTab changes, so a flag that stays true does not jump
    // again. The block is remembered with the current state, pager and callback, so a launch uses
    // the latest ones.
    LaunchedEffect(
        key1 = state.switchOnMovementsTab,
        block = remember(state, pagerState, movementsTabScrolled) {
            {
                if (state.switchOnMovementsTab) {
                    // scrollToPage jumps without animating and suspends until done. Only then is
                    // the caller told, so it can clear the request.
                    pagerState.scrollToPage(1)
                    movementsTabScrolled()
                }
            }
        },
    )

    Scaffold(
        modifier = Modifier.nestedScroll(connection = topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            AppBarLayout(
                scrollBehavior = topAppBarScrollBehavior,
                collapsible = true,
                topContent = {
                    BravetroTopBar(
                        state = state.topBarState,
                        action = onTopBarAction,
                    )
                },
                title = {
                    BravetroText(
                        modifier = Modifier.alpha(topBarTextAlpha),
                        text = state.topBarState.pinnedTitle,
                        style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
                    )
                },
            )
        },
        bottomBar = {
            val showBottomBar by remember {
                // derivedStateOf makes the bottom bar depend on the boolean. It recomposes only
                // when the result flips, not on every read of currentPage.
                derivedStateOf { pagerState.currentPage == 0 }
            }
            // Catalog and donate buttons are shown only on the first page
            if (showBottomBar) {
                // navigationBarsPadding keeps the buttons above the system navigation bar. The
                // white background is applied first, so it also fills the area behind that bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color.White,
                        )
                        .navigationBarsPadding()
                        .padding(15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(
                        space = 10.dp,
                    ),
                ) {
                    BravetroButton.Stroke(
                        state = state.bottomBarState.goToCatalogButton,
                        onClick = goToCatalogButtonClicked,
                    )
                    BravetroButton.Filled(
                        state = state.bottomBarState.donateButton,
                        onClick = donateButtonClicked,
                    )
                }
            }
        },
        containerColor = BravetroColor.neutral_white,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(paddingValues = innerPadding)
                .padding(
                    top = 10.dp,
                ),
        ) {
            // A 1dp line across the full width separates the top bar from the pages.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(),
                thickness = 1.dp,
                color = BravetroColor.grey_scale_greyline,
            )

            // Gets both the state's description of the pages and the pager state that the bottom
            // bar watches, so swiping here shows or hides the buttons.
            Pager(
                pager = state.pagerState,
                state = pagerState,
            )
        }
    }
}

/**
 * Renders each pager item by its subtype. It also has a second trigger, switchOnStart, which jumps
 * to page 1 but, unlike the screen-level one, reports nothing back.
 */
@Composable
private fun Pager(
    pager: DigitalStampYourStampsState.Pager,
    state: PagerState,
) {
    LaunchedEffect(
        key1 = pager.switchOnStart,
        block = remember(pager, state) {
            {
                if (pager.switchOnStart) {
                    state.scrollToPage(1)
                }
            }
        },
    )

    // Each page item picks its composable by type: Balance goes to BalanceTab and Movements goes
    // to MovementsTab.
    BravetroPager(pager.pagerItems, state) { page ->
        when (page) {
            is DigitalStampYourStampsState.Pager.Page.Balance -> BalanceTab(page)
            is DigitalStampYourStampsState.Pager.Page.Movements -> MovementsTab(page)
        }
    }
}

/**
 * Padding comes before fillMaxSize and verticalScroll, so the 15dp margin sits outside the
 * scrolling area. The card can scroll when the page is shorter than the card.
 */
@Composable
internal fun BalanceTab(
    balance: DigitalStampYourStampsState.Pager.Page.Balance,
) {
    Column(
        modifier = Modifier
            .padding(
                all = 15.dp,
            )
            .fillMaxSize()
            .verticalScroll(
                state = rememberScrollState(),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BalanceCard(
            topImageUrl = balance.topImageUrl,
            stamps = balance.stamps,
            stampsLabel = balance.stampsLabel,
        )
    }
}

/**
 * Overlays two decorative icons and a centred column of image, count and label inside a rounded
 * white card with a 4dp shadow.
 */
@Composable
private fun BalanceCard(
    topImageUrl: String,
    stamps: String,
    stampsLabel: String,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // The icons are declared before the Column, so they are drawn beneath it. Each is placed
        // with its own align modifier, so the Box's TopStart only affects the Column.
        Box(contentAlignment = Alignment.TopStart) {
            BravetroIcon(
                modifier = Modifier
                    .align(alignment = Alignment.BottomStart)
                    .padding(bottom = 35.dp),
                resId = R.drawable.diamante_svg,
            )
            BravetroIcon(
                modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .padding(
                        top = 15.dp,
                        end = 10.dp,
                    ),
                resId = R.drawable.decoro_1,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 23.dp),
            ) {
                // Shown at a fixed 48dp and centred. With a null contentDescription, accessibility
                // services treat it as decorative.
                BravetroAsyncImage(
                    model = topImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = 48.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                )
                // Merging with the plus operator keeps the grey 17pt style and lets the right-hand
                // TextStyle replace only the font size, giving 80sp.
                BravetroText(
                    text = stamps,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    style = with(BravetroTextStyle) { (
                        BravetroTextStyle.bodyBodyRegularGrey17PtCenter + TextStyle(fontSize = 80.sp)
                    ).trimTextPadding() },
                )
                BravetroText(
                    text = stampsLabel,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally),
                    style = with(BravetroTextStyle) { BravetroTextStyle.titleTitleBoldBlack22PtCenter.trimTextPadding() },
                )
            }
        }
    }
}

/**
 * Builds a header, then one MovementCard per movement, then a footer. The 10dp spacing applies
 * between every pair of items, header and footer included.
 */
@Composable
internal fun MovementsTab(
    movements: DigitalStampYourStampsState.Pager.Page.Movements,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(
            space = 10.dp,
        ),
        contentPadding = PaddingValues(
            start = 15.dp,
            top = 15.dp,
            end = 15.dp,
            bottom = 20.dp,
        ),
    ) {
        item {
            TopDonateDigitalStampInfo()
        }
        // No key is given, so each card's remembered expanded flag follows its index in the list.
        items(movements.movements) { movement ->
            MovementCard(movement)
        }
        item {
            BottomDonateDigitalStampInfo()
        }
    }
}

/**
 * Header item of the movements list. The state carries no text for it, so it shows the info mark
 * alone, centred.
 */
@Composable
private fun TopDonateDigitalStampInfo() {
    DonateDigitalStampInfo()
}

/**
 * Footer item of the movements list, drawn like the header.
 */
@Composable
private fun BottomDonateDigitalStampInfo() {
    DonateDigitalStampInfo()
}

/**
 * Shared body of the header and footer: the orange info icon, centred in a full-width Box.
 */
@Composable
private fun DonateDigitalStampInfo() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        BravetroIcon(
            resId = R.drawable.ic_info_orange,
        )
    }
}

/**
 * Each tap flips showReasons, even when the movement has no reasons and the flip has no visible
 * effect.
 */
@Composable
internal fun MovementCard(
    movement: DigitalStampYourStampsState.Pager.Page.Movements.Movement,
) {
    var showReasons by remember { mutableStateOf(false) }
    // An empty reasons list becomes null, so the whole banner and reasons block below is skipped.
    val movementReasons = movement.movementReasons.takeIf { it.isNotEmpty() }
    Card(
        onClick = { showReasons = !showReasons },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // animateContentSize animates the card's height when the reasons column appears or
        // disappears.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The icon is drawn only when the URL is non-empty. Its height is capped at 28dp,
                // and 15dp padding after it separates it from the text.
                movement.iconUrl.takeIf { it.isNotEmpty() }?.let { pngIcon ->
                    BravetroAsyncImage(
                        model = pngIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .heightIn(max = 28.dp)
                            .padding(end = 15.dp),
                    )
                }
                // weight(1f) gives this column all leftover width, pushing the value column to the
                // end of the row.
                Column(
                    modifier = Modifier
                        .weight(1f),
                ) {
                    BravetroText(
                        modifier = Modifier
                            .padding(bottom = 6.dp),
                        text = movement.dateAndHourLabel,
                        style = BravetroTextStyle.bodyBodyRegularGrey17PtLeft,
                    )
                    BravetroText(
                        text = movement.causalLabel,
                        style = BravetroTextStyle.bodyTextRegularGrey13PtLeft,
                    )
                }
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    // As in BalanceCard, the plus merge replaces only the size, here with 40sp,
                    // and keeps the rest of the bold 17pt style.
                    BravetroText(
                        text = movement.stampsValueLabel,
                        style = with(BravetroTextStyle) { (
                            BravetroTextStyle.bodyBodyBoldBlack17PtLeft + TextStyle(fontSize = 40.sp)
                        ).trimTextPadding() },
                    )
                    BravetroText(
                        text = movement.stampsLabel,
                        style = with(BravetroTextStyle) { BravetroTextStyle.titleTitleBoldBlack22PtCenter.trimTextPadding() },
                    )
                }
            }

            // The detail banner is shown only when the movement has reasons
            if (movementReasons != null) {
                // Remembered inside the if, so it exists only while the movement has reasons. It
                // starts at 0 degrees, the arrow's closed angle.
                val movementCardBannerAnimation = remember {
                    Animatable(
                        initialValue = 0f,
                    )
                }
                // Each toggle cancels the previous run and animates from the current angle. A
                // quick second tap therefore reverses mid-turn. The block is remembered once, but
                // showReasons is a delegated state, so each run reads its current value: 180 when
                // open, 0 when closed.
                LaunchedEffect(
                    key1 = showReasons,
                    block = remember(movementCardBannerAnimation) {
                        {
                            movementCardBannerAnimation.animateTo(
                                targetValue = if (showReasons) 180f else 0f,
                            )
                        }
                    },
                )
                // The banner text follows the same flag: hideDetailLabel while the reasons are
                // open, showDetailLabel while they are closed.
                MovementCardBanner(
                    text = if (showReasons) {
                        movement.hideDetailLabel
                    } else {
                        movement.showDetailLabel
                    },
                    color = BravetroColor.primary_orange,
                    content = {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowDown,
                            contentDescription = null,
                            tint = BravetroColor.neutral_white,
                            modifier = Modifier.rotate(movementCardBannerAnimation.value),
                        )
                    },
                )

                // The reasons are shown only while expanded. Their arrival and removal is animated
                // by the parent's animateContentSize.
                if (showReasons) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                    ) {
                        // A divider goes before every reason except the first, so n reasons get n
                        // minus 1 dividers. For example, 3 reasons get 2.
                        movement.movementReasons.forEachIndexed { index, movementReason ->
                            if (index != 0) {
                                BravetroHorizontalDivider(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                )
                            }
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 5.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                BravetroText(
                                    text = movementReason.reasonText,
                                    style = BravetroTextStyle.bodyTextRegularGrey13PtLeft,
                                )
                                // The weighted Spacer pushes the amount to the end of the row,
                                // whatever the length of the reason text.
                                Spacer(
                                    modifier = Modifier
                                        .weight(1f),
                                )
                                // The amount is styled inline rather than with a shared
                                // BravetroTextStyle entry: medium weight, 15sp, sans-serif.
                                BravetroText(
                                    text = movementReason.amountText,
                                    color = BravetroColor.grey_scale_primary,
                                    fontSize = 15.sp,
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily.SansSerif,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a full-width coloured strip with centred text, a 10dp gap and then the content slot. With
 * the default empty content, the gap still follows the text.
 */
@Composable
private fun MovementCardBanner(
    text: String,
    color: Color,
    content: @Composable () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color)
            .padding(vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // animateContentSize animates the width change when the text switches between the show and
        // hide labels.
        BravetroText(
            modifier = Modifier.animateContentSize(),
            text = text,
            color = BravetroColor.neutral_white,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.size(10.dp))
        content()
    }
}

/**
 * Maps a list onto index-based lazy items. The key and contentType lambdas receive both index and
 * item. key and contentType are noinline because they are stored in lambdas passed on to items.
 * separator and itemContent are crossinline because they are called inside the item's composable
 * lambda.
 */
inline fun <T> LazyListScope.itemsWithSeparator(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    noinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline separator: @Composable () -> Unit,
    crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) {
    items(
        count = items.size,
        key = if (key != null) { index: Int -> key.invoke(index, items[index]) } else null,
        contentType = { index: Int -> contentType.invoke(index, items[index]) },
    ) { index ->
        if (index != 0) {
            // The separator is drawn inside every item except the first, so it belongs to that
            // item and scrolls with it. Three items give two separators.
            separator.invoke()
        }
        itemContent.invoke(this, items[index])
    }
}

/**
 * Previews the balance card with an empty image URL and fixed count and label texts.
 */
@Composable
@Preview
fun BalanceCardPreview() {
    BalanceCard(
        topImageUrl = "",
        stamps = "*50",
        stampsLabel = "*bollini",
    )
}

@Composable
@Preview
fun MovementCardWithReasonsPreview() {
    // Previews an expandable card. List(3) builds reasons with index 0 to 2, so the amountText
    // values (5 times the index) are 0, 5 and 10.
    MovementCard(
        movement = DigitalStampYourStampsState.Pager.Page.Movements.Movement(
            iconUrl = "",
            dateAndHourLabel = "<b>01/01/2001</b> (10:12)",
            causalLabel = "*donazione effettuata",
            stampsValueLabel = "-20",
            stampsLabel = "bollini",
            movementReasons = List(3) {
                DigitalStampYourStampsState.Pager.Page.Movements.MovementReason(
                    reasonText = "Da evento $it",
                    amountText = "${5 * it}",
                )
            },
            showDetailLabel = "VEDI DETTAGLIO",
            hideDetailLabel = "NASCONDI DETTAGLIO",
        ),
    )
}
