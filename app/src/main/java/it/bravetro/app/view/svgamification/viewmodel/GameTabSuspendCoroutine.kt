/*
 * Builds the game tab UI state for the gamification dashboard, choosing its variant by user type.
 * Inside one coroutineScope, the partner section starts loading at once in a child coroutine,
 * while the shared labels are read and the branch is chosen. Guest and light users get static
 * texts and a button. Other user types first ask the view model whether they are onboarded: if
 * not, they get a consent form with the regulation and privacy URLs filled in; if so, they get the
 * full dashboard, whose cards are built by view model helpers. Each branch awaits the partner
 * section exactly once.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.constants.C
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.view.svgamification.state.CampaignTerminatingTimerSection
import it.bravetro.app.view.svgamification.state.GamificationDashboardUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * timerSection may be null and is passed to the onboarded state as is; notOnboardedConsentsFlag
 * drives both the subscribe button's enabled state and the consent checkbox.
 */
internal class GameTabSuspendCoroutine(
    private val dictionary: DictionaryWrapper,
    private val user: User,
    private val viewModel: GamificationDashboardViewModel,
    private val profile: SVGamificationProfile,
    private val gamConfig: SustainabilityInitiative.Gamification,
    private val timerSection: CampaignTerminatingTimerSection?,
    private val remoteImages: DictionaryWrapper,
    private val notOnboardedConsentsFlag: Boolean
) {
    suspend operator fun invoke(): GamificationDashboardUIState.Live.Page.GameTab {
        // coroutineScope returns only after the partner-section child has finished; if that child
        // throws, the scope is cancelled and invoke rethrows the error.
        return coroutineScope {
            // The partner section loads concurrently with the rest of the tab
            val partnersSectionDeferred = async {
                viewModel.getPartnersSectionSuspend(
                    profile = profile,
                    gamConfig = gamConfig,
                    dictionary = dictionary,
                    remoteImages = remoteImages
                )
            }
            // The title and share message are read once and reused by all three branches.
            val title = dictionary.get("mobileapp_label_sv_gamification_tab_game_title")
            val shareMessage =
                dictionary.get("mobileapp_button_social_sharing_message")
            // Any userType that is neither the guest nor the light constant, including an unknown
            // value, falls into the bimodal branch.
            when (user.userType) {
                // Guest user
                C.USER_TYPE_GUEST ->
                    GamificationDashboardUIState.Live.Page.GameTab.Guest(
                        label = title,
                        partnerSection = partnersSectionDeferred.await(),
                        title = dictionary.get("mobileapp_label_sv_gamification_tab_game_guest_first_text"),
                        description = dictionary.get("mobileapp_label_sv_gamification_tab_game_guest_second_text"),
                        button = ButtonState(
                            label = dictionary.get("mobileapp_label_sv_gamification_tab_game_guest_button_login")
                        ),
                        inviteFriendButtonLabel = shareMessage
                    )

                // Light user
                C.USER_TYPE_LIGHT ->
                    GamificationDashboardUIState.Live.Page.GameTab.Light(
                        label = title,
                        partnerSection = partnersSectionDeferred.await(),
                        title = dictionary.get("mobileapp_label_sv_gamification_tab_game_light_first_text"),
                        description = dictionary.get("mobileapp_label_sv_gamification_tab_game_light_second_text"),
                        button = ButtonState(
                            label = dictionary.get("mobileapp_label_sv_gamification_tab_game_light_button_card"),
                        ),
                        inviteFriendButtonLabel = shareMessage
                    )

                else -> {
                    // The onboarding query runs only for bimodal users, while the partner section
                    // is still loading concurrently.
                    val userIsOnboarded = viewModel.isOnboardedSuspend()
                    if (!userIsOnboarded) {
                        // A missing regulation URL becomes an empty string, so the $pdfUrl
                        // placeholder in the flag text is replaced with nothing.
                        val regulationPdfUrl: String =
                            gamConfig.regulationUrl.orEmpty()
                        // The privacy PDF is looked up by the user's cooperative code first, then
                        // by the CND code, and otherwise becomes empty. For example, if the map
                        // holds only a CND entry, every user gets that URL.
                        val privacyPdfUrl: String =
                            gamConfig.privacyPdfUrl?.let {
                                it[user.cooperativeCode]
                                    ?: it[Cooperative.CND.code]
                            }.orEmpty()
                        GamificationDashboardUIState.Live.Page.GameTab.BimodalNotOnboarded(
                            label = title,
                            partnerSection = partnersSectionDeferred.await(),
                            title = dictionary.get("mobileapp_label_sv_gamification_tab_game_first_text"),
                            description = dictionary.get("mobileapp_label_sv_gamification_tab_game_second_text")
                                .replace("\$url", privacyPdfUrl),
                            button = ButtonState(
                                label = dictionary.get("mobileapp_label_sv_gamification_button_subscribe"),
                                isEnabled = notOnboardedConsentsFlag
                            ),
                            flagLabel = dictionary.get("mobileapp_label_sv_gamification_tab_games_terms_flag_text")
                                .replace("\$pdfUrl", regulationPdfUrl),
                            isFlagChecked = notOnboardedConsentsFlag,
                            inviteFriendButtonLabel = shareMessage
                        )
                    } else {
                        // The no-plays section appears only when the user is onboarded in the
                        // current edition and has no plays left. For example, with onboarded true
                        // and hasPlays false the section is built; with hasPlays true it is null.
                        val allPlayedDicesSection =
                            if (profile.userIsOnboardedInCurrentEdition && !profile.userHasPlays) {
                                GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded.NoDicesSection(
                                    iconUrl = gamConfig.bellIconUrl.orEmpty(),
                                    label = dictionary.get("mobileapp_label_sv_gamification_tab_game_no_plays_left"),
                                    button = ButtonState(dictionary.get("mobileapp_label_sv_gamification_partner_discover_more"))
                                )
                            } else null
                        // The arguments run in the order written, so the partner section is
                        // awaited before the banner, the card and play-button builders, which then
                        // run one after another on this coroutine.
                        GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded(
                            label = title,
                            partnerSection = partnersSectionDeferred.await(),
                            noDicesSection = allPlayedDicesSection,
                            campaignTerminatingTimerSection = timerSection,
                            yourTeamBannerState = viewModel.getYourTeamBannerState(profile, dictionary),
                            availablePlaysCardUIState = viewModel.getAvailablePlaysCardUIState(
                                profile,
                                dictionary,
                                remoteImages
                            ),
                            individualRankingCardUIState = viewModel.getIndividualRankingCardUIState(
                                profile,
                                user,
                                dictionary,
                                remoteImages
                            ),
                            teamRankingCardUIState = viewModel.getTeamRankingCardUIState(
                                profile,
                                user,
                                dictionary,
                                remoteImages
                            ),
                            playButtonUIState = viewModel.getPlayButtonUIState(profile, dictionary),
                            inviteFriendButtonLabel = shareMessage
                        )
                    }
                }
            }
        }
    }
}
