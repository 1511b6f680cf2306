/*
 * Builds the overview tab's chef section from ready chef circle states, taking its title and
 * see-all label from the dictionary wrapper by key.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.recipe.state.ChefCircleUIState
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal fun chefSectionFlow(
    wrapper: DictionaryWrapper,
    chefList: List<ChefCircleUIState>
): RecipesUIState.OverviewTab.ChefSaporieSection? {

    // Returning null rather than an empty section leaves the chef section out.
    if (chefList.isEmpty()) { return null }

    // The list is passed in as given, so chef order matches the input.
    return RecipesUIState.OverviewTab.ChefSaporieSection(
        title = wrapper["mobileapp_label_chef_saporie"],
        seeAllText = wrapper["mobileapp_button_see_all"],
        chefs = chefList
    )
}
