/*
 * Builds the ingredients section of the recipe detail state from a recipe and a label dictionary:
 * a heading that includes the serving quantity, and one text line per ingredient.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.FoodIngredient
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.state.RecipeDetailUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal object IngredientsSectionTransform {
    suspend inline operator fun invoke(wrapper: DictionaryWrapper, recipe: Recipe): RecipeDetailUIState.IngredientsSection {
        val quantity = recipe.quantity
        var list: List<String>? = null
        var title: String? = if (quantity != null) {
            // With quantity "4", the heading is the dictionary label followed by " 4".
            wrapper.get("mobileapp_label_ingredients_for") + " " + quantity
        } else {
            null
        }
        // Without a recipe quantity the title becomes an empty string rather than null.
        if (title == null) {
            title = ""
        }
        val foodIngredients = recipe.foodIngredients
        if (foodIngredients != null) {
            val collection = ArrayList<String>(
                foodIngredients.size
            )
            val cursor = foodIngredients.iterator()
            while (cursor.hasNext()) {
                val foodIngredient = cursor.next() as FoodIngredient
                // Missing parts become empty strings but are still joined with spaces, so name
                // "Salt" with no quantity or unit gives "Salt" followed by two spaces.
                val ingredientParts = listOf(
                    foodIngredient.name ?: "",
                    foodIngredient.quantity ?: "",
                    foodIngredient.unitOfMeasure ?: ""
                )
                collection.add(
                    ingredientParts.joinToString(" ")
                )
            }
            list = collection
        }
        // A recipe with no ingredient list yields an empty list, not null.
        val ingredients = list ?: emptyList()
        return RecipeDetailUIState.IngredientsSection(title, ingredients)
    }
}
