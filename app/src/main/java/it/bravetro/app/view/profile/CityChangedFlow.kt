package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether each selected municipality's code differs from the user's stored city code. */
class CityChangedFlow(
    private val upstream: Flow<ProfileFieldsHelper.ImmutableMunicipality?>,
    private val user: User
) : Flow<Boolean> {
    /**
     * Each collect gets a new collector, and only the municipality code is compared against
     * cityCode, never its other fields.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CityChangedCollector(collector, user))
    }
}
