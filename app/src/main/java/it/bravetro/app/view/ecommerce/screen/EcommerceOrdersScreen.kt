/*
 * Renders the e-commerce orders area as a scaffold with an optional top bar, a filter button and a
 * pager whose pages show received or withdrawn orders in filled, empty or error form. The only
 * state held here is the pager position and each card's expanded-address flag. Every other tap,
 * and every page change, becomes an EcommerceOrdersScreenAction passed up through the single
 * onAction callback that is threaded down to each composable. Filled pages build one lazy list of
 * a header, order cards and a load-more footer, while empty pages show an image, two labels and
 * one button. An isReceive flag travels with each page so that actions report which tab they came
 * from.
 */
package it.bravetro.app.view.ecommerce.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.newrelic.agent.android.instrumentation.LogInstrumentation

import it.bravetro.app.R
import it.bravetro.app.commons.data.Link
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.ExpandableRow
import it.bravetro.app.compose.widget.FilterFloatingActionButton
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.ecommerce.state.EcommerceOrderPagerState
import it.bravetro.app.view.ecommerce.state.EcommerceOrderState
import it.bravetro.app.view.ecommerce.state.EcommerceOrdersState
import it.bravetro.app.view.ecommerce.state.OrderCardState
import it.bravetro.app.view.ecommerce.state.OrderChipState
import it.bravetro.app.view.ecommerce.state.OrderState
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Entry point. It draws whatever the given state holds and forwards each event unchanged to
 * onAction, so the caller owns all state changes.
 */
@Composable
fun EcommerceOrdersScreen(
    state: EcommerceOrdersState,
    onAction: (EcommerceOrdersScreenAction) -> Unit
) {
    Scaffold(
        topBar = {
            state.toolbarState?.let {
                BravetroTopBar(
                    it,
                    action = CustomToolbar.ToolbarAction {
                        // Here it is the toolbar action id, not the toolbar state from the outer
                        // let. Only the info id is mapped to an action, and any other id is
                        // ignored.
                        when (it) {
                            "TOOLBAR_ACTION_ID_INFO" -> onAction(EcommerceOrdersScreenAction.ToolbarInfo)
                        }
                    }
                )
            }
        },
        floatingActionButton = { FilterFloatingActionButton(
            state = state.fabState,
            onClick = { onAction(EcommerceOrdersScreenAction.OpenFilter) }
        ) }
    ) { contentPadding ->
        Column(modifier = Modifier.padding(contentPadding)) {
            // With a null pagerState the scaffold body stays empty, and only the top bar and the
            // filter button remain.
            state.pagerState?.let { EcommerceOrdersPager(it, onAction) }
        }
    }
}

/**
 * Hosts the tabbed pages and reports page changes to the caller. The pager API needs the
 * experimental opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun EcommerceOrdersPager(
    state: EcommerceOrderPagerState,
    onAction: (EcommerceOrdersScreenAction) -> Unit
) {
    // The page count is read through a lambda, so a change in the size of pagerItems is picked up
    // without recreating the pager state.
    val pagerState = rememberPagerState(pageCount = { state.pagerItems.size })

    // Keyed on switchOnStart, so the effect reruns only when that flag changes value. A flag that
    // stays true does not jump the pager back after the user swipes.
    LaunchedEffect(state.switchOnStart) {
        // Page 1 is the second page, so the pager opens on the second tab when the flag is set.
        if (state.switchOnStart) pagerState.scrollToPage(1)
    }

    // Runs once at first composition and again whenever currentPage changes. onAction therefore
    // also receives the starting index, and the page reached by the scroll above.
    LaunchedEffect(pagerState.currentPage) {
        // The index is sent as an Int; mapping it to a tab is left to the receiver.
        onAction(EcommerceOrdersScreenAction.OnPageSelect(pagerState.currentPage))
    }

    // Besides the index report above, a tab selection also sends TabClicked with the tab's item.
    // Items that are not an EcommerceOrderState are only logged.
    BravetroPager(
        state.pagerItems,
        pagerState,
        onPageChangedListener = {
            (it as? EcommerceOrderState)?.let { ecommerceOrderState ->
                onAction(EcommerceOrdersScreenAction.TabClicked(ecommerceOrderState))
            }
            LogInstrumentation.d("onPageChangedListener", "$it pressed")
        },
    ) {
        // Each of the six receive and withdraw states maps to its own page, and both error states
        // share the common placeholder.
        when (it) {
            is EcommerceOrderState.Receive.Filled -> ReceiveFilledScreen(it, onAction)
            is EcommerceOrderState.Receive.Empty -> ReceiveEmptyScreen(it, onAction)
            is EcommerceOrderState.Receive.Error -> CommonPlaceholder(it)
            is EcommerceOrderState.Withdraw.Filled -> WithdrawFilledScreen(it, onAction)
            is EcommerceOrderState.Withdraw.Empty -> WithdrawEmptyScreen(it, onAction)
            is EcommerceOrderState.Withdraw.Error -> CommonPlaceholder(it)
        }
    }
}

/**
 * Top of a filled list: a link-aware label, a one-line secondary label and a divider. The modifier
 * parameter reaches only the first text, not the surrounding column.
 */
