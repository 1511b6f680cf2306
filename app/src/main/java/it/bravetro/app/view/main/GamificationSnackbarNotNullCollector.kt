/*
 * Flow collector that forwards only successful, non-null results to the wrapped collector,
 * silently dropping failures and null values.
 */
package it.bravetro.app.view.main

import kotlinx.coroutines.flow.FlowCollector

@Suppress("CanConvertToMultiDollarString", "FunctionName")
class GamificationSnackbarNotNullCollector<T> constructor(
    private val collector: FlowCollector<T>
) : FlowCollector<Result<T?>> {
    override suspend fun emit(value: Result<T?>) {
        value.getOrNull()?.let {
            collector.emit(it)
        }
    }
}
