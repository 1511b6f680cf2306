package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Every section must be non-null here, even though several section builders return null. Only the
 * tab label comes from the dictionary. Several parameter names differ from the fields they fill,
 * such as popularRecipes into populars.
 */
internal fun RecipesViewModel.OverviewTabFlow1(
    dictionaryWrapper: DictionaryWrapper,
    mappedSuggestedRecipes: RecipesUIState.OverviewTab.SuggestedRecipesSection,
    mostClicked: RecipesUIState.CategoriesCommonSection,
    popularRecipes: RecipesUIState.OverviewTab.PopularRecipesSection,
    adviseMeSection: RecipesUIState.OverviewTab.AdviseMeSection,
    latestRecipesUploadedSection: RecipesUIState.OverviewTab.LatestRecipesUploadedSection,
    goBackWhereYouLeftOfSection: RecipesUIState.OverviewTab.GoBackWhereYouLeftOfSection,
    chefSaporieSection: RecipesUIState.OverviewTab.ChefSaporieSection
): RecipesUIState.OverviewTab {
    return RecipesUIState.OverviewTab(
        overviewLabel = dictionaryWrapper.get("mobileapp_label_product_section_tab_overview"),
        suggestedRecipesSection = mappedSuggestedRecipes,
        mostClicked = mostClicked,
        populars = popularRecipes,
        chefSaporie = chefSaporieSection,
        goBackWhereYouLeftOf = goBackWhereYouLeftOfSection,
        latestRecipesUploadedSection = latestRecipesUploadedSection,
        adviseMeSection = adviseMeSection
    )
}
