/*
 * Builds the fixed part of the credentials registration screen state: the top bar title and
 * required-fields label come from one dictionary, the header image URL from the other.
 */
package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.view.registration.state.RegistrationLightCredentialsUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal class RegistrationLightCredentialsViewModelStaticUiPart :
    suspend (
        DictionaryWrapper,
        DictionaryWrapper
    ) -> RegistrationLightCredentialsUIState.StaticPart {

    /**
     * Argument order matters, because text keys are looked up only in wrapper1 and the image key
     * only in wrapper2.
     */
    override suspend fun invoke(
        wrapper1: DictionaryWrapper,
        wrapper2: DictionaryWrapper
    ): RegistrationLightCredentialsUIState.StaticPart =
        RegistrationLightCredentialsUIState.StaticPart(
            BravetroTopBarState(wrapper1.get("mobileapp_label_screen_title_credentials_registration")),
            wrapper2.getImageUrl("iconaRegistrazioneLightCredenziali"),
            wrapper1.get("mobileapp_label_all_fields_are_required")
        )
}
