/*
 * Builds the home screen's state and decides which popups and snackbars to show, and in what
 * order. Repository flows are combined per widget into state flows held in viewModelScope, and
 * those are combined again into one HomeUIState. A separate queue, _spamQueueFlow, is filled first
 * by high-priority modal sources and, once they have all answered, by low-priority ones.
 * nextSpamFlow exposes the head of the queue, and callers remove handled entries through
 * consumeSpamIf. User actions are the *Job methods: each launches a coroutine and reports
 * navigation or UI work as Event values through propagateEvent.
 */
package it.bravetro.app.view.main

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.view.main.modelview.HomeSpam
import it.bravetro.app.view.main.state.HeyBravetroWidgetUIState
import it.bravetro.app.view.settings.state.Dressing
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import android.net.Uri
import androidx.lifecycle.viewModelScope
import dagger.Lazy
import it.bravetro.app.commons.activitycontracts.UnityLauncherBundle
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.toSingle
import it.bravetro.app.commons.rx.toResult
import it.bravetro.app.compose.navigation.BravetroDestination
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.BravetroSnackbarAction
import it.bravetro.app.compose.state.CouponHomePagerUIState
import it.bravetro.app.compose.state.GamificationSnackbarState
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.NewECommerce.HomeWidgetInfo
import it.bravetro.app.model.remote.data.config.NewECommerce.Url
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.AnteCPlusReminderRepository
import it.bravetro.app.model.repository.BannerRepository
import it.bravetro.app.model.repository.CollectionsRepository
import it.bravetro.app.model.repository.CouponingRepository
import it.bravetro.app.model.repository.DigitalPreferencesRepository
import it.bravetro.app.model.repository.DressingRepository
import it.bravetro.app.model.repository.EcommerceRepository
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.NotificationRepository
import it.bravetro.app.model.repository.OnBoardingRepository
import it.bravetro.app.model.repository.PersonalizedProductsRepository
import it.bravetro.app.model.repository.ProximityRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SVGamificationRepository
import it.bravetro.app.model.repository.SpotlightRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.model.repository.TooltipRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.WelcomePageRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.utils.combine
import it.bravetro.app.utils.onFirstEmission
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.common.card.modelview.HomeStoresWidgetUIState
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper
import it.bravetro.app.view.ecommerce.common.IHeyBravetroViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.leaflets.helper.ILeafletFavoriteProductsViewModel
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsManager
import it.bravetro.app.view.leaflets.interfaces.ILeafletViewModel
import it.bravetro.app.view.main.state.BannerWidgetState
import it.bravetro.app.view.main.state.BravetroNavigationBarState
import it.bravetro.app.view.main.state.HomeTopBarState
import it.bravetro.app.view.main.state.HomeUIState
import it.bravetro.app.view.main.trackings.HomeTrackingManager
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import it.bravetro.app.view.routing.DeepLinksHelper
import it.bravetro.app.view.utils.tooltip.ITooltipViewModel
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltips
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.widget.helper.model.EcommerceUrlsDictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import javax.inject.Inject

/**
 * Picks at most one gamification dialog from the profile and locally stored seen-markers. The
 * markers are read concurrently inside coroutineScope, so every async child has finished, or all
 * are cancelled on failure, before the result is returned. The first matching branch of the when
 * wins, and null means no dialog.
 */
suspend fun HomeViewModel.getSVGamificationDialogInfo(gamProfile: SVGamificationProfile?): HomeSpam.Gamification? {
    return coroutineScope {
        // These async blocks start running at once; nothing waits for them until the awaits below.
        val startEdition = async { lastSeenEditionStartedDialog() }
        val expiredEdition = async { lastSeenEditionIsExpiringDialog() }
        val concludedEdition = async { alreadySeenEditionCompletedDialog() }
        val lastSeenEdition = async { lastSeenEditionCached() }

        val numSeenBirthdayDialog = async { numSeenBirthdayDialog()}
        val numSeenSustainabilityDialog = async { svGamificationRepository.getNumSeenSVGamificationSustainabilityDayDialog() }

        // With a null profile the world is 0 and the state is empty, and the initiative checks are
        // false. No branch below can then match, so a null profile always yields null.
        val currentWorld = gamProfile?.currentWorld.orZero()
        val globalWordState = gamProfile?.wordState.orEmpty()

        val lastSeenEditionStart = lastSeenEdition.await()
        val numSeenEditionStart = startEdition.await()
        val numSeenEditionExpiring = expiredEdition.await()
        val alreadySeenEditionConclusion = concludedEdition.await()
        val numSeenBirthday = numSeenBirthdayDialog.await()
        // This is a var because a new edition resets it to 0 within this same call.
        var numSeenSustainability = numSeenSustainabilityDialog.await()

        // The trailing == true turns a null initiatives list into false instead of null.
        val wasBirthday = gamProfile?.initiatives?.any { it.typeInitiative == "BUON_COMPLEANNO"} == true
        val wasNotBirthday = gamProfile?.initiatives?.any { it.typeInitiative == "BUON_NON_COMPLEANNO"} == true
        val wasSustainabilityDay = gamProfile?.initiatives?.any { it.typeInitiative == "SOSTENIBILITA" } == true

        // Example: the cached last edition is 2, currentWorld is 3 and the state is "in-corso", so
        // this is a new edition. The stored sustainability counter is reset and the cached edition
        // becomes 3. The local count is set to 0 so this call already sees the reset value,
        // without waiting for the launched reset job.
        val isNewEdition = lastSeenEditionStart < currentWorld && globalWordState == "in-corso"

        if (isNewEdition) {
            resetSustainabilityDayGamificationDialogSeenJob()
            svGamificationRepository.setLastSeenEdition(currentWorld.toLong())
            numSeenSustainability = 0
        }

        when {
            // Branch order is the priority: Birthday, then NotBirthday, then SustainabilityDay,
            // then the edition dialogs. The first three show while their seen counter is below 3.
            // For example, numSeenBirthday = 2 with a "BUON_COMPLEANNO" initiative yields
            // Birthday, even if sustainability day also applies.
            numSeenBirthday < 3 && wasBirthday -> HomeSpam.Gamification.Birthday
            numSeenBirthday < 3 && wasNotBirthday ->  HomeSpam.Gamification.NotBirthday
            numSeenSustainability < 3 && wasSustainabilityDay -> HomeSpam.Gamification.SustainabilityDay
            // This fires while the stored value is below the current world number. Example: stored
            // 1, world 2 and state "in-corso" give EditionStarted.
            numSeenEditionStart < currentWorld && globalWordState == "in-corso" -> HomeSpam.Gamification.EditionStarted
            // This is the same comparison as above, but against the expiring marker and the
            // "in-scadenza" state.
            numSeenEditionExpiring < currentWorld && globalWordState == "in-scadenza" -> HomeSpam.Gamification.EditionExpiring
            // This applies only when the completion dialog has not been seen, the world number is
            // 0 and the state is "conclusa".
            alreadySeenEditionConclusion.not() && currentWorld == 0 && globalWordState == "conclusa" -> HomeSpam.Gamification.EditionCompleted
            else -> null
        }
    }


}


