/*
 * Builds the digital stamp rewards screen state from repository flows and remote text. The top
 * bar, the reward cards and the bottom balance bar are each derived as their own StateFlow, and
 * uiState combines them into one DigitalStampRewardsState. Every flow is shared with
 * stateInViewModelScopeWhileSubscribed and starts from an empty default, so the screen shows
 * defaults until real values arrive. Starting to collect uiState also starts a balance refresh.
 * Whether a reward can be requested is decided by comparing its stamp and MiPremio costs with the
 * user's two balances.
 */
package it.bravetro.app.view.digitalstamp.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.StringUtils
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalstamp.state.DigitalStampRewardCard
import it.bravetro.app.view.digitalstamp.state.DigitalStampRewardsState
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsTrackingHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

class DigitalStampRewardsViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    digitalStampRepository: DigitalStampRepository,
    val trackingHelper: DigitalStampsTrackingHelper
) : AComposeViewModel<DigitalStampRewardsState, Unit>() {

    companion object {
        /**
         * Identifies the info icon in the top bar's right actions, so a click on it can be told
         * apart from any other action.
         */
        const val TOP_BAR_ACTION_INFO = "top_bar_action_info"
    }

    /**
     * Until both the title and the regulation flag emit, collectors see an empty top bar.
     */
    private val topBarFlow: StateFlow<BravetroTopBarState> = remoteTextRepository
        .getLabelFlow("mobileapp_label_digital_stamp_title")
        .combine(digitalStampRepository.hasRegulationFlow) { title, hasPrizeInsight ->
            val topBarActions = mutableListOf<BravetroTopBarIconAction>()
            // The info action is added only when a regulation is present.
            if (hasPrizeInsight) {
                topBarActions.add(
                    BravetroTopBarIconAction(
                        id = TOP_BAR_ACTION_INFO,
                        iconResId = R.drawable.ic_info_grey
                    )
                )
            }
            // With no regulation, rightActions is an empty list, so the top bar shows only the
            // title.
            BravetroTopBarState(
                title = title,
                rightActions = topBarActions
            )
        }
        .stateInViewModelScopeWhileSubscribed(BravetroTopBarState())

    /**
     * Dropping null balances makes the combines below wait for a known balance, so rewards and the
     * bottom bar keep their initial values until then.
     */
    private val balanceRepositoryFlow: Flow<Long> = digitalStampRepository
        .balanceFlow
        .filterNotNull()

    /**
     * The raw prize list first passes through the base class's loading and error bottom sheet
     * operators, and only then feeds rewardsFlow.
     */
    private val prizesFlow = digitalStampRepository
        .prizesFlow
        .manageLoading()
        .manageErrorBottomSheet()

    /**
     * The combine emits only after all four sources have emitted once. Any later change in the
     * prizes, either balance or the dictionary rebuilds every card. The labels are looked up once
     * per emission, not once per prize.
     */
    private val rewardsFlow: StateFlow<List<DigitalStampRewardCard>> = combine(
        prizesFlow,
        balanceRepositoryFlow,
        digitalStampRepository.mipremioBalanceFlow,
        remoteTextRepository.dictionaryWrapperFlow
    ) { catalogPrizes, balance, mipremioBalance, dictionary ->
        val stampInfoLabel =
            dictionary.get("mobileapp_label_digital_stamp_stamps_and_euros")
        val rewardFreeLabel =
            dictionary.get("mobileapp_label_digital_stamp_otherwise_free")
        val requestableRewardLabel =
            dictionary.get("mobileapp_label_digital_stamp_requestable_reward")
        val mipremioPointsLabel =
            dictionary.get("mobileapp_label_digital_stamp_mipremio_points")
        catalogPrizes.map { catalogPrize ->
            val stampInfoString = catalogPrize.bollini?.let { stamps ->
                StringUtils.replaceMany(
                    stampInfoLabel,
                    "\$num" to stamps,
                    "\$euros" to (catalogPrize.plusEuroString ?: "")
                )
            }
            // Only prizes with a MiPremio cost get a points message, with the cost filling $num.
            val pointsMessage = catalogPrize.miPremio?.let {
                StringUtils.replaceMany(mipremioPointsLabel, "\$num" to it)
            }

            // imageUrl and detailImageUrl both take the first image, or an empty string when there
            // are no images. otherwiseLabel appears only when a MiPremio cost exists. The stamp
            // and MiPremio costs are converted to Int both here and in the requestability check.
            DigitalStampRewardCard(
                id = catalogPrize.uuid,
                imageUrl = catalogPrize.prizeImages?.firstOrNull().orEmpty(),
                name = catalogPrize.name.orEmpty(),
                description = catalogPrize.description.orEmpty(),
                stampsLabel = stampInfoString,
                otherwiseLabel = rewardFreeLabel.takeIf { catalogPrize.miPremio != null },
                miPremioPointsLabel = pointsMessage,
                requestableLabel = requestableRewardLabel,
                isRequestable = (catalogPrize.bollini?.toInt() to catalogPrize.miPremio?.toInt()).isRewardRequestable(
                    balance,
                    mipremioBalance
                ),
                stamps = catalogPrize.bollini?.toInt(),
                miPremioPoints = catalogPrize.miPremio?.toInt(),
                detailImageUrl = catalogPrize.prizeImages?.getOrNull(0).orEmpty()
            )
        }
    }.stateInViewModelScopeWhileSubscribed(emptyList())

    /**
     * Depends only on the stamp balance and the dictionary, so changes to the prize list never
     * rebuild it.
     */
    private val stampBalanceBottomButtonFlow: StateFlow<DigitalStampRewardsState.BottomBar> =
        combine(
            balanceRepositoryFlow,
            remoteTextRepository.dictionaryWrapperFlow
        ) { balance, dictionary ->
            val stampsBalance = dictionary.get("mobileapp_label_digital_stamp_stamps_balance")
            val oneStampBalance = dictionary.get("mobileapp_label_digital_stamp_one_stamp_balance")

            // A balance of exactly 1 uses the singular label. Every other value, 0 included, fills
            // $num in the plural label, so a balance of 5 gives that label with 5.
            DigitalStampRewardsState.BottomBar(
                label = if (balance == 1L) oneStampBalance else StringUtils.replaceMany(
                    stampsBalance,
                    "\$num" to balance
                ),
                buttonLabel = dictionary.get("mobileapp_label_digital_stamp_your_stamps_button")
            )
        }.stateInViewModelScopeWhileSubscribed(
            DigitalStampRewardsState.BottomBar()
        )

    /**
     * All three inputs are StateFlows with initial values, so uiState emits a combined state as
     * soon as it is collected instead of waiting for data.
     */
    override val uiState: StateFlow<DigitalStampRewardsState> = combine(
        topBarFlow, rewardsFlow, stampBalanceBottomButtonFlow
    ) { topBar, rewards, bottomButton ->
        DigitalStampRewardsState(
            topBarState = topBar,
            rewards = rewards,
            stampBalance = bottomButton
        )
    }.onStart {
        // This runs whenever upstream collection starts, so each new subscription refreshes the
        // balance under the loading indicator.
        launchCoroutineWithLoading {
            digitalStampRepository.refreshBalanceSuspend()
        }
    }.stateInViewModelScopeWhileSubscribed(DigitalStampRewardsState())

    // A reward is requestable when either the stamp balance or the MiPremio balance covers its cost.
    private fun Pair<Int?, Int?>.isRewardRequestable(
        stamps: Long?,
        mipremioBalance: Int
    ): Boolean {
        // The first element is the prize's stamp cost and the second its MiPremio cost. Either can
        // be null when the prize has no price of that kind.
        val (prizeStamps, prizeMiPremio) = this
        // && binds tighter than ||, so either the stamp pair or the MiPremio pair alone can make a
        // reward requestable. A null cost never counts. With cost 10 stamps and a balance of 12,
        // this is true. With no stamp cost, 500 MiPremio points and a MiPremio balance of 300, it
        // is false.
        return stamps != null && prizeStamps != null && prizeStamps <= stamps ||
                prizeMiPremio != null && prizeMiPremio <= mipremioBalance
    }
}
