package it.bravetro.app.view.recipe.state

import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.FilterChipsState
import it.bravetro.app.compose.state.FilterFloatingActionButtonState

/**
 * Represents the UI state of the main Recipes search page. Comprises all of the UI-rendering related
 * information to be consumed by the relevant screen.
 * @property topBarState Top bar state
 * @property searchTextFieldState search text bar state
 * @property filterChips filters
 * @property recipesSection recipes section state
 */
data class RecipesSearchUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val searchTextFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
    val filterChips: FilterChipsState = FilterChipsState(),
    val subCategoriesList: List<SubCategory> = emptyList(),
    val recipesSection: Section = Section.Invalid,
    val fabState: FilterFloatingActionButtonState = FilterFloatingActionButtonState()
) {

    /**
     * Selection lives on each item, so changing it means copying the item with a new isSelected
     * value.
     */
    data class SubCategory(
        val tagId: String,
        val label: String,
        val imageUrl: String,
        val isSelected: Boolean = false
    )

    /**
     * Represents the state of the recipes section.
     */
    sealed interface Section {

        /**
         * The default makes an empty Filled possible; the no-recipes case has its own Placeholder
         * state.
         */
        data class Filled(
            val recipesCards: List<RecipeCard> = emptyList(),
        ) : Section {
            data class RecipeCard(
                val key: String,
                override val name: String,
                override val image: String,
                override val isFav: Boolean,
                override val cookingDifficulty: String,
                override val cookingQuantity: String,
                override val cookingTime: String,
                override val tag1: String?,
                override val tag2: String?
            ) : RecipeCardUIState {
                /**
                 * Declared in the body rather than the constructor, so it is left out of equals,
                 * hashCode, toString and copy. Its setter is private and nothing in this class
                 * assigns it, so it stays false.
                 */
                override var showSaporieLogo = false
                    private set
                /**
                 * Same as showSaporieLogo: outside data class equality and copy, and always false
                 * here.
                 */
                override var isDigital = false
                    private set
            }
        }

        /**
         * State that represents the placeholder when there are no recipes to show.
         */
        data class Placeholder(
            override val imageResId: Int,
            override val title: String,
            override val description: String
        ) : CommonPlaceholderUIState, Section

        /**
         * State for when this section is not consistent and it should not be rendered.
         */
        data object Invalid : Section
    }

}
