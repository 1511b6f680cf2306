/*
 * Wraps an upstream flow of city-list and user-result pairs so that collecting it sends every
 * upstream value through CitiesFilterCollector, which decides what reaches the caller's collector.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
* Passes on only the pairs whose city list is not empty.
* */
private class CitiesFilterFlow(
        private val upstream: Flow<Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>>>
) : Flow<Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>>> {
    override suspend fun collect(
            collector: FlowCollector<Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>>>
    ) {
        // A new filtering wrapper is built for each collect call, and each call collects upstream
        // again.
        val notEmptyCityList: FlowCollector<Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>>> =
                CitiesFilterCollector(collector)

        // Suspends until upstream completes, and upstream exceptions propagate to the caller.
        upstream.collect(notEmptyCityList)
    }
}