@Composable
internal fun Header(
    label: String,
    secondaryLabel: String,
    isReceive: Boolean,
    onAction: (EcommerceOrdersScreenAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        BravetroText(
            label,
            modifier = modifier
                .padding(bottom = 14.dp)
                .fillMaxWidth(),
            style = BravetroTextStyle.bodyTextRegularGrey14PtLeft,
            // Links inside the label open the orders page
            onLinkClickListener = LinkInterceptorHelper.OnLinkClickListener { url ->
                onAction(EcommerceOrdersScreenAction.GoToHeyBravetroOrders(UrlInfo(url), isReceive))
                // Every URL tapped in the label is sent as GoToHeyBravetroOrders, whatever its
                // target. The listener returns true for all of them.
                true
            }
        )
        // Cut to a single line. In the filled list this holds the number-of-orders label.
        BravetroText(
            secondaryLabel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            maxLines = 1,
            style = BravetroTextStyle.bodyTextRegularGrey14PtLeft
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = BravetroColor.grey_scale_lightmedium
        )
    }
}

/**
 * Load-more link under the order cards. It composes nothing when isVisible is false, so no empty
 * space or click target is left behind.
 */
@Composable
internal fun Footer(
    label: String,
    isVisible: Boolean,
    isReceive: Boolean,
    onAction: (EcommerceOrdersScreenAction) -> Unit
) {
    if (isVisible) {
        // The click sends LoadOthers with isReceive, so the handler knows which tab asked for more
        // orders.
        BravetroText(
            label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 7.dp)
                .clickable { onAction(EcommerceOrdersScreenAction.LoadOthers(isReceive)) },
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteBoldOrange13PtLeftUnderlined
        )
    }
}

/**
 * Filled page for the receive tab. It differs from the withdraw variant only by passing isReceive
 * = true.
 */
@Composable
private fun ReceiveFilledScreen(
    filled: EcommerceOrderState.Receive.Filled,
    onAction: (EcommerceOrdersScreenAction) -> Unit
) {
    OrdersCommonFilledScreen(
        filled.header.label,
        filled.numberOfOrdersLabel,
        filled.ordersList,
        filled.loadOthersLabel,
        filled.loadOthersVisibility,
        isReceive = true,
        onAction
    )
}

/**
 * Filled page for the withdraw tab, the same as the receive one except that isReceive is false.
 */
@Composable
private fun WithdrawFilledScreen(
    filled: EcommerceOrderState.Withdraw.Filled,
    onAction: (EcommerceOrdersScreenAction) -> Unit
) {
    OrdersCommonFilledScreen(
        filled.header.label,
        filled.numberOfOrdersLabel,
        filled.ordersList,
        filled.loadOthersLabel,
        filled.loadOthersVisibility,
        isReceive = false,
        onAction
    )
}

