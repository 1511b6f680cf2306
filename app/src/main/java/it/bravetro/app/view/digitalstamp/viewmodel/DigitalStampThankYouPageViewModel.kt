/*
 * Builds the thank-you screen shown after a stamp donation. The stamp count and card code come
 * from the route arguments. They are merged into remotely supplied texts and paired with a
 * donation image flow. A tracking event is sent once, when the view model is created.
 */
package it.bravetro.app.view.digitalstamp.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.remote.data.config.CollectionsConfigModel
import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalstamp.state.DigitalStampsThankYouPageUIState
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

class DigitalStampThankYouPageViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    digitalStampRepository: DigitalStampRepository,

    savedStateHandle: SavedStateHandle,

    trackingHelper: DigitalStampsTrackingHelper
) : AComposeViewModel<DigitalStampsThankYouPageUIState, Unit>() {

    /**
     * Decoded once at construction. stampsValue and cardCode stay strings and are substituted
     * verbatim into the description.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.DigitalStampsGraph.ThankYouPage>()

    init {
        trackingHelper.typDonazioneBollini()
    }

    /**
     * combine emits only after both the image flow and the dictionary have emitted, then again
     * whenever either changes; until then subscribers see the empty default state.
     */
    override val uiState = combine(
        digitalStampRepository.imagesFlow(CollectionsConfigModel.Images.IMMAGINE_BOLLINI_DONAZIONE),
        remoteTextRepository.dictionaryWrapperFlow
    ) { groupImages, texts ->
        val title = texts["mobileapp_label_donation_final_title"]
        // Only a value that parses to exactly 1 picks the singular label; "3", "0" or non-numeric
        // text all pick the plural one.
        val stamps = if (args.stampsValue.toIntOrNull() == 1) {
            texts["mobileapp_label_your_stamps_stamp"]
        } else {
            texts["mobileapp_label_your_stamps_stamps"]
        }

        // Each placeholder is replaced wherever it occurs, e.g. stampsValue "3" turns "$num
        // $stamps" into "3" followed by the plural label.
        val description =
            texts["mobileapp_label_donation_final_first_text"]
                .replace(oldValue = "\$num", newValue = args.stampsValue)
                .replace(oldValue = "\$card", newValue = args.cardCode)
                .replace(oldValue = "\$stamps", newValue = stamps)

        val buttonLabel = texts["mobileapp_label_donation_final_button"]

        DigitalStampsThankYouPageUIState(
            imageUrl = groupImages,
            title = title,
            subTitle = description,
            primaryButtonLabel = buttonLabel
        )
    }.stateInViewModelScopeWhileSubscribed(DigitalStampsThankYouPageUIState())
}
