/*
 * Holds the screen state as one immutable value made of a top bar, a content slot and an info
 * sheet. Content is a sealed choice among Invalid, OnGoing and Ended. Ended nests its own sealed
 * choice of inner content, so a when over either level can be exhaustive. All fields are vals, so
 * any change means building a new copy.
 */
package it.bravetro.app.view.conaddays.state

import androidx.compose.ui.graphics.Color
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * Every property has a default, so BravetroDaysUIState() is a complete initial state with Invalid
 * content and a hidden info sheet. Equality is by value.
 */
data class BravetroDaysUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val content: Content = Content.Invalid,
    val infoBottomSheetState: InfoSheet = InfoSheet(),
) {

    /**
     * Sealed, so a when over Content needs no else branch, and adding a variant makes every
     * exhaustive when fail to compile until it handles the new case.
     */
    sealed interface Content {
        /**
         * The default value of content, so a fresh state holds neither OnGoing nor Ended data.
         */
        data object Invalid : Content

        /**
         * Every field has a default, so OnGoing() is a valid value; carousel is the only nullable
         * field and defaults to null.
         */
        data class OnGoing(
            val topDescription: String = "",
            val discoveryButtonState: ButtonState = ButtonState(""),
            val conversionLabel: String = "",
            val carousel: Carousel? = null,
            val creditsCard: CreditsCard = CreditsCard(),
            val youHaveEarnedLabel: String = "",
            val couponsCard: BottomCard = BottomCard(),
            val moneyCard: BottomCard = BottomCard(),
            val bottomLabel: String = ""
        ) : Content {


            /**
             * These fields have no defaults, and this class does not check startIndex or endIndex
             * against items.size, so any code indexing items must keep them in range.
             */
            data class Carousel(
                val startIndex: Int,
                val endIndex: Int,
                val items: List<String>,
            )

            data class CreditsCard(
                val title: String = "",
                val earnedTitle: String = "",
                val earnedValue: String = "",
                val toTheNextCouponLabel: String = "",
                val toTheNextCouponValue: String = "",
            )

            /**
             * Used twice in OnGoing, as couponsCard and moneyCard; imageUrl may be null.
             */
            data class BottomCard(
                val imageUrl: String? = null,
                val value: String = "",
                val valueColor: Color = Color.White,
                val label: String = "",
            )
        }

        /**
         * Fully defaulted like OnGoing; innerContent starts as Invalid.
         */
        data class Ended(
            val topLabeL: String = "",
            val innerContent: InnerContent = InnerContent.Invalid,
            val youHaveEarnedLabel: String = "",
            val yourCreditsLabel: String = "",
            val yourCreditsValue: String = "",
            val bottomButton: ButtonState = ButtonState(""),
        ) : Content {

            sealed interface InnerContent {
                data object Invalid : InnerContent
                /**
                 * Unlike the outer classes, this class and WithCoupons require their text and
                 * button arguments, and only imageUrl here has a default.
                 */
                data class WithoutCoupons(
                    val secondLabel: String,
                    val thirdLabel: String,
                    val discoveryButtonState: ButtonState,
                    val imageUrl: String? = null
                ) : InnerContent

                data class WithCoupons(
                    val secondLabel: String,
                    val couponValue: String,
                    val couponLabel: String,
                    val totalOfLabel: String,
                    val totalOfValue: String,
                    val infoLabel: String,
                    val discoveryButtonState: ButtonState,
                ) : InnerContent
            }
        }
    }

    /**
     * Visibility is stored as a field, so showing or hiding the sheet is a copy with isVisible
     * changed that keeps its title, brands and button.
     */
    data class InfoSheet(
        val isVisible: Boolean = false,
        val title: String = "",
        val description: String = "",
        val brandsTitle: String = "",
        val brandsImageList: List<String> = emptyList(),
        val bottomButtonState: ButtonState = ButtonState(""),
    )
}
