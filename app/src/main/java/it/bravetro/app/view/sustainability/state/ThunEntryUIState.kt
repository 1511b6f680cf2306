/*
 * Immutable state for a screen built from a top bar and two content sections, where defaults give
 * an empty screen whose second section is an empty Guest. The second section is a sealed
 * hierarchy, so rendering code can branch exhaustively between Guest, User (which adds a scanner
 * flag and an optional credits card) and Invalid, which has empty strings in every shared field.
 */
package it.bravetro.app.view.sustainability.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class ThunEntryUIState(
    val toolbarTitleModule: BravetroTopBarState = BravetroTopBarState(),
    val firstSectionModel: FirstSection = FirstSection(),
    val secondSectionModel: SecondSection = SecondSection.Guest(),
) {
    data class FirstSection(
        val imageUrl: String = "",
        val description: String = "",
        val buttonLabel: String = "",
        val showButton: Boolean = false,
    )

    /**
     * Each data subclass overrides the open shared fields, so equality, copy and toString use the
     * subclass's own values.
     */
    sealed class SecondSection(
        open val imageUrl: String,
        open val title: String,
        open val description: String,
        open val buttonLabel: String,
        open val bottomLabel: String,
    ) {

        data class Guest(
            override val imageUrl: String = "",
            override val title: String = "",
            override val description: String = "",
            override val buttonLabel: String = "",
            override val bottomLabel: String = "",
        ) : SecondSection(imageUrl, title, description, buttonLabel, bottomLabel)

        data class User(
            override val imageUrl: String = "",
            override val title: String = "",
            override val description: String = "",
            override val buttonLabel: String = "",
            override val bottomLabel: String = "",
            val showScannerButton: Boolean = false,
            val creditsCard: CreditsCard? = null
        ) : SecondSection(imageUrl, title, description, buttonLabel, bottomLabel) {
            /**
             * Unlike the other fields here, the card's fields have no defaults, so a card must be
             * built in full; a null card in User means there is no card.
             */
            data class CreditsCard(
                val topImageUrl: String,
                val creditsTitle: String,
                val creditsDescription: String,
                val credits: String,
                val showAllLabel: String
            )
        }

        data object Invalid : SecondSection("", "", "", "", "")
    }
}
