/*
 * Lets a favorites flow collector answer a failure by emitting one empty set.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HashSet<LeafletFavoriteProductLSFInfo>>.emitEmptyFavoriteSet(
    e: Throwable,
) {
    emit(hashSetOf())
}
