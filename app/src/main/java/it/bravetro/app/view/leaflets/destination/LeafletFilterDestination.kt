/*
 * Draws the leaflet filter bottom sheet from the view model's filter state and sends each sheet
 * action back to that view model. Apply and Dismiss also collapse the sheet, while Clicked and
 * Reset change only the state and leave it open.
 */
package it.bravetro.app.view.leaflets.destination

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.leaflets.bottomsheet.LeafletFilterAction
import it.bravetro.app.view.leaflets.bottomsheet.LeafletFilterBottomSheet
import it.bravetro.app.view.leaflets.helper.ILeafletFilterViewModel

@Composable
fun LeafletFilterDestination(
    viewModel: ILeafletFilterViewModel,
    sheetState: BravetroSheetState
) {

    // Collection follows the lifecycle, so each new filter state recomposes the sheet.
    val state = viewModel.filterState.collectAsStateWithLifecycle().value

    LeafletFilterBottomSheet(
        sheetState = sheetState,
        state = state
    ) {
        when(it) {
            is LeafletFilterAction.Apply -> {
                // The apply job starts before the sheet collapses.
                viewModel.applyFilterJob()
                sheetState.collapse()
            }
            is LeafletFilterAction.Clicked -> viewModel.updateFilterJob(it.filter)
            is LeafletFilterAction.Dismiss -> {
                viewModel.dismissFilterJob()
                sheetState.collapse()
            }
            is LeafletFilterAction.Reset -> viewModel.resetFilterJob()
        }
    }

}
