/*
 * Turns a Boolean into a stream of widget card states. The invoke signature takes a FlowCollector
 * and a Boolean, which is the shape a transform-style flow operator passes. When the value is
 * true, it combines the remote text dictionary, the card, and the ecommerce URL and icon URL
 * dictionaries. It then rebuilds the card through HeyBravetroWidgetCardCombiner each time any of
 * those flows emits.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.config.NewECommerce
import it.bravetro.app.view.main.state.HeyBravetroWidgetUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class CardFlatMapTransform(
    private val model: HomeViewModel,
    private val cardFlow: Flow<NewECommerce.HomeWidgetInfo.Card?>,
    private val items: List<Pair<NewECommerce.Url, String>>,
    private val title: Pair<NewECommerce.Url, String>,
    private val considerWidgetRedirections: Boolean,
    private val goToWebSite: Pair<NewECommerce.Url, String>,
) {
    // Emits the combined widget card while enabled, a single null otherwise
    suspend operator fun invoke(
        flowCollector: FlowCollector<HeyBravetroWidgetUIState.Card?>,
        value: Boolean
    ) =
        flowCollector.emitAll(
            with(model) {
                // combine emits nothing until all four flows have emitted at least once. After
                // that, it recomputes the card on every later emission from any of them.
                if (value) {
                    combine(
                        remoteTextRepository.dictionaryWrapperFlow,
                        cardFlow,
                        ecommerceRepository.urlsDictionaryWrapperFlow,
                        ecommerceRepository.iconUrlsDictionaryWrapperFlow,
                        HeyBravetroWidgetCardCombiner(
                            items = items,
                            title = title,
                            model = this,
                            considerWidgetRedirections =
                            considerWidgetRedirections,
                            goToWebSite = goToWebSite
                        )::invoke
                    )
                } else {
                    // In the disabled case, the collector receives one null and then this inner
                    // flow completes.
                    flowOf(null)
                }
            }
        )
}
