/*
 * Builds the main screen's bottom navigation bar state: the tab items with their icons, labels,
 * badges and tooltips, plus the floating action button's payment and card entries. User,
 * couponing, mobile payment, remote config, dictionary and tooltip flows are combined into a
 * private info bundle, a list of tab items and a FAB state. These are merged with a visibility
 * flag into uiState, and each step is turned into a StateFlow with an initial value through
 * stateInViewModelScopeWhileSubscribed. The screen drives it by calling updateNavBar,
 * updateBottomBarVisibility, fabClicked and closeMainFab, which write MutableStateFlows that feed
 * those combines.
 */
package it.bravetro.app.view.main

import androidx.lifecycle.viewModelScope
import it.bravetro.app.R
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltip
import it.bravetro.app.model.remote.data.tooltip.shouldDisplay
import it.bravetro.app.model.repository.CouponingRepository
import it.bravetro.app.model.repository.MobilePaymentRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.TooltipRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.service.session.helper.ProximitySessionHelper
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.main.state.BravetroNavigationBarState
import it.bravetro.app.view.stores.extensions.canEmitTogetherCard
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltips
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * remoteConfig and remoteTextRepository are overrides of members declared by AComposeViewModel, so
 * the base class gets the same instances used here.
 */
class MainViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val tooltipRepository: TooltipRepository,
    private val couponingRepository: CouponingRepository,
    private val proximitySessionHelper: ProximitySessionHelper,
    private val mobilePaymentRepository: MobilePaymentRepository,
) : AComposeViewModel<BravetroNavigationBarState, MainViewModel.Event>() {

    //region Initialization

    init {
        // Kotlin runs init blocks and property initializers in source order, so this collection
        // starts before the flows below exist; the emitted values are discarded and the flow is
        // only collected, on the inherited dispatcher, for as long as viewModelScope lives.
        proximitySessionHelper.proximitySessionFlow
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    //endregion

    //region State Flow
    private val _currentNavBarActionFlow: MutableStateFlow<BravetroNavigationBarState.Action> =
        MutableStateFlow(BravetroNavigationBarState.Action.NavBar.Home)

    /**
     * Starts at Home, so Home is the selected tab until updateNavBar is called.
     */
    private val currentNavBarActionFlow: StateFlow<BravetroNavigationBarState.Action> =
        _currentNavBarActionFlow.asStateFlow()

    /**
     * Starts false, so the bar stays hidden until updateBottomBarVisibility(true) is called.
     */
    private val _bottomBarVisibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isBottomBarVisible = _bottomBarVisibleFlow.asStateFlow()

    /**
     * Shared by the tab items and the FAB; each reads its own key through shouldDisplay, and the
     * value is null until the repository emits.
     */
    private val tooltipFlow =
        tooltipRepository
            .getTooltipFlow(BravetroTooltips.MainNavBar)
            .stateInViewModelScopeWhileSubscribed(null)

    /**
     * A null user counts as not a guest, and distinctUntilChanged stops user updates that keep the
     * guest flag from recomputing the bundle. Mobile payment is enabled only when the repository
     * flag is true and isBravetroPayIconActive is exactly true, so visible=true with a null config
     * value gives false. Any upstream error emits the default bundle and ends this flow, so the
     * bundle then stays at the default.
     */
    private val bottomBarInfoBundleFlow =
        combine(
            userRepository
                .userResultFlow
                .map { it.data?.isGuest ?: false }
                .distinctUntilChanged(),
            couponingRepository.isCouponReceivedNotificationEnabledFlow,
            mobilePaymentRepository.isMobilePaymentVisibleFlow,
            remoteConfig.flow,
            tooltipFlow,
        ) { isGuest, isNotifyEnabled, isMobilePaymentVisible, remoteConfigModel, tooltip ->
            // Control if mobile payment should be visible
            val mobilePaymentEnabled =
                isMobilePaymentVisible && remoteConfigModel.isBravetroPayIconActive == true
            BottomBarInfoBundle(
                isGuest = isGuest,
                isNotifyEnabled = isNotifyEnabled,
                isMobilePaymentEnabled = mobilePaymentEnabled,
                tooltip = tooltip
            )
        }
            .catch { emit(BottomBarInfoBundle.default) }
            .stateInViewModelScopeWhileSubscribed(BottomBarInfoBundle.default)

    /**
     * Items keep the order of DEFAULT_ACTIONS; actions for which createAction returns null are
     * dropped, and the list is empty before the first combination.
     */
    private val navigationBarItemsFlow =
        combine(
            bottomBarInfoBundleFlow,
            currentNavBarActionFlow,
            remoteTextRepository.dictionaryWrapperFlow,
        ) { bottomBarInfoBundle, selectedAction, dictionary ->
            BravetroNavigationBarState.DEFAULT_ACTIONS.mapNotNull {
                createAction(it, selectedAction, bottomBarInfoBundle, dictionary)
            }
        }.stateInViewModelScopeWhileSubscribed(emptyList())

    /**
     * Merged in a separate combine below, so opening or closing the FAB only re-runs the copy and
     * not the item-building lambda.
     */
    private val _fabOpenedFlow = MutableStateFlow(false)
    private val fabOpenedFlow = _fabOpenedFlow.asStateFlow()

    private val floatingActionButtonFlow =
        combine(
            userRepository.userResultFlow,
            remoteConfig.flow,
            remoteTextRepository.dictionaryWrapperFlow,
            tooltipFlow,
        ) { user, remoteConfigModel, dictionary, tooltip ->
            val dictionaryKey = dictionary.get("mobileapp_label_your_card_card_type")
            // Both known card types point to Fab.Card and differ only in the label; any other
            // type, including a null user, card or type, falls to the add-card item.
            val myCardItem =
                when (user.data?.userCard?.type) {
                    "user_card_type_fidelity_card" -> {
                        BravetroNavigationBarState.FloatingActionButtonState.Item(
                            icon = R.drawable.ic_fab_mini_card,
                            label = dictionaryKey.replace(
                                "\$card_type",
                                dictionary.get("mobileapp_label_yourcard_card_insieme")
                            ),
                            action = BravetroNavigationBarState.Action.Fab.Card
                        )
                    }

                    "user_card_type_bravetro_card" -> {
                        BravetroNavigationBarState.FloatingActionButtonState.Item(
                            icon = R.drawable.ic_fab_mini_card,
                            label = dictionaryKey.replace(
                                "\$card_type",
                                dictionary.get("mobileapp_label_yourcard_card_insieme_piu")
                            ),
                            action = BravetroNavigationBarState.Action.Fab.Card
                        )
                    }

                    else -> {
                        // The label asks the user to create or add cards when the favourite shop,
                        // which may be null, can emit the card under the current remote config,
                        // and only to add cards otherwise.
                        val textId =
                            if (user.data?.favoriteShop.canEmitTogetherCard(
                                    remoteConfigModel
                                )
                            ) {
                                "mobileapp_label_your_card_create_or_add_cards"
                            } else {
                                "mobileapp_label_your_card_add_cards"
                            }
                        BravetroNavigationBarState.FloatingActionButtonState.Item(
                            icon = R.drawable.ic_fab_mini_add_card,
                            label = dictionary.get(textId),
                            action = BravetroNavigationBarState.Action.Fab.AddCard
                        )
                    }
                }

            // For a guest, both FAB entries keep their icon and label but their action becomes
            // Login.
            val isGuest = user.data?.isGuest ?: false
            return@combine BravetroNavigationBarState.FloatingActionButtonState(
                label = dictionary.get("mobileapp_label_navbar_your_cards"),
                actions = listOf(
                    BravetroNavigationBarState.FloatingActionButtonState.Item(
                        icon = R.drawable.ic_fab_mini_conadpay,
                        label = dictionary.get("mobileapp_label_mobile_payment"),
                        action = if (isGuest) BravetroNavigationBarState.Action.Login else BravetroNavigationBarState.Action.Fab.BravetroPay
                    ),
                    myCardItem.copy(
                        action = if (isGuest) BravetroNavigationBarState.Action.Login else myCardItem.action
                    ),
                ),
                tooltipState = tooltip.shouldDisplay("carte")
            )
        }
        .combine(fabOpenedFlow) { fabState, fabOpened ->
            fabState.copy(isOpened = fabOpened)
        }
        .catch {
            // An error replaces the FAB with an empty default state and ends this flow, so the FAB
            // stays empty afterwards.
            emit(BravetroNavigationBarState.FloatingActionButtonState())
        }
        .stateInViewModelScopeWhileSubscribed(BravetroNavigationBarState.FloatingActionButtonState())

    /**
     * All three inputs are StateFlows with initial values, so the default state here shows only
     * until the first combined value.
     */
    override val uiState = combine(
        isBottomBarVisible,
        navigationBarItemsFlow,
        floatingActionButtonFlow
    ) { isBottomBarVisible, navigationBarItems, floatingActionButtonState ->
        BravetroNavigationBarState(
            isVisible = isBottomBarVisible,
            items = navigationBarItems,
            fabState = floatingActionButtonState
        )
    }.stateInViewModelScopeWhileSubscribed(BravetroNavigationBarState())

    //endregion

    //region Public Methods and Event Consumer

    fun updateNavBar(action: BravetroNavigationBarState.Action) {
        // MutableStateFlow skips values equal to the current one, so re-selecting the current tab
        // emits nothing.
        _currentNavBarActionFlow.value = action
    }

    fun updateBottomBarVisibility(isVisible: Boolean) {
        _bottomBarVisibleFlow.value = isVisible
    }

    fun fabClicked() {
        // update applies the toggle atomically, so two quick calls from different threads both
        // take effect: closed, open, closed.
        _fabOpenedFlow.update { oldValue -> !oldValue }
    }

    fun closeMainFab() {
        // Unlike fabClicked, this always ends closed, and emits nothing if the FAB is already
        // closed.
        _fabOpenedFlow.value = false
    }

    /**
     * The returned Job lets the caller wait for or cancel the repository update.
     */
    fun updateTooltipStatusAsSeenJob(tooltipId: String): Job =
        launchCoroutine {
            tooltipRepository.performUpdateTooltipStatusAsSeenSuspend(tooltipId)
        }

    //endregion

    private fun createAction(
        action: BravetroNavigationBarState.Action,
        currentAction: BravetroNavigationBarState.Action,
        infoBundle: BottomBarInfoBundle,
        dictionary: DictionaryWrapper
    ): BravetroNavigationBarState.Item? {
        // Compared with the requested action, not the one placed on the item, so a guest's Profile
        // tab still shows as selected when Profile is current even though its item action is
        // Login.
        val isSelected = currentAction == action

        // Only the four NavBar tabs produce items; any other action in DEFAULT_ACTIONS yields null
        // and is left out of the bar.
        return when (action) {
            // region NavBar Top Active Actions

            BravetroNavigationBarState.Action.NavBar.Home ->
                BravetroNavigationBarState.Item(
                    icon = if (isSelected) R.drawable.ic_bottom_bar_home_selected else R.drawable.ic_bottom_bar_home,
                    action = action,
                    bottomLabel = dictionary.get("mobileapp_label_navbar_homepage"),
                    contentDescription = R.string.alt_text_bottom_bar_home
                )

            // Offers, Rewards and Profile each carry a tooltip under their own key ("offerte",
            // "servizi", "profilo"), taken from the shared MainNavBar tooltip.
            BravetroNavigationBarState.Action.NavBar.Offers ->
                BravetroNavigationBarState.Item(
                    icon = if (isSelected) R.drawable.ic_bottom_bar_offers_selected else R.drawable.ic_bottom_bar_offers,
                    action = action,
                    bottomLabel = dictionary.get("mobileapp_label_navbar_offers"),
                    contentDescription = R.string.alt_text_bottom_bar_offers,
                    tooltipState = infoBundle.tooltip.shouldDisplay("offerte")
                )

            BravetroNavigationBarState.Action.NavBar.Rewards ->
                BravetroNavigationBarState.Item(
                    icon = if (isSelected) R.drawable.ic_bottom_bar_rewards_selected else R.drawable.ic_bottom_bar_rewards,
                    action = action,
                    bottomLabel = dictionary.get("mobileapp_text_prizes_title"),
                    contentDescription = R.string.alt_text_bottom_bar_menu,
                    tooltipState = infoBundle.tooltip.shouldDisplay("servizi")
                )

            BravetroNavigationBarState.Action.NavBar.Profile ->
                BravetroNavigationBarState.Item(
                    icon =
                        when {
                            // Selection and mobile payment give four icons; for example not
                            // selected with payment enabled matches none of the first three cases
                            // and falls to ic_bottom_bar_profile_mp.
                            isSelected && !infoBundle.isMobilePaymentEnabled ->
                                R.drawable.ic_bottom_bar_profile_selected

                            isSelected && infoBundle.isMobilePaymentEnabled ->
                                R.drawable.ic_bottom_bar_profile_mp_selected

                            !isSelected && !infoBundle.isMobilePaymentEnabled ->
                                R.drawable.ic_bottom_bar_profile

                            else -> R.drawable.ic_bottom_bar_profile_mp
                        },
                    action = if (infoBundle.isGuest) {
                        // A guest tapping Profile gets Login, matching the guest handling of the
                        // FAB entries.
                        BravetroNavigationBarState.Action.Login
                    } else {
                        action
                    },
                    isNotifyEnabled = infoBundle.isNotifyEnabled,
                    bottomLabel = dictionary.get("mobileapp_label_navbar_profile"),
                    contentDescription = R.string.alt_text_bottom_bar_profile,
                    tooltipState = infoBundle.tooltip.shouldDisplay("profilo")
                )

            // endregion

            else -> null
        }
    }

    //region Helper Classes

    private data class BottomBarInfoBundle(
        val isGuest: Boolean,
        val isNotifyEnabled: Boolean,
        val isMobilePaymentEnabled: Boolean,
        val tooltip: RecommendationsTooltip? = null
    ) {
        /**
         * Everything false and no tooltip; used both as the bundle's initial value and as the
         * fallback emitted on error.
         */
        companion object {
            val default =
                BottomBarInfoBundle(
                    isGuest = false,
                    isNotifyEnabled = false,
                    isMobilePaymentEnabled = false
                )
        }
    }

    /**
     * Passed as the event type parameter of AComposeViewModel; it declares no members.
     */
    interface Event

    //endregion
}