/**
 * The header, cards and footer are items of one LazyColumn. The header therefore scrolls away with
 * the orders instead of staying pinned, and the 10dp spacing falls between each pair of items.
 */
@Composable
private fun OrdersCommonFilledScreen(
    headerLabel: String,
    numberOfOrdersLabel: String,
    ordersList: List<OrderCardState>,
    loadOthersLabel: String,
    loadOthersVisibility: Boolean,
    isReceive: Boolean,
    onAction: (EcommerceOrdersScreenAction) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 15.dp,
            top = 20.dp,
            end = 15.dp,
            bottom = 25.dp
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            Header(
                label = headerLabel,
                secondaryLabel = numberOfOrdersLabel,
                isReceive = isReceive,
                onAction
            )
        }
        // No key is given, so items are identified by position. The expanded flag remembered
        // inside a card follows its index if the list is reordered.
        items(ordersList) {
            OrderCard(state = it, isReceive = isReceive, onAction)
        }
        // The footer item is always added, and Footer itself decides whether anything is drawn.
        item {
            Footer(
                label = loadOthersLabel,
                isVisible = loadOthersVisibility,
                isReceive = isReceive,
                onAction = onAction
            )
        }
    }
}

/**
 * Empty page for the receive tab. It passes isReceive true and fromHome true.
 */
@Composable
private fun ReceiveEmptyScreen(
    empty: EcommerceOrderState.Receive.Empty,
    onAction: (EcommerceOrdersScreenAction) -> Unit
) {
    OrdersCommonEmptyScreen(
        empty.imageUrl,
        empty.firstLabel,
        empty.secondLabel,
        empty.button,
        true,
        fromHome = true,
        onAction
    )
}

/**
 * Empty page for the withdraw tab. fromHome is true here as well, so only isReceive differs from
 * the receive variant.
 */
@Composable
private fun WithdrawEmptyScreen(
    empty: EcommerceOrderState.Withdraw.Empty,
    onAction: (EcommerceOrdersScreenAction) -> Unit
) {
    OrdersCommonEmptyScreen(
        empty.imageUrl,
        empty.firstLabel,
        empty.secondLabel,
        empty.button,
        false,
        fromHome = true,
        onAction
    )
}


/**
 * Empty-state layout: an image, a title, an explanatory text and a single call-to-action button
 * built from link.
 */
@Composable
private fun OrdersCommonEmptyScreen(
    imageUrl: String,
    firstLabel: String,
    secondLabel: String,
    link: Link,
    isReceive: Boolean,
    fromHome: Boolean,
    onAction: (EcommerceOrdersScreenAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null second argument means the image has no content description.
        BravetroAsyncImage(
            imageUrl,
            null,
            modifier = Modifier
                .padding(top = 81.dp)
                .size(187.dp),
        )
        BravetroText(
            firstLabel,
            modifier = Modifier
                .padding(top = 19.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242
        )
        BravetroText(
            secondLabel,
            modifier = Modifier
                .padding(top = 10.dp, start = 37.dp, end = 37.dp)
                .fillMaxWidth(),
            style = BravetroTextStyle.bodyTextRegularGrey14PtCenter
        )
        // This column fills the height left after the texts and aligns its content to the bottom.
        // The button therefore sits at the foot of the screen whatever the text length.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // The link gives both the button label and the url sent on tap. isReceive and fromHome
            // are passed through so the handler knows the origin.
            BravetroButton.Filled(
                link.label,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 30.dp),
                onClick = { onAction(EcommerceOrdersScreenAction.GoToHeyBravetro(link.url, isReceive, fromHome)) }
            )
        }
    }
}

/**
 * One order card: an optional status pill and action chip, then the order number, placed-on date
 * and total, a grey block of delivery and payment rows, and an optional see-details link.
 */
