/*
 * Forwards only the cook book of each emitted bundle, and sends null downstream when the bundle
 * itself is null instead of dropping the emission.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.model.repository.CookBookWithDetailBundle

import kotlinx.coroutines.flow.FlowCollector

class RecipesCookBookDetailViewModelCookBookItemCollector(
    private val downstream: FlowCollector<CookBookItem?>
) : FlowCollector<CookBookWithDetailBundle?> {

    override suspend fun emit(value: CookBookWithDetailBundle?) {
        return downstream.emit(value?.cookBook)
    }
}
