/*
 * Renders generic menu screens in Jetpack Compose: a Scaffold with an optional top bar over a lazy
 * list of rows. Each row shows a label, an optional secondary label, and then a trailing arrow, a
 * caller-supplied composable, or a switch. CommonMenuScreen and CommonMenuScreenSmallTopBar differ
 * only in their top bar, and both pass the state's menuItems to CommonMenuScreenBody, which emits
 * one CommonMenuRow per item. Taps go back through the listener with the tapped item, while the
 * switch row reports the new boolean instead. Apart from the remembered scroll behavior, the
 * screens keep no state of their own.
 */
package it.bravetro.app.view.menu.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroMediumTopBar
import it.bravetro.app.compose.widget.BravetroSwitchButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.rememberBravetroScrollBehavior
import it.bravetro.app.view.menu.state.CommonMenuItem
import it.bravetro.app.view.menu.state.CommonMenuState

@Composable
fun <Item : CommonMenuItem> CommonMenuScreen(
    state: CommonMenuState<Item>,
    listener: (Item) -> Unit
) {
    // The scroll behavior is remembered across recompositions, and its nestedScrollConnection is
    // attached to the Scaffold so the medium top bar can react to scrolling in the list.
    val scrollBehavior = rememberBravetroScrollBehavior()
    // In the content, background is applied before padding(innerPadding), so white also fills the
    // area under the top bar while the list itself starts below it.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            state.topBarState?.let {
                BravetroMediumTopBar(state = it, scrollBehavior = scrollBehavior)
            }
        },
        content = { innerPadding ->
            CommonMenuScreenBody(
                state.menuItems,
                Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(innerPadding),
                listener = listener
            )
        }
    )
}

/**
 * Uses the same layout with BravetroTopBar and no nested scroll connection. Because the state is
 * star-projected, items reach the body as plain CommonMenuItem, so the listener takes that type
 * rather than a concrete subtype.
 */
@Composable
fun CommonMenuScreenSmallTopBar(
    state: CommonMenuState<*>,
    listener: (CommonMenuItem) -> Unit
) {
    Scaffold(
        topBar = {
            state.topBarState?.let {
                BravetroTopBar(state = it)
            }
        },
        content = { innerPadding ->
            CommonMenuScreenBody(
                state.menuItems,
                Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(innerPadding),
                listener = listener
            )
        }
    )
}

/**
 * The default modifier applies only when a caller passes none, and a caller's modifier replaces it
 * entirely.
 */
@Composable
fun <Item : CommonMenuItem> CommonMenuScreenBody(
    items: List<Item>,
    modifier: Modifier = Modifier
        .background(Color.White)
        .fillMaxSize(),
    listener: (Item) -> Unit
) {
    LazyColumn(
        modifier = modifier
    ) {
        // No key is given, so rows are identified by their position in the list.
        items(items) { item ->
            CommonMenuRow(item = item, listener = listener)
        }
    }
}

@Composable
fun <Item : CommonMenuItem> CommonMenuRow(
    item: Item,
    modifier: Modifier = Modifier,
    function: (@Composable () -> Unit)? = null,
    listener: (Item) -> Unit
) {
    // The whole row, divider included, is clickable and passes the item to the listener. The arrow
    // button also calls the same listener, so both paths report the same item.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { listener(item) },
    ) {
        // Only the start is padded here, while the switch row pads both sides.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 15.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                BravetroText(
                    text = item.label,
                    modifier = Modifier.padding(top = 20.dp),
                    style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft
                )
                // When secondaryLabel is null, a 20dp spacer takes the place of the secondary
                // text's bottom padding, so the label has 20dp above and below it either way.
                item.secondaryLabel?.let {
                    BravetroText(
                        text = it,
                        modifier = Modifier.padding(top = 5.dp, bottom = 20.dp),
                        style = BravetroTextStyle.bodyTextRegularGrey13PtLeft
                    )
                } ?: Spacer(
                    Modifier
                        .height(20.dp)
                        .fillMaxWidth()
                )
            }
            // The arrow takes priority over function: a caller-supplied trailing composable
            // appears only when showArrowIcon is false, and nothing appears if function is null.
            if (item.showArrowIcon) {
                BravetroIconButton(
                    resId = R.drawable.ic_mini_arrow_right_grey,
                    onClick = { listener(item) }
                )
            } else {
                function?.invoke()
            }
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp),
            thickness = 1.dp,
            color = BravetroColor.grey_scale_greyline
        )
    }

}

/**
 * Takes plain values instead of an item, draws an optional leading icon, and pads both sides.
 */
@Composable
fun CommonMenuRowWithSwitch(
    label: String,
    checked: Boolean,
    enabled: Boolean = true,
    labelColor: Color = Color.Unspecified,
    secondaryLabel: String? = null,
    secondaryColor: Color = Color.Unspecified,
    icon: @Composable () -> Unit = { },
    listener: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A tap on the row sends the inverse of checked, so checked = true gives false,
                // and a disabled row ignores taps. The value of checked is not changed here; the
                // caller must pass the new value back for the switch to move.
                if (enabled) listener(checked.not())
            },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 15.dp,
                    end = 15.dp,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                BravetroText(
                    text = label,
                    modifier = Modifier.padding(top = 20.dp),
                    color = labelColor,
                    style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft
                )
                secondaryLabel?.let {
                    BravetroText(
                        text = it,
                        modifier = Modifier.padding(top = 5.dp, bottom = 20.dp),
                        color = secondaryColor,
                        style = BravetroTextStyle.bodyTextRegularGrey13PtLeft
                    )
                } ?: Spacer(
                    Modifier
                        .height(20.dp)
                        .fillMaxWidth()
                )
            }
            // The switch sends its own new value directly to the same listener as the row tap.
            BravetroSwitchButton(
                checked = checked,
                enabled = enabled,
                onCheckedChange = listener
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp),
            thickness = 1.dp,
            color = BravetroColor.grey_scale_greyline
        )
    }
}
