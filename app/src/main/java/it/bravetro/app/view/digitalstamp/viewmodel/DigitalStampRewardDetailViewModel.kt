/*
 * Builds the state of the digital stamp reward detail screen from the reward picked by the route's
 * rewardId, the user's bollini and mipremio balances, the prize catalog, remote labels, and user
 * and collection-phase data. rewardFlow feeds the header fields, suggestedRewardsFlow picks up to
 * two other catalog prizes, and seeRewardCodeButtonStateFlow decides the bottom button; uiState
 * merges them into one DigitalStampRewardDetailState. A null reward sends Event.NavigateBack
 * instead of producing state. Starting collection of uiState also triggers a balance refresh.
 */
package it.bravetro.app.view.digitalstamp.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.C
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.DigitalStampCatalogGet
import it.bravetro.app.model.repository.CollectionsRepository
import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine as combineUtils
import it.bravetro.app.utils.StringUtils.replaceMany
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalstamp.state.DigitalStampRewardCard
import it.bravetro.app.view.digitalstamp.state.DigitalStampRewardDetailState
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart

class DigitalStampRewardDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    collectionsRepository: CollectionsRepository,
    userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val digitalStampRepository: DigitalStampRepository,
    val trackingHelper: DigitalStampsTrackingHelper
) : AComposeViewModel<DigitalStampRewardDetailState, DigitalStampRewardDetailViewModel.Event>() {
    /**
     * Route arguments are decoded from the saved state; only rewardId is read, to select which
     * reward rewardFlow observes.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.DigitalStampsGraph.RewardDetail>()

    /**
     * One-off events for the screen; NavigateBack is the only one and is sent from rewardFlow.
     */
    interface Event {
        data object NavigateBack : Event
    }

    /**
     * Until the title label arrives, the top bar starts from a default BravetroTopBarState().
     */
    private val topBarFlow = remoteTextRepository.getLabelFlow("mobileapp_label_digital_stamp_title")
        .map { BravetroTopBarState(it) }
        .stateInViewModelScopeWhileSubscribed(BravetroTopBarState())
    private val rewardFlow: Flow<DigitalStampCatalogGet.CatalogPrize> =
        digitalStampRepository.rewardFlow(args.rewardId)
            .mapNotNull {
                // A missing reward closes the detail screen
                if (it == null) {
                    // Returning null right after this lets mapNotNull drop the emission, so the
                    // combines below get no reward value.
                    propagateEvent(Event.NavigateBack)
                }
                it
            }
            .manageLoading()
            .manageErrorBottomSheet()
            .filterNotNull().filterOnlySuccess()

    private val balanceRepositoryFlow = digitalStampRepository.balanceFlow
        .filterNotNull()

    /**
     * Guests and users whose userType is not C.USER_TYPE_BIMODAL never see the button. In Phase1,
     * users of Cooperative.CAD are also excluded. In Phase2 and AllVisible, every remaining user
     * sees it. The when covers all three phases, so adding a phase requires handling it here.
     */
    private val shouldShowRewardCodeButton =
        combine(
            collectionsRepository.currentCollectionsPhaseFlow,
            userRepository.userFlow
        ) { phase, user ->
            if (user.isGuest || user.userType != C.USER_TYPE_BIMODAL) return@combine false
            when (phase) {
                CollectionsRepository.CollectionsPhase.Phase1 -> user.cooperative != Cooperative.CAD
                CollectionsRepository.CollectionsPhase.Phase2,
                CollectionsRepository.CollectionsPhase.AllVisible -> true
            }
        }

    /**
     * A null state hides the button. It stays null when the user is excluded above or the reward
     * has no claimModes, and it starts as null.
     */
    private val seeRewardCodeButtonStateFlow = combine(
        shouldShowRewardCodeButton,
        rewardFlow,
        remoteTextRepository.dictionaryWrapperFlow
    ) { shouldShow, reward, wrapper ->
        if (!shouldShow || reward.claimModes.isEmpty()) return@combine null
        ButtonState(label = wrapper["mobileapp_label_digital_stamps_see_prize_code"])
    }.stateInViewModelScopeWhileSubscribed(null)

    /**
     * This catalog is the source of all suggestions, and the code below reads it as sorted by
     * ascending bollini.
     */
    private val prizesFlow = digitalStampRepository.prizesFlow
        .manageLoading()
        .manageErrorBottomSheet()

    /**
     * Being a plain combine, this emits nothing until all five sources have emitted at least once.
     * A null result means the suggestions section is omitted.
     */
    private val suggestedRewardsFlow: Flow<DigitalStampRewardDetailState.SuggestedRewards?> =
        combine(
            rewardFlow,
            balanceRepositoryFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            digitalStampRepository.mipremioBalanceFlow,
            prizesFlow
        ) { reward, balance, dictionaryWrapper, miPremioBalance, prizes ->
            if (prizes.isEmpty()) return@combine null
            // The last prize is taken as the top threshold, so prizes are expected in ascending
            // order of bollini. Prizes with no bollini are skipped.
            val topPrizeTreshold = prizes.lastOrNull { it.bollini != null }?.bollini
                ?: return@combine null

            val listPrizes: List<DigitalStampCatalogGet.CatalogPrize>
            val suggestedRewardsLabel: String?

            if (balance < topPrizeTreshold) {
                // The shown reward is not filtered out in this branch, so it can appear among the
                // suggestions.
                listPrizes = getSuggestedRewardsBalanceLower(prizes, balance)
                suggestedRewardsLabel =
                    dictionaryWrapper["mobileapp_label_digital_stamp_detail_continue"]
            } else {

                // Excluding the shown reward by uuid keeps it out of its own suggestions.
                val list: List<DigitalStampCatalogGet.CatalogPrize> =
                    prizes.filter { it.uuid != reward.uuid }
                // If the shown reward has no bollini, no suggestions are shown.
                val stamps: Int = reward.bollini?.toInt() ?: return@combine null
                // Example: catalog [10, 20, 30] showing the 20 reward gives list [10, 30]. The
                // first prize above 20 is 30, the last item, so takeLast(2) yields [10, 30].
                listPrizes = getSuggestedRewardsBalanceHigher(list, stamps)
                suggestedRewardsLabel =
                    dictionaryWrapper["mobileapp_label_digital_stamp_detail_suggestion"]

            }
            if (listPrizes.isEmpty()) return@combine null
            val bolliniAndEuro = dictionaryWrapper["mobileapp_label_digital_stamp_stamps_and_euros"]
            val bolliniAndEuroFree = dictionaryWrapper["mobileapp_label_digital_stamp_otherwise_free"]
            val requestableLabel = dictionaryWrapper["mobileapp_label_digital_stamp_requestable_reward"]
            val miPremioLabel = dictionaryWrapper["mobileapp_label_digital_stamp_mipremio_points"]
            val listPrizesState = listPrizes.map { prize ->
                val bollini = prize.bollini
                // bollini text is only built when the prize has bollini; the euros placeholder
                // falls back to an empty string when plusEuroString is null.
                val bolliniText = bollini?.let {
                    bolliniAndEuro.replaceMany(
                        "\$num" to bollini,
                        "\$euros" to (prize.plusEuroString ?: "")
                    )
                }
                val miPremioText = prize.miPremio?.let {
                    miPremioLabel.replaceMany(
                        "\$num" to it.toString()
                    )
                }
                // imageUrl and detailImageUrl both come from the first prize image, or are empty
                // when there are no images.
                DigitalStampRewardCard(
                    id = prize.uuid,
                    imageUrl = prize.prizeImages?.firstOrNull() ?: "",
                    name = prize.name ?: "",
                    description = prize.description ?: "",
                    stampsLabel = bolliniText,
                    otherwiseLabel = if (prize.miPremio != null) bolliniAndEuroFree else null,
                    miPremioPointsLabel = miPremioText,
                    requestableLabel = requestableLabel,
                    isRequestable = isRewardRequestable(
                        bolliniMiPremioRequired = prize.bollini?.toInt() to prize.miPremio?.toInt(),
                        userBollini = balance,
                        userMiPremio = miPremioBalance
                    ),
                    stamps = prize.bollini?.toInt(),
                    miPremioPoints = prize.miPremio?.toInt(),
                    detailImageUrl = prize.prizeImages?.getOrNull(0).orEmpty()
                )
            }
            DigitalStampRewardDetailState.SuggestedRewards(suggestedRewardsLabel, listPrizesState)
        }

    /**
     * Main screen state, rebuilt whenever any input changes. Header fields follow the same label
     * rules as the suggestion cards.
     */
    override val uiState =
        combineUtils(
            topBarFlow,
            rewardFlow,
            suggestedRewardsFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            balanceRepositoryFlow,
            digitalStampRepository.mipremioBalanceFlow,
            seeRewardCodeButtonStateFlow
        ) { topBarState, reward, suggestedRewards, dictionaryWrapper, balance, miPremioBalance, seeRewardCodeButtonState ->
            val bolliniAndEuro = dictionaryWrapper["mobileapp_label_digital_stamp_stamps_and_euros"]
            val miPremioLabel = dictionaryWrapper["mobileapp_label_digital_stamp_mipremio_points"]
            val bollini = reward.bollini
            val bolliniText = bollini?.let {
                bolliniAndEuro.replaceMany(
                    "\$num" to bollini,
                    "\$euros" to (reward.plusEuroString ?: "")
                )
            }
            val miPremioText = reward.miPremio?.let {
                miPremioLabel.replaceMany(
                    "\$num" to it.toString()
                )
            }
            DigitalStampRewardDetailState(
                id = reward.uuid,
                topBarState = topBarState,
                imageUrl = reward.prizeImages?.firstOrNull() ?: "",
                title = reward.name ?: "",
                stampsLabel = bolliniText,
                otherwiseLabel = if (miPremioText != null)
                    dictionaryWrapper["mobileapp_label_digital_stamp_otherwise_free"] else null,
                miPremioPointsLabel = miPremioText,
                requestableLabel = dictionaryWrapper["mobileapp_label_digital_stamp_requestable_reward"],
                isRequestable = isRewardRequestable(
                    bolliniMiPremioRequired = reward.bollini?.toInt() to reward.miPremio?.toInt(),
                    userBollini = balance,
                    userMiPremio = miPremioBalance
                ),
                description = reward.description ?: "",
                suggestedRewards = suggestedRewards,
                bottomButton = seeRewardCodeButtonState
            )
        }.onStart {
            // Runs each time upstream collection starts, so a new subscription after the state
            // flow has stopped refreshes the balance again.
            launchCoroutineWithLoading {
                digitalStampRepository.refreshBalanceSuspend()
            }
        }.manageErrorBottomSheet()
            .stateInViewModelScopeWhileSubscribed(
                initialValue = DigitalStampRewardDetailState(id = "")
            )

    /**
     * Returns the first prize whose bollini exceed the balance plus the one after it. Only one
     * prize is returned when that match is last, and an empty list when none matches. Example:
     * [10, 20, 30] with balance 25 finds index 2, the last, and returns [30]. Prizes without
     * bollini never match.
     */
    private fun getSuggestedRewardsBalanceLower(
        prizes: List<DigitalStampCatalogGet.CatalogPrize>,
        balance: Long
    ): List<DigitalStampCatalogGet.CatalogPrize> {
        val index = prizes.indexOfFirst {
            it.bollini?.let { b -> b > balance } == true
        }
        if (index == -1) {
            return emptyList()
        }
        if (index == prizes.size - 1) {
            return listOf(prizes[index])
        }
        return listOf(prizes[index], prizes[index + 1])
    }

    /**
     * Returns the first prize costing more bollini than the current reward, plus the next one.
     * When none is higher, or the match is last, it falls back to the last two prizes. Example:
     * [10, 20, 30] with 40 has no match and returns [20, 30]. A one-item list yields that item.
     */
    private fun getSuggestedRewardsBalanceHigher(
        prizes: List<DigitalStampCatalogGet.CatalogPrize>,
        stampsCurrentReward: Int
    ): List<DigitalStampCatalogGet.CatalogPrize> {
        val index = prizes.indexOfFirst {
            it.bollini?.let { b -> b > stampsCurrentReward } == true
        }
        if (index == -1) {
            return prizes.takeLast(2)
        }
        if (index == prizes.size - 1) {
            return prizes.takeLast(2)
        }
        return listOf(prizes[index], prizes[index + 1])
    }

    private fun isRewardRequestable(
        bolliniMiPremioRequired: Pair<Int?, Int?>,
        userBollini: Long?,
        userMiPremio: Int,
    ): Boolean {
        val (bollini, miPremio) = bolliniMiPremioRequired
        // Either currency alone is enough: the bollini requirement must be met by userBollini, or
        // the miPremio requirement by userMiPremio. A null requirement never satisfies its side.
        // Example: required (50, 200) with 40 bollini and 250 points gives true; required (50,
        // null) with 40 bollini gives false.
        return (userBollini != null && bollini != null && bollini <= userBollini) || (miPremio != null && miPremio <= userMiPremio)
    }

}
