/*
 * Finds the first form entry, in entries order, whose field the user has interacted with and that
 * has an error label or is required but empty.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState

internal class FirstErrorOrEmptyFieldLambda {
    operator fun invoke(
        errorLabels: Array<String?>,
        formData: Array<FormDatum>,
        fieldInteractionStates: Array<Boolean>
    ): NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>? {
        // All three arrays are indexed by entry ordinal, so each needs at least one slot per
        // entry.
        NewDematerializedCardDataUIState.entries.forEach { entry ->
            val showBottomErrorLabels =
                fieldInteractionStates[entry.ordinal]

            val hasError = errorLabels[entry.ordinal] != null
            val isDataEmpty =
                entry.isDataEmpty(formData[entry.ordinal])

            if (showBottomErrorLabels && (hasError || (isDataEmpty && entry.isRequired))) {
                return entry
            }
        }

        return null
    }
}
