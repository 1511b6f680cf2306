/*
 * Holds the state of a cookbook's detail screen: a top bar plus one section, which is invalid,
 * filled with recipe cards, or an empty placeholder with a button.
 */
package it.bravetro.app.view.recipe.state

import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

data class RecipesCookBookDetailUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val section: Section = Section.Invalid
) {
    /**
     * Sealed, so a when over the section must handle Invalid, Filled and Empty.
     */
    sealed interface Section {

        /**
         * Default section until content has been set.
         */
        data object Invalid : Section

        data class Filled(
            val recipesCards: List<RecipeCard>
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
                override val tag2: String?,
                override val isDigital: Boolean
            ) : RecipeCardUIState {
                /**
                 * Declared in the class body, so it is left out of equals, hashCode and copy, and
                 * only this class can change it; it starts false.
                 */
                override var showSaporieLogo: Boolean = false
                    private set
            }
        }

        data class Empty(
            override val imageResId: Int,
            override val title: String,
            override val description: String,
            val buttonState: ButtonState
        ) : Section, CommonPlaceholderUIState
    }
}
