/*
 * Emits downstream, for each selected province, whether its code differs from user.provinceCode.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import kotlinx.coroutines.flow.FlowCollector

class ProvinceChangedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val user: User
) : FlowCollector<ProfileFieldsHelper.ImmutableProvince?> {
    override suspend fun emit(value: ProfileFieldsHelper.ImmutableProvince?) {
        // With no province selected, value?.code is null, so the flag is false only if
        // user.provinceCode is null.
        downstream.emit(value?.code != user.provinceCode)
    }
}
