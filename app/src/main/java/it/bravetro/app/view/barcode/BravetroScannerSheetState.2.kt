package it.bravetro.app.view.barcode

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope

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
        // remember has no keys, so later changes to scope, sheetState or skipPartiallyExpanded are
        // ignored after the first composition. The default sheetState rejects PartiallyExpanded
        // and, when skipPartiallyExpanded is false, rejects every value change.
        BravetroScannerSheetState(scope, sheetState, skipPartiallyExpanded)
    }
