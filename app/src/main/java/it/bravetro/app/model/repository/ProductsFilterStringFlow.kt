package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.ProductsFilterGetResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that gets a value from data store and converts it to the right object
 */
internal class ProductsFilterStringFlow(
    private val flow: Flow<String?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore
) : Flow<ProductsFilterGetResponse?> {
    /**
     * Each collect decodes every stored string as it arrives and passes null through.
     */
    override suspend fun collect(collector: FlowCollector<ProductsFilterGetResponse?>) = flow.collect(ProductsFilterStringCollector(collector, encrypted, store))

}
