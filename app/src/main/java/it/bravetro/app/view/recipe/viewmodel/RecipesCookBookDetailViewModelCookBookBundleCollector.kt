/*
 * Narrows each emitted map of cook-book bundles to the single bundle stored under the view model's
 * cookBookId and passes it downstream.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.repository.CookBookWithDetailBundle

import kotlinx.coroutines.flow.FlowCollector

class RecipesCookBookDetailViewModelCookBookBundleCollector(
    private val downstream: FlowCollector<CookBookWithDetailBundle?>,
    private val viewModel: RecipesCookBookDetailViewModel
) : FlowCollector<Map<String?, CookBookWithDetailBundle>> {

    override suspend fun emit(value: Map<String?, CookBookWithDetailBundle>) {
        // The id is read again on every emission, and a key missing from the map sends null
        // downstream rather than skipping the value.
        return downstream.emit(value[viewModel.cookBookId])
    }
}
