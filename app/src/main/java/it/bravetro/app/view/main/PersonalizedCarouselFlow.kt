package it.bravetro.app.view.main

import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow transform that maps personalized products into the leaflet carousel UI model.
 */
class PersonalizedCarouselFlow(
    private val flow: Flow<Any?>,
    private val viewModel: HomeViewModel,
) : Flow<LeafletMechanicsCarousel?> {
    override suspend fun collect(collector: FlowCollector<LeafletMechanicsCarousel?>) {
        // Every collection creates a new collector, which reloads configuration and dictionaries
        // for each emitted value.
        flow.collect(PersonalizedCarouselCollector(collector, viewModel))
    }
}
