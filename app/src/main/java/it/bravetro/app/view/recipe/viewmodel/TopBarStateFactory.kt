/*
 * Builds the recipe screen's top bar: a back action, the recipe title, and a share action followed
 * by a favourite toggle whose icon and accessibility text depend on whether the recipe's key is in
 * the favourites list.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.Recipe

internal class TopBarStateFactory {
    suspend operator fun invoke(
        recipe: Recipe,
        favourites: List<String>
    ): BravetroTopBarState {
        // Membership is an exact key match; a recipe whose key is absent shows the unselected
        // heart and the add-to-favourites label.
        val isFavourite = favourites.contains(recipe.recipeKey)
        val digital = recipe.isDigital

        val shareButton = BravetroTopBarIconAction(
            "top_bar_action_id_share",
            R.drawable.ic_share_white,
            R.string.alt_text_share_recipe
        )
        val favouriteButton = BravetroTopBarIconAction(
            "top_bar_action_id_favorite",
            if (isFavourite) {
                R.drawable.ic_heart_white_selected
            } else {
                R.drawable.ic_heart_white_unselected
            },
            if (isFavourite) {
                R.string.alt_text_remove_recipe_from_favourites
            } else {
                R.string.alt_text_add_recipe_to_favourites
            },
        )
        // Digital recipes cannot be added to favourites
        val actions = listOfNotNull(
            shareButton,
            if (digital) null else favouriteButton,
        )

        val title = recipe.title.orEmpty()
        // An absent title becomes an empty one, and the actions keep their share-then-favourite
        // order, so a digital recipe ends up with share alone.
        return BravetroTopBarState(
            title,
            BravetroTopBarIconAction(
                "back_button_toolbar_module",
                R.drawable.ic_arrow_left_white,
            ),
            actions,
        )
    }
}
