/*
 * Contract for a view model that exposes the leaflet filter as a StateFlow and updates, applies,
 * resets or dismisses it, each returning the coroutine Job started.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

interface ILeafletFavoriteProductsFilterViewModel {

    val filterState: StateFlow<LeafletFilterState>

    fun updateFilterJob(filter: LeafletFilter): Job

    fun applyFilterJob(): Job

    fun resetFilterJob(): Job

    fun dismissFilterJob(): Job

}
