package it.bravetro.app.view.common.dialog

import androidx.compose.material3.SheetState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A class representing the UI state for a Bravetro bottom sheet.
 *
 * @property [scope] the [CoroutineScope] used to perform coroutines for this state.
 * @property [sheetState] the [SheetState] to use for this BravetroSheetState.
 * @property [dismissible] whether the bottom sheet can be dismissed.
 *
 */
open class BravetroSheetState(
    private val scope: CoroutineScope,
    val sheetState: SheetState,
    val dismissible: Boolean,
) {
    /**
     * The running jobs are kept so that repeated expand or collapse calls reuse them instead of
     * starting duplicates.
     */
    private var collapseJob: Job? = null
    private var showJob: Job? = null

    private val isVisibleState = mutableStateOf(false)
    private fun setVisible(visible: Boolean) {
        isVisibleState.value = visible
    }

    /**
     * Indicates whether the sheet is currently visible.
     */
    val isVisible: Boolean
        get() = isVisibleState.value

    /**
     * Makes the sheet visible, waiting first for any running collapse to finish.
     * @return a [Job] representing the coroutine that shows the sheet.
     */
    open fun expand(): Job {
        // A second expand while one is pending returns the same job.
        if (showJob?.isActive == true)
            return showJob!!
        showJob = scope.launch {
            // Visibility turns on only after a running collapse ends. Checking every 500 ms means
            // the show can lag the end of the hide by up to half a second.
            while (collapseJob?.isActive == true) {
                //wait for the running collapse to finish
                delay(500)
            }
            setVisible(true)
        }
        return showJob!!
    }

    /**
     * Collapse the sheet by animating it off the screen.
     *
     * @return a [Job] representing the coroutine that is used to perform the animation.
     */
    open fun collapse(): Job {
        // A repeated collapse returns the running job rather than starting another hide.
        if (collapseJob?.isActive == true)
            return collapseJob!!

        collapseJob = scope.launch {
            sheetState.hide()
        }

        // invokeOnCompletion also runs on cancellation, so the sheet is marked invisible even if
        // the hide is interrupted.
        collapseJob!!.invokeOnCompletion { setVisible(false) }

        return collapseJob!!
    }
}
