/*
 * Each collection wraps the downstream collector in ProfileDatesCollector, which turns upstream
 * values into date pairs.
 */
package it.bravetro.app.view.svgamification.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileDatesFlow<T>(private val flow: Flow<T>) : Flow<Pair<Long, Long>> {
	override suspend fun collect(collector: FlowCollector<Pair<Long, Long>>) {
		flow.collect(ProfileDatesCollector(collector))
	}
}
