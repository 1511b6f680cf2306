package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.view.common.address.modelview.AddressSearchResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each search result becomes an AddressQuery with an Available point and its label as the address.
 * suggestedByGeolocation is always false.
 */
internal class AddressQueryFlow(val source: Flow<AddressSearchResult>) : Flow<AStoreLocatorComposeViewModel.AddressQuery> {
    override suspend fun collect(collector: FlowCollector<AStoreLocatorComposeViewModel.AddressQuery>) {
        source.collect {
            collector.emit(
                AStoreLocatorComposeViewModel.AddressQuery(
                    geolocationResult = GeolocationResult.Available(it.point),
                    address = it.label,
                    suggestedByGeolocation = false,
                ),
            )
        }
    }
}
