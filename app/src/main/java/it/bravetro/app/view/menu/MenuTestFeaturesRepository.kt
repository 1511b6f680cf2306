/*
 * Asks the backend, through NetworkProvider, to delete two fixed cache entries in one request, and
 * hands the server's GenericResponse back to the suspending caller.
 */
package it.bravetro.app.view.menu

import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.RedisCacheDeleteRequest
import javax.inject.Inject

class MenuTestFeaturesRepository @Inject constructor(
    private val networkProvider: NetworkProvider,
) {

    suspend fun performBFFCacheDeleteSuspend(): GenericResponse {
        return networkProvider.performDeleteBffCacheSuspend(
            deleteRequest = RedisCacheDeleteRequest(
                listOf(
                    MenuTestFeaturesRepository.LABELS_CACHE_KEY,
                    MenuTestFeaturesRepository.ERROR_LABELS_CACHE_KEY,
                ),
            ),
        )
    }

    /**
     * The keys are private, so callers cannot choose which entries are deleted; a new key only
     * takes effect once it is also listed in performBFFCacheDeleteSuspend.
     */
    companion object {
        private const val LABELS_CACHE_KEY = "0:route:aem:aem-labels-retrieve"
        private const val ERROR_LABELS_CACHE_KEY = "0:route:aem:aem-labels-error-retrieve"
    }
}
