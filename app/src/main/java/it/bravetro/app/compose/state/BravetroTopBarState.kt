/*
 * Holds the settings a top bar is drawn from: a title, an optional left action, a list of right
 * actions, colours and a title text style. The class is open and every property is open, so
 * screen-specific states can override the defaults.
 */
package it.bravetro.app.compose.state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor

open class BravetroTopBarState(
    open val title: String = "",
    open val leftAction: BravetroTopBarAction? = BravetroTopBarIconAction(
        id = "back_button_toolbar_module",
        R.drawable.ic_arrow_left_orange
    ),
    open val rightActions: List<BravetroTopBarAction> = listOf(),
    open val titleColor: Color = BravetroColor.grey_scale_primary,
    open val backgroundColor: Color = Color.White,
    open val titleTextStyle: TextStyle = TextStyle(
        color = titleColor,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    ),
)
