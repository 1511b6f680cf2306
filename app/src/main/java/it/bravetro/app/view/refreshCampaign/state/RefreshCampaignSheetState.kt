/*
 * Extends the shared sheet state with a mode that picks what the refresh-campaign sheet shows.
 * Callers set the mode and open the sheet in one call, so the content and the expansion stay in
 * step.
 */
package it.bravetro.app.view.refreshCampaign.state

import androidx.compose.material3.SheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import it.bravetro.app.view.common.dialog.BravetroSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class RefreshCampaignSheetState(
    scope: CoroutineScope,
    sheetState: SheetState,
    dismissable: Boolean
) : BravetroSheetState(scope, sheetState, dismissable) {
    /**
     * Starts as a default FromProfileUpdate; because it is Compose state, readers recompose when
     * it changes, and only setModeAndExpand can change it.
     */
    var mode by mutableStateOf<RefreshCampaignBottomSheetMode>(RefreshCampaignBottomSheetMode.FromProfileUpdate())
        private set

    @Deprecated(
        message = "Using this can only show the RefreshCampaignBottomSheet with default mode",
        replaceWith = ReplaceWith(expression = "setModeAndExpand(mode)"),
    )
    override fun expand(): Job {
        return super.expand()
    }

    fun setModeAndExpand(mode: RefreshCampaignBottomSheetMode) {
        // The mode is set before expanding so the sheet opens already showing the new content.
        this.mode = mode
        expand()
    }
}
