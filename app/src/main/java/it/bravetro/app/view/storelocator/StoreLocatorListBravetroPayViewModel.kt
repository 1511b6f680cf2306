/*
 * Reads the discover-provinces url info from the remote config on demand, for the Bravetro Pay
 * store list header link.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.ABaseViewModel

import javax.inject.Inject

/**
 * StoreLocatorListBravetroPayViewModel.
 * Provides the "discover provinces" url info from the remote config.
 */
class StoreLocatorListBravetroPayViewModel @Inject constructor(
    private val remoteConfig: RemoteConfig
) : ABaseViewModel() {

    suspend fun getDiscoverProvincesUrlInfoSingle(): UrlInfo? {
        // Null when webView or the url is absent; the caller then opens nothing.
        return remoteConfig.get().webView?.urlDiscoverMobilePaymentProvinces
    }
}
