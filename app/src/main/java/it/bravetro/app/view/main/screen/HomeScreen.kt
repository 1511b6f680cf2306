/*
 * Draws the home page from a single HomeUIState: a Scaffold with a top bar and snackbar host, a
 * background layer, and a column of widgets. User actions are passed straight up through
 * callbacks, and the screen's only state of its own is one remembered scroll state. Which layer
 * scrolls depends on whether the active dressing has a homepage background URL. Background
 * crossfades between a bundled wallpaper and the remote dressing image when that URL changes, and
 * reports image load failures through onDressingBackgroundError.
 */
package it.bravetro.app.view.main.screen

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroInfiniteBanners
import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.CouponHomePager
import it.bravetro.app.compose.widget.DressingHomeBanner
import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.common.shortcut.modelview.HomeShortcutItem
import it.bravetro.app.view.common.spotlightBanner.modelview.SpotlightModelView
import it.bravetro.app.view.main.widget.SpotlightsCarousel
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction
import it.bravetro.app.view.leaflets.screen.LeafletMechanicsCarousel
import it.bravetro.app.view.main.state.HeyBravetroWidgetUIState
import it.bravetro.app.view.main.state.HomeUIState
import it.bravetro.app.view.main.widget.HomeHeyBravetroWidget
import it.bravetro.app.view.main.widget.HomeShortcutsWidget
import it.bravetro.app.view.main.widget.HomeStoresWidget
import it.bravetro.app.view.main.widget.HomeTopBar
import it.bravetro.app.view.settings.state.Dressing
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Stateless: each widget is drawn from its own slice of state, in a fixed top-to-bottom order, and
 * each interaction is forwarded to the matching callback.
 */
