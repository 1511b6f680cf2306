/*
 * Models the prices for a product detail as a sealed choice: one price set, or that set plus a
 * card-discount set.
 */
package it.bravetro.app.view.leaflets.state

/**
 * All fields default to null; subtypes override them and pass the same values up here.
 */
sealed class LeafletProductDetailPrices(
    open val originalPrice: Double? = null,
    open val actualPrice: Double? = null,
    open val unitWeight: String? = null
) {
    data class SinglePrice(
        override val originalPrice: Double? = null,
        override val actualPrice: Double? = null,
        override val unitWeight: String? = null
    ) : LeafletProductDetailPrices(originalPrice, actualPrice, unitWeight)

    /**
     * Adds three card-discount fields that mirror the base original price, actual price and unit
     * weight.
     */
    data class DoublePrices(
        override val originalPrice: Double? = null,
        override val actualPrice: Double? = null,
        override val unitWeight: String? = null,
        val cardDiscountOriginalPrice: Double? = null,
        val cardDiscountActualPrice: Double? = null,
        val cardDiscountUnitWeight: String? = null
    ) : LeafletProductDetailPrices(originalPrice, actualPrice, unitWeight)
}
