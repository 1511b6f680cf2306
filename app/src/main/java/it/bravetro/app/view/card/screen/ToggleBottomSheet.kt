/*
 * Toggles the bottom sheet using the caller's expanded flag, not the sheet's own state. When the
 * flag is true it partially expands the sheet, and otherwise it fully expands it.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.State

suspend fun toggleBottomSheet(
    scaffoldState: BottomSheetScaffoldState,
    bottomSheetExpanded: State<Boolean>
) = if (bottomSheetExpanded.value) {
    scaffoldState.bottomSheetState.partialExpand()
} else {
    scaffoldState.bottomSheetState.expand()
}
