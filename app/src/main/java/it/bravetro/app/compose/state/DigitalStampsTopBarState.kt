/*
 * Top-bar state for the digital stamps screen: a white back arrow and a white title on a
 * transparent bar. It narrows the left and right actions to icon actions only. It adds a pinned
 * title, a container colour and an optional background image URL.
 */
package it.bravetro.app.compose.state

import androidx.compose.ui.graphics.Color
import it.bravetro.app.R

/**
 * The base constructor gets no arguments. So the inherited titleTextStyle keeps the base grey
 * colour, whatever titleColor is set to here.
 */
class DigitalStampsTopBarState(
    override val leftAction: BravetroTopBarIconAction? = BravetroTopBarIconAction(
        id = "back_button_toolbar_module",
        R.drawable.ic_arrow_left_white
    ),
    override val title: String = "",
    override val rightActions: List<BravetroTopBarIconAction> = emptyList(),
    override val titleColor: Color = Color.White,
    override val backgroundColor: Color = Color.Transparent,
    val pinnedTitle: String = "",
    val containerColor: Color = Color.White,
    val backgroundImageUrl: String? = null
) : BravetroTopBarState()
