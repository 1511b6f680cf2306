/*
 * Wraps a downstream collector and forwards only the city-list and user-result pairs whose
 * municipality list is non-empty.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper

import kotlinx.coroutines.flow.FlowCollector

internal class CitiesFilterCollector(
        private val collector: FlowCollector<Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>>>
) : FlowCollector<Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>>> {
    override suspend fun emit(
            value: Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>>
    ) {
        // A pair with an empty city list is dropped without emitting, so its user result never
        // reaches downstream either.
        if (value.first.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
