/*
 * Builds the silver partners screen state by joining the repository's partner list with
 * dictionary-driven labels, and sends page-view and link-click events to tracking. The partner
 * list is padded to an even count and the labels are rebuilt on each dictionary change. Both feed
 * one state flow for the UI.
 */
package it.bravetro.app.view.svgamification.viewmodel

import androidx.compose.ui.graphics.Color
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SVGamificationRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.svgamification.state.GamificationPartner
import it.bravetro.app.view.svgamification.state.GamificationSilverPartnerState
import it.bravetro.app.view.svgamification.tracking.SVGamificationTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GamificationSilverPartnersViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    svGamificationRepository: SVGamificationRepository,
    override val remoteConfig: RemoteConfig,
    private val svGamificationTrackingHelper: SVGamificationTrackingHelper,
) : AComposeViewModel<GamificationSilverPartnerState, Unit>() {

    // An odd number of partners gets a placeholder cell in front
    private val partnersFlow = svGamificationRepository.silverPartnersFlow
        .map { rawList ->
            rawList.takeIf { it.size % 2 != 1 } ?: with(rawList.toMutableList()) {
                // Inserting at index 0 makes the count even: 5 partners become 6 cells with the
                // placeholder first, while 0 or 4 pass through unchanged. The placeholder is
                // fetched again on every odd-sized emission.
                add(0, getEmptyCardStateSuspend())
                toList()
            }
        }

    private val staticPart = remoteTextRepository.dictionaryWrapperFlow.map {
        // The title is read from the emitted dictionary, while the button label below comes from a
        // separate suspend lookup made on each emission.
        val topBarState = BravetroTopBarState(
            title = it["mobileapp_label_sv_gamification_partner_title"],
            backgroundColor = Color.Transparent
        )
        val viewMoreBtnLabel = remoteTextRepository.getLabelSuspend(
            key = "mobileapp_label_sv_gamification_partner_cell_show_more"
        )
        GamificationSilverPartnerState.StaticPart(
            topBarState = topBarState,
            ctaLabel = viewMoreBtnLabel
        )
    }

    /**
     * combine emits only after both flows have produced a value, so until then subscribers see the
     * default GamificationSilverPartnerState(). After that, each new list or dictionary builds a
     * fresh state.
     */
    override val uiState = combine(partnersFlow, staticPart) { partnersList, staticPart ->
        GamificationSilverPartnerState(staticPart, partnersList)
    }.filterNotNull().stateInViewModelScopeWhileSubscribed(GamificationSilverPartnerState())

    init {
        // Runs once per view model instance, at creation.
        launchCoroutine {
            svGamificationTrackingHelper.trackPageSilverPartners()
        }
    }

    /**
     * Returns the launched Job so the caller can cancel or join the tracking call. A null
     * partnerName is passed on as is.
     */
    fun webLinkClickedJob(url: String, partnerName: String?): Job = launchCoroutine {
        svGamificationTrackingHelper.trackActionSilverPartnerWebLinkClicked(
            url = url,
            partnerName = partnerName
        )
    }

    /**
     * Builds the placeholder [GamificationPartner.Silver.Empty] cell with its remote icon and label.
     */
    private suspend fun getEmptyCardStateSuspend() = GamificationPartner.Silver.Empty(
        logoSmallUrl = remoteImagesRepository.getImageUrlSuspend(
            "iconaSilverPartners"
        ),
        description = remoteTextRepository.getLabelSuspend(
            key = "mobileapp_label_sv_gamification_partner_cell_placeholder_show_more"
        )
    )

}
