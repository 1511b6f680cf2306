/*
 * Renders the school vouchers screen in Jetpack Compose: a collapsing header with a background
 * image and a description, a pager of a balance page and a movements page, and a bottom bar whose
 * content follows the pager's current page. All content comes from the YourSchoolVouchersUIState
 * passed in. The composables keep only remembered scroll positions and an animated alpha. Clicks
 * go back to the caller as callbacks: donate and invite-friend from the bottom bar, and
 * change-favorite-school from the favorite school card, which either page can show. One scroll
 * behavior, created at the top, is shared by the scaffold's nested scroll connection and the
 * header, so scrolling a page collapses the header.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.AppBarLayout
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.rememberBravetroScrollBehavior
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.YourSchoolVouchersUIState
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.YourSchoolVouchersUIState.Tab
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Picks the bottom bar by the pager's current page index, not by the type of item on that page.
 * Index 0 takes balanceTab's bottom bar, index 1 takes movementsTab's, and any other index takes
 * BottomBarState.Invalid. The bar therefore matches the visible page only if state.pagerItems
 * lists the balance tab first and the movements tab second. Page content is chosen by the item's
 * type, and a type other than Balance or Movements renders nothing.
 */
@Composable
fun YourSchoolVouchersScreen(
    state: YourSchoolVouchersUIState,
    pagerState: PagerState,
    onTopBarAction: CustomToolbar.ToolbarAction,
    donateButtonClicked: () -> Unit,
    inviteFriendButtonClicked: () -> Unit,
    changeFavoriteSchoolClicked: () -> Unit,
) {
    // The same behavior object goes to the Scaffold's nestedScroll modifier and to TopBar. Scroll
    // deltas from the page content reach the header through that connection, which is what makes
    // the header collapse.
    val scrollBehavior = rememberBravetroScrollBehavior()

    // The pager gets the Scaffold's innerPadding, so page content is laid out between the top bar
    // and the bottom bar and not underneath them.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopBar(
                state = state.topBarState,
                behavior = scrollBehavior,
                onTopBarAction = onTopBarAction
            )
        },
        bottomBar = {
            when (pagerState.currentPage) {
                0 -> BottomBar(
                    state = state.balanceTab.bottomBarState,
                    donateButtonClicked = donateButtonClicked,
                    inviteFriendButtonClicked = inviteFriendButtonClicked
                )

                // Invalid still goes through BottomBar. It adds no tab-specific content, but the
                // donate button below the when block is still drawn from its donateButtonState.
                1 -> BottomBar(
                    state = state.movementsTab.bottomBarState,
                    donateButtonClicked = donateButtonClicked,
                    inviteFriendButtonClicked = inviteFriendButtonClicked
                )

                else -> BottomBar(
                    state = YourSchoolVouchersUIState.BottomBarState.Invalid,
                    donateButtonClicked = donateButtonClicked,
                    inviteFriendButtonClicked = inviteFriendButtonClicked
                )
            }
        }
    ) { innerPadding ->
        BravetroPager(
            pagerItems = state.pagerItems,
            pagerState = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            pageContent = { item ->
                when (item) {
                    is Tab.Balance -> BalanceTab(
                        balance = item,
                        onClick = changeFavoriteSchoolClicked
                    )

                    is Tab.Movements -> MovementsTab(
                        movements = item,
                        onClick = changeFavoriteSchoolClicked
                    )

                    else -> Unit
                }
            }
        )
    }
}

/**
 * Draws the header: the toolbar row in topContent, and in bottomContent the background image with
 * the description text laid over it. The description fades out as the header collapses.
 */
@Composable
private fun TopBar(
    state: YourSchoolVouchersUIState.TopBarState,
    behavior: TopAppBarScrollBehavior,
    onTopBarAction: CustomToolbar.ToolbarAction,
) {
    // collapsedFraction runs from 0 when fully expanded to 1 when fully collapsed, so the target
    // alpha is the inverse. For example, at 0.25 collapsed the target alpha is 0.75.
    // animateFloatAsState eases toward each new target instead of jumping to it.
    val topBarTextAlpha by animateFloatAsState(
        targetValue = 1 - behavior.state.collapsedFraction,
        label = ""
    )

    AppBarLayout(
        scrollBehavior = behavior,
        topContent = {
            BravetroTopBar(
                state = state,
                action = onTopBarAction
            )
        },
        revealBottomContent = true,
        bottomContent = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // FillWidth scales the image to the full width and lets its height follow its
                // aspect ratio. The image's height therefore sets the height of this Box, and the
                // text is aligned inside that area.
                BravetroAsyncImage(
                    model = state.backgroundUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                // Alpha is applied through graphicsLayer, which affects only drawing, so the
                // fading text keeps its size and its place in the layout. The 40dp vertical
                // padding lifts it off the bottom edge of the image.
                BravetroText(
                    text = state.descriptionLabel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(
                            horizontal = 24.dp,
                            vertical = 40.dp
                        ).graphicsLayer { alpha = topBarTextAlpha },
                    style = BravetroTextStyle.bodyBodySemiboldWhite13Pt,
                    textAlign = TextAlign.Center
                )
            }
        }
    )
}