@Composable
fun HomeScreen(
    state: HomeUIState,
    snackbarHostState: SnackbarHostState,
    onTopBarClick: CustomToolbar.ToolbarAction,
    onBannerClicked: (BannerItem, Int) -> Unit,
    onFavoriteStoreClick: () -> Unit,
    onYourStoresClick: () -> Unit,
    onDressingDialogClosed: () -> Unit,
    onHeyBravetroWidgetClick: (HeyBravetroWidgetUIState.Card.WidgetButton) -> Unit,
    onShortcutClick: (HomeShortcutItem) -> Unit,
    onSpotlightClick: (SpotlightModelView) -> Unit,
    onLeafletWidgetClick: (LeafletProductsAction) -> Unit,
    onDressingBackgroundError: () -> Unit,
    onTooltipDismissed: (String) -> Unit,
    onSnackbarMessageAction: (BravetroSnackBarState) -> Unit,
    onSnackbarRightAction: (BravetroSnackBarState) -> Unit,
    onCouponClick: (CouponListItemUIState) -> Unit,
    onCouponCodeClick: (item: CouponListItemUIState) -> Unit,
) {
    // The snackbar passes onSnackbarMessageAction for both the message action and the left action,
    // so those two taps reach the same handler.
    Scaffold(
        topBar = { HomeTopBar(state = state.topBarState, action = onTopBarClick) },
        snackbarHost = {
            BravetroSnackBar(
                snackbarHostState = snackbarHostState,
                onMessageAction = onSnackbarMessageAction,
                onRightAction = onSnackbarRightAction,
                onLeftAction = onSnackbarMessageAction,
                modifier = Modifier.padding(bottom = 80.dp)
            )
        },
        containerColor = Color.White
    ) { paddings ->
        val scrollState = rememberScrollState()
        // The two conditions below are opposites, so exactly one of Box and Column gets
        // verticalScroll with the shared scrollState. With no dressing URL the Box scrolls, moving
        // the default wallpaper along with the widgets. With a URL the Box stays fixed and only
        // the Column scrolls, so the full-size dressing image stays in place behind the content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (state.activeDressingState.homepageBackgroundUrl == null) {
                        Modifier.verticalScroll(scrollState)
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first, so it sits beneath the Column that follows in the same Box.
            Background(
                dressing = state.activeDressingState,
                onDressingBackgroundError = onDressingBackgroundError,
            )

            // The Scaffold paddings are applied only to this Column. The background in the Box is
            // therefore not inset by them, while the widgets start inside the padded area.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .then(
                        if (state.activeDressingState.homepageBackgroundUrl != null) {
                            Modifier.verticalScroll(scrollState)
                        } else {
                            Modifier
                        }
                    )
            ) {
                // The banner, store, shortcut and other widgets all share the same
                // onTooltipDismissed handler, which receives a String.
                BravetroInfiniteBanners(
                    state = state.bannerWidgetState,
                    onTooltipDismissed = onTooltipDismissed,
                    modifier = Modifier.padding(top = 15.dp),
                    onBannerClicked = onBannerClicked
                )
                HomeStoresWidget(
                    state = state.storesWidgetState,
                    onYourStoresClick = onYourStoresClick,
                    onFavoriteStoreClick = onFavoriteStoreClick,
                    onTooltipDismissed = onTooltipDismissed
                )
                // The dressing banner, the HeyBravetro widget and the shortcuts are each left out
                // entirely when their state is null or empty, rather than drawn empty.
                if (state.dressingWidgetState != null) {
                    DressingHomeBanner(
                        state = state.dressingWidgetState,
                        onDressingDialogClosed = onDressingDialogClosed,
                        modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp)
                    )
                }
                if (state.heyBravetroWidgetState.widgets.isNotEmpty()) {
                    HomeHeyBravetroWidget(
                        state = state.heyBravetroWidgetState,
                        onAction = onHeyBravetroWidgetClick
                    )
                }

                if (state.shortcutWidgetState.isNotEmpty()) {
                    HomeShortcutsWidget(
                        state = state.shortcutWidgetState,
                        onClick = onShortcutClick,
                        onTooltipDismissed = onTooltipDismissed
                    )
                }

                // The spotlight, leaflet and coupon widgets use nullable state. A null value skips
                // the widget, and the ones that remain move up the column.
                state.spotlightWidgetState?.let {
                    SpotlightsCarousel(
                        spotlightWidgetState = it,
                        onSpotlightClick = onSpotlightClick
                    )
                }

                state.leafletWidgetState?.let {
                    LeafletMechanicsCarousel(
                        carousel = it,
                        modifier = Modifier.fillMaxWidth(),
                        onAction = onLeafletWidgetClick
                    )
                }

                state.couponWidgetState?.let {
                    CouponHomePager(
                        state = it,
                        modifier = Modifier.fillMaxWidth(),
                        onCouponClick = onCouponClick,
                        onCouponCodeClick = onCouponCodeClick
                    )
                }
                // Trailing 100 dp of empty space, so the last widget can be scrolled up past the
                // bottom edge.
                Spacer(Modifier.height(100.dp))
            }
        }
    }
}

/**
 * Accepts a null dressing. A null dressing and a dressing without a homepage URL both produce the
 * default wallpaper.
 */
@Composable
private fun Background(
    dressing: Dressing?,
    onDressingBackgroundError: () -> Unit,
) {
    // Keyed on the URL itself, so a fade runs only when the URL changes. For example, going from
    // null to a URL fades from the wallpaper to the async image, and clearing the URL fades back.
    Crossfade(
        targetState = dressing?.homepageBackgroundUrl,
        label = "Homepage-Dressing crossfade"
    ) { dressingHomeBackgroundUrl ->
        if (dressingHomeBackgroundUrl == null) {
            // Fills the width and is aligned to the top over white, so any space below the scaled
            // wallpaper stays white.
            Image(
                painter = painterResource(R.drawable.wallpaper_home_page),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.TopCenter
            )
        } else {
            // Uses the same wallpaper as a placeholder, so the default look shows while the remote
            // image loads. Crop fills the whole Box.
            BravetroAsyncImage(
                model = dressingHomeBackgroundUrl,
                modifier = Modifier.fillMaxSize(),
                contentDescription = null,
                placeholder = painterResource(R.drawable.wallpaper_home_page),
                contentScale = ContentScale.Crop,
                onError = remember(onDressingBackgroundError) {
                    { _: AsyncImagePainter.State.Error -> onDressingBackgroundError() }
                },
                alignment = Alignment.TopCenter,
            )
        }
    }
}
