/*
 * Reduces each upstream pair of municipality list and user result to the municipality whose code
 * equals the user's city code. A pair with no match emits nothing.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Instances of this class are Flows which emit the municipality whose code matches the user's city code, if any.
 */
internal class UserCityMunicipalityFlow(
    private val flow: Flow<Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>>>
) :
    Flow<ProfileFieldsHelper.ImmutableMunicipality> {
    override suspend fun collect(collector: FlowCollector<ProfileFieldsHelper.ImmutableMunicipality>) {
        flow.collect(object : FlowCollector<Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>>> {
            override suspend fun emit(value: Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>>) {
                // find returns only the first match, so duplicate codes yield one emission.
                // Without user data the code is compared with null.
                value.first.find { it.code == value.second.data?.cityCode }
                    ?.let { collector.emit(it) }
            }
        })
    }
}
