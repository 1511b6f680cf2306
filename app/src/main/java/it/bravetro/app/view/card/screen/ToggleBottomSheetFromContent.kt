/*
 * Same logic as toggleBottomSheet: it calls partialExpand when the flag reads true and expand
 * otherwise. It suspends until the sheet animation ends.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.State

suspend fun toggleBottomSheetFromContent(
    scaffoldState: BottomSheetScaffoldState,
    bottomSheetExpanded: State<Boolean>
) = if (bottomSheetExpanded.value) {
    scaffoldState.bottomSheetState.partialExpand()
} else {
    scaffoldState.bottomSheetState.expand()
}
