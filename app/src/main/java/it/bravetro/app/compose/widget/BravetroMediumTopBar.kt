/*
 * Renders a Material 3 medium top app bar from a BravetroTopBarState: the title, an optional left
 * action as navigation icon and every right action. Each action is drawn by
 * BravetroTopBarDefaultAction with the same action argument. A local theme swaps the typography
 * the bar reads, and the bar collapses by the scroll behavior the caller passes, such as the one
 * from rememberBravetroScrollBehavior.
 */
package it.bravetro.app.compose.widget

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BravetroMediumTopBar(state: BravetroTopBarState, scrollBehavior: TopAppBarScrollBehavior, action: CustomToolbar.ToolbarAction? = null) {
    MediumTopAppBarTheme {
        // Both colors match, so the background stays the same when content scrolls beneath the
        // bar.
        val appBarDescriptor =
            TopAppBarDefaults.topAppBarColors(containerColor = state.backgroundColor, scrolledContainerColor = state.backgroundColor)

        MediumTopAppBar(title = { BravetroText(state.title, maxLines = 1, overflow = TextOverflow.Ellipsis) }, navigationIcon = {
            state.leftAction?.let {
                BravetroTopBarDefaultAction(it, action)
            }
        }, actions = {
            state.rightActions.forEach {
                BravetroTopBarDefaultAction(it, action)
            }
        }, colors = appBarDescriptor, scrollBehavior = scrollBehavior)
    }
}

@Composable
private fun MediumTopAppBarTheme(content: @Composable () -> Unit) {
    MaterialTheme(typography = mediumTopAppBarTypography, content = content)
}

/**
 * The medium bar reads headlineSmall for its expanded title and titleLarge once collapsed. Styles
 * not set here keep Typography defaults.
 */
private val mediumTopAppBarTypography = Typography(titleLarge = BravetroTextStyle.bodyBodyBoldBlack17PtLeft, headlineSmall = BravetroTextStyle.titleTitleHeavyBlack30ptLeft)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBravetroScrollBehavior(): TopAppBarScrollBehavior {
    return AppBarLayoutDefaults.exitUntilCollapsedScrollBehavior()
}
