package it.bravetro.app.view.svgamification.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits the time left between the campaign end and the user's current time.
 */
internal class GamificationDashboardViewModelTimerSectionFlow(
	private val gamificationTimestamp: Long,
	private val userTimestamp: Long,
) : suspend (FlowCollector<Long>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<Long>) {
		collector.emitTimerValues(gamificationTimestamp, userTimestamp)
	}
}
