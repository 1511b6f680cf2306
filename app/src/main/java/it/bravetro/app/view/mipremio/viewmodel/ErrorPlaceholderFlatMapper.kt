package it.bravetro.app.view.mipremio.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits all the placeholder states of the view model when an error is present, otherwise a single
 * null state
 */
class ErrorPlaceholderFlatMapper(
    private val viewModel: MipremioProductListViewModel
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        throwable: Throwable?
    ) = collector.emitAll(
        if (throwable != null) viewModel.errorPlaceholderHelper.placeholderFlow else {
            // With no error, one null value is emitted rather than nothing, so downstream still
            // receives a state.
            flowOf(null)
        }
    )
}
