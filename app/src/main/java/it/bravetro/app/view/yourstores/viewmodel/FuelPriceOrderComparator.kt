/*
 * Orders fuel prices ascending by their order value; compareValues sorts any null order first.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.petrolstation.FuelPrice

import kotlin.comparisons.compareValues

internal class FuelPriceOrderComparator<T> : Comparator<FuelPrice> {
    override fun compare(a: FuelPrice, b: FuelPrice): Int = compareValues(a.order, b.order)
}
