/*
 * Models the rewards screen as one immutable value holding a top bar, a label and a content
 * variant that is exactly one of Invalid, Error, Empty or Filled. Filled holds a list of cards,
 * each a Base or Priority card with a shared id.
 */
package it.bravetro.app.view.rewards.state

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.state.BravetroTopBarState

@Immutable
data class RewardsUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(
        leftAction = null,
        titleTextStyle = BravetroTextStyle.titleTitleHeavyBlack30ptLeft
    ),
    val topLabel: String = "",
    val content: Content = Content.Invalid
) {

    /**
     * Being sealed, a `when` over content must handle all four cases, and a new state starts as
     * Invalid.
     */
    sealed interface Content {
        data object Invalid : Content
        /**
         * Error overrides the three placeholder properties, so it can be used wherever
         * CommonPlaceholderUIState is expected.
         */
        data class Error(
            @DrawableRes override val imageResId: Int,
            override val title: String,
            override val description: String
        ) : Content,
            CommonPlaceholderUIState

        data class Empty(
            val imageUrl: String? = null,
            val text: String = ""
        ) : Content

        data class Filled(val cards: List<Card> = listOf()) : Content {
            sealed class Card(open val id: String) {
                data class Base(
                    override val id: String,
                    val title: String,
                    val iconUrl: String?,
                    val backgroundColor: Color,
                    val textColor: Color
                ) : Card(id)

                /**
                 * Unlike Base, Priority has a description and an optional background image instead
                 * of an icon and background colour.
                 */
                data class Priority(
                    override val id: String,
                    val title: String,
                    val description: String,
                    val imageBackground: String?,
                    val textColor: Color
                ) : Card(id)
            }
        }
    }
}
