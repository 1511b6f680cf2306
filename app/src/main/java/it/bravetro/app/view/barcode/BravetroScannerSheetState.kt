package it.bravetro.app.view.barcode

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.mutableStateOf

import it.bravetro.app.view.common.dialog.BravetroSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@OptIn(ExperimentalMaterial3Api::class)
class BravetroScannerSheetState(
    scope: CoroutineScope,
    sheetState: SheetState,
    dismissible: Boolean,
) : BravetroSheetState(scope, sheetState, dismissible) {

    /**
     * Starts disabled, so scans are dropped until the first expand completes.
     */
    private val enabledState = mutableStateOf(value = false)

    val isEnabled: Boolean
        get() = enabledState.value

    private fun setEnabled(enabled: Boolean) {
        enabledState.value = enabled
    }

    fun enable() {
        setEnabled(true)
    }

    fun disable() {
        setEnabled(false)
    }

    /**
     * Enables only once the expand job completes. invokeOnCompletion also fires on cancellation,
     * so an interrupted expand still enables scanning.
     */
    override fun expand(): Job =
        super.expand().apply {
            invokeOnCompletion {
                enable()
            }
        }

    /**
     * Likewise, disables only after collapse completes, even if it is cancelled.
     */
    override fun collapse(): Job =
        super.collapse().apply {
            invokeOnCompletion {
                disable()
            }
        }
}
