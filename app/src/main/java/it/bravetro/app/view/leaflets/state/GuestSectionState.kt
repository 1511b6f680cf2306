/*
 * Plain holder for a guest section's title, description and button text.
 */
package it.bravetro.app.view.leaflets.state

data class GuestSectionState(
    val title: String,
    val description: String,
    val buttonText: String
)
