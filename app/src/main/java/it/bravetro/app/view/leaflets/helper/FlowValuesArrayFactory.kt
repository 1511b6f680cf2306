/*
 * Creates an all-null array with one slot per flow, serving as combine's values array factory.
 */
package it.bravetro.app.view.leaflets.helper

import kotlinx.coroutines.flow.Flow

internal class FlowValuesArrayFactory(private val flows: Array<Flow<Any?>>) :
    Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flows.size)
    }
}
