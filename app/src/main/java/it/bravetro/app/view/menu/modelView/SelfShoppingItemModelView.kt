/*
 * Immutable data class holding an icon resource id, description, package name, URI string and tag.
 */
package it.bravetro.app.view.menu.modelView

data class SelfShoppingItemModelView(
    val iconResId: Int,
    val description: String,
    val packageName: String,
    val uriRedirection: String,
    val tag: String
)
