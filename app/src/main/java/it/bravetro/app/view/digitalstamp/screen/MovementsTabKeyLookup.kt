/*
 * Index-only key lookup that calls key with items[index] alone.
 */
package it.bravetro.app.view.digitalstamp.screen

private class MovementsTabKeyLookup(
    private val key: (
        item: Any?,
    ) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(
        index: Int,
    ): Any = key(items[index])
}
