/*
 * Returns null as the key for every item it receives.
 */
package it.bravetro.app.view.recipe.screen

internal object CookbooksItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
