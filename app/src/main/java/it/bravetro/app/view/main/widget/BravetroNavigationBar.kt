/*
 * Renders a bottom bar that fades in and out with the state's visibility. It holds a row of
 * navigation items beside a main floating action button that sits over a drawn wave, and a column
 * of mini action buttons appears above them while that button is opened. All input leaves through
 * callbacks: item and mini-button taps pass their Action up, the main button calls its own
 * handler, and tooltip dismissals pass an id. The bar composables never change the state they
 * receive, so opening the menu or hiding the bar needs the caller to supply new state. The wave's
 * height and the main button's padding read the same window insets as the navigation bar, so their
 * bottoms line up.
 */
package it.bravetro.app.view.main.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import com.skydoves.balloon.overlay.BalloonOverlayOval
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.destinationFadeInTransition
import it.bravetro.app.compose.widget.destinationFadeOutTransition
import it.bravetro.app.view.main.state.BravetroNavigationBarState
import it.bravetro.app.view.utils.tooltip.TooltipTarget
import kotlin.math.roundToInt

/**
 * Used only for the wave's height, so the wave matches the NavigationBar only while this equals
 * the bar's own height, which is 80dp by default in Material 3.
 */
private val navBarHeight = 80.dp
/**
 * Shared by the bar's top line and the wave outline, so the two strokes meet at the same
 * thickness.
 */
private val navBarTopLineWidth = 2.dp

@Composable
fun BravetroNavigationBar(
    state: BravetroNavigationBarState,
    onNavBarItemClicked: (BravetroNavigationBarState.Action) -> Unit,
    onMainFabClicked: () -> Unit,
    onTooltipDismissed: (actionId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The mini buttons, item row and FAB all enter and exit together, and once the exit finishes
    // none of them is composed.
    AnimatedVisibility(
        visible = state.isVisible,
        modifier = modifier,
        enter = destinationFadeInTransition,
        exit = destinationFadeOutTransition,
    ) {
        // Arrangement.Bottom keeps the item row pinned to the bottom while the mini-button column
        // above it grows and shrinks.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // Mini buttons report through the same callback as the nav items, so the caller tells
            // them apart only by the Action each one carries.
            MiniFabs(
                isVisible = state.fabState.isOpened,
                actions = state.fabState.actions,
                onMiniFabClicked = onNavBarItemClicked,
            )

            // Bottom alignment lines up the bar and the taller FAB box at their bottom edges, so
            // the FAB rises above the bar's top line.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Resolves to the private overload below. The weights split the row three to one,
                // so a 400dp-wide screen gives 300dp to the items and 100dp to the FAB.
                BravetroNavigationBar(
                    modifier = Modifier.weight(0.75f),
                    items = state.items,
                    onItemClicked = onNavBarItemClicked,
                    onTooltipDismissed = onTooltipDismissed,
                )
                BravetroHomeFloatingActionButton(
                    modifier = Modifier.weight(0.25f),
                    state = state.fabState,
                    onClick = onMainFabClicked,
                    onTooltipDismissed = onTooltipDismissed,
                )
            }
        }
    }
}

@Composable
private fun BravetroNavigationBar(
    items: List<BravetroNavigationBarState.Item>,
    onItemClicked: (action: BravetroNavigationBarState.Action) -> Unit,
    onTooltipDismissed: (tooltipId: String) -> Unit,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    // The grey line is centred on y = 0, so only its lower half lies inside the bar's bounds.
    NavigationBar(
        modifier = modifier.drawBehind {
            // Converted inside the draw block using the density captured during composition, since
            // the draw scope runs later.
            val strokeWidth = with(density) { navBarTopLineWidth.toPx() }
            val endWidth = size.width

            drawLine(
                color = BravetroColor.grey_scale_greyline,
                start = Offset(0f, 0f),
                end = Offset(endWidth, 0f),
                strokeWidth = strokeWidth,
            )
        },
        containerColor = Color.White,
        windowInsets = BravetroNavigationBarDefaults.windowInsets,
    ) {
        // One item is drawn per list entry, in list order. An empty list leaves only the white bar
        // and its top line.
        for (item in items) {
            // The trailing lambda captures this loop's item, so each tap reports its own item's
            // action.
            BravetroNavigationBarItem(item, onTooltipDismissed) {
                onItemClicked(item.action)
            }
        }
    }
}

