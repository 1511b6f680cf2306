/*
 * Builds one field's text field state: the error label code is kept only while the FSM shows
 * bottom error labels, and is then turned into text by the model's remote text repository.
 */
package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.view.registration.common.FieldInteractionFSM

internal class FieldStateFactory(private val field: RegistrationStep1LightField, private val model: RegistrationLightCredentialsViewModel) {
    suspend operator fun invoke(uiState: FieldInteractionFSM, fields: Map<RegistrationStep1LightField, String>, errorLabel: String?): BravetroTextFieldStateImpl {
        // The error label is only resolved when the FSM allows showing bottom error labels
        val errorLabelCode = if (uiState.showBottomErrorLabels) errorLabel else null
        val label = errorLabelCode?.let { model.remoteTextRepository.getLabelSuspend(it) }
        // The field must be present in the map or !! throws; isError is true only when the
        // resolved label is non-null.
        return BravetroTextFieldState(fields[field]!!, bottomLabel = label, isError = label != null)
    }
}
