/*
 * Presents an untyped source flow as a flow of error placeholder states by sending every
 * collection through ErrorPlaceholderCollector, so downstream sees only title and description.
 */
package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.compose.placeholder.error.state.ErrorCommonPlaceholderUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the placeholder states of the source, mapped by [ErrorPlaceholderCollector]
 */
class ErrorPlaceholderFlow(
    private val source: Flow<Any?>
) : Flow<ErrorCommonPlaceholderUIState?> {
    /**
     * Each collect call re-collects the source; a source value that is neither a placeholder state
     * nor null fails the cast with ClassCastException.
     */
    override suspend fun collect(
        collector: FlowCollector<ErrorCommonPlaceholderUIState?>
    ) = source.collect(
        collector = ErrorPlaceholderCollector(
            collector = collector
        )
    )
}
