/*
 * On collection, collects the favorites flow and emits each set paired with the given products
 * through PersonalizedProductsMapCollector.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.model.remote.data.Product

import java.util.HashSet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PersonalizedProductsMapFlow(
    private val upstream: Flow<HashSet<LeafletFavoriteProductLSFInfo>>,
    private val products: List<Product>,
) : Flow<Pair<List<Product>, HashSet<LeafletFavoriteProductLSFInfo>?>> {
    /**
     * Nothing runs until collect is called, and each call starts a new upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<Pair<List<Product>, HashSet<LeafletFavoriteProductLSFInfo>?>>) =
        upstream.collect(
            PersonalizedProductsMapCollector(collector, products)
        )
}
