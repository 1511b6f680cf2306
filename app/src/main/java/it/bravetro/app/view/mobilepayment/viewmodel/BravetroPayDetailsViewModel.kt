/*
 * Turns the remote text dictionary into the state for the mobile payment details screen and
 * records a tracking event when collection starts. The view model maps every dictionary value from
 * RemoteTextRepository through getInfoSuspend and exposes the result as a StateFlow. Layout, icons
 * and text keys are fixed in code, so only the wording comes from the dictionary.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.mobilepayment.state.BravetroPayDetail
import it.bravetro.app.view.mobilepayment.state.BravetroPayDetailsState
import it.bravetro.app.view.mobilepayment.trackings.BravetroPayDetailTrackingHelper
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class BravetroPayDetailsViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val trackingHelper: BravetroPayDetailTrackingHelper
) : AComposeViewModel<BravetroPayDetailsState, Unit>() {


    /**
     * Each dictionary emission rebuilds the whole state, so updated remote texts reach the screen
     * without other refresh logic. Until the first emission, subscribers see the default
     * BravetroPayDetailsState.
     */
    override val uiState: StateFlow<BravetroPayDetailsState> =
        remoteTextRepository.dictionaryWrapperFlow.map { dictionary ->
            getInfoSuspend(dictionary)
        }.onStart {
            // onStart runs each time the upstream flow begins to be collected, before the first
            // dictionary value is mapped, so the tracking event fires once per collection rather
            // than once per dictionary update.
            trackingHelper.trackStateMobilePaymentInfoMasterpass()
        }.stateInViewModelScopeWhileSubscribed(BravetroPayDetailsState())

    /**
     * Builds the state from the given dictionary alone, with no other state read or kept, so the
     * same dictionary always gives an equal layout.
     */
    private fun getInfoSuspend(dictionary: DictionaryWrapper): BravetroPayDetailsState {
        val topDetail = dictionary.run {
            // The arguments are positional: the two dictionary texts come first, in this order,
            // then the drawable.
            BravetroPayDetail.TopDetail(
                get("mobileapp_label_what_is_masterpass_description"),
                get("mobileapp_label_pay_with_your_expense"),
                R.drawable.nexi_logo__1_)
        }
        // Despite its name, this value holds a list of sections. It has exactly one section, whose
        // four paragraphs keep the order written here. Each paragraph passes null as its first
        // argument.
        val paragraphs = dictionary.run {
            listOf(
                BravetroPayDetail.Section(
                    title = get("mobileapp_label_details_masterpass"),
                    paragraphs = listOf(
                        BravetroPayDetail.Paragraph(
                            null,
                            iconResId = R.drawable.icone_carte,
                            title = get("mobileapp_label_pay_with_cards"),
                            description = get("mobileapp_label_pay_with_cards_description")),
                        BravetroPayDetail.Paragraph(
                            null,
                            iconResId = R.drawable.icone_cartaveloce,
                            title = get("mobileapp_label_pay_faster"),
                            description = get("mobileapp_label_pay_faster_description")),
                        BravetroPayDetail.Paragraph(
                            null,
                            iconResId = R.drawable.icone_cartaprotetta,
                            title = get("mobileapp_label_protect_every_purchase"),
                            description = get("mobileapp_label_protect_every_purchase_description")),
                        BravetroPayDetail.Paragraph(
                            null,
                            iconResId = R.drawable.icon_bravetro_pay_safety,
                            title = get("mobileapp_label_purchases_safely"),
                            description = get("mobileapp_label_purchases_safely_description"))
                    )
                )
            )
        }
        // The top detail and the sections are the only fields set here, so any other field keeps
        // its default value.
        return BravetroPayDetailsState(
            topDetail = topDetail,
            sections = paragraphs
        )
    }
}
