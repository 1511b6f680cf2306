/*
 * Builds the screen state for a gamification dashboard and turns user actions on it into one-shot
 * events, tracking calls and bottom sheets. A single uiState flow combines the game profile, the
 * user, the text and image dictionaries, the remote configuration, the gamification configuration,
 * a local consents flag and a countdown flow. From these it yields Invalid, an Ended celebration
 * screen or a Live screen with three pager pages: game, rewards and rules. The init block starts a
 * profile refresh and tracks the first valid screen shown. It may also send a tab change, which
 * waits until a Live state exists. The action methods each launch a coroutine and report back
 * through Event values or bottom sheets.
 */
package it.bravetro.app.view.svgamification.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.activitycontracts.UnityLauncherBundle
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.extensions.toBold
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.C
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SVGamificationRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.AdjustTrackingHelper
import it.bravetro.app.utils.StringUtils
import it.bravetro.app.utils.combine
import it.bravetro.app.utils.formatThousandsWithDots
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.svgamification.state.CampaignTerminatingTimerSection
import it.bravetro.app.view.svgamification.state.GamificationDashboardUIState
import it.bravetro.app.view.svgamification.state.GamificationPartner
import it.bravetro.app.view.svgamification.tracking.SVGamificationTrackingHelper
import it.bravetro.app.view.svgamification.viewmodel.tabClickedJob as trackActionTabClicked
import it.bravetro.app.view.utils.toFormattedDateTime
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update

/**
 * Hilt-injected view model whose uiState is derived only from repository and config flows plus two
 * local flows, so callers change the screen by refreshing data or toggling the consents flag
 * rather than by setting state directly.
 */
