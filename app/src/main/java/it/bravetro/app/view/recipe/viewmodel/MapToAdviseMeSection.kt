/*
 * Turns each emitted dictionary into the overview tab's advise-me section, filling its three text
 * values from fixed dictionary keys.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<DictionaryWrapper>.mapToAdviseMeSection(): Flow<RecipesUIState.OverviewTab.AdviseMeSection> {
    return map {
        // The values are passed by position, so the key order must match the constructor's
        // parameter order.
        RecipesUIState.OverviewTab.AdviseMeSection(
            it.get("mobileapp_label_advise_me"),
            it.get("mobileapp_label_recipes_empty_view_title"),
            it.get("mobileapp_label_advise_me_description")
        )
    }
}
