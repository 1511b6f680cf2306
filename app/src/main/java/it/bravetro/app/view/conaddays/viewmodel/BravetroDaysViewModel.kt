/*
 * Builds the screen state for a credit-to-coupon promotion by combining remote texts, images, the
 * promotion config, the user's cluster and two balances: the balance saved on the previous visit
 * and the balance fetched from the remote service. The content flow turns these into a carousel of
 * threshold steps, a coupon count and a money total, in either an ongoing or an ended layout.
 * After each content build it saves the new balance under a per-user key, so the next visit starts
 * from it. A separate flag controls the info sheet, and uiState merges top bar, content and info
 * sheet into one StateFlow.
 */
package it.bravetro.app.view.conaddays.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.config.BravetroDaysInfo
import it.bravetro.app.model.repository.BravetroDaysRepository
import it.bravetro.app.model.repository.CouponingRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.conaddays.BravetroDaysTrackingHelper
import it.bravetro.app.view.conaddays.state.BravetroDaysUIState
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * Sends one page-view tracking event when constructed; callers then read uiState and toggle the
 * info sheet with showInfoSheet and hideInfoSheet.
 */
@FlowPreview
@HiltViewModel
class BravetroDaysViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    remoteImagesRepository: RemoteImagesRepository,
    couponingRepository: CouponingRepository,
    private val bravetroDaysRepository: BravetroDaysRepository,
    private val userRepository: UserRepository,
    private val dataStore: BravetroDataStore,
    private val trackingHelper: BravetroDaysTrackingHelper,
) : AComposeViewModel<BravetroDaysUIState, Unit>() {

    /**
     * Init blocks and property initializers run in declaration order, so tracking fires before any
     * flow below is built, once per ViewModel instance.
     */
    init {
        trackingHelper.trackPaginaBravetroDays()
    }

    /**
     * Looks up the current cluster key in the config's clustersMap; the result is null when the
     * config, the map or the key is missing, and repeated equal entries are dropped so the
     * combines below do not recompute for them.
     */
    private val clusterInfoFlow: Flow<BravetroDaysInfo.ClusterMapEntry?> =
        bravetroDaysRepository.bravetroDaysConfig.combine(
            couponingRepository.clusterFlow
        ) { bravetroDaysInfo, clusterKey ->
            bravetroDaysInfo?.clustersMap?.get(clusterKey)
        }.distinctUntilChanged()

    /**
     * Reads the balance saved on the previous visit, keyed by user id, and emits 0 when nothing is
     * stored yet.
     */
    private val oldUserValueFlow: Flow<Long> =
        userRepository.userResultFlow.map {
            getOldValuePrefConst(it.data?.userId)
        }.flatMapConcat {
            // take(1) reads only the value stored when the user emits, so the write made by the
            // content flow does not feed back into oldValue during this visit.
            dataStore.longFlow(it).take(1)
        }.map {
            it.orZero()
        }.distinctUntilChanged()

    /**
     * Fetches the balance for the config's initiativeCode again whenever the config emits;
     * checkNotNull throws IllegalStateException if the config or its initiativeCode is null.
     */
    private val newUserValueFlow: Flow<Long> =
        bravetroDaysRepository.bravetroDaysConfig.mapLoading {
            userRepository.getBalanceFromRemoteSuspend(
                checkNotNull(it?.initiativeCode)
            ).balance
        }.manageErrorBottomSheet().filterOnlySuccess()

    private val topBarState =
        remoteTextRepository.getLabelFlow("mobileapp_label_bravetro_days_topbar").map { topbarTitle ->
            BravetroTopBarState(topbarTitle)
        }

    /**
     * Emits only after all six sources have emitted once, and then rebuilds on every emission of
     * any of them; uiState sees Content.Invalid until then.
     */
    private val contentFlow: StateFlow<BravetroDaysUIState.Content> =
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            remoteImagesRepository.flow,
            bravetroDaysRepository.isEndedFlow,
            clusterInfoFlow,
            oldUserValueFlow,
            newUserValueFlow
        ) { dictionary,
            images,
            isEnded,
            clusterInfo,
            oldValue,
            newValue ->

            val threshold = clusterInfo?.thresholdValue!!
            // Both !! assertions throw if the cluster entry or these fields are null;
            // thresholdValue must also be positive, because zero makes the divisions and the step
            // below throw.
            val couponEuro = clusterInfo.couponValue!!

            // carousel spans INTERVAL_AROUND thresholds before the old value and after the new one
            val firstIndex = (oldValue - (INTERVAL_AROUND * threshold)).coerceAtLeast(0L) / threshold * threshold
            // Worked example with threshold 100, oldValue 250 and newValue 430: firstIndex is
            // max(250 - 300, 0) = 0, and lastIndex is (430 + 300) / 100 * 100 = 700.
            val lastIndex = (newValue + (INTERVAL_AROUND * threshold)) / threshold * threshold
            // For the example this gives the list 0, 100, …, 700 with eight items, each a multiple
            // of threshold.
            val carouselValues = (firstIndex..lastIndex step threshold).toList()
            // newValue rounded down to a threshold multiple (400 in the example, index 4); if the
            // new balance is more than three thresholds below the old one, this value falls below
            // firstIndex and indexOf returns -1.
            val lastIndexInList = carouselValues.indexOf(newValue / threshold * threshold)
            // With index -1, getOrNull returns null and the value becomes 0, so coupons are 0 in
            // that case.
            val newEuroValue = (carouselValues.getOrNull(lastIndexInList)).orZero()
            // Whole coupons earned: 400 / 100 = 4 in the example.
            val coupons = newEuroValue / threshold
            // Money total is coupon value times coupons, e.g. 5 × 4 = 20.
            val totalShoppingValue = couponEuro * coupons

            val seeCoupons = ButtonState(dictionary.get("mobileapp_button_bravetro_days_discover_more"))
            val youHave = dictionary.getLabelWithVouchers("mobileapp_label_bravetro_days_shopping_coupons", coupons)
            val totalOf = dictionary.get("mobileapp_label_bravetro_days_total_of")
            // The euro sign follows the number, giving "20€" for the example.
            val totalOfValue = "${totalShoppingValue}€"
            // An ongoing promotion always gets the carousel layout; an ended one picks its layout
            // by whether any coupon was earned.
            if (!isEnded) {
                // Carousel starts at the rounded old balance (200, index 2, in the example); it is
                // -1 when that value lies outside the list, i.e. when the old balance exceeds the
                // new by more than three thresholds.
                val lastIndexOldInList = carouselValues.indexOf(oldValue / threshold * threshold)
                // toTheNextCouponValue is the next list step minus newValue, 500 - 430 = 70 in the
                // example, and falls back to 0 when there is no next step.
                BravetroDaysUIState.Content.OnGoing(
                    topDescription = dictionary.get("mobileapp_label_bravetro_days_top_description").replace(
                        THRESHOLD_PLACEHOLDER,
                        threshold.toString()
                    ),
                    discoveryButtonState = seeCoupons,
                    conversionLabel = dictionary.get("mobileapp_label_bravetro_days_euro_per_credits").replace(
                        EURO_PER_CREDIT_PLACEHOLDER,
                        clusterInfo.euroPerCredit.toString()
                    ).replace(
                        CREDIT_PER_EURO_PLACEHOLDER,
                        clusterInfo.creditPerEuro.toString()
                    ),
                    carousel = BravetroDaysUIState.Content.OnGoing.Carousel(
                        startIndex = lastIndexOldInList,
                        endIndex = lastIndexInList,
                        items = carouselValues.map { it.toString() }
                    ),
                    creditsCard = BravetroDaysUIState.Content.OnGoing.CreditsCard(
                        title = dictionary.get("mobileapp_label_bravetro_days_credits"),
                        earnedTitle = dictionary.get("mobileapp_label_bravetro_days_earned"),
                        earnedValue = newValue.toString(),
                        toTheNextCouponLabel = dictionary.get("mobileapp_label_bravetro_days_to_the_next_coupon"),
                        toTheNextCouponValue = carouselValues.getOrNull(lastIndexInList + 1)?.minus(newValue).orZero().toString()
                    ),
                    youHaveEarnedLabel = dictionary.get("mobileapp_label_bravetro_days_you_have_earned"),
                    couponsCard = BravetroDaysUIState.Content.OnGoing.BottomCard(
                        imageUrl = images.getImageUrl("collectedCoupons"),
                        value = coupons.toString(),
                        valueColor = if (coupons > 0) BravetroColor.primary_orange else BravetroColor.grey_scale_lightmedium,
                        label = youHave
                    ),
                    moneyCard = BravetroDaysUIState.Content.OnGoing.BottomCard(
                        imageUrl = images.getImageUrl("moneyIcon"),
                        value = totalOfValue,
                        valueColor = if (totalShoppingValue > 0L) BravetroColor.primary_orange else BravetroColor.grey_scale_lightmedium,
                        label = totalOf
                    ),
                    bottomLabel = dictionary.get("mobileapp_label_bravetro_days_min_shopping_bottom").replace(
                        MIN_SHOPPING_PLACEHOLDER,
                        clusterInfo.minShoppingEuro.toString()
                    )
                )
            } else if (coupons == 0L) {
                // Ended with no coupons: empty-box image, explanation texts and a dismiss button.
                BravetroDaysUIState.Content.Ended(
                    topLabeL = dictionary.get("mobileapp_label_bravetro_days_hello"),
                    innerContent = BravetroDaysUIState.Content.Ended.InnerContent.WithoutCoupons(
                        secondLabel = dictionary.get("mobileapp_label_bravetro_days_empty_first_description"),
                        thirdLabel = dictionary.get("mobileapp_label_bravetro_days_empty_second_description"),
                        imageUrl = images.getImageUrl("bravetroDaysEmptyBox"),
                        discoveryButtonState = seeCoupons
                    ),
                    youHaveEarnedLabel = dictionary.get("mobileapp_label_bravetro_days_during_earned"),
                    yourCreditsLabel = dictionary.get("mobileapp_label_bravetro_days_your_credits"),
                    yourCreditsValue = newValue.toString(),
                    bottomButton = ButtonState(dictionary.get("mobileapp_label_bravetro_days_ok_i_understood"))
                )
            } else {
                // Ended with coupons: shows the coupon count, money total and a button labelled
                // for viewing coupons.
                BravetroDaysUIState.Content.Ended(
                    topLabeL = dictionary.get("mobileapp_label_bravetro_days_well_done"),
                    innerContent = BravetroDaysUIState.Content.Ended.InnerContent.WithCoupons(
                        secondLabel = dictionary.get("mobileapp_label_bravetro_days_earned_total_of"),
                        couponValue = coupons.toString(),
                        couponLabel = youHave,
                        totalOfLabel = totalOf,
                        totalOfValue = totalOfValue,
                        infoLabel = dictionary.get("mobileapp_label_bravetro_days_earned_description").replace(
                            MIN_SHOPPING_PLACEHOLDER,
                            clusterInfo.minShoppingEuro.toString()
                        ),
                        discoveryButtonState = seeCoupons
                    ),
                    youHaveEarnedLabel = dictionary.get("mobileapp_label_bravetro_days_during_earned"),
                    yourCreditsLabel = dictionary.get("mobileapp_label_bravetro_days_your_credits"),
                    yourCreditsValue = newValue.toString(),
                    bottomButton = ButtonState(dictionary.get("mobileapp_label_bravetro_days_see_your_coupons"))
                )
            }.apply {
                // store newValue in DS
                if (newValue != oldValue) {
                    // The user id is fetched again here so the write key is built with the same
                    // getOldValuePrefConst format as the read in oldUserValueFlow.
                    val userIdSuspend = userRepository.getUserResultSuspend().data?.userId
                    // Because oldValue stays fixed for this visit, every rebuild whose newValue
                    // differs from it writes the value again; only the next visit reads the saved
                    // balance.
                    dataStore.updateLongSuspend(getOldValuePrefConst(userIdSuspend), newValue)
                }
            }
        }.manageErrorBottomSheet().filterOnlySuccess().stateInViewModelScopeWhileSubscribed(
            initialValue = BravetroDaysUIState.Content.Invalid
        )

    /**
     * Info sheet visibility; only showInfoSheet and hideInfoSheet change it, and the rest of the
     * class reads the read-only view on the next line.
     */
    private val _isInfoSheetVisibleFlow = MutableStateFlow(false)
    private val isInfoSheetVisibleFlow = _isInfoSheetVisibleFlow.asStateFlow()

    /**
     * Builds the info sheet from the cluster entry, texts, images and the user's cooperative code;
     * unlike the content flow it tolerates a null cluster entry, because toString on a null field
     * puts the text "null" into the description.
     */
    private val infoSheetStateFlow: Flow<BravetroDaysUIState.InfoSheet> = combine(
        clusterInfoFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow,
        userRepository.userResultFlow.map { it.data?.cooperativeCode }.distinctUntilChanged(),
    ) { clusterInfo, dictionary, images, cooperativeCode ->
        BravetroDaysUIState.InfoSheet(
            title = dictionary.getCooperativeLabel(
                "mobileapp_label_bravetro_days_info_title",
                cooperativeCode
            ),
            description = dictionary.getCooperativeLabel(
                "mobileapp_label_bravetro_days_info_description",
                cooperativeCode
            )
                .replace(
                    THRESHOLD_PLACEHOLDER,
                    clusterInfo?.thresholdValue.toString()
                )
                .replace(
                    MIN_SHOPPING_PLACEHOLDER,
                    clusterInfo?.minShoppingEuro.toString()
                )
                .replace(
                    COUPON_EURO_PLACEHOLDER,
                    clusterInfo?.couponValue.toString()
                ),
            brandsTitle = dictionary.get("mobileapp_label_bravetro_days_brands"),
            brandsImageList = listOf(
                images.getImageUrl("conadDaysInfoLogo1"),
                images.getImageUrl("conadDaysInfoLogo2"),
                images.getImageUrl("conadDaysInfoLogo3"),
                images.getImageUrl("conadDaysInfoLogo4")
            ),
            bottomButtonState = ButtonState(dictionary.get("mobileapp_label_bravetro_days_ok_i_understood"))
        )
    }.combine(isInfoSheetVisibleFlow) { infoSheetState, isVisible ->
        infoSheetState.copy(isVisible = isVisible)
    }

    /**
     * Besides making the sheet visible, this records the tap tracking event each time it is
     * called.
     */
    fun showInfoSheet() {
        _isInfoSheetVisibleFlow.value = true
        trackingHelper.trackTapSuCTAScopriDiPiu()
    }

    fun hideInfoSheet() {
        _isInfoSheetVisibleFlow.value = false
    }

    /**
     * Holds BravetroDaysUIState() until the top bar, content and info sheet have each emitted.
     */
    override val uiState: StateFlow<BravetroDaysUIState> = combine(
        topBarState,
        contentFlow,
        infoSheetStateFlow
    ) { topBar, content, infoSheet ->
        BravetroDaysUIState(
            topBarState = topBar,
            content = content,
            infoBottomSheetState = infoSheet
        )
    }.stateInViewModelScopeWhileSubscribed(
        BravetroDaysUIState()
    )

    /**
     * The placeholder constants hold literal dollar-prefixed tokens that are replaced inside
     * remote texts; INTERVAL_AROUND is the number of threshold steps added before the old balance
     * and after the new one in the carousel.
     */
    companion object {
        private const val THRESHOLD_PLACEHOLDER = "\$threshold"
        private const val EURO_PER_CREDIT_PLACEHOLDER = "\$euroPerCredit"
        private const val CREDIT_PER_EURO_PLACEHOLDER = "\$creditPerEuro"
        private const val MIN_SHOPPING_PLACEHOLDER = "\$minShopping"
        private const val COUPON_EURO_PLACEHOLDER = "\$couponEuro"
        private const val INTERVAL_AROUND = 3
    }

    /**
     * A null userId is formatted as the text "null", so every user without an id shares one key.
     */
    internal fun getOldValuePrefConst(userId: String?) =
        "pref_bravetro_days_old_value_user_id_%s".format(userId)
}
