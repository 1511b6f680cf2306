/*
 * Extends the shared sheet state with the gamification item to display, and forwards scope, sheet
 * state and dismissibility to the base class.
 */
package it.bravetro.app.view.main.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.main.modelview.HomeSpam

import kotlinx.coroutines.CoroutineScope

class HomeGamificationBottomSheetState(
    scope: CoroutineScope,
    sheetState: SheetState,
    dismissable: Boolean,
) : BravetroSheetState(
    scope = scope,
    sheetState = sheetState,
    dismissible = dismissable,
) {
    /**
     * This is Compose state, so assigning it recomposes its readers. It stays null until a caller
     * sets it.
     */
    var type: HomeSpam.Gamification? by mutableStateOf(null)
}
