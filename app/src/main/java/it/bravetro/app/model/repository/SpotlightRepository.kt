/*
 * Fetches spotlight banners over the network, keeps the valid ones sorted by rank, and gives an
 * empty list on any failure.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.view.common.spotlightBanner.modelview.SpotlightModelView
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class SpotlightRepository @Inject constructor(
    private val networkProvider: NetworkProvider
) {
    val spotlightFlow: Flow<List<SpotlightModelView>> =
        flow {
            // The flow is cold, so every new collector makes its own request.
            val value = networkProvider.performSpotlightGetSuspend()
            emit(value)
        }.map {
            (it.bannerList ?: emptyList()).filter {
                // A null bannerList is treated as empty, and the stable sort keeps equal ranks in
                // server order.
                it.isValid
            }.sortedBy { it.rank }
        }.catch {
            // Errors end the flow after one empty list.
            emit(emptyList())
        }
}