@Composable
private fun RowScope.BravetroNavigationBarItem(
    item: BravetroNavigationBarState.Item,
    onTooltipDismissed: (tooltipId: String) -> Unit,
    onClick: () -> Unit,
) {
    val density = LocalDensity.current
    // Selection is always passed as false, so the unselected colours apply. The current
    // destination is shown only through the icon resource each item was built with, as
    // createAction picks it.
    NavigationBarItem(
        selected = false,
        onClick = onClick,
        icon = {
            TooltipTarget(
                tooltipState = item.tooltipState,
                onDismiss = onTooltipDismissed,
                shape = BalloonOverlayCircle(with(density) { 40.dp.toPx() }),
                offset = IntOffset(0, -with(density) { 30.dp.toPx() }.roundToInt()),
            ) {
                // The tooltip highlights a 40dp circle and is shifted 30dp up, rounded to whole
                // pixels. At density 2.75 that is 82.5px, rounded to 83 and then negated to -83.
                BravetroNavigationBarItemIconWithBadge(
                    action = item,
                )
            }
        },
        label = {
            val captionFootnoteBoldGray11PtCenter = BravetroTextStyle.captionFootnoteBoldGray11PtCenter
            BravetroText(
                text = item.bottomLabel,
                style = captionFootnoteBoldGray11PtCenter,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        },
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = BravetroColor.primary_orange,
            selectedTextColor = BravetroColor.grey_scale_primary,
            indicatorColor = Color.Transparent,
            unselectedIconColor = BravetroColor.grey_scale_primary,
            unselectedTextColor = BravetroColor.grey_scale_primary,
            disabledIconColor = BravetroColor.grey_scale_primary,
            disabledTextColor = BravetroColor.grey_scale_primary,
        ),
    )
}

/**
 * Tint Unspecified draws the drawable in its own colours, so the icon colours set in
 * NavigationBarItemDefaults do not recolour it.
 */
@Composable
fun BravetroNavigationBarItemIconWithBadge(
    action: BravetroNavigationBarState.Item,
) {
    BadgedBox(
        badge = {
            if (action.isNotifyEnabled) {
                // A Badge with no content renders as a small orange dot.
                Badge(
                    containerColor = BravetroColor.primary_orange,
                )
            }
        },
    ) {
        val painter = painterResource(action.icon)
        // contentDescription is a nullable string resource id. When it is null, the icon has no
        // accessibility description.
        val contentDescription = action.contentDescription?.let { stringResource(it) }
        Icon(
            modifier = Modifier.size(26.dp),
            painter = painter,
            contentDescription = contentDescription,
            tint = Color.Unspecified,
        )
    }
}

@Composable
private fun MiniFabs(
    isVisible: Boolean,
    actions: List<BravetroNavigationBarState.FloatingActionButtonState.Item>,
    onMiniFabClicked: (action: BravetroNavigationBarState.Action) -> Unit,
) {
    // The height animates between 0dp and 130dp alongside the fade, so the column grows from
    // nothing instead of appearing at full size. While opened, it stays at 130dp however many rows
    // there are.
    val height by animateDpAsState(if (isVisible) 130.dp else 0.dp, label = "")
    AnimatedVisibility(
        modifier = Modifier.fillMaxWidth(),
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // An unbounded wrapContentWidth lets the column take its widest row's width and keep it
        // against the right edge.
        Column(
            modifier = Modifier
                .wrapContentWidth(align = Alignment.End, unbounded = true)
                .height(height = height),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // Each row holds a text button and an icon button that fire the same action, so
            // tapping the label or the icon does the same thing.
            for (item in actions) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BravetroButton.Text(
                        text = item.label,
                        style = BravetroTextStyle.bodyBodySemiboldWhite13PtLeft,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        onClick = {
                            onMiniFabClicked(item.action)
                        },
                    )
                    // Background and border are drawn before clip, so the clip affects only what
                    // follows it: the button's own content and ripple.
                    BravetroIconButton(
                        resId = item.icon,
                        modifier = Modifier
                            .background(
                                color = Color.White,
                                shape = CircleShape,
                            )
                            .border(
                                width = 2.dp,
                                color = BravetroColor.primary_orange,
                                shape = CircleShape,
                            )
                            .clip(
                                shape = CircleShape,
                            ),
                        onClick = {
                            onMiniFabClicked(item.action)
                        },
                    )
                    // The trailing 25dp keeps each icon off the right edge of the column.
                    Spacer(Modifier.width(25.dp))
                }
            }
            // Leaves a 5dp gap between the last mini-button row and the item row.
            Spacer(Modifier.height(5.dp))
        }
    }
}

