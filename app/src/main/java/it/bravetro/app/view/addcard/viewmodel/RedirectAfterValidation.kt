/*
 * Turns a Valid card validation into a Next redirect: it picks a user-type code, fetches the
 * privacy bundle for it, records the continue action and propagates the event. Any other state
 * returns without side effects.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.constants.asCooperative
import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardDataViewModel.CardValidationState
import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardDataViewModel.Event
import it.bravetro.app.view.agreements.modelview.PrivacyInfoBundleModelView

internal suspend fun AddPhysicalCardDataViewModel.redirectAfterValidation(
    state: CardValidationState
) {
    if (state !is CardValidationState.Valid) return
    // A null beforeCPlusCardUser counts as false and gives 2. The same code is sent below as
    // userType.
    val code = if (state.response.beforeCPlusCardUser == true) 3 else 2
    // The event's privacy version and list come from this fetch; state.response.privacyList is
    // only an input to it. If the fetch throws, nothing is tracked or propagated.
    val privacyInformation: PrivacyInfoBundleModelView =
        privacyRepository.getUserPrivacySuspend(code, state.response.cooperativeCode, state.response.privacyList)
    trackingHelper.trackAction_RegistrationBimodalContinue()
    // A null digitalSign becomes an empty string, while a null cooperativeCode leaves cooperative
    // null.
    propagateEvent(
        Event.Redirect.Next(
            emailFromCard = state.response.email,
            digitalSign = state.response.digitalSign.orEmpty(),
            privacyInformationVersion = privacyInformation.privacyInformationVersion,
            privacyList = privacyInformation.privacyList,
            isAnteCPlus = state.response.beforeCPlusCardUser == true,
            userType = code,
            cooperative = state.response.cooperativeCode?.asCooperative
        )
    )
}
