/*
 * Turns a list index into a key by passing that item to key.
 */
package it.bravetro.app.view.recipe.screen

internal class IngredientKeyAt(
    private val key: ((item: Any?) -> Any),
    private val items: List<Any?>
) : ((Int) -> Any) {

    override operator fun invoke(index: Int): Any = key(items[index])
}
