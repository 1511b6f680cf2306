/*
 * Maps each dictionary emission from the remote text repository into an error placeholder state
 * with a title and description, either as a flow that follows dictionary updates or as a single
 * value from the suspend getter.
 */
package it.bravetro.app.compose.placeholder.error.helper

import it.bravetro.app.compose.placeholder.error.state.ErrorCommonPlaceholderUIState
import it.bravetro.app.model.repository.RemoteTextRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ErrorPlaceholderHelper @Inject constructor(
    remoteTextRepository: RemoteTextRepository
) {

    val placeholderFlow: Flow<ErrorCommonPlaceholderUIState> =
        remoteTextRepository.dictionaryWrapperFlow.map {
            ErrorCommonPlaceholderUIState(
                title = it.get("mobileapp_label_placeholder_empty_section_title"),
                description = it.get("mobileapp_label_placeholder_empty_section_label")
            )
        }

    suspend fun getPlaceHolderErrorSuspend(): ErrorCommonPlaceholderUIState {
        // Suspends until the first emission, then stops collecting; throws NoSuchElementException
        // if the flow completes without emitting.
        return placeholderFlow.first()
    }
}
