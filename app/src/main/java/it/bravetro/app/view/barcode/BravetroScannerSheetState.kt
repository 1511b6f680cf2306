/*
 * Adds an observable enabled flag to the shared sheet state, and this flag gates scan delivery. It
 * turns on when an expand job completes and off when a collapse job completes, and it can also be
 * set directly. rememberBravetroScannerSheetState builds one instance per composition, and its
 * sheet never accepts the partially expanded position.
 */
package it.bravetro.app.view.barcode

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.mutableStateOf

import it.bravetro.app.view.common.dialog.BravetroSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class BravetroScannerSheetState(
    scope: CoroutineScope,
    sheetState: SheetState,
    dismissible: Boolean,
) : BravetroSheetState(scope, sheetState, dismissible) {

    /**
     * The flag starts false, so scans are dropped until an expand finishes or enable() is called.
     * It is Compose state, so readers in composition recompose when it changes.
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

    override fun expand(): Job =
        super.expand().apply {
            // invokeOnCompletion also runs when the job is cancelled or fails, so an interrupted
            // expand still enables scanning. Collapse behaves the same way.
            invokeOnCompletion {
                enable()
            }
        }

    override fun collapse(): Job =
        super.collapse().apply {
            invokeOnCompletion {
                disable()
            }
        }
}

/**
 * Stato dell'apertura della bottom sheet di scansione del barcode.
 *
 * @param scope Scope utilizzato per l'apertura/chiusura della sheet.
 * @param sheetState Lo stato della sheet.
 * @param skipPartiallyExpanded Se impostato a `false` la sheet predefinita non accetta cambi di stato.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBravetroScannerSheetState(
    scope: CoroutineScope = rememberCoroutineScope(),
    skipPartiallyExpanded: Boolean = true,
    sheetState: SheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = {
                skipPartiallyExpanded && it != SheetValue.PartiallyExpanded
            },
        ),
) : BravetroScannerSheetState =
    remember {
        // remember has no keys, so argument changes on later compositions are ignored.
        // skipPartiallyExpanded is also passed as the dismissible flag.
        BravetroScannerSheetState(scope, sheetState, skipPartiallyExpanded)
    }
