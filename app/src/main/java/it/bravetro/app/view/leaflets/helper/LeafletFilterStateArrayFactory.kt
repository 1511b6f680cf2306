/*
 * Supplies combineInternal with a plain nullable array holding one slot per source flow.
 */
package it.bravetro.app.view.leaflets.helper

import kotlinx.coroutines.flow.Flow

internal class LeafletFilterStateArrayFactory(
    private val flows: Array<Flow<*>>,
) : Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
