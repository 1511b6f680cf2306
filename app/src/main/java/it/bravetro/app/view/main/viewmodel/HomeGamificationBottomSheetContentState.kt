/*
 * Immutable holder of the image, texts and button values for one bottom sheet; every field
 * defaults to empty.
 */
package it.bravetro.app.view.main.viewmodel

/**
 * Only the first button has a URL field; the second has just a label.
 */
data class HomeGamificationBottomSheetContentState(
    val imageUrl: String = "",
    val title: String = "",
    val description: String = "",
    val firstButtonText: String = "",
    val secondButtonText: String = "",
    val firstButtonUrl: String = "",
    val orLabel: String = "",
)
