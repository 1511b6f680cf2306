/*
 * Builds the scanner sheet UI: a full-size camera preview with the scanner controls stacked over
 * it, and a top bar when the state supplies one. Camera results, flash toggles and permanent
 * permission denial go to the view model, while a plain denial calls onDismiss. flashEnabled is
 * read during composition, so a change in flash state recomposes the preview. Content extends
 * ColumnScope, so it can only be called from inside a Column.
 */
package it.bravetro.app.view.barcode

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import it.bravetro.app.compose.state.BravetroScannerState
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.widget.toolbar.CustomToolbar

internal class BravetroScannerBottomSheetContent(
    private val viewModel: BravetroCameraViewModel,
    private val onDismiss: () -> Unit,
    private val sheetContentState: BravetroScannerState,
    private val onBottomButtonClicked: () -> Unit,
    private val flashEnabled: State<Boolean>,
    private val onToolbarAction: ((String) -> Unit)?,
    private val sheetState: BravetroScannerSheetState,
) {

    @Composable
    fun ColumnScope.Content() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Remembering the method references keyed on viewModel keeps the same callback
            // instances across recompositions; a new view model yields new ones.
            CameraView(
                onResult = remember(viewModel) { viewModel::manageScannerResult },
                flashEnabled = flashEnabled.value,
                onPermissionDenied = onDismiss,
                onPermissionBlocked = remember<() -> Unit>(viewModel) { { viewModel.permissionPermanentlyDenied() } },
                modifier = Modifier.fillMaxSize()
            )
            BravetroScannerContent(
                state = sheetContentState,
                onFlashClicked = remember(viewModel) { viewModel::updateFlash },
                onBottomButtonClicked = onBottomButtonClicked,
            )

            // The bar is drawn last so it sits above the camera and the controls. A null
            // topBarState shows no bar.
            sheetContentState.topBarState?.let {
                BravetroTopBar(
                    state = it,
                    modifier = Modifier.align(Alignment.TopCenter),
                    // Without a custom handler, the close action collapses the sheet
                    action = CustomToolbar.ToolbarAction(onToolbarAction ?: remember(sheetState) {
                        { action: String ->
                            if (action == "top_bar_action_close") {
                                // When the collapse job completes, the sheet state also disables
                                // scanning, so later scans are dropped.
                                sheetState.collapse()
                            }
                        }
                    })
                )
            }
        }
    }
}
