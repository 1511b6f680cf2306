/*
 * Builds the start screen state for each user data value. It loads the label dictionary, then
 * picks the facebook or google texts and icon and puts the email into the description. It also
 * records that provider's page view, stores the result in the view model's _startUiState and
 * forwards it. Any other provider, or null data, yields null, which is stored and forwarded as
 * well.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.R
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.view.login.state.SocialAssociationStartUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet

class StartUiStateCollector(
    private val collector: FlowCollector<SocialAssociationStartUIState?>,
    private val remoteTextRepository: RemoteTextRepository,
    private val socialAssociationSharedViewModel: SocialAssociationSharedViewModel,
) : FlowCollector<SocialAssociationSharedViewModel.Data?> {

    override suspend fun emit(value: SocialAssociationSharedViewModel.Data?) {
        // Called on every emission, so each new data value waits for this suspend load.
        val wrapper: DictionaryWrapper = remoteTextRepository.getLabelDictionarySuspend()

        // updateAndGet ignores the previous value and overwrites it, so an unsupported provider
        // clears a cached state back to null.
        val startUiState = socialAssociationSharedViewModel._startUiState.updateAndGet {
            when {
                value?.provider == "facebook" -> {
                    socialAssociationSharedViewModel.trackingHelper.trackPage()

                    SocialAssociationStartUIState(
                        title = wrapper["mobileapp_label_associate_facebook_title"],
                        topImageResId = R.drawable.icona_loginsocial,
                        description = wrapper["mobileapp_label_associate_facebook_description"]
                            .replace("\$email", value.email),
                        noButtonLabel = wrapper["mobileapp_button_cancel"],
                        yesButtonLabel = wrapper["mobileapp_button_ok"],
                    )
                }

                value?.provider == "google" -> {
                    socialAssociationSharedViewModel.trackingHelper.trackpage_AssociationGoogle()

                    SocialAssociationStartUIState(
                        title = wrapper["mobileapp_label_associate_google_title"],
                        topImageResId = R.drawable.icona_loginsocial_google,
                        description = wrapper["mobileapp_label_associate_google_description"]
                            .replace("\$email", value.email),
                        noButtonLabel = wrapper["mobileapp_button_cancel"],
                        yesButtonLabel = wrapper["mobileapp_button_ok"],
                    )
                }

                else -> null
            }
        }

        // Emitted after the store, so downstream receives the same value that _startUiState now
        // holds.
        collector.emit(startUiState)
    }

}
