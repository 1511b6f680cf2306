/*
 * Creates a non-dismissable refresh-campaign sheet state and remembers it for the composition,
 * tied to that composition's coroutine scope and its current density.
 */
package it.bravetro.app.view.refreshCampaign.state

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity

@Composable
fun rememberRefreshCampaignBottomSheetState(): RefreshCampaignSheetState {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // There are no remember keys, so the same state survives recomposition, and a later density
    // change is not picked up.
    return remember {
        // skipPartiallyExpanded together with a veto on PartiallyExpanded keeps the sheet either
        // hidden or fully expanded.
        val sheetState = SheetState(
            skipPartiallyExpanded = true,
            initialValue = SheetValue.Hidden,
            confirmValueChange = { newValue -> newValue != SheetValue.PartiallyExpanded },
            density = density,
        )
        RefreshCampaignSheetState(
            scope = coroutineScope,
            sheetState = sheetState,
            dismissable = false
        )
    }
}
