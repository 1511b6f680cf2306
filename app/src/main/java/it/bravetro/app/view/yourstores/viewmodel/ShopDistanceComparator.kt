/*
 * Orders shops nearest first by comparing distance with compareValues, which sorts any null
 * distance first.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse

import kotlin.comparisons.compareValues

internal class ShopDistanceComparator<T> : Comparator<ShopResponse> {
    override fun compare(a: ShopResponse, b: ShopResponse): Int = compareValues(a.distance, b.distance)
}
