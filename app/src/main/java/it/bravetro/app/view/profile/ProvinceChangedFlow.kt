package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether each selected province's code differs from the user's stored one. */
class ProvinceChangedFlow(
    private val upstream: Flow<ProfileFieldsHelper.ImmutableProvince?>,
    private val user: User
) : Flow<Boolean> {
    /**
     * Each collection gets a new collector, and only the province code is compared, so the
     * province's other fields never affect the result.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProvinceChangedCollector(collector, user))
    }
}
