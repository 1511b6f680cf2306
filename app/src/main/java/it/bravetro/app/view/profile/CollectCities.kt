/*
 * Extension on ProfileViewModel that pairs the latest cities with the latest user result and
 * forwards at most two such pairs to the given collector.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take

private suspend inline fun ProfileViewModel.collectCities(
        collector: FlowCollector<Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>>>,
        flag: Boolean,
) {
    // combine emits only after both flows have produced a value, then again on each new value from
    // either; take(2) stops after the second pair, such as the first pair plus one update.
    collector.emitAll(
            combine(flow = citiesFlow, flow2 = userResultFlow) { cities, userResult -> cities to userResult }
                    .take(2)
    )
}
