/*
 * Reports a form-field error to tracking with the field's bottomLabel, or an empty string when it
 * is null, followed by its hint.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState

internal class TrackDataErrorAction(
    private val model: NewDematerializedCardDataViewModel,
) {
    operator fun invoke(value: BravetroTextFieldState) {
        model.trackingHelper.value.trackAction_CardRequestFormDataError(
            value.bottomLabel ?: "",
            value.hint
        )
    }
}
