/*
 * Draws the update form's bottom action as a filled button in a lazy list row, taking its content
 * from the form state and handing taps back to the caller.
 */
package it.bravetro.app.view.refreshCampaign.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignUpdateFormState

/**
 * As a LazyItemScope extension, this can only be called inside a lazy list item block, and the 15
 * dp horizontal padding insets the button from the row edges.
 */
@Composable
fun LazyItemScope.UpdateFormBottomButtonItem(
    state: RefreshCampaignUpdateFormState,
    onBottomButtonClick: () -> Unit,
) {
    // The button content comes from state.bottomButton. Clicks go straight to
    // onBottomButtonClick, with 30 dp above and below.
    BravetroButton.Filled(
        state.bottomButton,
        modifier = Modifier.padding(
            horizontal = 15.dp,
            vertical = 30.dp
        ),
        onClick = onBottomButtonClick,
    )
}
