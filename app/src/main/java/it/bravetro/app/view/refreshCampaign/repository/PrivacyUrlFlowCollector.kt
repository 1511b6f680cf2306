/*
 * Maps each User to the refresh-campaign privacy URL. The URL is read from the repository's remote
 * config, keyed by cooperative code, and emitted downstream. A missing refreshCampaign section or
 * URL map yields an empty string.
 */
package it.bravetro.app.view.refreshCampaign.repository

import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import kotlinx.coroutines.flow.FlowCollector

class PrivacyUrlFlowCollector(
    private val collector: FlowCollector<String>,
    private val repository: RefreshCampaignRepository
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        val config: RemoteConfigModel = repository.remoteConfig.get()

        // Falls back to the CND cooperative and to an empty URL
        val privacyUrl = config.refreshCampaign?.privacyUrl?.getOrDefault(
            (value.cooperative ?: Cooperative.CND).code,
            ""
        )
        collector.emit(privacyUrl ?: "")
    }
}
