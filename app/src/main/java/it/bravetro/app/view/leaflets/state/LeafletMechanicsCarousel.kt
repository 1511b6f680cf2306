/*
 * Describes one product carousel, whose products come grouped as a list of inner lists of
 * LeafletProduct.
 */
package it.bravetro.app.view.leaflets.state

data class LeafletMechanicsCarousel(
    val id: String,
    val title: String,
    val seeAllLabel: String,
    val showDots: Boolean,
    val backgroundColor: Int,
    val isPersonalized: Boolean = false,
    val products: List<List<LeafletProduct>>
)
