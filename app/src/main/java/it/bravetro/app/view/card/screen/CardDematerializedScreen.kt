/*
 * Draws the dematerialized card as a pager inside a Scaffold, with the top bar, the snackbar host
 * and a collapsible recall panel as the bottom bar. uiState supplies the pages: a Card page shows
 * the barcode, the points sections and a movements button, and a Coupons page shows nothing, a
 * placeholder or an inner coupon pager. Both pagers report their current page through
 * LaunchedEffects keyed on that page, so the first page is reported as well as every later swipe.
 * Screenshots are turned off on entry, and the effect's dispose result is built from the
 * orientation and the activity.
 */
package it.bravetro.app.view.card.screen

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.card.state.CardDematerializedUIState
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState
import it.bravetro.app.view.couponing.screen.Barcode
import it.bravetro.app.view.couponing.screen.CouponCardDetailContent
import it.bravetro.app.view.extensions.screenshotEnabled
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * The dematerialized card: one page with the card barcode and the points, one with the discount
 * coupons, and a panel at the bottom that opens the card's functions. Screenshots are off while it
 * is shown.
 */
@Composable
fun CardDematerializedScreen(
    uiState: CardDematerializedUIState,
    snackbarHostState: SnackbarHostState,
    onToolbarAction: CustomToolbar.ToolbarAction,
    openCardDetail: () -> Unit,
    copyCodeCoupon: (
        type: String,
        status: String,
        code: String,
        description: String?,
        cooperativeCode: String,
        couponCode: String,
        ecommerce: Boolean,
    ) -> Unit,
    openCouponNotAvailable: (url: String) -> Unit,
    ecommerceOnClickCallback: (url: String) -> Unit,
    ecommerceTrackingData: () -> Unit,
    ecommerceOnScrollCallback: () -> Unit,
    onCardViewpagerPageChange: (page: Int) -> Unit,
    onRecallPanelVisibilityChange: (visible: Boolean) -> Unit,
    onCouponClick: (coupon: CouponListItemUIState) -> Unit,
) {
    // Read from the configuration on each composition and passed down to the barcode and the
    // coupon content.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // May be null, in which case the ?. call below skips turning screenshots off.
    val activity = LocalContext.current.findClosestActivity()
    // Keyed only on activity, so the effect runs once on entry and again only if the activity
    // instance changes. isLandscape is not a key, so the result keeps the value captured when the
    // effect started.
    DisposableEffect(activity) {
        activity?.screenshotEnabled(false)
        CardDematerializedScreenDisposable(isLandscape, activity)
    }

    // pageCount is a lambda read by the pager, so a change in pagerItems size is picked up without
    // recreating the state. The pager starts on page 0.
    val pagerState = rememberPagerState(pageCount = { uiState.pagerItems.size })
    // Runs on first composition with page 0 and again on every change of currentPage, cancelling
    // the previous run; swiping from page 0 to page 1 calls onCardViewpagerPageChange(1).
    LaunchedEffect(pagerState.currentPage) {
        onCardViewpagerPageChange(pagerState.currentPage)
    }

    // The content padding from the Scaffold goes to the pager so pages are not drawn under the
    // bars. For coupons, a "more detail" tap first calls ecommerceTrackingData and then
    // ecommerceOnClickCallback with the url.
    Scaffold(
        topBar = { BravetroTopBar(state = uiState.topBarState, action = onToolbarAction) },
        snackbarHost = { BravetroSnackBar(snackbarHostState = snackbarHostState) },
        bottomBar = {
            RecallPanel(
                bottomSheet = uiState.bottomSheet,
                onVisibilityChange = onRecallPanelVisibilityChange,
            )
        },
        containerColor = BravetroColor.neutral_white,
    ) { padding ->
        BravetroPager(
            pagerItems = uiState.pagerItems,
            pagerState = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) { page ->
            when (page) {
                is CardDematerializedUIState.Page.Card -> CardPage(page, isLandscape, openCardDetail)
                is CardDematerializedUIState.Page.Coupons -> CouponsPage(
                    page = page,
                    isLandscape = isLandscape,
                    copyCodeCoupon = copyCodeCoupon,
                    openCouponNotAvailable = openCouponNotAvailable,
                    onMoreDetailClick = { url ->
                        ecommerceTrackingData()
                        ecommerceOnClickCallback(url)
                    },
                    onCouponScroll = ecommerceOnScrollCallback,
                    onCouponClick = onCouponClick,
                )
            }
        }
    }
}

/**
 * Scrollable column with 20dp gaps; each optional part is left out entirely when its field is
 * null.
 */
