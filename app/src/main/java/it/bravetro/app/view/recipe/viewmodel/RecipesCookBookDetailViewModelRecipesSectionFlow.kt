/*
 * Builds the recipes section of the cook-book detail screen from a bundle. No bundle gives an
 * invalid section. A bundle with no recipes gives an empty-state section whose texts depend on
 * whether the cook book is digital. Otherwise each recipe outside the omitted set becomes a card.
 * Every text is looked up in the dictionary by label key.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.repository.CookBookWithDetailBundle
import it.bravetro.app.view.recipe.state.RecipesCookBookDetailUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

suspend fun getRecipesSection(
    cookBookBundle: CookBookWithDetailBundle?,
    dictionary: DictionaryWrapper,
    omittedRecipeIds: Set<String>
): RecipesCookBookDetailUIState.Section =
    when {
        cookBookBundle == null -> RecipesCookBookDetailUIState.Section.Invalid
        // Emptiness is checked on the full recipe list before omissions are applied. If every
        // recipe is omitted, the result is a Filled section with no cards, not the Empty state.
        cookBookBundle.recipeList.isEmpty() -> {
            val isDigitalCookBook = cookBookBundle.cookBook.isDigital
            // Digital cook books point the user to uploading their own recipes, and the others
            // point to saving recipes with the heart icon. Only the description and button keys
            // change; the title stays the same.
            val descriptionLabel =
                if (isDigitalCookBook) "mobileapp_label_upload_your_personalized_recipes"
                else "mobileapp_label_click_on_the_heart_icon_and_save_the_recipes"
            val buttonLabel =
                if (isDigitalCookBook) "mobileapp_label_upload_a_new_recipe"
                else "mobileapp_label_search_among_the_recipes"
            val title = dictionary["mobileapp_label_there_are_no_saved_recipes"]
            val description = dictionary[descriptionLabel]
            val buttonText = dictionary[buttonLabel]
            RecipesCookBookDetailUIState.Section.Empty(
                imageResId = R.drawable.icone_crea_nuova_ricetta,
                title = title,
                description = description,
                buttonState = ButtonState(
                    label = buttonText
                )
            )
        }

        else ->
            RecipesCookBookDetailUIState.Section.Filled(
                recipesCards = cookBookBundle.recipeList.mapNotNull { recipe ->
                    if (recipe.recipeKey !in omittedRecipeIds)
                        // mapNotNull drops omitted recipes and keeps the order: keys A and B with
                        // omitted set {A} give one card, for B. isFav is always true, and missing
                        // text fields become empty strings. tag1 and tag2 take the first two tags,
                        // turning null or blank into null. Tags "" and vegan give tag1 null and
                        // tag2 vegan, and a single tag leaves tag2 null through getOrNull.
                        RecipesCookBookDetailUIState.Section.Filled.RecipeCard(
                            key = recipe.recipeKey,
                            name = recipe.title.orEmpty(),
                            image = recipe.cookBookImage.orEmpty(),
                            isFav = true,
                            cookingDifficulty = recipe.level.orEmpty(),
                            cookingQuantity = recipe.quantity.orEmpty(),
                            cookingTime = recipe.time.orEmpty(),
                            tag1 = recipe.tags?.firstOrNull().takeIf { !it.isNullOrBlank() },
                            tag2 = recipe.tags?.getOrNull(1).takeIf { !it.isNullOrBlank() },
                            isDigital = recipe.isDigital
                        )
                    else null
                }
            )
    }
