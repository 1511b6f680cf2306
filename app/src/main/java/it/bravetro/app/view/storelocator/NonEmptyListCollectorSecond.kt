/*
 * Emits true for each non-empty list and false for each empty one, like NonEmptyListCollector.
 */
package it.bravetro.app.view.storelocator

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyListCollectorSecond<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    /**
     * Anything that is not a List fails this cast.
     */
    override suspend fun emit(value: T) = collector.emit((value as List<*>).isNotEmpty())
}
