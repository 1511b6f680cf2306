package it.bravetro.app.view.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class PersonalizedProductsFavoritesEmitter(
    private val model: HomeViewModel
) : suspend (FlowCollector<Any?>, List<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, enabledSections: List<*>) {
        val flow: Flow<Any?> =
            if (enabledSections.isEmpty()) {
                // Nessuna sezione: coppia vuota senza interrogare i preferiti
                flowOf(emptyList<Any?>() to HashSet<Any?>())
            } else {
                // The favorite shop is read once per invocation, and a missing anacanId becomes
                // the empty string. On failure one empty set is emitted and the flow ends.
                model.leafletFavoriteProductsRepository.favoriteProductsFlow(model.userRepository.getFavoriteShopSuspend().anacanId.orEmpty())
                    .catch { emitEmptyFavorites(it) }
                    .map { favorites ->
                        enabledSections to favorites
                    }
            }

        collector.emitAll(flow)
    }
}
