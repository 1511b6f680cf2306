/*
 * Renders a Material 3 center-aligned top app bar from a BravetroTopBarState. The state's left
 * action goes in the navigation slot, its right actions follow in list order, and its background
 * colour becomes the container colour. The caller's content fills the title slot. Every button is
 * drawn by BravetroTopBarDefaultAction, which receives the same optional action argument.
 */
package it.bravetro.app.compose.widget

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Center aligned topbar with an action on the left,
 * the given content at the center and actions on the right
 */
@ExperimentalMaterial3Api
@Composable
fun BravetroCenterAlignedTopBar(
    state: BravetroTopBarState,
    centerContent: @Composable () -> Unit,
    behavior: TopAppBarScrollBehavior? = null,
    modifier: Modifier = Modifier,
    action: CustomToolbar.ToolbarAction? = null,
) {
    // With a null leftAction the navigation slot stays empty, and an empty rightActions list
    // leaves no trailing buttons. A null behavior is passed through, so the bar does not react to
    // scrolling.
    CenterAlignedTopAppBar(
        modifier = modifier,
        navigationIcon = {
            // left button action
            state.leftAction?.let { BravetroTopBarDefaultAction(it, action) }
        },
        title = {
            centerContent()
        },
        actions = {
            // right buttons actions
            state.rightActions.forEach { item ->
                BravetroTopBarDefaultAction(item, action)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = state.backgroundColor),
        scrollBehavior = behavior
    )
}
