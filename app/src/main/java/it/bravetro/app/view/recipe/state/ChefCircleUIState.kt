/*
 * Holds a chef's display name, image URL and optional author path.
 */
package it.bravetro.app.view.recipe.state

data class ChefCircleUIState(
    val name: String,
    val imageUrl: String,
    val authorPath: String?
)
