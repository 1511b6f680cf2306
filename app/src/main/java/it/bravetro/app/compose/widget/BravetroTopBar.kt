/*
 * Builds a Material 3 top app bar from a BravetroTopBarState: a one-line title, an optional left
 * navigation action and a row of right actions, each drawn by BravetroTopBarDefaultAction. Colors
 * default to the state's background and title colors, and the optional scroll behavior is passed
 * straight through.
 */
package it.bravetro.app.compose.widget

import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * The default colors are read from state, so passing explicit colors replaces
 * state.backgroundColor and state.titleColor for the bar.
 */
@Composable
fun BravetroTopBar(
    state: BravetroTopBarState,
    behavior: TopAppBarScrollBehavior? = null,
    modifier: Modifier = Modifier,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = state.backgroundColor,
        titleContentColor = state.titleColor,
    ),
    title: @Composable (() -> Unit)? = null,
    action: CustomToolbar.ToolbarAction? = null,
) {
    TopAppBar(
        title = title ?: {
            // This is used only when no title slot is given. Here the text color still comes from
            // state.titleColor.
            BravetroText(
                text = state.title,
                color = state.titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = state.titleTextStyle,
            )
        },
        navigationIcon = {
            state.leftAction?.let {
                // The navigation slot stays empty when state.leftAction is null. The same action
                // argument is shared by every button.
                BravetroTopBarDefaultAction(it, action)
            }
        },
        actions = {
            state.rightActions.forEach {
                // Right actions are drawn in list order, and an empty list leaves the slot blank.
                BravetroTopBarDefaultAction(it, action)
            }
        },
        colors = colors,
        modifier = modifier,
        scrollBehavior = behavior,
    )
}
