/*
 * Gathers the cooking fields of a recipe card and derives short forms for compact display.
 */
package it.bravetro.app.view.recipe.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

interface RecipeCookingDetailsUIState {

    val cookingTime: String
    val cookingDifficulty: String
    val cookingQuantity: String

    val cookingQuantityShortened: String
        /**
         * Keeps only the first space-separated word, so "4 persone" becomes "4". An empty quantity
         * gives an empty string.
         */
        @Composable get() = remember(cookingQuantity) { cookingQuantity.split(" ").firstOrNull().orEmpty() }

    val cookingTimeShortened: String
        /**
         * "30 minuti" becomes "30". Only the exact suffix with its leading space is removed.
         */
        @Composable get() = remember(cookingTime) { cookingTime.replace(" minuti", "") }

}
