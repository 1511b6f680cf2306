/*
 * Immutable screen state for reordering recipes by hand, with a static part (top bar and
 * description), a list of recipe rows identified by key, and optional reset-button text.
 */
package it.bravetro.app.view.recipe.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class RecipesCookBookSortManuallyUIState(
  val staticPart: StaticPart = StaticPart(),
  val list: List<RecipeItem> = emptyList(),
  val resetButtonText: String? = null,
) {
  data class StaticPart(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val description: String = "",
  )

  data class RecipeItem(
    val key: String,
    val name: String,
  )
}
