/*
 * Supplies ready-made combine, flatMap, catch and map steps for the home screen's flows, most of
 * which take a HomeViewModel, and hands each step to a separate transform, emitter or mapper.
 * Several flatMap steps run an untyped emitter inside a flow<Any?> and cast each emitted value to
 * the expected type. A value of the wrong type then throws ClassCastException when the flow is
 * collected. The catch lambdas run with the downstream collector as their receiver, so anything
 * they emit replaces the failed value. The private single helper turns a collector-style step into
 * a plain suspend call by building a flow and taking its first emission.
 */
package it.bravetro.app.view.main

import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.constants.C
import it.bravetro.app.view.couponing.state.CopyCouponCodeSnackbarState
import it.bravetro.app.compose.state.CouponHomePagerUIState
import it.bravetro.app.compose.state.GamificationSnackbarState
import it.bravetro.app.compose.state.NearbyStoresSnackbarState
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.NewECommerce
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltip
import it.bravetro.app.model.remote.data.welcomepage.WelcomePage
import it.bravetro.app.model.repository.CollectionsRepository
import it.bravetro.app.model.repository.SVGamificationRepository
import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.common.card.modelview.HomeStoresWidgetUIState
import it.bravetro.app.view.common.spotlightBanner.modelview.SpotlightModelView
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState
import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import it.bravetro.app.view.main.modelview.HomeSpam
import it.bravetro.app.view.main.state.BannerWidgetState
import it.bravetro.app.compose.state.DressingHomeBannerUIState
import it.bravetro.app.view.main.state.HeyBravetroWidgetUIState
import it.bravetro.app.view.main.state.HomeTopBarState
import it.bravetro.app.view.main.modelview.SpotlightState
import it.bravetro.app.view.settings.state.Dressing
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The flow steps of [HomeViewModel], each handed on to the split-out class or function that does the work.
 */
object HomeViewModelHelper {

    // Runs a collector-shaped step on one value and returns what it emitted.
    private suspend fun <T> single(step: suspend (FlowCollector<T>) -> Unit): T = flow { step(this) }.first()

    suspend fun topBarCombine(itemsNumber: Int, remoteImages: DictionaryWrapper): HomeTopBarState =
        remoteImages.homeTopBar(itemsNumber)

    /**
     * The lambda's receiver is the downstream collector, so a state that homeTopBarError emits
     * takes the place of the failed top bar value.
     */
    val topBarCatch: suspend FlowCollector<HomeTopBarState>.(Throwable) -> Unit = { homeTopBarError(it) }

    /**
     * A new BannerListFlowTransform is built on each call and invoked with all three inputs; the
     * tooltip may be null.
     */
    suspend fun bannerListCombine(
        dictionary: DictionaryWrapper,
        bannerItems: List<BannerItem>,
        tooltip: RecommendationsTooltip?
    ): BannerWidgetState = BannerListFlowTransform()(dictionary, bannerItems, tooltip)

    suspend fun storesWidgetCombine(
        favoriteStore: ShopResponse,
        header: String,
        tooltip: RecommendationsTooltip?
    ): HomeStoresWidgetUIState = favoriteStore.homeStoresWidget(header, tooltip)

    suspend fun dressingBannerCombine(dressing: Dressing?, dictionary: DictionaryWrapper): DressingHomeBannerUIState? =
        DressingBannerTransform()(dressing, dictionary)

    /**
     * When the transform returns null, the input dressing is returned unchanged, so the result is
     * never null.
     */
    suspend fun activeDressingCombine(dressing: Dressing, useEmptyDressing: Boolean): Dressing =
        ActiveDressingFlowTransform()(dressing, useEmptyDressing) ?: dressing

    fun heyBravetroWidgetCombine(
        onlineShoppingCard: HeyBravetroWidgetUIState.Card?,
        travelCard: HeyBravetroWidgetUIState.Card?,
        insuranceCard: HeyBravetroWidgetUIState.Card?,
        dressing: Dressing
    ): HeyBravetroWidgetUIState = heyBravetroWidgetState(onlineShoppingCard, travelCard, insuranceCard, dressing)

    /**
     * The returned lambda starts a new flow for each spotlight list, and SpotlightStateEmitter
     * writes into that flow's collector. An empty list also starts the emitter. Each emission is
     * cast to SpotlightState?, so a null passes through but any other type throws.
     */
    fun spotlightFlatMap(
        model: HomeViewModel,
        collectionsRepository: CollectionsRepository
    ): suspend (List<SpotlightModelView>) -> Flow<SpotlightState?> = { spotlights ->
        flow<Any?> { SpotlightStateEmitter(model, collectionsRepository)(this, spotlights) }.map { it as SpotlightState? }
    }

    /**
     * The visibility flag is passed to a new CouponWidgetStateEmitter on each call, and each value
     * it emits is cast to CouponHomePagerUIState?.
     */
    fun couponFlatMap(model: HomeViewModel): suspend (Boolean) -> Flow<CouponHomePagerUIState?> = { visible ->
        flow<Any?> { CouponWidgetStateEmitter(model)(this, visible) }.map { it as CouponHomePagerUIState? }
    }

    /**
     * The upstream error and the collector go to CouponWidgetErrorFallback, so whatever it emits
     * replaces the failed coupon state.
     */
    val couponCatch: suspend FlowCollector<CouponHomePagerUIState?>.(Throwable) -> Unit = {
        CouponWidgetErrorFallback()(this, it)
    }

