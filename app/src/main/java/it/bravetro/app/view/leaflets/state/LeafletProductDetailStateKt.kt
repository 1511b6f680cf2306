/*
 * Turns a SinglePrice into DoublePrices, putting its values into either the regular price fields
 * or the card-discount price fields.
 */
@file:JvmName("LeafletProductDetailStateKt")

package it.bravetro.app.view.leaflets.state

fun LeafletProductDetailPrices.SinglePrice.toDoublePrice() = LeafletProductDetailPrices.DoublePrices(
    originalPrice = originalPrice,
    actualPrice = actualPrice,
    unitWeight = unitWeight
)

fun LeafletProductDetailPrices.SinglePrice.toDoublePricePromo() =
    LeafletProductDetailPrices.DoublePrices(
        cardDiscountActualPrice = actualPrice,
        cardDiscountOriginalPrice = originalPrice,
        cardDiscountUnitWeight = unitWeight
    )
