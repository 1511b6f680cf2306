/*
 * Builds the overview tab of the recipes screen from sections prepared by other RecipesViewModel
 * helpers. Each section is passed through unchanged, and the label is read from the dictionary.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Any section may be null; a null section is left out of the overview. Only the tab label comes
 * from the dictionary.
 */
internal fun RecipesViewModel.overviewTab(
    dictionaryWrapper: DictionaryWrapper,
    mappedSuggestedRecipes: RecipesUIState.OverviewTab.SuggestedRecipesSection?,
    mostClicked: RecipesUIState.CategoriesCommonSection?,
    popularRecipes: RecipesUIState.OverviewTab.PopularRecipesSection?,
    adviseMeSection: RecipesUIState.OverviewTab.AdviseMeSection?,
    latestRecipesUploadedSection: RecipesUIState.OverviewTab.LatestRecipesUploadedSection?,
    goBackWhereYouLeftOfSection: RecipesUIState.OverviewTab.GoBackWhereYouLeftOfSection?,
    chefSaporieSection: RecipesUIState.OverviewTab.ChefSaporieSection?
): RecipesUIState.OverviewTab {
    // Named arguments tie each section to its field whatever the constructor's parameter order is.
    // Three parameters have other names than their fields: mappedSuggestedRecipes fills
    // suggestedRecipesSection, mostClicked fills mostClickedCategoriesSection and popularRecipes
    // fills popularRecipesSection.
    return RecipesUIState.OverviewTab(
        label = dictionaryWrapper.get("mobileapp_label_product_section_tab_overview"),
        suggestedRecipesSection = mappedSuggestedRecipes,
        mostClickedCategoriesSection = mostClicked,
        popularRecipesSection = popularRecipes,
        chefSaporieSection = chefSaporieSection,
        goBackWhereYouLeftOfSection = goBackWhereYouLeftOfSection,
        latestRecipesUploadedSection = latestRecipesUploadedSection,
        adviseMeSection = adviseMeSection
    )
}
