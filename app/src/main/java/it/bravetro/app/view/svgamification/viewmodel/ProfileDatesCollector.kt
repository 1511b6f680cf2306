/*
 * Passes results on as (end date, today) pairs only for a successful profile with the user
 * onboarded in the current edition. Failures and other profiles are dropped without emitting.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileDatesCollector<T>(
	private val collector: FlowCollector<Pair<Long, Long>>
) : FlowCollector<T> {

	override suspend fun emit(value: T) {

		val profile = (value as Result<SVGamificationProfile>)
			.getOrNull()
			?.takeIf { it.userIsOnboardedInCurrentEdition }

		val dates = profile?.let {
			// Either date being null on an onboarded profile throws here.
			it.endWordDate!! to it.todayInMillis!!
		}

		dates?.let { collector.emit(it) }

	}
}
