/*
 * Builds the confirmation screen shown once a card has been added or requested, and records its
 * tracking events. `init` stores the shared card state and records a page view with one of two
 * tracking helpers. `uiState` combines that state with a privacy label, dictionary texts and
 * remote images, choosing wording, image and secondary button by which of the two card flows is
 * active. The refresh campaign banner texts are filled only when the campaign repository reports
 * the campaign as enabled. Button handlers read the stored tracking helper, and refresh redirects
 * are passed to `RefreshRedirectHelper`.
 */
package it.bravetro.app.view.addcard.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.repository.InformativeScreenSpec
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.addcard.state.AddCardCompletedImageState
import it.bravetro.app.view.addcard.state.AddCardCompletedUIState
import it.bravetro.app.view.addcard.state.IAddCardSharedState
import it.bravetro.app.view.addcard.trackings.AddCardCompletedFragmentTrackingHelper
import it.bravetro.app.view.addcard.trackings.CardRequestFinalStepFragmentTrackingHelper
import it.bravetro.app.view.cardrequest.cartainsieme.trackings.ACardRequestFinalStepFragmentTrackingHelper
import it.bravetro.app.view.refreshCampaign.IRefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class AddCardCompletedViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val refreshCampaignRepository: RefreshCampaignRepository,
    private val privacyRepository: PrivacyRepository,
    private val refreshRedirectHelper: RefreshRedirectHelper
) : AComposeViewModel<AddCardCompletedUIState, Unit>(), IRefreshRedirectHelper {
    val refreshTrackingHelper = RefreshCampaignTrackingHelper()
    /**
     * Holds null until `init` runs, so the privacy label flow, which filters out nulls, emits
     * nothing and the combined screen state keeps its initial value.
     */
    private val addCardState = MutableStateFlow<IAddCardSharedState.Started?>(null)

    /**
     * Set only by `init` for a dematerialized card flow; the click handlers skip it through the
     * safe call while it is null.
     */
    private val dematerializedCardTrackingHelper =
        MutableStateFlow<ACardRequestFinalStepFragmentTrackingHelper?>(null)
    /**
     * Set only by `init` for a physical card flow; it stays null otherwise.
     */
    private val physicalCardTrackingHelper =
        MutableStateFlow<AddCardCompletedFragmentTrackingHelper?>(null)

    /**
     * Maps the card state to an `InformativeScreenSpec` and forwards that spec's label flow.
     * `transformLatest` cancels collection of the previous label as soon as the state changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val privacyDisclaimerLabelFlow: Flow<String> =
        addCardState.filterNotNull()
            .map {
                // Physical card flows map to the card's cooperative, and dematerialized card flows
                // map to the favourite shop's cooperative.
                when (it) {
                    is IAddCardSharedState.AddPhysicalCardSharedState -> InformativeScreenSpec.AssociateCardEnd(
                        it.cardCooperative
                    )

                    is IAddCardSharedState.NewDematerializedCardSharedState -> InformativeScreenSpec.CardRequestEnd(
                        it.favouriteShopCoop
                    )
                }

            }.transformLatest { spec ->
                emitAll(privacyRepository.getInformativeLabelFlow(spec))
            }

    /**
     * `combine` emits only after all four flows have produced a value, then recomputes on every
     * later emission. On each pass it repeats the suspend calls to the refresh campaign
     * repository.
     */
    override val uiState: StateFlow<AddCardCompletedUIState> =
        stateInViewModelScopeWhileSubscribed(
            dataSequence = combine(
                addCardState,
                privacyDisclaimerLabelFlow,
                remoteTextRepository.dictionaryWrapperFlow,
                remoteImagesRepository.flow,
            ) { addCardUiState, privacyDisclaimerLabel, dictionaryWrapper, imagesWrapper ->
                val refreshPrivacyLabelSection = dictionaryWrapper.get(
                    "mobileapp_label_request_fidelity_feedback_privacy_headline",
                )
                val isRefreshCampaignEnabled =
                    refreshCampaignRepository.isRefreshCampaignEnabledSuspend()

                // The privacy URL is fetched only when the campaign is enabled, since only the
                // enabled branch of the second banner link uses it.
                val refreshPrivacyRedirectUrl = if (isRefreshCampaignEnabled) {
                    refreshCampaignRepository.getUserRefreshPrivacyUrlSuspend()
                } else ""


                // These values are assigned once in each non-null branch; the null branch returns
                // early, so they are always set before use.
                val imageUrl: String
                val title: String
                val description: String
                val secondaryButtonStatus: ButtonState?
                when (addCardUiState) {
                    is IAddCardSharedState.AddPhysicalCardSharedState -> {
                        imageUrl = imagesWrapper.getImageUrl("iconaRichiestaCartaUtenteLight")
                        title = dictionaryWrapper.get("mobileapp_label_add_card_completed_title")
                        description = dictionaryWrapper.get(
                            "mobileapp_label_add_card_completed_description",
                        ).replace("\$name", addCardUiState.userName ?: "")

                        // Only physical card flows get a secondary button; its click is tracked by
                        // `onSecondaryButtonClickJob`.
                        secondaryButtonStatus = ButtonState(
                            label = dictionaryWrapper.get("mobileapp_button_card_detail_discover_how_it_works")
                        )
                    }

                    is IAddCardSharedState.NewDematerializedCardSharedState -> {
                        imageUrl = imagesWrapper.getImageUrl("iconaAssociazioneCartaUtenteLight")
                        title = dictionaryWrapper
                            .get("mobileapp_label_request_fidelity_feedback_title")
                        // Substitutes the first name and surname joined by a space; a null first
                        // name with surname "Rossi" gives " Rossi", with a leading space.
                        description =
                            dictionaryWrapper.get("mobileapp_label_request_fidelity_feedback_description")
                                .replace(
                                    "\$name",
                                    (addCardUiState.userName ?: "") + " " + addCardUiState.userSurname
                                )

                        secondaryButtonStatus = null
                    }

                    // Reached when `init` sets the state back to null after a value: the privacy
                    // flow keeps its last label, so `combine` still emits and the screen falls
                    // back to the default state.
                    null -> return@combine AddCardCompletedUIState()
                }

                // The lookup is nested: the inner `get` returns a dictionary value that becomes
                // the key for the outer `get`. When the campaign is disabled, the outer `get` is
                // called with an empty key instead.
                val refreshBannerTitle = dictionaryWrapper.get(
                    if (isRefreshCampaignEnabled) {
                        dictionaryWrapper.get("mobileapp_label_refresh_card_request_activation_label")
                    } else ""
                )
                val refreshBannerFirstLink = dictionaryWrapper.get(
                    if (isRefreshCampaignEnabled) {
                        dictionaryWrapper.get("mobileapp_label_refresh_typ_first_link")
                    } else ""
                )
                val refreshBannerSecondLink = dictionaryWrapper.get(
                    if (isRefreshCampaignEnabled) {
                        // `$privacyUrl` is replaced inside the inner value, before that text is
                        // used as the outer key.
                        dictionaryWrapper.get("mobileapp_label_refresh_typ_second_link")
                            .replace("\$privacyUrl", refreshPrivacyRedirectUrl)
                    } else ""
                )
                // The privacy banner is shown in both card flows, with the headline from the
                // dictionary and the description from the informative label flow.
                AddCardCompletedUIState(
                    title = title,
                    description = description,
                    refreshLabel = refreshBannerTitle,
                    refreshFirstLink = refreshBannerFirstLink,
                    refreshSecondLink = refreshBannerSecondLink,
                    imageState = AddCardCompletedImageState.RemoteImage(imageUrl),
                    showInfoPrivacyBanner = true,
                    infoPrivacyTitle = refreshPrivacyLabelSection,
                    infoPrivacyDescription = privacyDisclaimerLabel,
                    contactUsSection = AddCardCompletedUIState.ContactUsSection(
                        dictionaryWrapper.get("mobileapp_label_account_activation_need_help"),
                        dictionaryWrapper.get("mobileapp_label_account_activation_contact_us")
                    ),
                    bottomButtonState = ButtonState(
                        label = dictionaryWrapper.get("mobileapp_button_continue_navigation")
                    ),
                    secondaryButtonState = secondaryButtonStatus
                )
            },
            initialValue = AddCardCompletedUIState()
        )

    /**
     * Exposes the helper's own redirect flow, so redirects requested here and consumed through
     * `consumeRedirect` share one state.
     */
    override val redirectFlow: StateFlow<RefreshRedirectHelper.Redirect?> =
        refreshRedirectHelper.redirectFlow


    /**
     * Each call records a page view again and replaces the stored helper for that flow type.
     * Passing null records nothing and leaves any earlier helper in place.
     */
    fun init(addCardSharedViewModel: IAddCardSharedState.Started?) {
        this.addCardState.value = addCardSharedViewModel
        if (addCardSharedViewModel is IAddCardSharedState.AddPhysicalCardSharedState) {
            AddCardCompletedFragmentTrackingHelper().apply {
                trackPage_ConfermaDigitalizzazioneCarta()
                physicalCardTrackingHelper.value = this
            }
        } else if (addCardSharedViewModel is IAddCardSharedState.NewDematerializedCardSharedState) {
            CardRequestFinalStepFragmentTrackingHelper().apply {
                trackPage(null)
                dematerializedCardTrackingHelper.value = this
            }
        }
    }

    /**
     * `first()` on a StateFlow returns its current value at once; each helper still null is
     * skipped, so usually only the flow chosen in `init` is tracked.
     */
    fun onPrimaryButtonClickJob() = launchCoroutine {
        dematerializedCardTrackingHelper.first()?.trackAction_ContinueCTAClick()
        physicalCardTrackingHelper.first()?.trackAction_CTA_Continue_Navigation()
    }

    /**
     * Only the physical card flow tracks this action, matching the secondary button that only that
     * flow shows.
     */
    fun onSecondaryButtonClickJob() = launchCoroutine {
        physicalCardTrackingHelper.first()?.trackAction_CTA_FindOut_how_it_works()
    }

    /**
     * Runs the suspend redirect in a coroutine and returns its Job to the caller.
     */
    override fun redirectToRefreshWebviewJob(
        url: String,
        isBravetroIt: Boolean
    ): Job = launchCoroutine {
        refreshRedirectHelper.redirectToRefreshWebviewSuspend(url, isBravetroIt)
    }

    override fun consumeRedirect() {
        refreshRedirectHelper.consumeRedirect()
    }

    fun onSystemErrorTracked(errorDescription: String, tag: String?) {
    }
}
