/*
 * Decides whether the current user has joined the Aworld privacy subscription, records joining,
 * and builds the missions web address. Consent is first read from a per-user boolean in the data
 * store, and only when that is not true is the server asked, with its answer written back to the
 * same key. Each network call needs a user token, and the consent calls also need a campaign code
 * from remote configuration; the two are fetched in parallel.
 */
package it.bravetro.app.model.repository

import androidx.annotation.VisibleForTesting
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.rx2.await

class AworldRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val dataStore: BravetroDataStore,
    private val remoteConfig: RemoteConfig,
    private val networkProvider: NetworkProvider
) {
    /**
     * Any failure of the token, code or server call is thrown rather than returned as false, since
     * coroutineScope cancels the sibling request and rethrows.
     */
    suspend fun hasConsentSuspend(): Boolean = coroutineScope {
        val cachedConsent = hasCachedConsentSuspend()

        // A stored false or missing value still goes to the server on every call.
        if (cachedConsent) return@coroutineScope true

        val getJwtOperation = async { getJwtSuspend() }
        val getCampaignCodeOperation = async { getCampaignCodeSuspend() }
        val aworldResult = networkProvider.performAworldPrivacyVerifySubscriptionGet(
            jwtAuth = getJwtOperation.await(),
            campaignCode = getCampaignCodeOperation.await()
        ).await()
        // A null hasSubscription counts as no consent, and that false is cached as well.
        val hasSubscription = aworldResult.hasSubscription == true

        updateCachedConsentSuspend(value = hasSubscription)

        return@coroutineScope hasSubscription
    }

    /**
     * Both awaits sit inside runCatching and supervisorScope keeps a failed child from cancelling
     * the scope, so a failed token or code fetch ends as false, not as an exception.
     */
    suspend fun acceptConsentSuspend(): Boolean = supervisorScope {
        val getJwtOperation = async { getJwtSuspend() }
        val getCampaignCodeOperation = async { getCampaignCodeSuspend() }
        val result = runCatching {
            networkProvider.performAworldPrivacySubscribePost(
                jwtAuth = getJwtOperation.await(),
                campaignCode = getCampaignCodeOperation.await()
            ).await()
        }
        val success = result.isSuccess

        // A failure leaves the cached value as it was.
        if (success) {
            updateCachedConsentSuspend(value = true)
        }

        return@supervisorScope success
    }

    suspend fun getWebviewUrlInfoSuspend(): UrlInfo = coroutineScope {
        val getJwtOperation = async { getJwtSuspend() }
        // The token request is already running while the configured address is read; a missing
        // address throws.
        val getUrlOperation = remoteConfig.get().sustainability?.initiatives?.aworld?.environmentMissionsUrl!!
        // The token is added as the jwtAuth query parameter, so an address ending in /missions
        // gains ?jwtAuth= and the token.
        val url = getUrlOperation.toUri().buildUpon()
            .appendQueryParameter(
                /* key = */ AWORLD_URL_QUERY_PARAMETER,
                /* value = */ getJwtOperation.await(),
            ).build()
            .toString()

        return@coroutineScope UrlInfo(
            url = url,
            addTrailingSlash = true
        )
    }

    @VisibleForTesting
    internal suspend fun getJwtSuspend(): String {
        // Needs loaded user data; a missing name or surname is sent as an empty string.
        val user = userRepository.getUserResultSuspend().data!!
        val response = networkProvider.performAworldTokenGet(
            user.name.orEmpty(),
            user.surname.orEmpty()
        ).await()

        return response.jwt!!
    }

    @VisibleForTesting
    internal suspend fun getCampaignCodeSuspend(): String {
        return remoteConfig.get().sustainability?.initiatives?.aworld?.campaignCode!!
    }

    /**
     * With userId 42 the key is pref_aworld_privacy_agreement_42; a key never written reads as
     * false.
     */
    private suspend fun hasCachedConsentSuspend(): Boolean {
        return dataStore.getBooleanSuspend(
            key = String.format(
                "pref_aworld_privacy_agreement_%s",
                userRepository.getUserResultSuspend().data?.userId!!
            )
        ) ?: false
    }

    /**
     * Must build the same key as the read above.
     */
    private suspend fun updateCachedConsentSuspend(value: Boolean) {
        dataStore.updateBooleanSuspend(
            key = String.format(
                "pref_aworld_privacy_agreement_%s",
                userRepository.getUserResultSuspend().data?.userId!!
            ),
            value = value
        )
    }

    companion object {
        private const val AWORLD_URL_QUERY_PARAMETER = "jwtAuth"
    }
}
