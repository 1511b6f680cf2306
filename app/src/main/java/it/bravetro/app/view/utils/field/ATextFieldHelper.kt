/*
 * Specialises the generic field helper for text input: content is a String, blank text counts as
 * empty, and the UI state is a BravetroTextFieldState. The UI flow recombines whenever visibility,
 * interaction state or error code changes. Each emission looks up hint and error texts in the
 * remote label dictionary. Content passes through a replaceable transformer before it reaches the
 * base update.
 */
package it.bravetro.app.view.utils.field

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.view.registration.common.MutableFieldInteractionFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

abstract class ATextFieldHelper(
    private val remoteTextRepository: RemoteTextRepository,
    private val hintCode: String,
    focusFlow: StateFlow<Boolean> = MutableStateFlow(false),
    showFlow: StateFlow<Boolean> = MutableStateFlow(true),
    private val hintPostfix: String = ""
) : AFieldHelper<String, BravetroTextFieldState?>(focusFlow, showFlow) {
    /**
     * This is the identity function by default. Callers may swap it to reshape input before it is
     * stored.
     */
    var updatedContentTransformer: (String) -> String = { it }
    override fun isEmpty(value: String): Boolean {
        return value.isBlank()
    }

    override fun createEmptyData(): String {
        return ""
    }

    override fun produceFieldUIStateFlow(
        showFlow: StateFlow<Boolean>,
        fieldInteractionFlow: MutableFieldInteractionFlow,
        errorCodeFlow: Flow<String?>
    ): Flow<BravetroTextFieldState?> {
        return combine(
            showFlow,
            fieldInteractionFlow,
            errorCodeFlow,
        ) { show,
            fieldInteractionFlow,
            errorCode
            ->
            // A hidden field produces no UI state
            if (show) {
                val labels = remoteTextRepository.getLabelDictionarySuspend()
                // An error code alone does not mark the field. The label is shown only when the
                // interaction state asks for bottom error labels, so isError stays false until
                // then.
                val errorLabel = if (errorCode != null && fieldInteractionFlow.showBottomErrorLabels)
                    labels.get(errorCode) else null
                BravetroTextFieldState(
                    hint = labels.get(hintCode) + hintPostfix,
                    isError = errorLabel != null,
                    bottomLabel = errorLabel,
                )
            } else null
        }
    }

    override fun updateContent(content: String) {
        super.updateContent(updatedContentTransformer(content))
    }
}
