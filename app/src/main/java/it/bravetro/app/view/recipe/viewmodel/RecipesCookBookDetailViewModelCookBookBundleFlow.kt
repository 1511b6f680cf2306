/*
 * Exposes a map-of-bundles flow as a flow of one nullable bundle. Each collect call collects the
 * upstream flow again through a fresh bundle collector bound to the same view model, so the lookup
 * follows the view model's current cookBookId.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.repository.CookBookWithDetailBundle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecipesCookBookDetailViewModelCookBookBundleFlow(
    private val flow: Flow<Map<String?, CookBookWithDetailBundle>>,
    private val viewModel: RecipesCookBookDetailViewModel
) : Flow<CookBookWithDetailBundle?> {

    override suspend fun collect(collector: FlowCollector<CookBookWithDetailBundle?>) {
        flow.collect(RecipesCookBookDetailViewModelCookBookBundleCollector(collector, viewModel))
    }
}
