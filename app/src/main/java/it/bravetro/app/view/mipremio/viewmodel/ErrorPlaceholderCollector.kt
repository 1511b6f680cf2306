package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.compose.placeholder.error.state.ErrorCommonPlaceholderUIState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each placeholder state to a new one keeping only its title and description, null stays null
 */
class ErrorPlaceholderCollector(
    private val collector: FlowCollector<ErrorCommonPlaceholderUIState?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(
            (value as ErrorCommonPlaceholderUIState?)?.let {
                ErrorCommonPlaceholderUIState(
                    title = it.title,
                    description = it.description
                )
            }
        )
    }
}
