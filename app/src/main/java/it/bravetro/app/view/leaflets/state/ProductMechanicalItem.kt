/*
 * Pairs an image path, which must be given, with a name that is optional.
 */
package it.bravetro.app.view.leaflets.state

data class ProductMechanicalItem(
    val imagePath: String,
    val name: String = ""
)
