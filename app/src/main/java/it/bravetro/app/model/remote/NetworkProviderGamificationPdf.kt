package it.bravetro.app.model.remote

import it.bravetro.app.model.remote.data.config.RemoteConfigModel

/**
 * Reads the URL of the Gamification PDF from the remote configuration
 * @return The given URL, or null when it is not configured
 */
internal suspend fun NetworkProvider.fetchGamificationPdf(): String? {
    val remoteConfig: RemoteConfigModel = remoteConfig.get()
    // Any missing level in this chain yields null instead of throwing.
    return remoteConfig.sustainability?.initiatives?.gamification?.gamificationPdf
}