/**
 * Shows the bottom bar content for the given state. Whatever that state is, the donate button is
 * drawn last.
 */
@Composable
private fun BottomBar(
    state: YourSchoolVouchersUIState.BottomBarState,
    donateButtonClicked: () -> Unit,
    inviteFriendButtonClicked: () -> Unit,
) {
    // Modifier order matters here. The 15dp padding and the navigation bar inset are applied
    // before background, so the white fill covers only the area inside them and the margins stay
    // uncovered.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)
            .navigationBarsPadding()
            .background(color = Color.White),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Invalid adds nothing here. Balance shows its label and an outlined invite-friend button.
        // Movements shows only an optional label.
        when (state) {
            YourSchoolVouchersUIState.BottomBarState.Invalid -> {}

            is Tab.Balance.BottomBar -> {
                BravetroText(
                    text = state.label,
                    style = BravetroTextStyle.bodyTextRegularGrey14PtCenter
                )

                BravetroButton.Stroke(
                    state = state.inviteFriendButtonState,
                    onClick = inviteFriendButtonClicked
                )
            }

            is Tab.Movements.BottomBar -> {
                // A null label means no text is drawn. The column then holds just the donate
                // button.
                state.label?.let {
                    BravetroText(
                        text = it,
                        style = BravetroTextStyle.bodyTextRegularGrey14PtLeft
                    )
                }
            }
        }

        // This sits outside the when block, so every BottomBarState case, Invalid included,
        // renders a filled donate button from its own donateButtonState.
        BravetroButton.Filled(
            state = state.donateButtonState,
            onClick = donateButtonClicked
        )
    }
}

//region BalanceTab

@Composable
internal fun BalanceTab(
    balance: Tab.Balance,
    onClick: () -> Unit,
) {
    // verticalScroll lets the cards scroll when they are taller than the page. That scrolling also
    // feeds the shared nested scroll connection and collapses the header.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(15.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // A null favoriteSchoolCard leaves the balance card alone in the column.
        balance.favoriteSchoolCard?.let {
            FavoriteSchoolCard(
                state = it,
                onClick = onClick
            )
        }

        BalanceCard(
            state = balance.balanceCard
        )
    }
}

/**
 * Shared by the balance page and the filled movements page. Only the trailing text button takes
 * onClick; the rest of the card does not respond to clicks.
 */
