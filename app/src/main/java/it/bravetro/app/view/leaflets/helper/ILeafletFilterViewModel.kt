/*
 * Filter contract with the same shape as the favorite-products one: a StateFlow of filter state
 * and four operations, each handing back its Job.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

interface ILeafletFilterViewModel {

    val filterState: StateFlow<LeafletFilterState>

    fun updateFilterJob(filter: LeafletFilter): Job

    fun applyFilterJob(): Job

    fun resetFilterJob(): Job

    fun dismissFilterJob(): Job

}