@HiltViewModel
class GamificationDashboardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    private val sustainabilityRepository: SustainabilityRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val gamificationRepository: SVGamificationRepository,
    @Suppress("MemberVisibilityCanBePrivate") internal val svGamificationTrackingHelper: SVGamificationTrackingHelper,
) : AComposeViewModel<GamificationDashboardUIState, GamificationDashboardViewModel.Event>() {

    /**
     * One-shot events that the view model hands to the screen through propagateEvent, kept apart
     * from uiState so they are not redelivered the way a state value would be.
     */
    sealed interface Event {

        /**
         * Asks the screen to start the game with a bundle built from a freshly fetched
         * gamification token.
         */
        data class OpenGame(val bundle: UnityLauncherBundle) : Event

        /**
         * Asks the screen to open the tutorial page described by the given URL info.
         */
        data class OpenTutorial(val urlInfo: UrlInfo) : Event

        /**
         * Asks the screen to open a share flow; invitationText already carries the message and the
         * share link on a separate line.
         */
        data class Invite(val previewTitle: String?, val invitationText: String) : Event

        /**
         * Asks the screen to move the pager to the given zero-based tab index; the pager order is
         * game, rewards, rules, so 1 selects rewards.
         */
        data class ChangeTab(val tab: Int) : Event

    }

    /**
     * Read once from the typed navigation route; when true, init schedules a jump to the rewards
     * tab.
     */
    private val startOnRewardsTab = savedStateHandle.toRoute<BravetroGraph.GamificationGraph.Dashboard>().startOnRewardsTab
    /**
     * Starts false and is only flipped by checkNotOnboardedFlagJob; its value reaches the
     * not-onboarded game tab through uiState.
     */
    private val consentsFlagCheckedFlow = MutableStateFlow(false)
    /**
     * Countdown to the campaign end date, or null until a first section has been produced.
     * flatMapLatest drops the ticker for an old end date as soon as the profile reports a new one.
     */
    private val timerSectionFlow: StateFlow<CampaignTerminatingTimerSection?> =
        gamificationRepository.profileFlow
            .mapNotNull { it.getOrNull()?.endWordDate }
            .flatMapLatest { endDate ->
                // Time left until the end of the campaign, refreshed hourly and every minute in the last hour
                flow {
                    // Example: 2 hours left emits 7,200,000, then waits an hour; with 3,600,000
                    // left it is not above HOUR_MILLIS, so from then on it waits a minute between
                    // emissions.
                    while (true) {
                        val remainingMillis = endDate - System.currentTimeMillis()
                        emit(remainingMillis)
                        // A zero or negative value is still emitted before stopping; the filterNot
                        // below drops it, so the state keeps the last positive countdown section
                        // instead of showing an expired one.
                        if (remainingMillis <= 0L) break
                        // The ticker suspends here, so the loop only runs while a collector of
                        // timerSectionFlow is active.
                        delay(if (remainingMillis > HOUR_MILLIS) DELAY_HOUR else DELAY_MINUTE)
                    }
                }
            }
            .filterNot { remainingMillis -> remainingMillis <= 0L }
            .combine(remoteTextRepository.dictionaryWrapperFlow) { remainingMillis, dictionary ->
                campaignTimerSection(remainingMillis, dictionary)
            }
            .filterOnlySuccess()
            .stateInViewModelScopeLazily(null)

    /**
     * Starts as Invalid and stays Invalid whenever the profile result holds no value. Otherwise
     * isGamificationEnded picks the Ended or the Live builder. The onboarding status is not one of
     * the combined sources; it is read inside the builders each time the lambda runs.
     */
    override val uiState: StateFlow<GamificationDashboardUIState> =
        combine(
            gamificationRepository.profileFlow,
            userRepository.userResultFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            sustainabilityRepository.gamificationFlow,
            remoteConfig.flow,
            consentsFlagCheckedFlow,
            timerSectionFlow,
            remoteImagesRepository.flow,
        ) { profileResult, userResult, dictionary, gamConfig, config, onboardedFlag, timerSection, remoteImages ->
            when (val profile = profileResult.getOrNull()) {
                // A failed or empty profile result gives Invalid, which the init tracking and
                // redirectOnTabJob both wait past.
                null -> GamificationDashboardUIState.Invalid

                else -> {
                    val user = userResult.data!!

                    when {
                        // Once the campaign is flagged as ended, the Ended screen replaces the
                        // tabs entirely, so the countdown and consents flag no longer affect what
                        // is shown.
                        profile.isGamificationEnded -> {
                            getEndedUiState(
                                profile = profile,
                                user = user,
                                dictionary = dictionary,
                                remoteImages = remoteImages,
                                gamConfig = gamConfig!!,
                                config = config,
                            )
                        }

                        else -> {
                            // The Live builder suspends, since it reads onboarding status and
                            // partner lists from the repository while building the pages.
                            getLiveUiState(
                                profile = profile,
                                user = user,
                                dictionary = dictionary,
                                remoteImages = remoteImages,
                                gamConfig = gamConfig!!,
                                config = config,
                                notOnboardedConsentsFlag = onboardedFlag,
                                timerSection = timerSection,
                            )
                        }
                    }
                }
            }
        }.stateInViewModelScopeWhileSubscribed(GamificationDashboardUIState.Invalid)

    /**
     * Tracks exactly one page view per view model: the first state that is not Invalid, after
     * which take(1) completes the collection.
     */
    init {
        uiState
            .filter { it != GamificationDashboardUIState.Invalid }
            .take(1)
            .onEach {
                // The Invalid branch cannot be reached after the filter above; it is there so the
                // when stays exhaustive over the sealed state.
                when (it) {
                    GamificationDashboardUIState.Invalid -> Unit

                    is GamificationDashboardUIState.Ended -> {
                        svGamificationTrackingHelper.trackPageInDashboard("Schermata celebrativa")
                    }

                    is GamificationDashboardUIState.Live -> {
                        // The rewards tab subtype chosen in getRewardsTabSuspend decides the label
                        // sent as the page view.
                        val rewardsTab = it.pagerItems.filterIsInstance<GamificationDashboardUIState.Live.Page.RewardsTab>().firstOrNull()
                        val rewardsTabLabel = when (rewardsTab) {
                            is GamificationDashboardUIState.Live.Page.RewardsTab.Guest -> "Guest"

                            is GamificationDashboardUIState.Live.Page.RewardsTab.Light -> "Light"

                            is GamificationDashboardUIState.Live.Page.RewardsTab.BimodalNotOnboarded -> {
                                "Bimodal pre-onboarding"
                            }

                            is GamificationDashboardUIState.Live.Page.RewardsTab.BimodalOnboarded -> {
                                "Bimodal post-onboarding"
                            }

                            // A Live state without a rewards page yields no label, and then
                            // nothing is tracked.
                            null -> null
                        }

                        // Only a non-null label triggers the dashboard page tracking call.
                        rewardsTabLabel?.let {
                            svGamificationTrackingHelper.trackPageInDashboard(rewardsTabLabel)
                        }
                    }
                }
            }
            .filterOnlySuccess()
            .launchIn(viewModelScope)

        // Runs on every creation of the view model, so opening the dashboard always asks the
        // repository for a fresh profile.
        refreshProfileJob()

        // Runs after the tracking collector is set up; the redirect itself waits for a Live state,
        // so it does not fire on the initial Invalid value.
        if (startOnRewardsTab) {
            // Index 1 is the rewards page, the second item of the list built in getPagerItems.
            redirectOnTabJob(1)
        }
    }

    /**
     * Wraps any refresh failure into ProfileRefreshException, so manageErrorBottomSheetSuspend can
     * give that error its own request code; a successful refresh returns nothing, and the new
     * profile reaches the screen through profileFlow.
     */
    fun refreshProfileJob(): Job = launchCoroutineWithLoading {
        gamificationRepository
            .refreshProfileSuspend()
            .onFailure { throw ProfileRefreshException() }
    }

    /**
     * Flips the flag on each call, so two calls in a row restore the previous value; each flip
     * makes uiState recompute.
     */
    fun checkNotOnboardedFlagJob() {
        consentsFlagCheckedFlow.update { !it }
    }

    /**
     * Starts from the base class bottom sheet for the error and only swaps the request code for
     * profile refresh failures, so the screen can tell that sheet apart from other error sheets;
     * every other error keeps the base model unchanged.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        val superModel = super.manageErrorBottomSheetSuspend(error)

        return when (error) {
            is ProfileRefreshException -> {
                superModel.copy(
                    reqCode = BOTTOM_SHEET_REQ_CODE_PROFILE_REFRESH_ERROR,
                )
            }

            else -> superModel
        }
    }

    /**
     * Suspends until the first Live state appears, then sends the tab change; if the campaign has
     * ended or the profile never loads, the event is never sent.
     */
    private fun redirectOnTabJob(tab: Int) = launchCoroutine {
        uiState.filter { it is GamificationDashboardUIState.Live }.first()

        propagateEvent(Event.ChangeTab(tab = tab))
    }

    /**
     * Builds the celebration screen from totals in the profile and texts in the dictionary;
     * missing coupon or credit counts show as "0".
     */
    private fun getEndedUiState(
        profile: SVGamificationProfile,
        user: User,
        dictionary: DictionaryWrapper,
        remoteImages: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
        config: RemoteConfigModel,
    ): GamificationDashboardUIState.Ended {
        // An optional timestamp in milliseconds; when absent or already passed, the second bottom
        // text is left empty.
        val couponExpirationDate = gamConfig.couponExpirationDate
        // The winning team drives both the winner field and the choice of the main title below.
        val winningTeam = profile.winningTeam

        return GamificationDashboardUIState.Ended(
            topBarState = BravetroTopBarState(
                title = dictionary.get("mobileapp_label_sv_gamification_title"),
            ),
            finalUrl = config.sustainability?.webView?.urlThanksPageContest,
            totalCouponsEarned = profile.couponNumber.orZero().toString(),
            totalCreditsEarned = profile.creditsNumber.orZero().toString(),
            winner = winningTeam,
            mainTitle = when (profile.region) {
                // A user whose region equals the winning team name gets the ended-screen title;
                // every other user gets the label announcing the winning team.
                winningTeam.name -> dictionary.get("mobileapp_label_sv_gamification_ended_screen_title")

                else -> dictionary.get("mobileapp_label_sv_gamification_winner_team_is")
            },
            couponsIconUrl = gamConfig.couponsIconUrl.orEmpty(),
            sustainabilitySimpleIconUrl = gamConfig.sustainabilitySimpleIconUrl.orEmpty(),
            thankYouLabel = StringUtils.replaceMany(
                dictionary.get("mobileapp_label_sv_gamification_ended_first_text"),
                "\$userName" to (user.name ?: ""),
            ),
            thankYouDescriptionLabel = dictionary.get("mobileapp_label_sv_gamification_ended_screen_thanks") + "<br><br>" +
                    dictionary.get("mobileapp_label_sv_gamification_ended_bottom_link").toBold(),
            earnedLabel = dictionary.get("mobileapp_label_sv_gamification_ended_screen_earned"),
            couponsLabel = dictionary.get("mobileapp_label_sv_gamification_ended_coupons_collected"),
            creditsLabel = dictionary.get("mobileapp_label_sv_gamification_ended_credits_earned"),
            bottomSectionSecondText = when (val timestamp = couponExpirationDate) {
                // No coupon expiration configured gives an empty text rather than a sentence with
                // an unfilled date.
                null -> ""

                else -> when (System.currentTimeMillis() < timestamp) {
                    // The $date placeholder is replaced with the expiration date formatted as day
                    // and month only, e.g. "dd/MM".
                    true -> {
                        dictionary.get("mobileapp_label_sv_gamification_ended_bottom_second_text_subline")
                            .replace("\$date", timestamp.toFormattedDateTime("dd/MM"))
                    }

                    else -> ""
                }
            },
            earnedSublineLabel = dictionary.get("mobileapp_label_sv_gamification_ended_screen_continue_following"),
            bottomSectionFirstText = dictionary.get("mobileapp_label_sv_gamification_ended_bottom_first_text"),
            bottomSectionButtonText = dictionary.get("mobileapp_label_sv_gamification_ended_button_homepage"),
            fireworksUrl = remoteImages.getImageUrl("fireworks"),
        )
    }

    /**
     * Builds the Live screen: a top bar with back and info actions in white over a transparent
     * background, the world header image, and the three pager pages.
     */
    private suspend fun getLiveUiState(
        profile: SVGamificationProfile,
        user: User,
        dictionary: DictionaryWrapper,
        remoteImages: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
        config: RemoteConfigModel,
        notOnboardedConsentsFlag: Boolean,
        timerSection: CampaignTerminatingTimerSection?,
    ): GamificationDashboardUIState.Live {
        // The info action id is TOP_BAR_ACTION_INFO, which the screen can match to call
        // showInfoBottomSheetJob.
        return GamificationDashboardUIState.Live(
            topBarState = BravetroTopBarState(
                title = dictionary.get("mobileapp_label_sv_gamification_title"),
                leftAction = BravetroTopBarIconAction(
                    "back_button_toolbar_module",
                    R.drawable.ic_arrow_left_white,
                ),
                rightActions = listOf(
                    BravetroTopBarIconAction(
                        TOP_BAR_ACTION_INFO,
                        R.drawable.ic_question_mark_white,
                    )
                ),
                Color.White,
                Color.Transparent,
            ),
            headerImageUrl = gamConfig.worldImageUrl.orEmpty(),
            pagerItems = getPagerItems(
                profile = profile,
                user = user,
                dictionary = dictionary,
                remoteImages = remoteImages,
                gamConfig = gamConfig,
                config = config,
                notOnboardedConsentsFlag = notOnboardedConsentsFlag,
                timerSection = timerSection,
            ),
        )
    }

    /**
     * Builds the three pages concurrently; awaitAll returns them in the order the async blocks
     * were started, so the page order is always game, rewards, rules regardless of which finishes
     * first.
     */
    private suspend fun getPagerItems(
        profile: SVGamificationProfile,
        user: User,
        dictionary: DictionaryWrapper,
        remoteImages: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
        config: RemoteConfigModel,
        notOnboardedConsentsFlag: Boolean,
        timerSection: CampaignTerminatingTimerSection?,
    ): List<GamificationDashboardUIState.Live.Page> {
        // coroutineScope makes a failure in any one page cancel the others and propagate to the
        // uiState lambda.
        return coroutineScope {
            listOf(
                async {
                    // Gets the countdown and consents flag because only the game page shows them.
                    getGameTabSuspend(
                        profile = profile,
                        user = user,
                        dictionary = dictionary,
                        remoteImages = remoteImages,
                        gamConfig = gamConfig,
                        notOnboardedConsentsFlag = notOnboardedConsentsFlag,
                        timerSection = timerSection,
                    )
                },
                async {
                    // Only the rewards page depends on the user type and on the gamification
                    // configuration's rewards URL.
                    getRewardsTabSuspend(
                        profile = profile,
                        user = user,
                        dictionary = dictionary,
                        gamConfig = gamConfig,
                        config = config,
                        remoteImages = remoteImages,
                    )
                },
                async {
                    // The rules page does not suspend; it runs in async only to fit the list.
                    getRulesTab(
                        user = user,
                        dictionary = dictionary,
                        gamConfig = gamConfig,
                        config = config,
                    )
                },
            ).awaitAll()
        }
    }

    /**
     * An onboarded user gets the full game tab. Everyone else gets the tab from GameTabSuspendCoroutine,
     * which also receives the consents flag.
     */
    internal suspend fun getGameTabSuspend(
        profile: SVGamificationProfile,
        user: User,
        dictionary: DictionaryWrapper,
        remoteImages: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
        notOnboardedConsentsFlag: Boolean,
        timerSection: CampaignTerminatingTimerSection?,
    ): GamificationDashboardUIState.Live.Page.GameTab =
        coroutineScope {
            // Onboarding is sampled from the repository at the moment this page is built, so a
            // change in onboarding shows up the next time uiState recomputes.
            if (isOnboardedSuspend()) {
                // The full game page is assembled from the small builder methods below, each
                // reading from the same profile and dictionary snapshot.
                GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded(
                    label = dictionary.get("mobileapp_label_sv_gamification_tab_game_title"),
                    noDicesSection = if (profile.userIsOnboardedInCurrentEdition && !profile.userHasPlays) {
                        GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded.NoDicesSection(
                            iconUrl = gamConfig.bellIconUrl.orEmpty(),
                            label = dictionary.get("mobileapp_label_sv_gamification_tab_game_no_plays_left"),
                            button = ButtonState(dictionary.get("mobileapp_label_sv_gamification_partner_discover_more"))
                        )
                    } else null,
                    campaignTerminatingTimerSection = timerSection,
                    playButtonUIState = getPlayButtonUIState(
                        profile = profile,
                        dictionary = dictionary,
                    ),
                    availablePlaysCardUIState = getAvailablePlaysCardUIState(
                        profile = profile,
                        dictionary = dictionary,
                        remoteImages = remoteImages,
                    ),
                    individualRankingCardUIState = getIndividualRankingCardUIState(
                        profile = profile,
                        user = user,
                        dictionary = dictionary,
                        remoteImages = remoteImages,
                    ),
                    teamRankingCardUIState = getTeamRankingCardUIState(
                        profile = profile,
                        user = user,
                        dictionary = dictionary,
                        remoteImages = remoteImages,
                    ),
                    yourTeamBannerState = getYourTeamBannerState(
                        profile = profile,
                        dictionary = dictionary,
                    ),
                    partnerSection = getPartnersSectionSuspend(
                        profile = profile,
                        dictionary = dictionary,
                        remoteImages = remoteImages,
                        gamConfig = gamConfig,
                    ),
                )
            } else {
                // The not-onboarded page is built by invoking GameTabSuspendCoroutine, which
                // receives this view model so it can use its internal builder methods.
                GameTabSuspendCoroutine(
                    dictionary = dictionary,
                    user = user,
                    viewModel = this@GamificationDashboardViewModel,
                    profile = profile,
                    gamConfig = gamConfig,
                    timerSection = timerSection,
                    remoteImages = remoteImages,
                    notOnboardedConsentsFlag = notOnboardedConsentsFlag,
                )()
            }
        }

    /**
     * The plays count is shown as the raw number from the profile.
     */
    internal fun getAvailablePlaysCardUIState(
        profile: SVGamificationProfile,
        dictionary: DictionaryWrapper,
        remoteImages: DictionaryWrapper,
    ): GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded.AvailablePlaysCardUIState {
        // The amount is converted with toString, so the profile's numberOfPlays value is shown
        // without further formatting.
        return GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded.AvailablePlaysCardUIState(
            title = dictionary.get("mobileapp_label_sv_gamification_tab_game_plays_available"),
            text = dictionary.get("mobileapp_label_sv_gamification_tab_game_plays_description"),
            amount = profile.numberOfPlays.toString(),
            daisyIconUrl = remoteImages.getImageUrl("margheritaGrigia2"),
        )
    }

    /**
     * The user parameter is not read; the card only carries the profile's current team, which may
     * be null.
     */
    internal fun getTeamRankingCardUIState(
        profile: SVGamificationProfile,
        user: User,
        dictionary: DictionaryWrapper,
        remoteImages: DictionaryWrapper,
    ): GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded.TeamRankingCardUIState {
        // The header icon uses the same image key as the individual ranking card.
        return GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded.TeamRankingCardUIState(
            headerLabel = dictionary.get("mobileapp_label_sv_gamification_card_team_ranking_title"),
            headerIconUrl = remoteImages.getImageUrl("rankingBarGraph"),
            team = profile.currentTeam,
        )
    }

    /**
     * Initials take the first letter of the name and of the surname, upper-cased; e.g. name "ab"
     * and surname "cd" give "AC", and an empty or null name leaves only the surname letter.
     */
    internal fun getIndividualRankingCardUIState(
        profile: SVGamificationProfile,
        user: User,
        dictionary: DictionaryWrapper,
        remoteImages: DictionaryWrapper,
    ): GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded.IndividualRankingCardUIState {
        // Missing position or points from the profile are shown as 0.
        return GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded.IndividualRankingCardUIState(
            headerLabel = dictionary.get("mobileapp_label_sv_gamification_card_personal_ranking_title"),
            nameInitials = (user.name.orEmpty().getOrNull(0)?.toString()?.uppercase().orEmpty() + user.surname.orEmpty().getOrNull(0)?.toString()?.uppercase().orEmpty()),
            headerIconUrl = remoteImages.getImageUrl("rankingBarGraph"),
            position = profile.positionUser ?: 0,
            positionLabel = dictionary.get("mobileapp_label_sv_gamification_card_personal_ranking_position"),
            points = profile.pointsUser ?: 0,
            pointsLabel = dictionary.get("mobileapp_label_sv_gamification_card_personal_ranking_points"),
        )
    }

    /**
     * The button label and its filled look both follow userHasPlays, so a user with no plays sees
     * the zero-plays label on an unfilled button.
     */
    internal fun getPlayButtonUIState(
        profile: SVGamificationProfile,
        dictionary: DictionaryWrapper,
    ): GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded.PlayButtonUIState {
        // Read once so the label and the filled flag cannot disagree within one build.
        val userHasPlays = profile.userHasPlays

        // The filled flag mirrors userHasPlays exactly, so no other profile field changes the
        // button style.
        return GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded.PlayButtonUIState(
            label = when (userHasPlays) {
                true -> dictionary.get("mobileapp_label_sv_gamification_tab_game_button_play")

                else -> dictionary.get("mobileapp_label_sv_gamification_tab_game_button_play_zero_plays")
            },
            isFilled = userHasPlays,
        )
    }

    /**
     * Returns null when the profile has no current team, so the banner is hidden rather than shown
     * empty.
     */
    internal fun getYourTeamBannerState(
        profile: SVGamificationProfile,
        dictionary: DictionaryWrapper,
    ): GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded.YourTeamBannerUIState? {
        // The team object itself becomes the banner's regionTeam; a missing avatar becomes an
        // empty URL.
        return profile.currentTeam?.let {
            // The banner title uses the same label key as the team info bottom sheet opened by
            // teamBannerInfoClickedJob.
            GamificationDashboardUIState.Live.Page.GameTab.BimodalOnboarded.YourTeamBannerUIState(
                regionTeam = it,
                yourTeamLabel = dictionary.get("mobileapp_label_sv_gamification_team_info_title"),
                iconImageUrl = profile.avatar ?: "",
            )
        }
    }

    /**
     * Chooses the rewards page by user type first; only users that are neither guest nor light
     * reach the onboarding check, which may suspend on the repository.
     */
    internal suspend fun getRewardsTabSuspend(
        profile: SVGamificationProfile,
        user: User,
        dictionary: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
        config: RemoteConfigModel,
        remoteImages: DictionaryWrapper,
    ): GamificationDashboardUIState.Live.Page.RewardsTab {
        // Shared by every rewards variant, so the tab label stays the same whichever variant is
        // chosen.
        val tabTitle = dictionary.get("mobileapp_label_sv_gamification_tab_rewards_title")

        return when (user.userType) {
            // Guest users get a prompt with a login button instead of rewards.
            C.USER_TYPE_GUEST -> {
                GamificationDashboardUIState.Live.Page.RewardsTab.Guest(
                    label = tabTitle,
                    title = dictionary.get("mobileapp_label_sv_gamification_tab_rewards_guest_first_text"),
                    description = dictionary.get("mobileapp_label_sv_gamification_tab_rewards_guest_second_text"),
                    button = ButtonState(
                        label = dictionary.get("mobileapp_label_sv_gamification_tab_game_guest_button_login"),
                    ),
                )
            }

            // Light users get a prompt with a card button instead of rewards.
            C.USER_TYPE_LIGHT -> {
                GamificationDashboardUIState.Live.Page.RewardsTab.Light(
                    label = tabTitle,
                    title = dictionary.get("mobileapp_label_sv_gamification_tab_rewards_light_first_text"),
                    description = dictionary.get("mobileapp_label_sv_gamification_tab_rewards_light_second_text"),
                    button = ButtonState(
                        label = dictionary.get("mobileapp_label_sv_gamification_tab_game_light_button_card"),
                    ),
                )
            }

            else -> {
                // Full users split on onboarding: onboarded users see their reward cards, the
                // others see only explanatory text.
                when (isOnboardedSuspend()) {
                    true -> {
                        // Three cards in a fixed order: coupons, rewards per edition, daisies.
                        GamificationDashboardUIState.Live.Page.RewardsTab.BimodalOnboarded(
                            label = tabTitle,
                            cards = listOf(
                                GamificationDashboardUIState.Live.Page.RewardsTab.BimodalOnboarded.Card.Coupon(
                                    iconUrl = remoteImages.getImageUrl("collectedCoupons"),
                                    title = dictionary.get("mobileapp_label_sv_gamification_rewards_coupons_title"),
                                    description = dictionary.get("mobileapp_label_sv_gamification_rewards_coupons_description"),
                                    seeAllButton = when (profile.couponNumber.orZero() > 0) {
                                        // The see-all button appears only with at least one
                                        // coupon; a null coupon count counts as 0 and hides it.
                                        true -> {
                                            // The button carries only a label; the coupon count
                                            // itself is shown by the number field below.
                                            ButtonState(
                                                label = dictionary.get("mobileapp_label_sv_gamification_rewards_see_all"),
                                            )
                                        }

                                        else -> null
                                    },
                                    number = profile.couponNumber.orZero(),
                                ),
                                GamificationDashboardUIState.Live.Page.RewardsTab.BimodalOnboarded.Card.RewardsPerEdition(
                                    iconUrl = remoteImages.getImageUrl("iconaPremiPerEdizione"),
                                    title = dictionary.get("mobileapp_label_sv_gamification_rewards_edition_title"),
                                    description = dictionary.get("mobileapp_label_sv_gamification_rewards_edition_description"),
                                    seeAllButton = ButtonState(
                                        label = dictionary.get("mobileapp_label_sv_gamification_rewards_edition_cta_label"),
                                    ),
                                    webPageUrl = UrlInfo(
                                        gamConfig.rewardsPerEditionUrl.orEmpty(),
                                        true,
                                    ),
                                ),
                                GamificationDashboardUIState.Live.Page.RewardsTab.BimodalOnboarded.Card.Daisies(
                                    iconUrl = remoteImages.getImageUrl("margheritaVerde"),
                                    title = dictionary.get("mobileapp_label_sv_gamification_rewards_sustainability_title"),
                                    description = dictionary.get("mobileapp_label_sv_gamification_rewards_sustainability_description"),
                                    seeAllButton = ButtonState(
                                        label = dictionary.get("mobileapp_label_see_all"),
                                    ),
                                    infoPointsLabel = dictionary.get("mobileapp_label_sv_gamification_reward_info_text"),
                                    pointsLabel = dictionary.get("mobileapp_label_sv_gamification_reward_points_to_green_daisies")
                                        .replace("\$points", profile.pointsToMarguerite.orZero().formatThousandsWithDots()),
                                    daisyIconUrl = remoteImages.getImageUrl("margheritaGrigia"),
                                    currentDaisiesTitle = dictionary.get("mobileapp_label_sv_gamification_reward_current_edition_title"),
                                    currentDaisiesDescription = dictionary.get("mobileapp_label_sv_gamification_reward_current_edition_description"),
                                    currentDaisiesPointsNumber = profile.pointsUser.orZero().formatThousandsWithDots(),
                                    currentDaisiesPointsLabel = dictionary.get("mobileapp_label_sv_gamification_reward_current_edition_points"),
                                    currentDaisiesUserPointsNumber = profile.creditsNumber.orZero().toString(),
                                    totalDaisiesTitle = dictionary.get("mobileapp_label_sv_gamification_reward_total_title"),
                                    totalDaisiesDescription = dictionary.get("mobileapp_label_sv_gamification_reward_total_description"),
                                    totalDaisiesUserPointsNumber = profile.numCreditsTotal.orZero().toString(),
                                ),
                            ),
                        )
                    }

                    else -> {
                        // Has no cards or buttons, only the tab label and two texts.
                        GamificationDashboardUIState.Live.Page.RewardsTab.BimodalNotOnboarded(
                            label = tabTitle,
                            title = dictionary.get("mobileapp_label_sv_gamification_tab_rewards_first_text"),
                            description = dictionary.get("mobileapp_label_sv_gamification_tab_rewards_second_text"),
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the static rules page: five titled sections from the dictionary and a footer with
     * links substituted in.
     */
    internal fun getRulesTab(
        user: User,
        dictionary: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
        config: RemoteConfigModel,
    ): GamificationDashboardUIState.Live.Page.RulesTab {
        // The tab label is read here because RulesTab also acts as a pager item.
        val tabTitle = dictionary.get("mobileapp_label_sv_gamification_tab_rules_title")
        // The five sections always appear in the same order and differ only in their dictionary
        // keys.
        val sections = listOf(
            GamificationDashboardUIState.Live.Page.RulesTab.Section(
                title = dictionary.get("mobileapp_label_sv_gamification_rules_description_first_paragraph_title"),
                description = dictionary.get("mobileapp_label_sv_gamification_rules_description_first_paragraph"),
            ),
            GamificationDashboardUIState.Live.Page.RulesTab.Section(
                title = dictionary.get("mobileapp_label_sv_gamification_rules_description_second_paragraph_title"),
                description = dictionary.get("mobileapp_label_sv_gamification_rules_description_second_paragraph"),
            ),
            GamificationDashboardUIState.Live.Page.RulesTab.Section(
                title = dictionary.get("mobileapp_label_sv_gamification_rules_description_third_paragraph_title"),
                description = dictionary.get("mobileapp_label_sv_gamification_rules_description_third_paragraph"),
            ),
            GamificationDashboardUIState.Live.Page.RulesTab.Section(
                title = dictionary.get("mobileapp_label_sv_gamification_rules_description_fourth_paragraph_title"),
                description = dictionary.get("mobileapp_label_sv_gamification_rules_description_fourth_paragraph"),
            ),
            GamificationDashboardUIState.Live.Page.RulesTab.Section(
                title = dictionary.get("mobileapp_label_sv_gamification_rules_description_fifth_paragraph_title"),
                description = dictionary.get("mobileapp_label_sv_gamification_rules_description_fifth_paragraph"),
            ),
        )
        // The $privacyUrl value is looked up by the user's cooperative code, then by the
        // Cooperative.CND code entry, and is an empty string when neither key exists or the map is
        // missing; $pdfUrl comes from the gamification configuration.
        val footer = GamificationDashboardUIState.Live.Page.RulesTab.Footer(
            title = dictionary.get("mobileapp_label_sv_gamification_rules_info_title"),
            description = StringUtils.replaceMany(
                dictionary.get("mobileapp_label_sv_gamification_rules_info"),
                "\$pdfUrl" to gamConfig.regulationUrl.orEmpty(),
                "\$privacyUrl" to (config.sustainability?.sustainabilityRegulationPdfUrl.orEmpty()[user.cooperativeCode]
                    ?: config.sustainability?.sustainabilityRegulationPdfUrl.orEmpty()[Cooperative.CND.code] ?: ""),
            ),
        )

        // Every part of this page comes from the dictionary and configuration; the profile is not
        // used.
        return GamificationDashboardUIState.Live.Page.RulesTab(
            label = tabTitle,
            sections = sections,
            footer = footer,
        )
    }

    /**
     * Shows gold partners of the current edition one by one and folds all matching silver partners
     * into a single entry. The result is split into rows of two.
     */
    internal suspend fun getPartnersSectionSuspend(
        profile: SVGamificationProfile,
        dictionary: DictionaryWrapper,
        remoteImages: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
    ): GamificationDashboardUIState.Live.Page.GameTab.PartnerSection {
        // A null current world is treated as edition 0, so only partners with idEdizione 0 match
        // it.
        val currentWorld = profile.currentWorld.orZero()
        // Fetched before the gold list, so both repository calls run one after the other.
        val silverPartners = getSilverPartnersSuspend()
        // Only gold partners whose edition equals the current world are kept; each keeps its own
        // id and small logo.
        val gold = getGoldPartnersSuspend()
            .filter { it.idEdizione == currentWorld }
            .map {
                GamificationDashboardUIState.Live.Page.GameTab.PartnerSection.Partner(
                    id = it.idPartner,
                    iconUrl = it.logoSmallUrl,
                    button = ButtonState(
                        label = dictionary.get("mobileapp_label_sv_gamification_partner_discover_more"),
                    ),
                )
            }
        // No silver partner is listed individually; if at least one matches the current edition,
        // one entry with SILVER_PARTNER_INTERNAL_ID stands for all of them, otherwise none is
        // added.
        val othersSilver = silverPartners
            .any { it.idEdizione == currentWorld }
            .let { isFound ->
                when (isFound) {
                    // The shared id lets a click on this entry be told apart from clicks on gold
                    // partner ids.
                    true -> {
                        GamificationDashboardUIState.Live.Page.GameTab.PartnerSection.Partner(
                            id = SILVER_PARTNER_INTERNAL_ID,
                            iconUrl = remoteImages.getImageUrl("iconaMargheritaArancione"),
                            button = ButtonState(
                                label = dictionary.get("mobileapp_label_sv_gamification_partner_others"),
                            ),
                        )
                    }

                    else -> null
                }
            }

        // The discover label heads the section whatever partners are found; with none, the rows
        // list is empty.
        return GamificationDashboardUIState.Live.Page.GameTab.PartnerSection(
            discoverLabel = dictionary.get("mobileapp_label_sv_gamification_partner_discover_the_partner"),
            goldPartners = buildList {
                addAll(gold)
                othersSilver?.let { add(it) }
            }.windowed(2, 2, partialWindows = true),
        )
    }

    /**
     * Delegates straight to the repository; kept private so the partner section is the only
     * reader.
     */
    private suspend fun getGoldPartnersSuspend(): List<GamificationPartner.Gold> {
        return gamificationRepository.getGoldPartnersSuspend()
    }

    /**
     * Delegates straight to the repository; only the presence of a matching edition is used by the
     * caller.
     */
    private suspend fun getSilverPartnersSuspend(): List<GamificationPartner.Silver> {
        return gamificationRepository.getSilverPartnersSuspend()
    }

    /**
     * Takes only the current value of the repository's onboarding flow, so callers get a snapshot
     * and are not updated when it later changes.
     */
    internal suspend fun isOnboardedSuspend(): Boolean {
        return gamificationRepository.isUserOnboardedFlow.first()
    }

    /**
     * Loads the label dictionary on demand and shows the help sheet with
     * BOTTOM_SHEET_REQ_CODE_INFO, so the screen can recognise its primary button as the tutorial
     * action.
     */
    fun showInfoBottomSheetJob(): Job = launchCoroutine {
        // Uses the suspend dictionary getter rather than uiState, so the sheet works even while
        // the screen is still Invalid.
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()
        val bottomSheetModel = BravetroBottomSheetCommonState(
            title = dictionary.get("mobileapp_label_sv_gamification_dialog_help_title"),
            reqCode = BOTTOM_SHEET_REQ_CODE_INFO,
            description = dictionary.get("mobileapp_label_sv_gamification_dialog_help_description"),
            primaryButtonLabel = dictionary.get("mobileapp_label_sv_gamification_dialog_help_button_tutorial"),
        )

        showBottomSheetSuspend(bottomSheetModel)
    }

    /**
     * Reads the tutorial URL from the gamification configuration, tracks the opening with that
     * URL, then asks the screen to open it.
     */
    fun showTutorialJob(): Job {
        return launchCoroutine {
            val gamificationTutorialUrl = sustainabilityRepository.getGamificationSuspend()?.tutorialUrl!!

            svGamificationTrackingHelper.trackActionTutorialOpened(gamificationTutorialUrl)

            // The tracking call above runs first, so the opening is recorded before the event
            // reaches the screen.
            propagateEvent(
                Event.OpenTutorial(
                    urlInfo = UrlInfo(gamificationTutorialUrl)
                )
            )
        }
    }

    /**
     * The child coroutine runs AcceptConsentsAndOpenGameJobCoroutine on its own, without waiting,
     * while the parent accepts the consent, fetches the token, tracks the onboarding and sends the
     * game event, in that order.
     */
    fun acceptConsentsAndOpenGameJob(): Job = launchCoroutineWithLoading {
        launchCoroutine {
            AcceptConsentsAndOpenGameJobCoroutine(this@GamificationDashboardViewModel)()
        }

        // Accepting the consent comes before fetching the token, so a failure here stops the job
        // before the game event is sent.
        gamificationRepository.acceptGamificationConsentSuspend()

        val token = gamificationRepository.getSvGamificationTokenSuspend()

        // Only this consent path records the onboarding tracking event; openGameJob does not.
        AdjustTrackingHelper.trackGameOnBoarding()

        propagateEvent(
            Event.OpenGame(
                bundle = UnityLauncherBundle(token),
            )
        )
    }

    /**
     * The child coroutine runs openGameCta with userHasPlays on its own, while the parent fetches
     * a fresh token and sends the game event; unlike the consent path, no loading wrapper is used.
     */
    fun openGameJob(userHasPlays: Boolean): Job = launchCoroutine {
        launchCoroutine {
            openGameCta(this@GamificationDashboardViewModel, userHasPlays)
        }

        // A new token is fetched on every open, so each game launch gets its own bundle.
        val token = gamificationRepository.getSvGamificationTokenSuspend()

        propagateEvent(
            Event.OpenGame(
                bundle = UnityLauncherBundle(token),
            )
        )
    }

    /**
     * The import alias lets this member call the package-level tabClickedJob function without the
     * call resolving back to this member of the same name.
     */
    fun tabClickedJob(page: ComposePagerItem): Job = launchCoroutine {
        trackActionTabClicked(page)
    }

    /**
     * Loads the dictionary on demand and shows an explanatory sheet about teams with no request
     * code of its own.
     */
    fun teamBannerInfoClickedJob(): Job = launchCoroutine {
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()

        // The title key is the same one used for the team banner label, so the sheet heading
        // matches the banner.
        val bottomSheetModel = BravetroBottomSheetCommonState(
            title = dictionary.get("mobileapp_label_sv_gamification_team_info_title"),
            description = dictionary.get("mobileapp_label_sv_gamification_team_info_text"),
            primaryButtonLabel = dictionary.get("mobileapp_button_ok_i_understood"),
        )

        showBottomSheetSuspend(bottomSheetModel)
    }

    /**
     * Only records the coupons see-all click; the navigation itself is left to the screen.
     */
    fun trackNavigateToCouponsJob(): Job = launchCoroutine {
        svGamificationTrackingHelper.trackActionDashboardCTA("CTA Vedi tutti_Couponing")
    }

    /**
     * Only records the daisies see-all click; the navigation itself is left to the screen.
     */
    fun trackNavigateToSustainabilityJob(): Job = launchCoroutine {
        svGamificationTrackingHelper.trackActionDashboardCTA("CTA Vedi tutte_Margherite")
    }

    /**
     * Records which URL the ended screen link pointed to.
     */
    fun trackEndedScreenLinkClickedJob(url: String): Job = launchCoroutine {
        svGamificationTrackingHelper.trackActionEndedScreenLinkClicked(url)
    }

    /**
     * Records the URL tied to the ended screen button.
     */
    fun trackEndedScreenButtonClickedJob(url: String): Job = launchCoroutine {
        svGamificationTrackingHelper.trackActionEndedScreenButtonClicked(url)
    }

    /**
     * Builds the invitation from the dictionary and the configured share link; a missing
     * configuration or link leaves only the message followed by a newline.
     */
    fun shareInvitationJob(): Job {
        return launchCoroutine {
            // The dictionary is fetched before the configuration, so both reads happen before the
            // share is tracked.
            val dict = remoteTextRepository.getLabelDictionarySuspend()
            val gamificationInitiative = sustainabilityRepository.getGamificationSuspend()
            val dynamicLink = gamificationInitiative?.shareInvitationDynamicLink.orEmpty()

            // Tracked before the Invite event is sent, whether or not the user finishes sharing.
            svGamificationTrackingHelper.trackShareInvitation()

            propagateEvent(
                Event.Invite(
                    previewTitle = dict.get("mobileapp_label_social_sharing_dialog_title"),
                    invitationText = dict.get("mobileapp_label_social_sharing_message") + "\n" + dynamicLink,
                )
            )
        }
    }

    /**
     * Holds the countdown timing values and the ids the screen uses to match bottom sheets,
     * partner entries and top bar actions.
     */
    companion object {

        private const val DAY_MILLIS = 86_400_000L
        private const val WEEK_MILLIS = DAY_MILLIS * 7L
        /**
         * Wait between countdown emissions once an hour or less remains.
         */
        private const val DELAY_MINUTE = 60_000L
        /**
         * Wait between countdown emissions while more than HOUR_MILLIS remains.
         */
        private const val DELAY_HOUR = 3_600_000L
        private const val MINUTE_MILLIS = 60_000L
        /**
         * Threshold compared with the remaining time to choose between the two delays.
         */
        private const val HOUR_MILLIS = 3_600_000L

        /**
         * Request code of the help sheet opened by showInfoBottomSheetJob.
         */
        const val BOTTOM_SHEET_REQ_CODE_INFO = 99
        /**
         * Request code given to the error sheet when a profile refresh fails, set in
         * manageErrorBottomSheetSuspend.
         */
        const val BOTTOM_SHEET_REQ_CODE_PROFILE_REFRESH_ERROR = 991

        /**
         * Id of the single entry that stands for all silver partners of the current edition.
         */
        const val SILVER_PARTNER_INTERNAL_ID = "silver"
        /**
         * Id of the question mark action in the Live top bar.
         */
        const val TOP_BAR_ACTION_INFO = "top_bar_action_info"

    }

    /**
     * Marker type with no message, so manageErrorBottomSheetSuspend can tell a failed profile
     * refresh from any other error.
     */
    private class ProfileRefreshException : RuntimeException()

}