@Composable
internal fun OrderCard(
    state: OrderCardState,
    isReceive: Boolean,
    onAction: (EcommerceOrdersScreenAction) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(10.dp),
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = 15.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
                .fillMaxWidth(),
        ) {
            // The whole top row, action chip included, appears only when the order has a status.
            // Without a status the chip is not shown, even when manageOrderChip is set.
            state.state?.let {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // The OrderState itself supplies the colour, icon and text style of the status
                    // pill.
                    Card(
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(it.backgroundColor),
                        elevation = CardDefaults.cardElevation(0.dp)
                    ) {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = 15.dp,
                                vertical = 3.dp
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            BravetroIcon(
                                it.iconResId,
                                modifier = Modifier.padding(end = 8.dp)
                            )
                            BravetroText(
                                it.label,
                                modifier = Modifier.padding(end = 8.dp),
                                style = it.textStyle
                            )
                        }
                    }
                    // The weighted spacer pushes the action chip to the right edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    state.manageOrderChip?.let { manageOrderChip ->
                        Card(
                            modifier = Modifier.clickable {
                                // Taps do nothing when the chip has no redirect. The second
                                // argument is true only for the OrderAgain chip, so the handler
                                // can tell reordering from managing. The order number and status
                                // label go with it.
                                manageOrderChip.redirect?.let {
                                    onAction(
                                        EcommerceOrdersScreenAction.OnOrderManageChipClick(
                                            it,
                                            manageOrderChip is OrderChipState.OrderAgain,
                                            isReceive,
                                            state.number,
                                            state.state.label
                                        )
                                    )
                                }
                            },
                            shape = RoundedCornerShape(12.dp),
                            colors = CardDefaults.cardColors(BravetroColor.neutral_white),
                            elevation = CardDefaults.cardElevation(0.dp),
                            border = BorderStroke(1.2.dp, BravetroColor.primary_orange)
                        ) {
                            // Each chip type gets its own trailing icon: an arrow for manage, a
                            // reorder icon for order again.
                            when (manageOrderChip) {
                                is OrderChipState.ManageOrder -> {
                                    OrderChip(manageOrderChip, R.drawable.ic_arrow_right_orange)
                                }

                                is OrderChipState.OrderAgain -> {
                                    OrderChip(manageOrderChip, R.drawable.ic_order_again)
                                }

                                else -> null
                            }
                        }
                    }
                }
            }
            BravetroText(
                state.numberLabel,
                modifier = Modifier.padding(top = 20.dp),
                style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242
            )
            BravetroText(
                state.placedOnLabel,
                modifier = Modifier.padding(top = 16.dp),
                style = BravetroTextStyle.bodyTextRegularGrey14PtLeft
            )
            // The total line is skipped when totalOrderLabel is null.
            state.totalOrderLabel?.let {
                BravetroText(
                    it,
                    modifier = Modifier.padding(top = 5.dp),
                    style = BravetroTextStyle.bodyTextRegularGrey14PtLeft
                )
            }
            // Grey box that stacks the delivery date, the expandable delivery address and the
            // payment status. The last row hides its divider, so no line trails at the bottom of
            // the box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BravetroColor.secondary_disabled_cta)
                    .padding(horizontal = 16.dp, vertical = 17.dp)
            ) {
                InnerCardRow(
                    state.deliveryDateIconResId,
                    state.deliveryDateTitleLabel,
                    state.deliveryDateLabel
                )
                InnerExpandableCardRow(
                    state.deliveryAddressIconResId,
                    state.deliveryAddressTitleLabel,
                    state.deliveryAddressLabel,
                    state.deliveryAddressDetailTitleLabel,
                    state.deliveryAddressDetailLabel
                )
                InnerCardRow(
                    state.paymentStatusIconResId,
                    state.paymentStatusTitleLabel,
                    state.paymentStatusLabel,
                    showDivider = false
                )
            }
            // The flag is negative: the see-details link shows when hasNotOrderDetail is false.
            if (!state.hasNotOrderDetail) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // When the order has no status, an empty string is sent as the status
                            // label.
                            onAction(
                                EcommerceOrdersScreenAction.SeeOrderDetail(
                                    state.number,
                                    state.state?.label ?: "",
                                    isReceive
                                )
                            )
                        }
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 10.dp,
                                end = 10.dp,
                                bottom = 10.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weight lets the label take all width left after the trailing arrow
                        // icon.
                        BravetroText(
                            state.seeDetailsLabel,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            style = BravetroTextStyle.captionFootnoteBoldOrange13PtLeftUnderlined
                        )
                        BravetroIcon(
                            R.drawable.ic_arrow_right_orange,
                            modifier = Modifier.padding(horizontal = 18.dp, vertical = 18.dp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * An icon and title on one line, the value below them, then an optional divider. The modifier
 * applies to the outer column.
 */
@Composable
private fun InnerCardRow(
    @DrawableRes iconRes: Int,
    title: String,
    label: String,
    showDivider: Boolean = true,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(end = 5.dp)
            )
            BravetroText(title, style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft)
        }
        BravetroText(label, style = BravetroTextStyle.bodyTextBoldGrey14PtLeft)
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 7.dp),
                thickness = 1.dp,
                color = BravetroColor.grey_scale_lightmedium
            )
        }
    }
}

