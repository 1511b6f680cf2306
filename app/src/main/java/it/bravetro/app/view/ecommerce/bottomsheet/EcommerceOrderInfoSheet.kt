/*
 * Shows the title and content of infoState in the common sheet content, inside a
 * BravetroBottomSheet driven by state. Dismissing the sheet calls onCloseClick, its only callback,
 * so closing is left to the caller.
 */
package it.bravetro.app.view.ecommerce.bottomsheet

import androidx.compose.runtime.Composable
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroCommonBottomSheetContent
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.ecommerce.state.EcommerceOrderInfoSheetState

/**
 * Information about the online orders: a title and a text.
 */
@Composable
fun EcommerceOrderInfoSheet(
    state: BravetroSheetState,
    infoState: EcommerceOrderInfoSheetState,
    onCloseClick: () -> Unit,
) {
    BravetroBottomSheet(sheetState = state, onDismiss = onCloseClick) {
        BravetroCommonBottomSheetContent(
            title = infoState.title,
            description = infoState.content,
        )
    }
}
