/*
 * Exposes the RefreshCampaignUpdateFormState constructor as one shared suspend function object
 * that takes the form's seven parts and returns the assembled state.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.agreements.states.AgreementsUIState
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignUpdateFormState

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The declared suspend type lists the same seven parameter types, in the same order, as the
 * constructor named in the descriptor string.
 */
internal object UiStateCombiner : AdaptedFunctionReference(8, RefreshCampaignUpdateFormState::class.java, "<init>", "<init>(Lit/bravetro/app/view/refreshCampaign/state/RefreshCampaignUpdateFormState\$StaticPart;Lit/bravetro/app/view/refreshCampaign/state/RefreshCampaignUpdateFormState\$EmailField;Lit/bravetro/app/view/refreshCampaign/state/RefreshCampaignUpdateFormState\$PhoneNumberField;Lit/bravetro/app/view/agreements/states/AgreementsUIState;Lit/bravetro/app/view/refreshCampaign/viewModel/CheckboxState;Lit/bravetro/app/view/refreshCampaign/viewModel/CheckboxState;Lit/bravetro/app/compose/state/ButtonState;)V", 4), suspend (RefreshCampaignUpdateFormState.StaticPart, RefreshCampaignUpdateFormState.EmailField?, RefreshCampaignUpdateFormState.PhoneNumberField?, AgreementsUIState?, CheckboxState, CheckboxState, ButtonState) -> Any? {
    /**
     * Each argument goes to the constructor in the same position; the email, phone and agreements
     * parts may be null, while the static part, both checkbox states and the button state may not.
     */
    override suspend fun invoke(
        partList: RefreshCampaignUpdateFormState.StaticPart,
        emailList: RefreshCampaignUpdateFormState.EmailField?,
        phoneList: RefreshCampaignUpdateFormState.PhoneNumberField?,
        agreementList: AgreementsUIState?,
        checkboxList1: CheckboxState,
        checkboxList2: CheckboxState,
        buttonState: ButtonState
    ): Any? = RefreshCampaignUpdateFormState(
        partList,
        emailList,
        phoneList,
        agreementList,
        checkboxList1,
        checkboxList2,
        buttonState
    )
}