@Composable
private fun BravetroHomeFloatingActionButton(
    state: BravetroNavigationBarState.FloatingActionButtonState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onTooltipDismissed: (actionId: String) -> Unit,
) {
    // These are the same insets the NavigationBar uses, so the FAB area and the bar account for
    // the same system area.
    val windowInsets = BravetroNavigationBarDefaults.windowInsets
    val density = LocalDensity.current
    // Bottom inset is read on every composition, so it follows inset changes
    val navigationPadding = windowInsets.asPaddingValues(density).calculateBottomPadding()

    Box(
        modifier = modifier.wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // The wave is the bar height plus the bottom inset read above. For example, 80dp
        // plus a 48dp inset gives 128dp, so the wave reaches the same bottom edge as the
        // inset-padded NavigationBar.
        FabWave(
            modifier = Modifier
                .height(
                    navBarHeight + navigationPadding,
                )
                .align(Alignment.BottomCenter),
        )
        // The button column is aligned to the top and padded by the same insets, so its content
        // stays above the system navigation area while the wave fills the bottom.
        MainFab(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .windowInsetsPadding(windowInsets),
            state = state,
            onClick = onClick,
            onTooltipDismissed = onTooltipDismissed,
        )
    }
}

@Composable
private fun MainFab(
    state: BravetroNavigationBarState.FloatingActionButtonState,
    modifier: Modifier,
    onClick: () -> Unit,
    onTooltipDismissed: (actionId: String) -> Unit,
) {
    // One transition drives both animations from isOpened, so colour and rotation stay in step:
    // opened is grey at 90 degrees, and closed is orange at 0.
    val transition = updateTransition(state.isOpened, label = "")
    val fabBackground by transition.animateColor(label = "") { isVisible ->
        if (isVisible) {
            BravetroColor.grey_scale_primary
        } else {
            BravetroColor.primary_orange
        }
    }
    // The rotation turns the whole FAB, but a rotated circular container looks unchanged, so only
    // the inner icon visibly turns.
    val rotation by transition.animateFloat(label = "") { isVisible ->
        if (isVisible) {
            90f
        } else {
            0f
        }
    }

    // The tooltip wraps the button and its label together, with an oval overlay around both.
    TooltipTarget(
        tooltipState = state.tooltipState,
        onDismiss = onTooltipDismissed,
        shape = BalloonOverlayOval,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            FloatingActionButton(
                onClick = onClick,
                modifier = Modifier.rotate(rotation),
                shape = CircleShape,
                containerColor = fabBackground,
            ) {
                // The drawable swaps at once while the rotation is still animating.
                InnerFabIcon(state.isOpened)
            }
            Spacer(Modifier.height(7.dp))
            BravetroText(
                text = state.label,
                modifier = Modifier,
                style = BravetroTextStyle.captionFootnoteBoldGray11PtCenter,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            // Together with the 7dp spacer and the label, this bottom spacer sets how far the
            // button sits above the inset padding.
            Spacer(Modifier.height(17.dp))
        }
    }
}

@Composable
fun InnerFabIcon(isOpened: Boolean) {
    // Only the drawable changes with isOpened. The Image is drawn with no content description.
    val iconResource = if (isOpened) {
        R.drawable.ic_fab_main_opened
    } else {
        R.drawable.ic_fab_main_closed
    }
    Image(painterResource(iconResource), null)
}

@Composable
private fun FabWave(modifier: Modifier) {
    val density = LocalDensity.current
    // Remembered so the same shape instance serves background and clip on every recomposition.
    val shape = remember { FabWaveShape() }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // The path is rebuilt on each draw from the current size, so it follows height
                // changes from the animated insets.
                val strokeWidth = with(density) { navBarTopLineWidth.toPx() }

                val height = size.height
                val width = size.width
                // A fresh Path starts at the origin, and fabQuadraticBezierCurves never moves it,
                // so the outline begins at the top-left corner.
                val fabWavePath = Path()

                fabWavePath.fabQuadraticBezierCurves(width, height)

                // Only the outline is stroked. This block runs before the drawn content, so the
                // white background from the next modifier paints over the stroke wherever the
                // shape covers it.
                drawPath(
                    fabWavePath,
                    color = BravetroColor.grey_scale_greyline,
                    style = Stroke(width = strokeWidth),
                )
            }
            .background(
                Color.White,
                shape = shape,
            )
            .clip(
                shape = shape,
            ),
    )
}

// Traces the wave outline that rises around the main FAB.
fun Path.fabQuadraticBezierCurves(width: Float, height: Float) {
    // With width 100 and height 128, midHeight is 38.4. The first curve goes from (0,0) through
    // control (20,0) to (40,38.4), a line runs to (70,38.4), and the second curve passes control
    // (80,0) to end at (100,0). The path stays open.
    val midHeight = height * 0.3f
    quadraticTo(
        width * 0.2f,
        0f,
        width * 0.4f,
        midHeight,
    )
    lineTo(
        width * 0.7f,
        midHeight,
    )
    quadraticTo(
        width * 0.8f,
        0f,
        width,
        0f,
    )
}

