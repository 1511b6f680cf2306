/*
 * Holds the state of a form for adding or renaming a cookbook: a top bar with a close action, a
 * text field and a button. The title, hint and button label all default to empty, so callers
 * supply the text while the icons and colours come preset.
 */
package it.bravetro.app.view.recipe.state

import androidx.compose.ui.graphics.Color
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState

data class RecipesCookBookAddOrRenameUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(
        title = "",
        leftAction = BravetroTopBarIconAction(
            id = "close_button_toolbar_module",
            iconResId = R.drawable.ic_close_white
        ),
        titleColor = Color.White,
        backgroundColor = Color.Transparent,
    ),
    val textFieldState: BravetroTextFieldState = BravetroTextFieldState(
        hint = "",
        rightIconResId = R.drawable.ic_close_grey
    ),
    val buttonState: ButtonState = ButtonState(
        label = ""
    )
)
