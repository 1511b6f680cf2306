/*
 * Index-only content-type lookup that passes just items[index], not the index, to contentType.
 */
package it.bravetro.app.view.digitalstamp.screen

private class MovementsTabContentTypeLookup(
    private val contentType: (
        item: Any?,
    ) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(
        index: Int,
    ): Any? = contentType(items[index])
}