/**
 * Shows the opened state with two mini buttons, building the items from DEFAULT_ACTIONS through
 * createAction and dropping any nulls.
 */
@Preview
@Composable
private fun BravetroBottomBarPreview() {
    val state = remember {
        BravetroNavigationBarState(
            items = BravetroNavigationBarState.DEFAULT_ACTIONS.mapNotNull(::createAction),
            fabState = BravetroNavigationBarState.FloatingActionButtonState(
                isOpened = true,
                label = "Le tue carte",
                actions = listOf(
                    BravetroNavigationBarState.FloatingActionButtonState.Item(
                        icon = R.drawable.ic_fab_mini_card,
                        label = "La tua carta insieme",
                        action = BravetroNavigationBarState.Action.Fab.Card,
                    ),
                    BravetroNavigationBarState.FloatingActionButtonState.Item(
                        icon = R.drawable.ic_fab_mini_conadpay,
                        label = "Bravetro Pay",
                        action = BravetroNavigationBarState.Action.Fab.BravetroPay,
                    ),
                ),
            ),
        )
    }
    val isVisible = remember { mutableStateOf(true) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.BottomCenter,
    ) {
        BravetroNavigationBar(
            state = state,
            onNavBarItemClicked = {},
            onMainFabClicked = { isVisible.value = !isVisible.value },
            onTooltipDismissed = {},
        )
    }
}

/**
 * Builds one nav item for a NavBar action and returns null for any other action, which the
 * preview's mapNotNull then drops. selected defaults to Home, so only Home gets its selected icon
 * unless the caller passes another action.
 */
private fun createAction(
    current: BravetroNavigationBarState.Action,
    selected: BravetroNavigationBarState.Action = BravetroNavigationBarState.Action.NavBar.Home,
    isMobilePaymentEnabled: Boolean = false,
    isNotifyEnabled: Boolean = true,
    isGuest: Boolean = false,
): BravetroNavigationBarState.Item? {
    // isSelected compares the two actions with equals.
    val isSelected = selected == current
    return when (current) {
        BravetroNavigationBarState.Action.NavBar.Home -> {
            val icon = if (isSelected) {
                R.drawable.ic_bottom_bar_home_selected
            } else {
                R.drawable.ic_bottom_bar_home
            }
            BravetroNavigationBarState.Item(
                icon = icon,
                action = current,
                bottomLabel = "Home",
                contentDescription = R.string.alt_text_bottom_bar_home,
            )
        }

        BravetroNavigationBarState.Action.NavBar.Offers -> {
            val icon = if (isSelected) {
                R.drawable.ic_bottom_bar_offers_selected
            } else {
                R.drawable.ic_bottom_bar_offers
            }
            BravetroNavigationBarState.Item(
                icon = icon,
                action = current,
                bottomLabel = "Offerte",
                contentDescription = R.string.alt_text_bottom_bar_offers,
            )
        }

        BravetroNavigationBarState.Action.NavBar.Rewards -> {
            val icon = if (isSelected) {
                R.drawable.ic_bottom_bar_rewards_selected
            } else {
                R.drawable.ic_bottom_bar_rewards
            }
            BravetroNavigationBarState.Item(
                icon = icon,
                action = current,
                bottomLabel = "Premi",
                contentDescription = R.string.alt_text_bottom_bar_menu,
            )
        }

        BravetroNavigationBarState.Action.NavBar.Profile -> {
            // A guest's Profile entry reports Login instead but keeps the profile icon, label and
            // description.
            val action = if (isGuest) {
                BravetroNavigationBarState.Action.Login
            } else {
                current
            }
            // The two flags pick one of four drawables. For example, selected with mobile payment
            // enabled gives ic_bottom_bar_profile_mp_selected, and unselected with it disabled
            // gives ic_bottom_bar_profile.
            val icon = if (isSelected) {
                if (!isMobilePaymentEnabled) {
                    R.drawable.ic_bottom_bar_profile_selected
                } else {
                    R.drawable.ic_bottom_bar_profile_mp_selected
                }
            } else {
                if (!isMobilePaymentEnabled) {
                    R.drawable.ic_bottom_bar_profile
                } else {
                    R.drawable.ic_bottom_bar_profile_mp
                }
            }
            // Only the Profile item passes isNotifyEnabled, so any badge on the other items
            // depends on the Item default.
            BravetroNavigationBarState.Item(
                icon = icon,
                action = action,
                isNotifyEnabled = isNotifyEnabled,
                bottomLabel = "MyBravetro",
                contentDescription = R.string.alt_text_bottom_bar_profile,
            )
        }

        else -> null
    }
}