/**
 * Address row that reveals extra detail on tap. Each card keeps its own expanded flag.
 */
@Composable
private fun InnerExpandableCardRow(
    iconResId: Int,
    titleLabel: String,
    label: String,
    hiddenTitleLabel: String,
    hiddenLabel: String
) {
    // Starts collapsed. Because it is held with plain remember, the flag is lost whenever the card
    // leaves composition, for example when it scrolls out of the lazy list.
    val state = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        // ExpandableRow hands a modifier to both slots through it. The inner row is built with
        // showDivider false because the divider below is drawn after ExpandableRow, and so after
        // the hidden details when they are open.
        ExpandableRow(
            expanded = state.value,
            onClick = { state.value = !state.value },
            leftContent = {
                InnerCardRow(
                    iconResId,
                    titleLabel,
                    label,
                    showDivider = false,
                    modifier = it
                )
            },
            bottomContent = {
                Column(modifier = it) {
                    // Title of the hidden detail block, shown only while the row is expanded.
                    BravetroText(
                        hiddenTitleLabel,
                        modifier = Modifier.padding(vertical = 5.dp),
                        style = BravetroTextStyle.captionFootnoteSemiboldUpperCaseGrey13PtLeft
                    )
                    BravetroText(
                        hiddenLabel,
                        style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft
                    )
                }
            }
        )
        // A single divider closes the whole expandable row, whether it is expanded or not.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 7.dp),
            thickness = 1.dp,
            color = BravetroColor.grey_scale_lightmedium
        )
    }

}

/**
 * Design-time preview of a cancelled order with a manage chip and the see-details link enabled.
 */
@Preview(showBackground = true)
@Composable
private fun OrderCardPreview() {
    val state = OrderCardState(
        state = OrderState.Canceled("Canceled"),
        manageOrderChip = OrderChipState.ManageOrder("*Gestisci ordine"),
        number = "345678",
        numberLabel = "Order Number",
        created = null,
        placedOnLabel = "Effettuato il 12 Maggio 2023",
        totalOrderLabel = "*Totale ordine \u20ac 43,20",
        deliveryDateIconResId = R.drawable.ic_online_shopping_delivery_date,
        deliveryDateTitleLabel = "Delivery Date",
        deliveryDateLabel = "May 27, 2023",
        deliveryAddressIconResId = R.drawable.ic_online_shopping_delivery_address,
        deliveryAddressTitleLabel = "Delivery Address",
        deliveryAddressLabel = "789 Oak St",
        deliveryAddressDetailTitleLabel = "Address Details",
        deliveryAddressDetailLabel = "Floor 3",
        paymentStatusIconResId = R.drawable.ic_online_shopping_payment_status,
        paymentStatusTitleLabel = "Payment Status",
        paymentStatusLabel = "Refunded",
        seeDetailsLabel = "See Details",
        hasNotOrderDetail = false
    )
    // Uses isReceive true and a handler that ignores every action, so chip and detail taps do
    // nothing in the preview.
    OrderCard(state, true) { }
}
