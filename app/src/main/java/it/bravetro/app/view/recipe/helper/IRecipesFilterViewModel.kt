/*
 * Contract a view model implements to drive recipe filtering: flows for the current filter bundle,
 * its chips and whether any filter is active, plus the dialog's select and reset callbacks and
 * Jobs for FAB and chip clicks.
 */
package it.bravetro.app.view.recipe.helper

import it.bravetro.app.compose.state.FilterChipsState
import it.bravetro.app.view.recipe.categories.bundle.RecipeCategoriesDetailFilterDialogBundle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

interface IRecipesFilterViewModel {
    val recipesFilterEventsFlow: Flow<RecipesFilterHelper.Event>
    val recipesFilterFlow: Flow<RecipeCategoriesDetailFilterDialogBundle?>
    val recipesFilterTagsFlow: Flow<List<FilterChipsState.Chip>>
    val recipesIsFilteringFlow: Flow<Boolean>

    val onRecipesFilterSelected: (RecipeCategoriesDetailFilterDialogBundle) -> Unit
    val onRecipesFilterReset: (RecipeCategoriesDetailFilterDialogBundle) -> Unit

    /**
     * manageRecipesFilterEvents calls this for each event before it handles that event.
     */
    fun consumeRecipesFilterEvent()

    fun onRecipesFilterFabClickedJob(): Job
    fun onRecipesFilterChipClickedJob(id: String): Job
}
