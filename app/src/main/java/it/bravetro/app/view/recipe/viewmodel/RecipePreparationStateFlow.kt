/*
 * Wraps a string flow so that each value it emits is turned into a preparation UI state by the
 * collector, and every new collection collects the upstream flow again.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.recipe.state.RecipePreparationUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecipePreparationStateFlow(
    private val flow: Flow<String>,
    private val model: RecipePreparationViewModel,
) : Flow<RecipePreparationUIState> {
    override suspend fun collect(collector: FlowCollector<RecipePreparationUIState>) {
        flow.collect(
            RecipePreparationStateCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
