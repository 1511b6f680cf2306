package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Combines multiple flows and emits the result of [transform] applied to the latest values.
 */
internal inline fun <reified T, R> combineAggregatedFieldFlows(
    flowArray: Array<Flow<T>>,
    crossinline transform: suspend (Array<T>) -> R
): Flow<R> = combine(*flowArray) { values ->
    transform(values)
}