@Composable
internal fun FavoriteSchoolCard(
    state: Tab.FavoriteSchoolCard,
    onClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        color = BravetroColor.secondary_disabled_cta
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BravetroIcon(
                resId = R.drawable.ic_heart_orange_selected,
                modifier = Modifier.padding(16.dp)
            )

            // weight(1f) gives the text column all width left after the icon and the button, which
            // keeps the button at the end. Each line is cut to one line with an ellipsis, so a
            // long school name cannot push the button away.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BravetroText(
                    text = state.label,
                    style = BravetroTextStyle.bodyTextRegularGrey13PtLeft,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                BravetroText(
                    text = state.value,
                    style = BravetroTextStyle.captionFootnoteBoldGrey13PtLeft,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            BravetroButton.Text(
                state = state.button,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun BalanceCard(
    state: Tab.Balance.Card,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // Box children are drawn in order, so both decorative icons are drawn first and the column
        // with the image and texts is drawn over them.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            BravetroIcon(
                resId = R.drawable.diamante_svg,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = 35.dp)
            )

            BravetroIcon(
                resId = R.drawable.decoro_1,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 15.dp,
                        end = 10.dp
                    )
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 23.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BravetroAsyncImage(
                    model = state.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.CenterHorizontally)
                )

                // plus merges the two styles, and the non-default values of the added TextStyle
                // win, so the value keeps the base style's other settings but uses an 80sp font
                // size. trimTextPadding is then applied to the merged style inside the
                // with(BravetroTextStyle) scope.
                BravetroText(
                    text = state.value,
                    style = with(BravetroTextStyle) { (
                        BravetroTextStyle.bodyBodyRegularGrey17PtCenter.plus(
                            TextStyle(fontSize = 80.sp)
                        )
                    ).trimTextPadding() },
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .align(Alignment.CenterHorizontally)
                )

                BravetroText(
                    text = state.label,
                    style = with(BravetroTextStyle) { BravetroTextStyle.titleTitleBoldBlack22PtCenter.trimTextPadding() },
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}

//endregion

//region MovementsTab

@Composable
internal fun MovementsTab(
    movements: Tab.Movements,
    onClick: () -> Unit,
) {
    // The when covers three Movements cases. Invalid leaves the page empty, Empty shows a
    // placeholder, and Filled shows the list.
    when (movements) {
        Tab.Movements.Invalid -> {}
        is Tab.Movements.Empty -> EmptyMovementsTab(movements)
        is Tab.Movements.Filled -> FilledMovementsTab(
            state = movements,
            onClick = onClick
        )
    }
}

@Composable
private fun EmptyMovementsTab(
    state: Tab.Movements.Empty,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(30.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image takes a third of the width left after the 30dp padding, and FillWidth keeps
        // its aspect ratio.
        BravetroAsyncImage(
            model = state.imageUrl,
            modifier = Modifier.fillMaxWidth(0.33f),
            contentScale = ContentScale.FillWidth
        )

        // Fixed gap between the image and the title. The title and the subtitle that follow have
        // no space between them.
        Spacer(modifier = Modifier.height(48.dp))

        BravetroText(
            text = state.title,
            style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter2,
            textAlign = TextAlign.Center
        )

        BravetroText(
            text = state.subTitle,
            style = BravetroTextStyle.bodyBodyRegularGrey17PtLeft,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun FilledMovementsTab(
    state: Tab.Movements.Filled,
    onClick: () -> Unit,
) {
    // Lazy list whose items are the optional favorite school card, the donated card, and one
    // SchoolCard per entry of schoolsCards. For example, a favorite card and three schools give
    // five items. contentPadding and spacedBy add 15dp around the list and 10dp between items.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        state.favoriteSchoolCard?.let {
            item {
                FavoriteSchoolCard(
                    state = it,
                    onClick = onClick
                )
            }
        }

        item {
            DonatedCard(state = state.donatedCard)
        }

        // Each school card gets the same daisesImageUrl from the tab state, shown next to both
        // donation values.
        items(state.schoolsCards) {
            SchoolCard(
                state = it,
                daisesImageUrl = state.daisesImageUrl
            )
        }
    }
}

@Composable
internal fun DonatedCard(
    state: Tab.Movements.DonatedCard,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        color = BravetroColor.secondary_disabled_cta
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 19.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left text is limited to one line without an ellipsis. The right text ends in an
            // ellipsis when it runs out of room.
            BravetroText(
                text = state.leftString,
                style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
                maxLines = 1
            )

            BravetroText(
                text = state.rightString,
                style = BravetroTextStyle.bodyTextBoldOrange15PtLeft,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
internal fun SchoolCard(
    state: Tab.Movements.SchoolCard,
    daisesImageUrl: String?,
) {
    // A 2dp orange border marks the favorite school, and every other school gets the grey line
    // color.
    val borderColor = if (state.isFavorite) {
        BravetroColor.primary_orange
    } else {
        BravetroColor.grey_scale_greyline
    }

    val borderStroke = BorderStroke(
        width = 2.dp,
        color = borderColor
    )

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        color = Color.White,
        border = borderStroke
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(18.dp))

            BravetroText(
                text = state.name,
                modifier = Modifier.padding(horizontal = 20.dp),
                style = BravetroTextStyle.bodyBodySemiboldGrey17PtLeft
            )

            // The spacer and the address are both inside let, so a school without an address also
            // drops the 5dp gap under its name.
            state.address?.let {
                Spacer(modifier = Modifier.height(5.dp))

                BravetroText(
                    text = it,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    style = BravetroTextStyle.bodyTextRegularGrey13PtLeft
                )
            }

            Spacer(modifier = Modifier.height(18.dp))

            BravetroHorizontalDivider()

            // The emphasized row shows the current user's donation. The divider and the second row
            // that follow show the other users' donation to the same school.
            SchoolCardInnerRow(
                emphasized = true,
                label = state.yourDonationLabel,
                value = state.yourDonationValue,
                imageUrl = daisesImageUrl
            )

            BravetroHorizontalDivider()

            SchoolCardInnerRow(
                emphasized = false,
                label = state.usersDonationLabel,
                value = state.usersDonationValue,
                imageUrl = daisesImageUrl
            )
        }
    }
}

/**
 * One row of a school card: the label on the left, then the value, an 11dp gap and a 20dp image.
 * emphasized only switches the label's text style.
 */
@Composable
private fun SchoolCardInnerRow(
    emphasized: Boolean,
    label: String,
    value: String,
    imageUrl: String?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = 10.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BravetroText(
            text = label,
            modifier = Modifier.weight(1f),
            style = if (emphasized) {
                BravetroTextStyle.captionFootnoteSemiboldUpperCaseGrey13PtLeft
            } else {
                BravetroTextStyle.bodyTextRegularGrey13PtLeft
            }
        )

        BravetroText(
            text = value,
            style = BravetroTextStyle.titleTitleBoldOrange22PtLeftLinespacing242
        )

        Spacer(modifier = Modifier.width(11.dp))

        // imageUrl is nullable and is passed to BravetroAsyncImage as it is. Even with a null URL,
        // the 20dp size is still reserved.
        BravetroAsyncImage(
            model = imageUrl,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit
        )
    }
}

//endregion