/**
 * Keeps the cards in the fixed order online shopping, travel, insurance, dropping null ones. For
 * example, only a travel card gives a one-element list. The dressing contributes only its
 * homePageComponentsDressingMode.
 */
fun heyBravetroWidgetState(onlineShoppingCard: HeyBravetroWidgetUIState.Card?, travelCard: HeyBravetroWidgetUIState.Card?, insuranceCard: HeyBravetroWidgetUIState.Card?, loadDressing: Dressing) =
    HeyBravetroWidgetUIState(listOfNotNull(onlineShoppingCard, travelCard, insuranceCard), loadDressing.homePageComponentsDressingMode)

/**
 * Constructor parameters without val are used only while the property flows below are built. The
 * leaflet repository and favourites manager are Lazy, so they are created on the first get() call.
 */
class HomeViewModel @Inject constructor(
    collectionsRepository: CollectionsRepository,
    spotlightRepository: SpotlightRepository,
    refreshCampaignRepository: RefreshCampaignRepository,
    bannerRepository: BannerRepository,
    welcomePageRepository: WelcomePageRepository,
    val userRepository: UserRepository,
    private val dressingRepository: DressingRepository,
    val svGamificationRepository: SVGamificationRepository,
    val sustainabilityRepository: SustainabilityRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    val remoteImagesRepository: RemoteImagesRepository,
    //tooltip values
    private val tooltipRepository: TooltipRepository,
    //ecommerce values and helper
    val ecommerceRepository: EcommerceRepository,
    val personalizedProductsRepository: PersonalizedProductsRepository,
    override val heyBravetroRedirectHelper: HeyBravetroViewModelHelper,
    val leafletRepository: Lazy<LeafletRepository>,
    private val leafletFavoriteProductsManager: Lazy<LeafletFavoriteProductsManager>,
    val leafletFavoriteProductsRepository: LeafletFavoriteProductsRepository,
    private val onBoardingRepository: OnBoardingRepository,
    //Cardplus reminder
    private val anteCPlusReminderRepository: AnteCPlusReminderRepository,
    override val trackingHelper: HomeTrackingManager,
    //Coupon Values
    val couponingRepository: CouponingRepository,
    //Underpage in app rating
    override val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper,
    override val inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper,
    val deepLinksHelper: DeepLinksHelper,
    //Notifications
    private val notificationRepository: NotificationRepository,
    //Nearby stores
    private val proximityRepository: ProximityRepository,
    val digitalPreferencesRepository: DigitalPreferencesRepository,
    val accessRepository: AccessRepository
) : AComposeViewModel<HomeUIState, HomeViewModel.Event>(),
    ILeafletViewModel,
    ILeafletFavoriteProductsViewModel,
    IHeyBravetroViewModel,
    ITooltipViewModel,
    InAppRatingUnderpageViewModel,
    InAppRatingTriggerPageViewModel {

    // ui state
    private val userResultFlow = userRepository.userResultFlow.manageLoading()

    // Property initialisers and init blocks run in the order they are written. This block
    // therefore runs before the flow properties below are assigned, and uses only constructor
    // properties.
    init {
        // Resolves a pending deep link once. It tries the one-shot route first, then the
        // login-session route. A nav-bar action matches when any deep link of its graph's start
        // destination begins with the URI text, ignoring case. Every exit path consumes both
        // routes, so the link cannot fire again on the next creation.
        launchCoroutine {
            // From deep-link flow: it can be a one-shot routes or a route with session
            // One-shot
            var uri = deepLinksHelper.getRouteUriSuspend()
            // Session route
            if (uri == null) {
                // This is the fallback to the route stored for a session; it is used only when
                // there is no one-shot route.
                uri = deepLinksHelper.getLoginRouteUriSuspend()
            }

            // Check uri and start actions if possible
            if (uri == null || DeepLinksHelper.isSplashUri(uri)) {
                // With no URI, or a splash URI, there is nothing to navigate to. Both stores are
                // still cleared.
                deepLinksHelper.consumeRoute()
                deepLinksHelper.consumeLoginRoute()
                return@launchCoroutine
            }

            // Mapping
            val graph = BravetroNavigationBarState.DEFAULT_ACTIONS.find { action ->
                action.graph.startDestination::class.getDeepLinks().any { deepLink ->
                    deepLink.startsWith(
                        prefix = uri.toString(),
                        ignoreCase = true
                    )
                }
            }?.graph

            // Check navigation
            if (!DeepLinksHelper.isGuestUri(uri) && userRepository.isUserGuestSuspend()) {
                // A guest opening a URI that is not marked for guests is sent through login,
                // carrying the URI, instead of straight to the target.
                propagateEvent(Event.NavigateThroughLogin(uri))
                deepLinksHelper.consumeRoute()
                deepLinksHelper.consumeLoginRoute()
                return@launchCoroutine
            }

            // Navigate
            propagateEvent(
                graph?.let { Event.NavigateToNavBarDeepLink(it) } ?: Event.NavigateToDeepLink(uri)
            )
            // Reset
            deepLinksHelper.consumeRoute()
            // Both routes are cleared only after the event is sent. If the mapping found a graph,
            // the nav-bar event is used; otherwise the raw URI is used.
            deepLinksHelper.consumeLoginRoute()
        }

        // Clears the favourite-products state each time the home view model is created.
        launchCoroutine {
            leafletFavoriteProductsRepository.resetFavoriteProducts()
        }

        // Collects profileRefreshFlow for the view model's lifetime without using its values; only
        // the collection itself is needed.
        svGamificationRepository.profileRefreshFlow
            .launchIn(viewModelScope)

        // Starts the in-app rating underpage logic in this scope, so it stops when the view model
        // is cleared.
        inAppRatingUnderpageHelper.initUnderpage(viewModelScope, true)
    }

    // Recomputes the top bar whenever the notification counter or the remote images change. Errors
    // are turned into a value by topBarCatch rather than ending the state. Until the first
    // combined value arrives, an empty HomeTopBarState is shown.
    private val topBarFlow = notificationRepository.notificationCounterFlow
        .combine(
            remoteImagesRepository.flow,
            HomeViewModelHelper::topBarCombine
        )
        .catch(HomeViewModelHelper.topBarCatch)
        .stateInViewModelScopeEagerly(HomeTopBarState())

    // Held as a state flow so that the banner, stores and shortcuts widgets share one upstream
    // subscription. It starts at null.
    private val tooltipFlow = tooltipRepository.getTooltipFlow(BravetroTooltips.Home)
        .stateInViewModelScopeEagerly(initialValue = null)

    // combine emits only after the dictionary, the "HOMEPAGE" banners and the tooltip have each
    // produced a value. From then on it recomputes on any change. Until then the default
    // BannerWidgetState is exposed.
    private val bannerListFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        bannerRepository.getBannerFlow("HOMEPAGE"),
        tooltipFlow,
        HomeViewModelHelper::bannerListCombine
    ).stateInViewModelScopeEagerly(BannerWidgetState())

    // Rebuilds the stores widget from the favourite store, the "your stores" label and the
    // tooltip. It starts with an empty HomeStoresWidgetUIState.
    private val storesWidgetFlow = combine(
        userRepository.favoriteStoreFlow,
        remoteTextRepository.getLabelFlow("mobileapp_label_profile_item_your_stores"),
        tooltipFlow,
        HomeViewModelHelper::storesWidgetCombine
    ).stateInViewModelScopeEagerly(HomeStoresWidgetUIState())

    // Stays null until both the proposed dressing and the dictionary have emitted.
    private val dressingBannerFlow = combine(
        dressingRepository.getCurrentlyProposedDressing(),
        remoteTextRepository.dictionaryWrapperFlow,
        HomeViewModelHelper::dressingBannerCombine
    ).stateInViewModelScopeEagerly(initialValue = null)

    // emits true if the dressing failed to load (so that we can then restore the default dressing)
    private val dressingFailedModeFlow = MutableStateFlow(false)
    // Merges the selected dressing with the failure flag so that activeDressingCombine can choose
    // the default dressing. Only dressingBackgroundFailedToLoadJob writes the flag, and nothing in
    // this class sets it back to false.
    val activeDressingFlow = dressingRepository.getSelectedDressingFlow()
        .combine(dressingFailedModeFlow, HomeViewModelHelper::activeDressingCombine)
        .stateInViewModelScopeEagerly(Dressing.emptyDressing)

    // Each card pairs a Url key with a label key. The title, the list of four buttons and the
    // go-to-website entry are resolved by heyBravetroCardFlatMap. The button order in the list is
    // the display input order.
    private val heyBravetroOnlineShoppingCardFlow = getHeyBravetroWidgetCardFlow(
        isEnabledFlow = ecommerceRepository.isOnlineShoppingEnabledFlow,
        cardFlow = ecommerceRepository.homeWidgetInfoFlow.map { it?.onlineShopping },
        title = Url.SHOP to "mobileapp_label_widget_title_ecommerce",
        items = listOf(
            Url.CART to "mobileapp_label_widget_cart",
            Url.ORDERS to "mobileapp_label_widget_orders",
            Url.FAVOURITES to "mobileapp_label_widget_favorites",
            Url.PROMO to "mobileapp_label_widget_promotions"
        ),
        goToWebSite = Url.SHOP to "mobileapp_label_widget_ecommerce_go_to_website"
    )
    private val heyBravetroTravelCardFlow = getHeyBravetroWidgetCardFlow(
        isEnabledFlow = ecommerceRepository.isTravelEnabledFlow,
        cardFlow = ecommerceRepository.homeWidgetInfoFlow.map { it?.travel },
        title = Url.TRAVELS to "mobileapp_label_widget_title_travel",
        items = listOf(
            Url.TRAVELS_SUGGESTIONS to "mobileapp_label_widget_suggest_me",
            Url.TRAVELS_BOOKINGS to "mobileapp_label_widget_bookings",
            Url.TRAVELS_FAVORITES to "mobileapp_label_widget_travel_favorites",
            Url.TRAVELS_ASSISTENCE to "mobileapp_label_widget_support"
        ),
        goToWebSite = Url.TRAVELS to "mobileapp_label_widget_travel_go_to_website"
    )
    // Only the insurance card passes considerWidgetRedirections = true, so only its buttons can
    // use card.widgetRedirections. This is how they get internal routes, as resolved in
    // resolveHeyBravetroWidgetRedirection.
    private val heyBravetroInsuranceCardFlow = getHeyBravetroWidgetCardFlow(
        isEnabledFlow = ecommerceRepository.isInsuranceEnabledFlow,
        cardFlow = ecommerceRepository.homeWidgetInfoFlow.map { it?.insurance },
        title = Url.INSURANCE to "mobileapp_label_hp_heyconad_widget_insurance_title",
        items = listOf(
            Url.INSURANCE_PROTECT_YOU to "mobileapp_label_hp_heyconad_widget_insurance_protect_me",
            Url.INSURANCE_MY_PROTECTIONS to "mobileapp_label_hp_heyconad_widget_insurance_my_protections",
            Url.INSURANCE_ASSISTANCE to "mobileapp_label_hp_heyconad_widget_insurance_assistance",
            Url.INSURANCE_PROMO to "mobileapp_label_hp_heyconad_widget_insurance_promotions"
        ),
        goToWebSite = Url.INSURANCE to "mobileapp_label_hp_heyconad_widget_insurance_go_to_website",
        considerWidgetRedirections = true
    )
    // Puts the three cards together with the active dressing, so a dressing change restyles the
    // widget without reloading the cards.
    private val heyBravetroWidgetFlow = combine(
        heyBravetroOnlineShoppingCardFlow,
        heyBravetroTravelCardFlow,
        heyBravetroInsuranceCardFlow,
        activeDressingFlow,
        HomeViewModelHelper::heyBravetroWidgetCombine
    ).stateInViewModelScopeEagerly(HeyBravetroWidgetUIState())

    // Shortcuts depend on whether sustainability home access is enabled, on the dictionary and on
    // the tooltip. They start as an empty list.
    private val shortcutsFlow = combine(
        sustainabilityRepository.isHomePageAccessEnabledFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        tooltipFlow,
        this::homeShortcuts
    ).stateInViewModelScopeEagerly(listOf())

    // Empty spotlight lists are dropped, so the last non-empty spotlight stays on screen.
    // flatMapLatest cancels the collections lookup of the previous list when a new one arrives.
    private val spotlightFlow = spotlightRepository.spotlightFlow
        .filterNot { it.isEmpty() }
        .flatMapLatest(HomeViewModelHelper.spotlightFlatMap(this, collectionsRepository))
        .stateInViewModelScopeLazily(initialValue = null)

    // Only true passes, so hiding couponing later does not reset the widget state. The coupon
    // refresh runs before visibility is first collected, and errors are mapped by couponCatch.
    private val couponWidgetFlow = couponingRepository.isCouponingVisibleFlow
        .filter { it }
        .flatMapLatest(HomeViewModelHelper.couponFlatMap(this))
        .onStart { couponingRepository.refreshCouponingSuspend() }
        .catch(HomeViewModelHelper.couponCatch)
        .stateInViewModelScopeLazily(CouponHomePagerUIState())

    // This single instance feeds both the personalized products state and redirectToLeafletJob,
    // which reads its first value.
    private val personalizedProductsFlow = FavoriteShopProductsFlow(userResultFlow, this)

    // Only successful results reach the mapper. Failures leave the state at its previous value, or
    // null at the start.
    private val personalizedProductsState = personalizedProductsFlow
        .flatMapLatest(HomeViewModelHelper.personalizedFlatMap(this))
        .filterOnlySuccess()
        .map { HomeViewModelHelper.personalizedStateMapper(this, it) }
        .stateInViewModelScopeLazily(initialValue = null)

    // Turns each non-null user into gamification snackbars. Users for which gamificationUserFilter
    // returns true are dropped. Each new user cancels the previous inner flows through
    // flatMapLatest, and only successful results come out.
    private val gamificationSnackbarFlow = userResultFlow
        .mapNotNull { it.data }
        .filterNot(HomeViewModelHelper::gamificationUserFilter)
        .flatMapLatest(HomeViewModelHelper.gamificationFlatMap(this))
        .filter(HomeViewModelHelper::gamificationSnackbarsFilter)
        .flatMapLatest(HomeViewModelHelper.gamificationSnackbarsFlatMap(this))
        .filterOnlySuccess()

    // This is a modal source; it is read once in launchSpamFlow.
    private val anteCPlusReminderFlow = AnteCPlusReminderFlow(anteCPlusReminderRepository.shouldSeeReminderInHome)

    // Only a true "has nearby stores" value continues, and it is paired with the dictionary to
    // build the snackbar.
    private val nearbySnackbarFlow = proximityRepository.getHasNearbyStoresFlow()
        .filter { it }
        .combine(remoteTextRepository.dictionaryWrapperFlow, HomeViewModelHelper::nearbySnackbarCombine)
        .toSingle()

    // This has no replay and no buffer. An emit with no current collector returns at once and the
    // value is lost.
    private val _couponSnackbarFlow = MutableSharedFlow<Unit>()
    private val couponSnackbarFlow = _couponSnackbarFlow.asSharedFlow()
        .combine(remoteTextRepository.dictionaryWrapperFlow, HomeViewModelHelper::couponSnackbarCombine)

    // modal spams
    private val agreementsFlow = AgreementsFlow(userRepository.userFlow)
    // cardPlusRequestFlow is a low-priority source; it is started only after the high-priority
    // group in launchSpamFlow has emitted.
    private val cardPlusRequestFlow = BravetroCardPlusRequestFlow(userRepository.userFlow, this)

    // refreshCampaignSpam is a high-priority modal source driven by refresh campaign eligibility.
    private val refreshCampaignSpam = RefreshCampaignFlow(refreshCampaignRepository.isEligibleForRefreshCampaignFlow)
    // Maps each welcome page value into a spam through welcomePageMapper; this is also a
    // high-priority source.
    private val welcomePageFlow = welcomePageRepository.welcomePageFlow.map(HomeViewModelHelper::welcomePageMapper)

    // Waits for the first successful profile and for the gamification config. A null config gives
    // null, meaning no dialog. Otherwise the profile is passed to getSVGamificationDialogInfo.
    private val gamificationDialogFlow = combine(
        svGamificationRepository.profileFlow.filter { it.isSuccess },
        sustainabilityRepository.gamificationFlow
    ) { profileResult, gamification ->
        if (gamification == null || !profileResult.isSuccess) {
            null
        } else {
            getSVGamificationDialogInfo(profileResult.getOrNull())
        }
    }

    // The rating visibility is mapped to a spam on the view model's dispatcher, not on the
    // collector's.
    private val inAppRatingSpamFlow = inAppRatingUnderpageHelper.inAppRatingVisibleFlow
        .map(HomeViewModelHelper::inAppRatingMapper)
        .flowOn(dispatcher)

    // This feeds the ten widget state flows into one HomeUIState. Each source was built with an
    // initial value, so a first state is available before the data loads. The lambda passes its
    // arguments positionally, so their order must match the HomeUIState constructor.
    override val uiState = combine(
        topBarFlow,
        bannerListFlow,
        storesWidgetFlow,
        dressingBannerFlow,
        activeDressingFlow,
        heyBravetroWidgetFlow,
        shortcutsFlow,
        spotlightFlow,
        couponWidgetFlow,
        personalizedProductsState
    ) { topBar, bannerList, storesWidget, dressingBanner, activeDressing, heyBravetroWidget, shortcuts, spotlight,
        couponWidget, personalizedProducts ->
        HomeUIState(
            topBar,
            bannerList,
            storesWidget,
            dressingBanner,
            activeDressing,
            heyBravetroWidget,
            shortcuts,
            spotlight,
            couponWidget,
            personalizedProducts
        )
    }.stateInViewModelScopeEagerly(HomeUIState())

    // spams/dialogs stuff
    val _spamQueueFlow = MutableStateFlow<List<HomeSpam>>(listOf())

    // Emits the queue head only when it is modal. withIndex numbers each modal head in order, and
    // that number goes to nextModalMapper together with the spam.
    private val nextModalSpamFlow = _spamQueueFlow.asStateFlow().mapNotNull { it.firstOrNull() }
        .filter { it.isModalSpam }
        .withIndex()
        .map { HomeViewModelHelper.nextModalMapper(this, it) }

    // Emits the queue head when it is a snackbar. A modal head blocks snackbars behind it until it
    // is consumed.
    private val nextSnackbarSpamFlow = _spamQueueFlow.asStateFlow().mapNotNull { it.firstOrNull() }
        .filter { it.snackbarSpam }

    // Turns each empty queue into a value through spamQueueEmptyMapper, so observers learn that
    // nothing is pending.
    private val spamQueueIsEmptyFlow = _spamQueueFlow.asStateFlow()
        .filter { it.isEmpty() }
        .map(HomeViewModelHelper::spamQueueEmptyMapper)

    // As a state flow, this does not re-emit a value equal to the current one. It starts at null.
    val nextSpamFlow = merge(
        nextModalSpamFlow,
        nextSnackbarSpamFlow,
        spamQueueIsEmptyFlow
    ).stateInViewModelScopeEagerly(null)

    // This must come after every flow property above. launchSpamFlow reads them, and in the first
    // init block they would still be unassigned.
    init {
        launchSpamFlow()
    }

    // Asks the repository to refresh the proposed dressing after its dialog closes.
    fun dressingDialogClosedJob() = launchCoroutine {
        dressingRepository.refreshCurrentlyProposedDressingSuspend()
    }

    // The redirect runs under the loading indicator; errors go to launchCoroutineWithLoading's
    // handling.
    fun redirectToHeyBravetroJob(urlInfo: UrlInfo) = launchCoroutineWithLoading {
        heyBravetroRedirectHelper.redirectToEcommerceSuspend(urlInfo)
    }

    // Uses the first emitted list of personalized products and the first non-null leafletId in it.
    fun redirectToLeafletJob(uuid: String) = launchCoroutineWithLoading {
        // !! throws when no product carries a leafletId. The same happens on the next line when
        // the favourite shop has no anacanId.
        val leafletId = personalizedProductsFlow.first().firstNotNullOfOrNull { it.leafletId }!!
        // The leaflet is looked up for the favourite shop. first { } throws when the list has no
        // matching leaflet; only a null list is skipped.
        val anacanId = userRepository.getFavoriteShopSuspend().anacanId!!
        val leaflet = leafletRepository.get().getLeafletListSuspend(anacanId).leaflets
            ?.first { it.leafletId == leafletId }
        // A missing leaflet gives empty strings for the mechanic and the PDF URL, not an error.
        propagateEvent(
            Event.OpenLeaflet(
                leafletId = leafletId,
                anacanId = anacanId,
                mainMechanical = leaflet?.mainMechanic.orEmpty(),
                pdfUrl = leaflet?.pdfUrl.orEmpty(),
                uuid = uuid
            )
        )
    }

    // Each input yields at most one value. Errors are handled by spamInputCatch, and take(1) ends
    // the collection after the first value.
    private fun <T> Flow<T>.spamInputFlow(): Flow<T> = map { it }
        .catch(HomeViewModelHelper.spamInputCatch)
        .take(1)

    // Wraps a snackbar state in a SnackbarSpam with the given priority before the single-value
    // limit is applied.
    private fun <T : BravetroSnackBarState> Flow<T>.snackbarSpamInputFlow(priority: Int): Flow<HomeSpam.SnackbarSpam> {
        return map { HomeViewModelHelper.snackbarSpamMapper(state = it, priority = priority) }.spamInputFlow()
    }

    // Combines the five high-priority sources. Since each gives one value, combine emits once,
    // when all have answered. Non-null spams are then added and the queue is sorted by descending
    // priority. If any source completes without a value, combine emits nothing and the
    // low-priority sources are never started.
    private fun launchSpamFlow() {
        // high priority spams: wait for all of them, then start the low priority ones
        combine(
            gamificationDialogFlow.spamInputFlow(),
            refreshCampaignSpam.spamInputFlow(),
            agreementsFlow.spamInputFlow(),
            welcomePageFlow.spamInputFlow(),
            anteCPlusReminderFlow.spamInputFlow()
        ) { spams ->
            _spamQueueFlow.update { oldList ->
                (oldList + spams.filterNotNull()).sortedByDescending { it.priority }
            }
        }
            .filterOnlySuccess()
            .onFirstEmission { launchLowPrioritySpamFlow() }
            .launchIn(viewModelScope)
    }

    // Adds low-priority spams one by one as each source answers. After each addition the queue is
    // re-sorted; the snackbars use priority 0.
    private fun launchLowPrioritySpamFlow() {
        merge(
            inAppRatingSpamFlow.spamInputFlow(),
            cardPlusRequestFlow.spamInputFlow(),
            nearbySnackbarFlow.snackbarSpamInputFlow(0),
            gamificationSnackbarFlow.snackbarSpamInputFlow(0),
            couponSnackbarFlow.snackbarSpamInputFlow(0)
        ).filterNotNull()
            .onEach { spam ->
                _spamQueueFlow.update { oldList ->
                    val newList = (oldList + spam).sortedByDescending { it.priority }
                    // Because sortedByDescending is stable, equal priorities keep arrival order.
                    // For example, an existing entry of priority 0 stays ahead of a new entry of
                    // priority 0.
                    Timber.d("Added $spam to spam queue")
                    Timber.d("New spam queue:\n" + newList.joinToString(separator = ",\n") { it.toString() })
                    newList
                }
            }
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    // Atomically removes from the queue the spams matching the predicate
    fun consumeSpamIf(predicate: (HomeSpam) -> Boolean) {
        // update retries its lambda if another writer changed the queue in the meantime. The
        // predicate can therefore run more than once and should have no side effects.
        _spamQueueFlow.update { oldList ->
            val newList = oldList.filterNot(predicate)
            Timber.d("Attempting to consume spam(s).")
            Timber.d(
                "\nold spams:\n" + oldList.joinToString(separator = ",\n") { it.toString() } +
                    "\nnew spams:\n" + newList.joinToString(separator = ",\n") { it.toString() }
            )
            newList
        }
    }

    // Being reified, the function can check the runtime type. With the default predicate, every
    // queued spam of type T is removed.
    inline fun <reified T : HomeSpam> consumeSpamOfType(crossinline predicate: (T) -> Boolean = { true }) {
        consumeSpamIf { it is T && predicate(it) }
    }

    // Triggers a profile refresh. Observers such as gamificationDialogFlow receive the result
    // through the repository's flows.
    fun refreshGamificationProfileJob() = launchCoroutine {
        svGamificationRepository.refreshProfileSuspend()
    }

    // Guests never refresh the notification counter.
    fun updateNotificationsJob() = launchCoroutine {
        val isUserGuest = userRepository.isUserGuestSuspend()
        // The Rx result is awaited only so the job completes after the call; its value is
        // discarded.
        if (!isUserGuest) {
            notificationRepository.updateNotificationCounterSingle()
                .toResult()
                .await()
        }
    }

    fun heyBravetroWidgetItemClickedJob(item: HeyBravetroWidgetUIState.Card.WidgetButton) = launchCoroutineWithLoading {
        redirectToInsuranceSuspend(item)
    }

    // An internal route is sent as a NavigateToUri event and the function returns null. Any other
    // redirection is passed to the insurance helper, whose UrlInfo is returned.
    suspend fun redirectToInsuranceSuspend(button: HeyBravetroWidgetUIState.Card.WidgetButton): UrlInfo? {
        val redirection = button.redirection
        return if (redirection.isInternalRoute) {
            propagateEvent(Event.NavigateToUri(redirection.urlInfo))
            null
        } else {
            heyBravetroRedirectHelper.redirectToInsuranceSuspend(redirection.urlInfo)
        }
    }

    // Builds the gamification snackbars, at most one of each kind, in the fixed order new play,
    // plays reminder, coupons reminder, finishing level. Stored markers are updated along the way,
    // so a second call right after the first may return fewer messages.
    suspend fun getGamificationSnackbarsSuspend(
        gamConfig: SustainabilityInitiative.Gamification,
        gamificationProfile: SVGamificationProfile,
        dictionary: DictionaryWrapper
    ): List<GamificationSnackbarState> {
        // These reads happen before the early return below, so they also run for users who get no
        // messages.
        val startupSplash = onBoardingRepository.getLastSplashStartupSuspend()
        val gamificationLastPlayDateSeen = svGamificationRepository.getSVGamificationLastPlayDateSeenSuspend().orZero()
        val gamificationInAppMsgId6 = svGamificationRepository.getSVGamificationInAppMsgId6SeenSuspend()
        val gamificationInAppMsgId7 = svGamificationRepository.getSVGamificationInAppMsgId7SeenSuspend()
        val now = System.currentTimeMillis()
        val receiptNumCoupons = gamificationProfile.couponNumber.orZero()
        // Users not onboarded in this edition, or whose world is not in progress, get no
        // snackbars, and no markers are changed.
        if (!gamificationProfile.userIsOnboardedInCurrentEdition || !gamificationProfile.worldIsInProgress) {
            return listOf()
        }
        // Uses the transparent variant of the initiative icon by replacing the "gamificationIcon"
        // substring in its URL. A missing URL gives an empty string.
        val iconTransparent = BravetroSnackbarAction.RemoteImage(gamConfig.initiativeInfo?.iconUrl?.replace("gamificationIcon", "gamificationIcon_transparent").orEmpty())
        val message = mutableListOf<GamificationSnackbarState>()
        // 1) New received play
        if (gamificationProfile.let {
                // Example: lastPlayDate 1000, last seen 500, startup splash 2000 and the user has
                // plays, so the message is shown. A play is never shown if it is newer than the
                // last startup splash. With nothing seen yet (0) and numPlaysLastReceipt == 0, it
                // is skipped.
                it.lastPlayDate != null &&
                    it.userHasPlays &&
                    (it.lastPlayDate > gamificationLastPlayDateSeen) &&
                    (startupSplash > it.lastPlayDate) &&
                    !(
                        gamificationLastPlayDateSeen <= 0L &&
                            it.numPlaysLastReceipt?.let { numPlaysLastReceipt ->
                                numPlaysLastReceipt == 0
                            } == true
                        )
            }
        ) {
            // Uses a positive numPlaysLastReceipt and otherwise counts 1. For example, 3 selects
            // the plural label, and null or 0 selects the single label.
            val plays = gamificationProfile.let {
                (it.numPlaysLastReceipt?.takeIf { n -> n > 0 } ?: 1)
            }
            message.add(
                GamificationSnackbarState.NewPlay(
                    message = if (plays == 1) {
                        dictionary["mobileapp_label_sv_gamification_inappmessage_new_play_single"]
                    } else {
                        // The literal "$num" token in the label is replaced by the count, so 3
                        // plays put "3" in its place.
                        dictionary["mobileapp_label_sv_gamification_inappmessage_new_play"].replace("\$num", plays.toString())
                    },
                    gamCurrentWorld = gamificationProfile.currentWorld.orZero(),
                    leftAction = iconTransparent
                )
            )
            // The shown play date is stored, so the same play does not produce the message again.
            svGamificationRepository.updateSVGamificationLastPlayDateSeenSuspend(gamificationProfile.lastPlayDate)
        }
        // 2) Plays reminder, every 3 days while the user has plays
        if (gamificationInAppMsgId6 == 0L && gamificationProfile.userHasPlays) {
            // Start 3 days temporizator
            svGamificationRepository.updateSVGamificationInAppMsgId6SeenSuspend(now)
        } else if (gamificationInAppMsgId6 != 0L && !gamificationProfile.userHasPlays) {
            // Reset, we don't have plays yet
            svGamificationRepository.updateSVGamificationInAppMsgId6SeenSuspend()
        } else if (gamificationInAppMsgId6 != 0L && gamificationProfile.userHasPlays) {
            // We've been having plays for more than 3 days:
            if (now - gamificationInAppMsgId6 > THREE_DAYS_IN_MILLIS) {
                // Reset and tick for +3days
                svGamificationRepository.updateSVGamificationInAppMsgId6SeenSuspend(now)
                // The plays reminder works like a timer. The first time plays exist it stores now
                // and shows nothing. If plays disappear, the marker is cleared. After more than
                // three days with plays it shows the reminder and restarts the timer; for example,
                // stored at day 0, checked on day 4.
                message.add(
                    GamificationSnackbarState.ReminderPlays(
                        message = dictionary["mobileapp_label_sv_gamification_inappmessage_reminder_plays"],
                        gamCurrentWorld = gamificationProfile.currentWorld.orZero(),
                        leftAction = iconTransparent
                    )
                )
            }
        }
        // 3) Coupons reminder
        if (gamificationInAppMsgId7 != 0L && receiptNumCoupons == 0) {
            // No coupons: reset
            svGamificationRepository.updateSVGamificationInAppMsgId7SeenSuspend()
        } else if ((gamificationInAppMsgId7 == 0L && receiptNumCoupons > 0) || (gamificationInAppMsgId7 != 0L && now - gamificationInAppMsgId7 > THREE_DAYS_IN_MILLIS)) {
            // There isn't a message, so first time showing, or more than 3d
            svGamificationRepository.updateSVGamificationInAppMsgId7SeenSuspend(now)
            // Unlike the plays reminder, the coupons reminder appears at once the first time
            // coupons exist, and then again after every three-day gap. When the coupon count drops
            // to 0, the marker is cleared.
            message.add(
                GamificationSnackbarState.ReminderCoupons(
                    message = dictionary["mobileapp_label_sv_gamification_inappmessage_reminder_coupons"],
                    gamCurrentWorld = gamificationProfile.currentWorld.orZero(),
                    leftAction = iconTransparent
                )
            )
        }
        // 4) Finishing level message (remains until it's true)
        if (gamificationProfile.userWorldIsEnding) {
            // This has no stored marker; it is added on every call while the world is ending.
            message.add(
                GamificationSnackbarState.FinishingLevel(
                    message = dictionary["mobileapp_label_sv_gamification_inappmessage_finishing_level"],
                    gamCurrentWorld = gamificationProfile.currentWorld.orZero(),
                    leftAction = iconTransparent
                )
            )
        }
        // A read-only copy of the list is returned.
        return message.toList()
    }

    // The flag is passed as-is to the repository, which handles the birthday dialog's seen count.
    fun setBirthdayGamificationDialogSeenJob(neverSeeItAgain: Boolean) = launchCoroutine {
        svGamificationRepository.setNumSeenSVGamificationBirthdayDialog(neverSeeItAgain)
    }

    // Sustainability day
    fun setSustainabilityDayGamificationDialogSeenJob(neverSeeItAgain: Boolean) = launchCoroutine {
        // This mirrors the birthday setter for the sustainability day dialog, which uses the same
        // limit of 3 in getSVGamificationDialogInfo.
        svGamificationRepository.setNumSeenSVGamificationSustainabilityDayDialog(neverSeeItAgain)
    }

    // This is launched, not awaited. The caller in getSVGamificationDialogInfo therefore zeroes
    // its local count itself.
    fun resetSustainabilityDayGamificationDialogSeenJob() = launchCoroutine {
        svGamificationRepository.resetNumSeenSVGamificationSustainabilityDayDialog()
    }

    // The Unity launch carries the gamification token fetched at click time.
    fun openUnityJob() = launchCoroutineWithLoading {
        //Create Unity bundle
        val token = svGamificationRepository.getSvGamificationTokenSuspend()
        val bundle = UnityLauncherBundle(token = token)
        //Send event to open unity
        propagateEvent(Event.OpenUnity(bundle = bundle))
    }

    // Fetches the token at each click before opening the web view.
    fun openGamificationWebviewJob(url: String) = launchCoroutineWithLoading {
        // Append the gamification token to the url
        val token = svGamificationRepository.getSvGamificationTokenSuspend()
        // The token is appended as "?token=" plus its value. For example, "u" with token "t" gives
        // "u?token=t".
        val completeUrl = "$url?token=$token"
        // Send event to open the webview
        propagateEvent(
            Event.OpenGamificationWebview(
                UrlInfo(
                    url = completeUrl
                )
            )
        )
    }

    // The leaflet manager gets the first chance to handle the error. A null result from it falls
    // back to the base handling.
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable) =
        leafletFavoriteProductsManager.get().manageErrorBottomSheetSuspend(error) ?: super.manageErrorBottomSheetSuspend(error)

    // The flag is set to true on a MutableStateFlow, so the emit does not suspend.
    // activeDressingFlow then recomputes.
    fun dressingBackgroundFailedToLoadJob() = launchCoroutine {
        // Restore default dressing
        dressingFailedModeFlow.emit(true)
    }

    // The shop anacanId comes from the favourite shop; !! throws if it has none.
    override fun manageLeafletFavoriteProductsJob(anacanId: String, uuid: String) = launchCoroutineWithLoading {
        val shopAnacanId = userRepository.getFavoriteShopSuspend().anacanId!!
        leafletFavoriteProductsManager.get().manageLeafletFavoriteProductsSuspend(shopAnacanId, uuid)
    }

    override fun manageAddStoreToSavedAndAddProductJob(anacanId: String, uuid: String) = launchCoroutineWithLoading {
        val shopAnacanId = userRepository.getFavoriteShopSuspend().anacanId!!
        leafletFavoriteProductsManager.get().manageAddStoreToSavedAndAddProductSuspend(shopAnacanId, uuid)
    }

    // Marks the tooltip as seen. tooltipFlow then updates the widgets that show it.
    override fun updateTooltipStatusAsSeenJob(tooltipId: String) = launchCoroutineWithLoading {
        tooltipRepository.performUpdateTooltipStatusAsSeenSuspend(tooltipId)
    }

    // The copy event is sent first; the snackbar request is emitted after it.
    fun copyCouponCodeJob(ecommerceCouponCode: String) = launchCoroutine {
        propagateEvent(Event.CopyCouponCode(couponCode = ecommerceCouponCode))
        // This reaches couponSnackbarFlow only while that flow is collected. Because of take(1),
        // only the first copy after the low-priority flows start produces a snackbar.
        _couponSnackbarFlow.emit(Unit)
    }

    // When the enabled flag changes, flatMapLatest cancels the card built for the previous value.
    private fun getHeyBravetroWidgetCardFlow(
        isEnabledFlow: Flow<Boolean>,
        cardFlow: Flow<HomeWidgetInfo.Card?>,
        title: Pair<Url, String>,
        items: List<Pair<Url, String>>,
        goToWebSite: Pair<Url, String>,
        considerWidgetRedirections: Boolean = false
    ) = isEnabledFlow.flatMapLatest(HomeViewModelHelper.heyBravetroCardFlatMap(this, cardFlow, items, title, considerWidgetRedirections, goToWebSite))

    // The default redirection is built lazily from ecommerceUrls, so it is computed only when a
    // branch needs it.
    fun resolveHeyBravetroWidgetRedirection(
        card: HomeWidgetInfo.Card,
        widgetButton: Url,
        ecommerceUrls: EcommerceUrlsDictionaryWrapper,
        considerWidgetRedirections: Boolean = false
    ): HeyBravetroWidgetUIState.WidgetRedirection = lazy {
        // The URL found for the button is wrapped as a UrlInfo. A button missing from
        // ecommerceUrls gives an empty WidgetRedirection.
        ecommerceUrls[widgetButton]?.let {
            HeyBravetroWidgetUIState.WidgetRedirection(UrlInfo(it, true, true))
        } ?: HeyBravetroWidgetUIState.WidgetRedirection()
    }.let {
        when {
            // Cards without redirections use the e-commerce URL default.
            card.widgetRedirections == null -> {
                it.value
            }
            !considerWidgetRedirections -> {
                it.value
            }
            else -> {
                // The lookup uses the button's key. A missing entry falls back to the default
                // redirection.
                val redirection = card.widgetRedirections[widgetButton.key] ?: return@let it.value
                val isInternal = redirection.url?.startsWith("internal://") ?: false
                HeyBravetroWidgetUIState.WidgetRedirection(redirection, isInternal)
            }
        }
    }

    // The guest status is read before the action is matched. An unknown action id sends no event.
    fun onTopBarActionClickedJob(actionId: String) = launchCoroutineWithLoading {
        val isUserGuest = userRepository.isUserGuestSuspend()
        propagateEvent(
            when (actionId) {
                "action_onboarding" -> {
                    // This throws when the tutorial is unavailable, so the failure goes to the
                    // loading coroutine's error handling.
                    if (!onBoardingRepository.isTutorialAvailableSuspend()) {
                        throw RuntimeException("onboarding tutorial not available")
                    }
                    Event.NavigateToOnBoardingTutorial
                }

                "action_notification" -> {
                    // Guests are sent to login instead of the notifications screen; only
                    // non-guests are tracked.
                    if (isUserGuest) {
                        Event.NavigateToLogin
                    } else {
                        TrackingManager.NOTIFICATION.trackAction_ItemNotifiche()
                        Event.NavigateToNotifications
                    }
                }
                else -> null
            } ?: return@launchCoroutineWithLoading
        )
    }

    // Delegates to onBannerClicked with the item and its position.
    fun onBannerClickedJob(item: BannerItem, position: Int) = launchCoroutine {
        onBannerClicked(item, position)
    }

    // Tracking gets empty strings for missing identifiers.
    fun onFavoriteStoreClickedJob() = launchCoroutine {
        val response = userRepository.getFavoriteShopSuspend()
        trackingHelper.trackAction_FavoriteShopSN(response.anacanId.orEmpty(), response.cooperativeCode.orEmpty())
        // Navigation still requires an anacanId; !! throws if it is missing.
        propagateEvent(Event.OpenStoreDetail(response.anacanId!!))
    }

    // Guests get NavigateThroughLogin with the URI; other users go straight to the destination.
    suspend fun navigateThroughLoginIfNeededSuspend(uri: Uri, destination: BravetroDestination) = if (userRepository.isUserGuestSuspend()) {
        propagateEvent(Event.NavigateThroughLogin(uri))
    } else {
        propagateEvent(Event.NavigateToDestination(destination))
    }

    // These are all the one-off actions the screen must perform. Being sealed, the interface lets
    // a when over it be exhaustive.
    sealed interface Event {
        data class BannerNavigate(val item: BannerItem) : Event
        data class NavigateToDeepLink(val uri: Uri) : Event
        data class NavigateToUri(val urlInfo: UrlInfo) : Event
        data class NavigateThroughLogin(val uri: Uri) : Event
        data class NavigateToDestination(val route: BravetroDestination) : Event
        data class NavigateToNavBarDeepLink(val graph: BravetroGraph) : Event
        /**
         * Carries everything needed to open a leaflet; mainMechanical and pdfUrl may be empty
         * strings.
         */
        data class OpenLeaflet(
            val leafletId: String,
            val anacanId: String,
            val mainMechanical: String,
            val pdfUrl: String,
            val uuid: String
        ) : Event
        data class OpenUnity(val bundle: UnityLauncherBundle) : Event
        data class OpenWebview(val urlInfo: UrlInfo) : Event
        data class OpenGamificationWebview(val urlInfo: UrlInfo) : Event
        data class OpenStoreDetail(val anacanId: String) : Event
        data object NavigateToLogin : Event
        data object NavigateToNotifications : Event
        data class CopyCouponCode(val couponCode: String) : Event
        data object NavigateToOnBoardingTutorial : Event
    }

    companion object {
        /**
         * This is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms. It fits in an Int and is widened to
         * Long when compared with timestamp differences.
         */
        private const val THREE_DAYS_IN_MILLIS = 259200000
    }
}
