/*
 * Holds the rating sheet's four texts, each defaulting to an empty string.
 */
package it.bravetro.app.view.inapprating.state

data class InAppRatingSheetUIState(
    val title: String = "",
    val description: String = "",
    val primaryButtonLabel: String = "",
    val secondaryButtonLabel: String = ""
)
