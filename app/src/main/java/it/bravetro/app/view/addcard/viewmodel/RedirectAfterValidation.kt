package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.constants.asCooperative
import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardDataViewModel.CardValidationState
import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardDataViewModel.Event
import it.bravetro.app.view.agreements.modelview.PrivacyInfoBundleModelView

internal suspend fun AddPhysicalCardDataViewModel.redirectAfterValidation(
    state: CardValidationState
) {
    // Any state other than Valid returns here, so no privacy fetch, tracking or redirect happens.
    if (state !is CardValidationState.Valid) return
    // A null beforeCPlusCardUser counts as false and gives 2. The same code is sent below as
    // entryPoint.
    val code = if (state.response.beforeCPlusCardUser == true) 3 else 2
    val privacyInformation: PrivacyInfoBundleModelView =
        privacyRepository.getUserPrivacySuspend(code, state.response.cooperativeCode, state.response.privacyList)
    trackingHelper.trackAction_RegistrationBimodalContinue()
    // skipProfiling is true when the response has no privacy list or beforeCPlusCardUser is true.
    propagateEvent(
        Event.Redirect.Next(
            email = state.response.email,
            digitalSign = state.response.digitalSign.orEmpty(),
            privacyInformationVersion = privacyInformation.privacyInformationVersion,
            privacyList = privacyInformation.privacyList,
            skipProfiling = state.response.privacyList.isNullOrEmpty() || state.response.beforeCPlusCardUser == true,
            entryPoint = code,
            cooperative = state.response.cooperativeCode?.asCooperative
        )
    )
}