@Composable
private fun CardPage(
    page: CardDematerializedUIState.Page.Card,
    isLandscape: Boolean,
    openCardDetail: () -> Unit,
) {
    // Vertical scroll lets the content be read when it is taller than the page, as can happen in
    // landscape.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // A null card number shows no barcode and no placeholder in its place.
        page.fidelityCardNumber?.let { Barcode(it, isLandscape) }
        // Keeps the order current year, then last year, dropping nulls, and each kept section gets
        // a 20dp spacer above it. With only lastYearPoints set, one spacer and one section are
        // drawn.
        listOfNotNull(page.currentYearPoints, page.lastYearPoints).forEach { section ->
            Spacer(modifier = Modifier.height(20.dp))
            PointsSection(section)
        }
        // The movements button appears only when its state is non-null, 30dp below the points.
        page.goToMovementsButton?.let {
            Spacer(modifier = Modifier.height(30.dp))
            BravetroButton.Stroke(state = it, onClick = openCardDetail)
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Three fixed centered lines (title, value, footer) plus an optional reminder line.
 */
@Composable
internal fun PointsSection(section: CardDematerializedUIState.Page.Card.PointsSection) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BravetroText(text = section.title, style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter)
        BravetroText(text = section.value, style = BravetroTextStyle.titleTitleBoldBlack28PtLeft)
        BravetroText(text = section.footer, style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter)
        // The reminder is drawn only when present, and its text alignment is set to center
        // explicitly.
        section.reminderLabel?.let {
            BravetroText(text = it, style = BravetroTextStyle.captionFootnoteBoldGray13PtCenter, textAlign = TextAlign.Center)
        }
    }
}

@Composable
private fun CouponsPage(
    page: CardDematerializedUIState.Page.Coupons,
    isLandscape: Boolean,
    copyCodeCoupon: (String, String, String, String?, String, String, Boolean) -> Unit,
    openCouponNotAvailable: (String) -> Unit,
    onMoreDetailClick: (String) -> Unit,
    onCouponScroll: () -> Unit,
    onCouponClick: (CouponListItemUIState) -> Unit,
) {
    // Empty and Error both render the same placeholder layout, since each is passed as a
    // Placeholder.
    when (val section = page.section) {
        // A hidden section leaves the page blank.
        CardDematerializedUIState.Page.Coupons.Section.Hidden -> Unit
        is CardDematerializedUIState.Page.Coupons.Section.Empty -> CouponsPlaceholder(section)
        is CardDematerializedUIState.Page.Coupons.Section.Error -> CouponsPlaceholder(section)
        is CardDematerializedUIState.Page.Coupons.Section.Filled -> {
            // Remembered inside this branch, so if the section leaves the Filled state and comes
            // back, the coupon pager starts again from index 0.
            val couponsPagerState = rememberPagerState(pageCount = { section.coupons.size })
            // Each coupon shown is tracked; moving between coupons is tracked as a switch.
            LaunchedEffect(couponsPagerState.currentPage) {
                // getOrNull keeps an empty list from reporting anything: with no coupons,
                // pageCount is 0 and index 0 gives null. Otherwise, every coupon shown counts as a
                // click, including the first one on entry.
                section.coupons.getOrNull(couponsPagerState.currentPage)?.let(onCouponClick)
                // Page 0 is never counted as a scroll. Going from 0 to 1 reports coupon 1 and a
                // scroll, while going back to 0 reports coupon 0 only.
                if (couponsPagerState.currentPage > 0) onCouponScroll()
            }
            // The pager only asks for indices from 0 to size - 1, so direct indexing is used.
            HorizontalPager(state = couponsPagerState, modifier = Modifier.fillMaxSize()) { index ->
                CouponCardDetailContent(
                    item = section.coupons[index],
                    isLandscape = isLandscape,
                    onCouponCodeClick = copyCodeCoupon,
                    onCouponTermsAndConditionsClick = openCouponNotAvailable,
                    onCouponMoreDetailClick = onMoreDetailClick,
                )
            }
        }
    }
}

/**
 * Image, title and description, centered both ways with 30dp padding, filling the page.
 */
@Composable
private fun CouponsPlaceholder(placeholder: CardDematerializedUIState.Page.Coupons.Placeholder) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // No content description is set for the placeholder image.
        Image(painter = painterResource(placeholder.imageResId), contentDescription = null)
        Spacer(modifier = Modifier.height(20.dp))
        BravetroText(text = placeholder.title, style = BravetroTextStyle.titleTitleBoldBlack20PtLeft, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(10.dp))
        BravetroText(text = placeholder.description, style = BravetroTextStyle.bodyTextRegularGrey15PtCenter)
    }
}

/**
 * The card's functions: closed it shows closedLabel, tapped it opens and lists the items.
 */
@Composable
private fun RecallPanel(
    bottomSheet: CardDematerializedUIState.BottomSheet,
    onVisibilityChange: (Boolean) -> Unit,
) {
    // With no items, nothing is drawn, so the bottom bar takes no space and onVisibilityChange is
    // never called.
    if (bottomSheet.items.isEmpty()) return
    // Starts closed and survives configuration changes and state restoration through
    // rememberSaveable.
    var opened by rememberSaveable { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        HorizontalDivider(color = BravetroColor.grey_scale_greyline)
        // The same text line serves as label and toggle, switching between closedLabel and
        // openedLabel.
        BravetroText(
            text = if (opened) bottomSheet.openedLabel else bottomSheet.closedLabel,
            style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The state is flipped before the callback, so the callback receives the new
                    // value: tapping a closed panel sends true.
                    opened = !opened
                    onVisibilityChange(opened)
                }
                .padding(15.dp),
        )
        // Items are listed only while the panel is open, directly under the label.
        if (opened) {
            bottomSheet.items.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icon with a fixed 32dp size, so rows line up whatever the image's own size.
                    Image(
                        painter = painterResource(item.imageResId),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    // The description sits 15dp to the right of the icon and is vertically
                    // centered with it.
                    BravetroText(text = item.description, style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft)
                }
            }
        }
    }
}
