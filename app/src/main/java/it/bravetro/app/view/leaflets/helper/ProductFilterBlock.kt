/*
 * Narrows a product list by the active filter id sets, then optionally sorts it by one ordering
 * key. Each id is tested against a product through the helper's extension functions. Within a set
 * a product needs to match any id, and across sets every non-empty set must match. Sorting runs on
 * the filtered result, with a comparator class chosen by the ordering id.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletProduct

class ProductFilterBlock(
    private val products: List<LeafletProduct>,
    private val ordersSet: HashSet<String>,
    private val categoriesSet: HashSet<String>,
    private val brandsSet: HashSet<String>,
    private val advantagesSet: HashSet<String>,
    private val promotionsSet: HashSet<String>,
    private val bravetroCardsSet: HashSet<String>,
    private val helper: LeafletFilterViewModelHelper
) {
    fun filter(): List<LeafletProduct> {
        var filteredProducts = products

        // Apply filters if any
        if (categoriesSet.isNotEmpty() || brandsSet.isNotEmpty() || advantagesSet.isNotEmpty() ||
            promotionsSet.isNotEmpty() || bravetroCardsSet.isNotEmpty()) {
            
            // Example: categories {a, b} and brands {x} keep a product that is in category a or b
            // and is also brand x; empty sets impose nothing.
            filteredProducts = products.filter { product ->
                (categoriesSet.isEmpty() || categoriesSet.any { with(helper) { product.applyCategoryFilter(it) } }) &&
                (brandsSet.isEmpty() || brandsSet.any { with(helper) { product.applyBrandFilter(it) } }) &&
                (advantagesSet.isEmpty() || advantagesSet.any { with(helper) { product.applyAdvantageFilter(it) } }) &&
                (promotionsSet.isEmpty() || promotionsSet.any { with(helper) { product.applyPromotionFilter(it) } }) &&
                (bravetroCardsSet.isEmpty() || bravetroCardsSet.any { with(helper) { product.applyBravetroCardFilter(it) } })
            }
        }

        // Apply ordering if specified
        if (ordersSet.isNotEmpty()) {
            // Only one ordering applies: with several ids, the HashSet iteration order decides
            // which one, and an unknown id leaves the order unchanged.
            val orderFilter = ordersSet.firstOrNull()
            filteredProducts = when (orderFilter) {
                "offer_increase" -> filteredProducts.sortedWith(OnOfferAscendingComparator())
                "offer_decrease" -> filteredProducts.sortedWith(OnOfferDescendingComparator())
                "price_increase" -> filteredProducts.sortedWith(PriceAscendingComparator(helper))
                "price_decrease" -> filteredProducts.sortedWith(PriceDescendingComparator(helper))
                "discount_increase" -> filteredProducts.sortedWith(PromotionPercentageAscendingComparator())
                "discount_decrease" -> filteredProducts.sortedWith(PromotionPercentageDescendingComparator())
                else -> filteredProducts
            }
        }

        return filteredProducts
    }
}
