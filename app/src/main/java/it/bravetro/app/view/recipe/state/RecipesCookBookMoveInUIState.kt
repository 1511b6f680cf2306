/*
 * Immutable screen state for moving recipes into a cookbook, with a top bar, a list of cookbook
 * rows each carrying a selected flag, and a bottom button.
 */
package it.bravetro.app.view.recipe.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

data class RecipesCookBookMoveInUIState(
  val topBarState: BravetroTopBarState = BravetroTopBarState(),
  val cookBooks: List<MoveInCookBook> = emptyList(),
  val bottomButton: ButtonState = ButtonState("", false),
) {
  data class MoveInCookBook(
    val key: String,
    val title: String,
    val selected: Boolean,
  )
}
