/*
 * Declares a view-model hook that returns the Job marking a tooltip id as seen.
 */
package it.bravetro.app.view.utils.tooltip

import kotlinx.coroutines.Job

interface ITooltipViewModel {
    fun updateTooltipStatusAsSeenJob(tooltipId: String) : Job
}
