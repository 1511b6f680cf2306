/*
 * Holds the immutable state for a recipe detail screen: top bar, header card, ingredient list, a
 * bottom section and the visibility of a floating action button. Every property has a default, so
 * the no-argument constructor gives an empty state whose bottom section is Invalid. Header and
 * RelatedRecipe both implement RecipeCardUIState, so the main recipe and the related recipes
 * expose the same card properties. The bottom section is a sealed choice among no content, related
 * recipes and products, or a single website button.
 */
package it.bravetro.app.view.recipe.state

import androidx.compose.ui.graphics.Color
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * Because every parameter is defaulted, callers can start from RecipeDetailUIState() and fill in
 * parts with copy.
 */
data class RecipeDetailUIState(
    val topBarState: BravetroTopBarState = getTopBarDefaultState(),
    val header: Header = Header(),
    val ingredientsSection: IngredientsSection = IngredientsSection(),
    val bottomSection: BottomSection = BottomSection.Invalid,
    val isFabVisible: Boolean = false,
) {
    data class Header(
        override val name: String = "",
        override val image: String = "",
        override val isFav: Boolean = false,
        override val showSaporieLogo: Boolean = false,
        override val tag1: String? = null,
        override val tag2: String? = null,
        override val isDigital: Boolean = false,
        override val cookingDifficulty: String = "",
        override val cookingQuantity: String = "",
        override val cookingTime: String = "",
    ) : RecipeCardUIState

    data class IngredientsSection(
        val title: String = "",
        val ingredients: List<String> = listOf(),
    )

    /**
     * Sealed, so a when over BottomSection must handle Invalid, RelatedSection and
     * GoToSaporieWebsiteSection.
     */
    sealed interface BottomSection {
        data object Invalid : BottomSection

        data class RelatedSection(
            val recipesSection: Recipes,
            val productsSection: Products,
        ) : BottomSection {
            data class Recipes(
                val title: String,
                val cards: List<RelatedRecipe>,
            )

            data class Products(
                val title: String,
                val heyBravetroButtonState: ButtonState,
                val cards: List<Card>,
            ) {
                data class Card(
                    val imageUrl: String,
                    val name: String,
                )
            }
        }

        data class GoToSaporieWebsiteSection(
            val label: String,
            val buttonState: ButtonState,
        ) : BottomSection
    }

    /**
     * The key is the only field here that is not part of RecipeCardUIState.
     */
    data class RelatedRecipe(
        val key: String,
        override val name: String,
        override val image: String,
        override val isFav: Boolean,
        override val cookingDifficulty: String,
        override val cookingQuantity: String,
        override val cookingTime: String,
        override val tag1: String? = null,
        override val tag2: String? = null,
    ) : RecipeCardUIState {
        /**
         * These two flags are fixed at false for every related recipe, while Header lets callers
         * set them.
         */
        override val showSaporieLogo = false
        override val isDigital = false
    }

    companion object {
        /**
         * These ids label top-bar actions; the default state uses only the share id.
         */
        const val TOP_BAR_ACTION_ID_FAVORITE = "top_bar_action_id_favorite"
        const val TOP_BAR_ACTION_ID_SHARE = "top_bar_action_id_share"

        /**
         * Builds a new state on each call, with a back action on the left, one share action on the
         * right and a transparent background.
         */
        fun getTopBarDefaultState(): BravetroTopBarState {
            return BravetroTopBarState(
                leftAction = BravetroTopBarIconAction(
                    id = "back_button_toolbar_module",
                    iconResId = R.drawable.ic_arrow_left_white
                ),
                rightActions = listOf(
                    BravetroTopBarIconAction(
                        id = TOP_BAR_ACTION_ID_SHARE,
                        iconResId = R.drawable.ic_share_white,
                    )
                ),
                backgroundColor = Color.Transparent
            )
        }
    }
}
