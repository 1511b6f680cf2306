/*
 * Emits downstream, for each selected municipality, whether its code differs from the user's
 * stored city code.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import kotlinx.coroutines.flow.FlowCollector

class CityChangedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val user: User
) : FlowCollector<ProfileFieldsHelper.ImmutableMunicipality?> {
    override suspend fun emit(value: ProfileFieldsHelper.ImmutableMunicipality?) {
        // A null selection counts as unchanged only if user.cityCode is also null.
        downstream.emit(value?.code != user.cityCode)
    }
}
