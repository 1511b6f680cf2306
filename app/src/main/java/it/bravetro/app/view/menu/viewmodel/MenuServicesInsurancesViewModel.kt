/*
 * Builds the insurance services menu screen by pairing the remote text dictionary with a
 * dictionary of remote image URLs, and opens the insurance site whose URL comes from remote
 * configuration. The page is tracked at construction. uiState exposes an empty
 * CommonMenuServicesUIState until both source flows have emitted. redirectToInsuranceJob resolves
 * the configured URL, hands it to the redirect helper and tracks the button tap with the URL the
 * helper returns.
 */
package it.bravetro.app.view.menu.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper
import it.bravetro.app.view.ecommerce.common.IHeyBravetroViewModel
import it.bravetro.app.view.menu.state.CommonMenuServicesUIState
import it.bravetro.app.view.menu.tracking.MenuServicesInsurancesTrackingHelper
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

/**
 * ViewModel della schermata dei servizi assicurativi.
 */
class MenuServicesInsurancesViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val trackingHelper: MenuServicesInsurancesTrackingHelper,
    remoteImagesRepository: RemoteImagesRepository,
    private val remoteConfigProvider: RemoteConfig,
    override val heyBravetroRedirectHelper: HeyBravetroViewModelHelper,
) : AComposeViewModel<CommonMenuServicesUIState, MenuServicesInsurancesViewModel.Event>(),
    IHeyBravetroViewModel {

    /**
     * Has no members and serves only as the event type argument of AComposeViewModel.
     */
    interface Event

    init {
        // Runs once per instance, so the page view is not tracked again when the screen
        // resubscribes.
        trackingHelper.trackPage()
    }

    /**
     * combine waits until both the text and the image flows have emitted once. After that, a new
     * value from either flow is paired with the latest value of the other. The top logo and both
     * card decorations come from image keys as URLs, not from bundled drawables.
     */
    override val uiState = remoteTextRepository.dictionaryWrapperFlow
        .combine(remoteImagesRepository.flow) { dictionary: DictionaryWrapper, images: DictionaryWrapper ->
            return@combine CommonMenuServicesUIState(
                topBarState = BravetroTopBarState(
                    title = dictionary["mobileapp_label_menu_services_insurance_protections_top_bar"]
                ),
                topImageUrl = images.getImageUrl("heyBravetroAssicurazioniLogo"),
                description = dictionary["mobileapp_label_menu_services_insurance_protections_description"],
                card = CommonMenuServicesUIState.Card(
                    label = dictionary["mobileapp_label_menu_services_insurance_protections_card_title"],
                    leftImageUrl = images.getImageUrl("decoroSxInsurance"),
                    rightImageUrl = images.getImageUrl("decoroDxInsurance"),
                    button = ButtonState(
                        label = dictionary["mobileapp_label_menu_services_insurance_protections_card_button"]
                    )
                )
            )
        }.stateInViewModelScopeWhileSubscribed(CommonMenuServicesUIState())

    fun redirectToInsuranceJob() = launchCoroutineWithLoading {
        // This reads remoteConfigProvider, not remoteConfig; if webView or urlServicesInsurances
        // is null, the job ends here with no redirect and no tracking.
        val redirectUrl = remoteConfigProvider.get().webView?.urlServicesInsurances ?: return@launchCoroutineWithLoading

        val result = heyBravetroRedirectHelper.redirectToInsuranceSuspend(redirectUrl)
        // The tracked value is the URL the helper actually redirected to, turned into a string.
        trackingHelper.trackCTAGoToWebsite(result.url.toString())
    }

}
