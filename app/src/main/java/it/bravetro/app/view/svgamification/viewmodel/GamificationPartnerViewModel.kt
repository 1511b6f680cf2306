/*
 * Shows one gold partner's detail screen, picked by the partner id in the navigation route. The
 * repository's gold-partner list is narrowed to that partner and combined with dictionary texts
 * into the screen state. A page view is tracked once, when the partner first appears. Web and
 * e-commerce link clicks are tracked under the partner's name, and the e-commerce redirect runs
 * through the shared helper with a loading wrapper.
 */
package it.bravetro.app.view.svgamification.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SVGamificationRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper
import it.bravetro.app.view.ecommerce.common.IHeyBravetroViewModel
import it.bravetro.app.view.svgamification.state.GamificationGoldPartnerState
import it.bravetro.app.view.svgamification.state.GamificationPartner
import it.bravetro.app.view.svgamification.tracking.SVGamificationTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

@HiltViewModel()
class GamificationPartnerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    private val svGamificationRepository: SVGamificationRepository,
    override val remoteConfig: RemoteConfig,
    private val trackingHelper: SVGamificationTrackingHelper,
    override val heyBravetroRedirectHelper: HeyBravetroViewModelHelper,
) : AComposeViewModel<GamificationGoldPartnerState, Unit>(),
    IHeyBravetroViewModel {

    /**
     * Read from the typed GoldBrand route, and compared with idPartner by exact string equality,
     * so a partner with a differently formatted id is never matched.
     */
    internal val partnerId: String =
        savedStateHandle.toRoute<BravetroGraph.GamificationGraph.GoldBrand>().partnerId

    /**
     * When the list has no matching partner, the null still passes through manageLoading before
     * filterNotNull drops it. Subscribers then get no value until a later list contains the
     * partner.
     */
    private val partnerFlow: Flow<GamificationPartner.Gold> =
        svGamificationRepository.goldPartnersFlow
            .map { list ->
                list.firstOrNull { partner -> partner.idPartner == partnerId }
            }
            .manageLoading()
            .filterNotNull()

    /**
     * Every dictionary emission rebuilds the top bar and all three labels, so text updates reach
     * the screen without the partner changing.
     */
    private val staticPart =
        remoteTextRepository.dictionaryWrapperFlow
            .map { dictionary ->
                val topBarState = BravetroTopBarState(
                    title = dictionary.get("mobileapp_label_sv_gamification_partner_our_partners_title"),
                    leftAction = BravetroTopBarIconAction(
                        "back_button_toolbar_module",
                        R.drawable.ic_arrow_left_white,
                    ),
                    backgroundColor = Color.Transparent,
                    titleColor = Color.White,
                )

                GamificationGoldPartnerState.StaticPart(
                    topBarState = topBarState,
                    overTitle = dictionary.get("mobileapp_label_sv_gamification_partner_our_partners"),
                    labelUrl = dictionary.get("mobileapp_label_sv_gamification_partner_visit_the_website"),
                    labelEcommerceUrl = dictionary.get("mobileapp_label_sv_gamification_partner_ecommerce_url_cta"),
                )
            }

    /**
     * combine emits only after both partnerFlow and staticPart have emitted at least once. Until
     * then the state stays the empty GamificationGoldPartnerState() given as the initial value.
     */
    override val uiState =
        combine(
            partnerFlow,
            staticPart,
        ) { partner, staticPart ->
            GamificationGoldPartnerState(
                staticPart = staticPart,
                brandInfo = partner,
            )
        }
            .filterNotNull()
            .stateInViewModelScopeWhileSubscribed(GamificationGoldPartnerState())

    /**
     * launchIn starts this collection in viewModelScope at construction. The page view is
     * therefore tracked even if no one collects uiState.
     */
    init {
        // Track the page view once, when the partner is first available
        partnerFlow
            .take(1)
            .onEach { partner ->
                trackPageJob(partner)
            }
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    /**
     * Delegates the redirect for the given urlInfo to heyBravetroRedirectHelper, wrapped by
     * launchCoroutineWithLoading.
     */
    fun redirectToHeyBravetroJob(urlInfo: UrlInfo) =
        launchCoroutineWithLoading {
            heyBravetroRedirectHelper.redirectToEcommerceSuspend(
                urlInfo = urlInfo,
            )
        }

    fun webLinkClickedJob(
        url: String,
    ): Job =
        launchCoroutine {
            // first() suspends until a matching partner is present, so the click is always tracked
            // with a real partner name. If the partner never appears, the job stays suspended.
            partnerFlow
                .first()
                .partnerName
                .let { partnerName ->
                    trackingHelper.trackActionGoldPartnerWebLinkClicked(
                        partnerName = partnerName,
                        url = url,
                    )
                }
        }

    fun eCommerceLinkClickedJob(
        url: String,
    ): Job =
        launchCoroutine {
            // Same lookup as the web link, but it records the e-commerce click event.
            partnerFlow
                .first()
                .partnerName
                .let { partnerName ->
                    trackingHelper.trackActionGoldPartnerEcommerceLinkClicked(
                        partnerName = partnerName,
                        url = url,
                    )
                }
        }

    /**
     * Tracking runs in its own coroutine, so onEach in init returns without waiting for the
     * tracking call.
     */
    private fun trackPageJob(partner: GamificationPartner.Gold) =
        launchCoroutine {
            trackingHelper.trackPageGoldPartner(partner.partnerName)
        }
}