    /**
     * The cast is unchecked because generic arguments are erased, so only the Pair itself is
     * checked at runtime. A wrong element type fails later, where the elements are read.
     */
    fun personalizedFlatMap(model: HomeViewModel): suspend (List<Product>) -> Flow<Pair<List<Product>, HashSet<LeafletFavoriteProductLSFInfo>>> = { products ->
        @Suppress("UNCHECKED_CAST")
        flow<Any?> { PersonalizedProductsFavoritesEmitter(model)(this, products) }.map { it as Pair<List<Product>, HashSet<LeafletFavoriteProductLSFInfo>> }
    }

    /**
     * first() returns the first value the collector emits and cancels the flow after it. If
     * nothing is emitted, it throws NoSuchElementException.
     */
    suspend fun personalizedStateMapper(
        model: HomeViewModel,
        value: Pair<List<Product>, HashSet<LeafletFavoriteProductLSFInfo>>
    ): LeafletMechanicsCarousel? = single { PersonalizedCarouselCollector(it, model).emit(value) }

    // Users without a user type, or of type 0 or 1, get no gamification snackbars.
    fun gamificationUserFilter(user: User): Boolean = user.userType.let { it == null || it == C.USER_TYPE_GUEST || it == C.USER_TYPE_LIGHT }

    /**
     * The user argument is ignored, so every user that passes the filter maps to the same
     * repository profile flow.
     */
    fun gamificationFlatMap(model: HomeViewModel): suspend (User) -> Flow<Result<SVGamificationProfile>> = {
        model.svGamificationRepository.profileFlow
    }

    /**
     * A success has no exception and passes. A failure passes too, unless its exception is
     * UninitializedProfileException.
     */
    fun gamificationSnackbarsFilter(profile: Result<SVGamificationProfile>): Boolean =
        profile.exceptionOrNull() !is SVGamificationRepository.UninitializedProfileException

    /**
     * The profile is ignored and the emitter is always called with 0. Each emission must be a
     * List. Its nulls are dropped and its states are emitted one at a time in order, and
     * flatMapConcat finishes one list before it starts the next.
     */
    fun gamificationSnackbarsFlatMap(model: HomeViewModel): suspend (Result<SVGamificationProfile>) -> Flow<GamificationSnackbarState> = {
        @Suppress("UNCHECKED_CAST")
        flow<Any?> { GamificationSnackbarsEmitter(model)(this, 0) }
            .flatMapConcat { (it as List<GamificationSnackbarState?>).filterNotNull().asFlow() }
    }

    suspend fun nearbySnackbarCombine(isSnackbarVisible: Boolean, dictionary: DictionaryWrapper): NearbyStoresSnackbarState =
        dictionary.nearbySnackbarState(isSnackbarVisible)

    /**
     * The Unit trigger carries no data and only marks when the snackbar state is rebuilt.
     */
    suspend fun couponSnackbarCombine(trigger: Unit, dictionary: DictionaryWrapper): CopyCouponCodeSnackbarState =
        CouponSnackbarTransform()(trigger, dictionary)

    fun welcomePageMapper(welcomePage: WelcomePage?): HomeSpam.WelcomePage? = WelcomePageSpamMapper(welcomePage)

    fun inAppRatingMapper(state: InAppRatingGlobalState.CanTriggerBottomSheetState?): HomeSpam.InAppRating? =
        InAppRatingSpamMapper(state)

    /**
     * A new NextModalSpamMapper bound to the model is built on each call and applied to the
     * indexed spam.
     */
    suspend fun nextModalMapper(model: HomeViewModel, value: IndexedValue<HomeSpam?>): HomeSpam? =
        NextModalSpamMapper(model)(value)

    fun spamQueueEmptyMapper(spams: List<HomeSpam>): HomeSpam? = SpamListToNullMapper(spams)

    // Logs the error and emits null in place of the failed value.
    @Suppress("UNCHECKED_CAST")
    val spamInputCatch: suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
        (this as FlowCollector<HomeSpam?>).emitFilteredSpam(it)
    }

    /**
     * The priority is stored as given, with no clamping or default.
     */
    fun snackbarSpamMapper(state: BravetroSnackBarState, priority: Int): HomeSpam.SnackbarSpam =
        HomeSpam.SnackbarSpam(snackbarUiState = state, priority = priority)

    fun heyBravetroCardFlatMap(
        model: HomeViewModel,
        cardFlow: Flow<NewECommerce.HomeWidgetInfo.Card?>,
        items: List<Pair<NewECommerce.Url, String>>,
        title: Pair<NewECommerce.Url, String>,
        considerWidgetRedirections: Boolean,
        goToWebSite: Pair<NewECommerce.Url, String>
    ): suspend (Boolean) -> Flow<HeyBravetroWidgetUIState.Card?> = { enabled ->
        flow {
            // For each enabled value, the transform emits the card, or null, straight into this
            // flow's collector.
            CardFlatMapTransform(model, cardFlow, items, title, considerWidgetRedirections, goToWebSite)(this, enabled)
        }
    }
}

// Modal spams are shown as a destination or a bottom sheet; the rest are snackbars.
val HomeSpam.isModalSpam: Boolean get() = ModalSpamFilter(this)
/**
 * True only for instances of HomeSpam.SnackbarSpam, whatever priority or state they hold.
 */
val HomeSpam.snackbarSpam: Boolean get() = this is HomeSpam.SnackbarSpam
