/*
 * Models every screen state of the insurance protections profile page as one sealed hierarchy,
 * with each state carrying its own top bar state. The states split into two marker groups:
 * Uninitialized and Error are Invalid, while Filled, the three NotFilled classes and OfflineError
 * are Valid. Filled holds a header and two optional sections of cards. NotFilled and OfflineError
 * instead describe a single image, title and description.
 */
package it.bravetro.app.view.profile.state

import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

sealed interface InsurancesMyProtectionsUIState {

    val topBarState: BravetroTopBarState

    /**
     * Every concrete state implements exactly one of Valid and Invalid, so a `when` that checks
     * only these two interfaces is exhaustive.
     */
    sealed interface Valid : InsurancesMyProtectionsUIState

    sealed interface Invalid : InsurancesMyProtectionsUIState

    /**
     * As data objects, these states always hold a default top bar and cannot carry a customized
     * one.
     */
    data object Uninitialized : InsurancesMyProtectionsUIState, Invalid {
        override val topBarState: BravetroTopBarState = BravetroTopBarState()
    }

    data object Error : InsurancesMyProtectionsUIState, Invalid {
        override val topBarState: BravetroTopBarState = BravetroTopBarState()
    }

    data class Filled(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        val header: String = "",
        val activeProductsCards: Section? = null,
        val notActiveProductsCards: Section? = null
    ) : InsurancesMyProtectionsUIState, Valid {

        data class Section(
            val title: String,
            val cards: List<Card> = emptyList()
        ) {
            data class Card(
                val imageUrl: String,
                val title: String,
                val date: String,
                val activationText: String,
                val deactivatedGraphics: Boolean
            )
        }
    }

    /**
     * Empty, Guest and Light have identical fields and defaults, so only the class tells them
     * apart; for example, Empty() != Guest().
     */
    sealed interface NotFilled : InsurancesMyProtectionsUIState, Valid {

        val imageUrl: String
        val title: String
        val description: String
        val bottomButton: ButtonState
    }

    data class Empty(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        override val imageUrl: String = "",
        override val title: String = "",
        override val description: String = "",
        override val bottomButton: ButtonState = ButtonState("")
    ) : InsurancesMyProtectionsUIState, NotFilled

    data class Guest(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        override val imageUrl: String = "",
        override val title: String = "",
        override val description: String = "",
        override val bottomButton: ButtonState = ButtonState("")
    ) : InsurancesMyProtectionsUIState, NotFilled

    data class Light(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        override val imageUrl: String = "",
        override val title: String = "",
        override val description: String = "",
        override val bottomButton: ButtonState = ButtonState("")
    ) : InsurancesMyProtectionsUIState, NotFilled

    /**
     * Unlike the other classes, this one has no defaults and takes an image resource id instead of
     * a URL; these overrides satisfy CommonPlaceholderUIState.
     */
    data class OfflineError(
        override val topBarState: BravetroTopBarState,
        override val imageResId: Int,
        override val title: String,
        override val description: String
    ) : InsurancesMyProtectionsUIState, CommonPlaceholderUIState, Valid
}
