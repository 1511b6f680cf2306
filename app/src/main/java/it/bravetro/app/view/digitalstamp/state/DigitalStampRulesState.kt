/*
 * Holds the rules screen's cards and bottom section; every field has a default, and only
 * bottomText is nullable, while the image URL and button label default to empty strings.
 */
package it.bravetro.app.view.digitalstamp.state

data class DigitalStampRulesState(
    val cards: List<Card> = emptyList(),
    val bottomImageUrl: String = "",
    val bottomText: String? = null,
    val bottomButtonLabel: String = ""
) {

    data class Card(
        val title: String,
        val description: String,
    )
}
