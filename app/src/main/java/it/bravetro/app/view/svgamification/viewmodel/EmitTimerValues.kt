/*
 * Emits the time left until the gamification timestamp, then waits and emits again without end. It
 * advances its own copy of the user timestamp by each delay instead of reading a clock.
 */
package it.bravetro.app.view.svgamification.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Long>.emitTimerValues(
	gamificationTimestamp: Long,
	userTimestamp: Long
) {

	var userDate = userTimestamp

	val hourInMillis = 60 * 60 * 1000L
	// The step is chosen once: 24 whole hours or less gives minute steps, otherwise hourly steps.
	val timerInterval =
		if ((gamificationTimestamp - userDate) / hourInMillis <= 24L) 1 * 60 * 1000L else 1 * hourInMillis

	// Emette il tempo rimanente ogni timerInterval
	while (true) {

		// The value goes negative after the deadline, and the loop only ends when the collector is
		// cancelled.
		emit(gamificationTimestamp - userDate)
		delay(timerInterval)
		userDate += timerInterval

	}
}
