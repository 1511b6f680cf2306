/*
 * Holds the dressing that a bottom sheet shows, and opens the sheet only after storing it, so the
 * content and the opening come from one call.
 */
package it.bravetro.app.view.main.screen

import androidx.compose.material3.SheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.settings.state.Dressing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.ReplaceWith

class DressingProposalSheetState(scope: CoroutineScope, sheetState: SheetState) :
    BravetroSheetState(scope, sheetState, false) {

    /**
     * Compose state, so readers recompose when it changes; it stays the empty dressing until the
     * first setDressingAndExpand.
     */
    var dressing: Dressing by mutableStateOf(Dressing.emptyDressing)
        private set

    fun setDressingAndExpand(dressing: Dressing): Job {
        this.dressing = dressing
        return super.expand()
    }

    @Deprecated("Use setDressingAndExpand instead", ReplaceWith("setDressingAndExpand(dressing)"))
    override fun expand(): Job = super.expand()
}
