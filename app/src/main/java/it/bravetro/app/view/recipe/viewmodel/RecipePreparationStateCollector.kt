/*
 * Turns each incoming label string into a complete preparation screen state and forwards it
 * downstream, rebuilding the title and pages from the view model's recipe on every emission.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.recipe.state.RecipePreparationUIState
import kotlinx.coroutines.flow.FlowCollector

class RecipePreparationStateCollector(
    private val collector: FlowCollector<RecipePreparationUIState>,
    private val model: RecipePreparationViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A missing title becomes an empty string, missing phases yield no pages, and a phase
        // without steps gets empty text.
        val title = model.recipe.title.orEmpty()
        // One page per cookbook phase, with its steps joined line by line
        val pages = model.recipe.cookBookPhases
            ?.map { phase ->
                RecipePreparationUIState.Page(
                    phase.image,
                    phase.phases
                        ?.joinToString(separator = "\n")
                        .orEmpty()
                )
            }
            .orEmpty()
        collector.emit(
            RecipePreparationUIState(
                title,
                pages,
                value,
            )
        )
    }
}
