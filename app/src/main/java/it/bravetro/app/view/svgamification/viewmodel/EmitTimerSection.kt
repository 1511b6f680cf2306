/*
 * Converts a start/end Number pair to Longs (2.9 truncates to 2) and re-emits everything from the
 * timer-section flow built from them.
 */
package it.bravetro.app.view.svgamification.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Any?>.emitTimerSection(it: Pair<Number, Number>) {
	val (start, end) = it
	this.emitAll(
		flow(
			GamificationDashboardViewModelTimerSectionFlow(
				start.toLong(),
				end.toLong(),
			)
		)
	)
}
