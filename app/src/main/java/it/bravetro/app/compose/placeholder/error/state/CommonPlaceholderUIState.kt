/*
 * Describes what a placeholder screen shows: an image resource, a title and a description.
 */
package it.bravetro.app.compose.placeholder.error.state

interface CommonPlaceholderUIState {
    val imageResId: Int
    val title: String
    val description: String
}
