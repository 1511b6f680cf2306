package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject

/**
 * The Promotica pages' URLs come from the remote config; the user is signed in on them with the
 * app's JWT.
 */
class PromoticaRepository @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val networkProvider: NetworkProvider,
) {

    suspend fun getJwtSuspend(): String? =
        networkProvider.performExternalBrowserTokenGetSuspend().jwt

    suspend fun getUrlPromoticaRewardsYouAndTheEnvironmentSuspend(): UrlInfo? =
        remoteConfig.get().webView?.urlPromoticaRewardsYouAndTheEnvironment

    suspend fun getUrlPromoticaRewardsCuttingMastersSuspend(): UrlInfo? =
        remoteConfig.get().webView?.urlPromoticaCuttingMasters
}
