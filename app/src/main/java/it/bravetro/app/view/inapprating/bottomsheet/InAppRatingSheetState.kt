/*
 * Tracks the in-app rating bottom sheet on top of the shared sheet state, adding a section name
 * used for tracking. The name is kept in Compose state and read through sectionName. Callers open
 * the sheet with setSectionNameAndExpand, which stores the name before expanding. Calling expand
 * directly leaves the name as whatever was last set, which is Unknown until the first call.
 */
package it.bravetro.app.view.inapprating.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.inapprating.tracking.InAppRatingTrackingHelper.InAppRatingSectionName

import kotlin.ReplaceWith

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class InAppRatingSheetState(
    scope: CoroutineScope,
    sheetState: SheetState
) : BravetroSheetState(
    scope = scope,
    sheetState = sheetState,
    dismissible = true
) {
    /**
     * Compose state, so composables that read sectionName recompose when it changes; starts as
     * Unknown.
     */
    private val sectionNameState: MutableState<InAppRatingSectionName> =
        mutableStateOf(InAppRatingSectionName.Unknown)
    private fun setSectionName(sectionName: InAppRatingSectionName) {
        this.sectionNameState.value = sectionName
    }
    val sectionName: InAppRatingSectionName get() = sectionNameState.value

    /**
     * To be used instead of expand(). Sets the section name used for tracking,
     * then expands the bottom sheet.
     */
    fun setSectionNameAndExpand(
        sectionName: InAppRatingSectionName
    ) {
        // Set first so the name is in place by the time the sheet starts opening.
        setSectionName(sectionName)
        expand()
    }

    @Deprecated(
        message = "Using this can only show the sheet with no section name set for tracking",
        replaceWith = ReplaceWith("setSectionNameAndExpand(sectionName)")
    )
    /**
     * Overridden only to attach the deprecation; the behaviour is unchanged from the parent.
     */
    override fun expand(): Job {
        return super.expand()
    }
}
