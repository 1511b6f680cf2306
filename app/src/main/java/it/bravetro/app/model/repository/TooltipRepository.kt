/*
 * Holds the recommendation tooltips fetched from the network in one in-memory list, reloading it
 * whenever a non-guest user with a different userId appears. Screens observe a mapped view of that
 * list and receive the first tooltip whose type matches one of the requested ids. Marking a
 * tooltip as seen removes it locally at once, then posts to the server and adopts the server's
 * list if the call succeeds.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.constants.Flags
import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltip
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltipsRequest
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltips
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await

class TooltipRepository @Inject constructor(
    private val userRepository: UserRepository,
    dispatcher: CoroutineDispatcher,
    @ApplicationScope applicationScope: CoroutineScope,
    private val networkProvider: NetworkProvider,
) : IFlushableRepository {

    /**
     * Starts empty, so observers receive null tooltips until the first load completes.
     */
    private val _tooltipListFlow = MutableStateFlow<List<RecommendationsTooltip>>(emptyList())

    /**
     * The forced entries are added on every emission but never stored, so seen-removal and flush
     * never remove them.
     */
    private val tooltipFlow = _tooltipListFlow.asStateFlow().map {
        if (Flags.FORCE_TOOLTIP_ENABLED) {
            buildList {
                addAll(it)
                add(
                    RecommendationsTooltip(
                        body = "Tocca sull’icona “Aggiungi” per aggiungere i prodotti nella tua lista della spesa!",
                        position = 0,
                        title = "Novità!",
                        tooltipId = "12323141",
                        type = "carte",
                    )
                )
                add(
                    RecommendationsTooltip(
                        body = "Prendi un biglietto digitale ed evita di fare la fila in negozio!",
                        title = "Novità!",
                        tooltipId = "12345677",
                        type = "impostazioniPrivacy",
                    )
                )
            }
        } else it
    }

    init {
        // Reload the tooltips each time a different registered user becomes available
        userRepository.userResultFlow
            .mapNotNull { it.data }
            .distinctUntilChanged { old, new -> old.userId == new.userId }
            .filter { it.isGuest.not() }
            .onEach {
                // Any failure replaces the previous list with an empty one rather than keeping it.
                _tooltipListFlow.value = runCatching {
                    val response = networkProvider.performRecommendationsTooltipsGet().await()
                    response.tooltipList ?: emptyList()
                }.getOrDefault(emptyList())
            }
            .flowOn(dispatcher)
            .launchIn(applicationScope)
    }

    /**
     * Clears only the stored list; the flag-forced tooltips still appear afterwards.
     */
    override val flush: suspend () -> Unit = {
        _tooltipListFlow.value = emptyList()
    }

    fun getTooltipFlow(tooltips: BravetroTooltips): Flow<RecommendationsTooltip?> {
        // List order decides ties: with [A type "x", B type "y"] and ids {"y","x"}, A is emitted.
        // No match emits null.
        return tooltipFlow.map { dataList ->
            dataList.find { tooltips.ids.contains(it.type) }
        }
    }

    suspend fun performUpdateTooltipStatusAsSeenSuspend(tooltipId: String) {
        // Removed before the request so observers stop showing it immediately; if the post fails,
        // the removal still stands.
        _tooltipListFlow.update { list ->
            list.filter { value -> value.tooltipId != tooltipId }
        }

        runCatching {
            val response = networkProvider
                .performRecommendationsTooltipsPost(RecommendationsTooltipsRequest(tooltipId))
                .await()
            response.tooltipList ?: emptyList()
        }.onSuccess {
            // Replaces the whole list, so a null tooltipList clears everything and a returned copy
            // of the seen tooltip reappears.
            _tooltipListFlow.value = it
        }
    }
}
