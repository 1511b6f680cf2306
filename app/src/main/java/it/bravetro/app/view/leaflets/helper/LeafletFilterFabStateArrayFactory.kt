package it.bravetro.app.view.leaflets.helper

import kotlinx.coroutines.flow.Flow

/**
 * There is one slot per combined flow, in flows order.
 */
internal class LeafletFilterFabStateArrayFactory(
    private val flows: Array<Flow<*>>,
) : Function0<Array<Any?>> {

    // Backed by a HashSet array so the transform can cast it back to HashSet elements
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Array<Any?> = arrayOfNulls<HashSet<*>?>(flows.size) as Array<Any?>
}
