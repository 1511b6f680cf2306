/*
 * Holds the immutable state for a school vouchers screen made of a top bar and a two-page pager.
 * The root keeps one balance tab and one movements tab, and pagerItems hands them to the pager in
 * that order. Each tab carries its own bottom bar subtype, and every subtype exposes a donate
 * button through BottomBarState. The movements tab is either an invalid placeholder, an empty page
 * or a filled list of school cards, and changes are made by copying the data classes.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.state

import androidx.compose.ui.graphics.Color
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.BravetroTopBarAction
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState

data class YourSchoolVouchersUIState(
    val topBarState: TopBarState = TopBarState(),
    val balanceTab: Tab.Balance = Tab.Balance(),
    val movementsTab: Tab.Movements = Tab.Movements.Invalid
) {

    /**
     * Rebuilt on every read, so it always reflects the current tab values; index 0 is balance and
     * index 1 is movements.
     */
    val pagerItems: List<Tab>
        get() = listOf(
            balanceTab,
            movementsTab
        )

    /**
     * Adds a background image URL and a description label to the shared top bar fields; the left
     * action defaults to a back arrow icon.
     */
    data class TopBarState(
        override val leftAction: BravetroTopBarAction = BravetroTopBarIconAction(
            id = "back_button_toolbar_module",
            iconResId = R.drawable.ic_arrow_left_white
        ),
        override val title: String = "",
        override val rightActions: List<BravetroTopBarAction> = emptyList(),
        override val backgroundColor: Color = Color.Transparent,
        override val titleColor: Color = Color.White,
        val backgroundUrl: String? = null,
        val descriptionLabel: String = ""
    ) : BravetroTopBarState()

    /**
     * The Invalid default only applies where a subclass leaves bottomBarState alone, and both
     * Balance and Movements override it.
     */
    sealed class Tab(
        open val bottomBarState: BottomBarState = BottomBarState.Invalid
    ) : ComposePagerItem() {

        data class Balance(
            override val label: String = "",
            override val bottomBarState: BottomBarState = BottomBar(),
            val favoriteSchoolCard: FavoriteSchoolCard? = null,
            val balanceCard: Card = Card()
        ) : Tab() {
            /**
             * Unlike the movements bar, this one also carries an invite friend button.
             */
            data class BottomBar(
                val label: String = "",
                val inviteFriendButtonState: ButtonState = ButtonState(""),
                override val donateButtonState: ButtonState = ButtonState("")
            ) : BottomBarState()

            data class Card(
                val imageUrl: String? = null,
                val label: String = "",
                val value: String = ""
            )
        }

        // Because label and bottomBarState are overridden here, Invalid, which passes nothing,
        // still reports a Movements.BottomBar with an empty donate button rather than
        // BottomBarState.Invalid.
        sealed class Movements(
            open override val label: String = "",
            open override val bottomBarState: BottomBarState = BottomBar(),
        ) : Tab() {

            data object Invalid : Movements()

            data class Empty(
                override val label: String = "",
                override val bottomBarState: BottomBarState = BottomBar(),
                val imageUrl: String? = null,
                val title: String = "",
                val subTitle: String = ""
            ) : Movements()

            data class BottomBar(
                val label: String? = null,
                override val donateButtonState: ButtonState = ButtonState("")
            ) : BottomBarState()

            data class Filled(
                override val label: String = "",
                override val bottomBarState: BottomBarState = BottomBar(),
                val favoriteSchoolCard: FavoriteSchoolCard? = null,
                val donatedCard: DonatedCard = DonatedCard(),
                val daisesImageUrl: String? = null,
                val schoolsCards: List<SchoolCard> = emptyList()
            ) : Movements()

            data class DonatedCard(
                val leftString: String = "",
                val rightString: String = "",
            )

            /**
             * Only isFavorite has a default, so every other field must be supplied; address may be
             * null.
             */
            data class SchoolCard(
                val name: String,
                val address: String?,
                val yourDonationLabel: String,
                val yourDonationValue: String,
                val usersDonationLabel: String,
                val usersDonationValue: String,
                val isFavorite: Boolean = false,
            )
        }

        // Shared by the balance tab and the filled movements tab.
        data class FavoriteSchoolCard(
            val label: String = "",
            val value: String = "",
            val button: ButtonState = ButtonState("")
        )
    }

    /**
     * Common parent of both tab bottom bars, so callers can read the donate button without knowing
     * which tab is shown.
     */
    sealed class BottomBarState(open val donateButtonState: ButtonState = ButtonState("")) {
        data object Invalid : BottomBarState()
    }
}
