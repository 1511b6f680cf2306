/*
 * Holds the state of the cookbook manage screen: a top bar that defaults to a close icon on the
 * left, a header label, the recipes each with a selected flag, and a bottom bar with move and
 * delete buttons.
 */
package it.bravetro.app.view.recipe.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState

data class RecipesCookBookManageUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(
        leftAction = BravetroTopBarIconAction(
            id = "close_button_toolbar_module",
            iconResId = R.drawable.ic_close_orange
        )
    ),
    val headerLabel: String = "",
    val recipes: List<ManageRecipe> = listOf(),
    val bottomBar: ManageBottomBar = ManageBottomBar()
) {
    data class ManageBottomBar(
        val isVisible: Boolean = false,
        val moveButtonState: ButtonState = ButtonState(""),
        val deleteButtonState: ButtonState = ButtonState("")
    )

    data class ManageRecipe(
        val key: String,
        val name: String,
        val selected: Boolean
    )
}
