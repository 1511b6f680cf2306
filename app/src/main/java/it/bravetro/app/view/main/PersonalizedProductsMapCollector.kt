/*
 * Adapts a collector of product and favorites pairs so it can collect plain favorites sets.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.model.remote.data.Product

import java.util.HashSet

import kotlinx.coroutines.flow.FlowCollector

internal class PersonalizedProductsMapCollector(
    private val collector: FlowCollector<Pair<List<Product>, HashSet<LeafletFavoriteProductLSFInfo>?>>,
    private val products: List<Product>
) : FlowCollector<HashSet<LeafletFavoriteProductLSFInfo>> {
    /**
     * Each incoming set is paired with the same products list and passed downstream.
     */
    override suspend fun emit(value: HashSet<LeafletFavoriteProductLSFInfo>) {
        collector.emit(products to value)
    }

}
