/*
 * Creates an all-null collections array with one slot per given flow.
 */
package it.bravetro.app.view.leaflets.helper

import kotlinx.coroutines.flow.Flow

internal class FlowCollectionsArrayFactory(private val flows: Array<Flow<Any?>>):Function0<Array<Collection<*>?>>{
    override fun invoke(): Array<Collection<*>?> {
        return arrayOfNulls(flows.size)
    }
}
