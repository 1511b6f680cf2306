/*
 * Exposes the remote config image dictionary as a flow and builds image URLs by prefixing an entry
 * with the base path stored under AEM_PATH_KEY.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteImagesRepository @Inject constructor(
        remoteConfig: RemoteConfig
) {

    val flow: Flow<DictionaryWrapper> = remoteConfig.flow.map { DictionaryWrapper(it.remoteImages.orEmpty()) }

    /**
     * Suspends until the remote config flow emits, then uses that single snapshot.
     */
    suspend fun getImageUrlsDictionarySuspend(): DictionaryWrapper = flow.first()

    suspend fun getImageUrlSuspend(key: String): String = getImageUrlsDictionarySuspend().run {
        get(AEM_PATH_KEY) + get(key)
    }

    companion object {
        const val AEM_PATH_KEY = "pathRemoteImagesAEM"
    }
}
