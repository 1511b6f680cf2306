/*
 * Builds the screen state for the digital loyalty card, with an optional coupons page, a top bar
 * and a fixed how-it-works bottom sheet, from user, remote text, remote image, remote config and
 * couponing flows. The init block wires these flows in a fixed order: user, top bar, card page,
 * coupons section, coupons page, pager, bottom sheet, and finally the combined uiState. Each later
 * flow reads flows assigned before it. The fromSplash route argument gives a reduced mode: it uses
 * the cached user and the default top bar, and it has no coupons page, no movements button and no
 * first-view sheet. Coupon-code copies and phone calls leave through Events, and the copy
 * confirmation also goes out on a separate snackbar flow.
 */
package it.bravetro.app.view.card.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.local.pref.KeyPreferences
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.CouponingRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.formatValueInt
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.card.state.CardDematerializedUIState
import it.bravetro.app.view.card.tracking.CardDematerializedFragmentTrackingHelper
import it.bravetro.app.view.couponing.extensions.isActive
import it.bravetro.app.view.couponing.extensions.isDiscount
import it.bravetro.app.view.couponing.extensions.toUIState
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState
import it.bravetro.app.view.couponing.state.CopyCouponCodeSnackbarState
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageViewModel
import it.bravetro.app.view.utils.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Also implements InAppRatingTriggerPageViewModel, so the overridden remote text, remote config
 * and rating helper members are supplied through the constructor.
 */
@HiltViewModel
class CardDematerializedViewModel @Inject constructor(
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    override val remoteConfig: RemoteConfig,
    private val couponingRepository: CouponingRepository,
    override val inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper
) : AComposeViewModel<CardDematerializedUIState, CardDematerializedViewModel.Event>(),
    InAppRatingTriggerPageViewModel {

    /**
     * Read once from the typed navigation route kept in the SavedStateHandle, so it stays fixed
     * for the life of this ViewModel.
     */
    private val fromSplash: Boolean =
        savedStateHandle.toRoute<BravetroGraph.CardGraph.Dematerialized>().fromSplash
    /**
     * MutableSharedFlow() has no replay and no buffer, so a snackbar emitted while nothing
     * collects is dropped, and an emit waits for any active collectors.
     */
    private val _snackbarFlow: MutableSharedFlow<BravetroSnackBarState> = MutableSharedFlow()
    val snackbarFlow: SharedFlow<BravetroSnackBarState> = _snackbarFlow.asSharedFlow()

    /**
     * Declared without initializers and assigned in init, because each one is built from the flows
     * assigned before it.
     */
    private val userFlow: Flow<User?>
    private val topBarFlow: Flow<BravetroTopBarState>
    private val cardPageFlow: StateFlow<CardDematerializedUIState.Page.Card>
    private val couponsFlow: StateFlow<CardDematerializedUIState.Page.Coupons.Section>
    private val couponPageFlow: Flow<CardDematerializedUIState.Page.Coupons?>
    private val pagerFlow: StateFlow<List<CardDematerializedUIState.Page>>
    private val bottomSheetFlow: Flow<CardDematerializedUIState.BottomSheet>
    override val uiState: StateFlow<CardDematerializedUIState>
    val trackingHelper = CardDematerializedFragmentTrackingHelper()

    /**
     * The page is tracked on every construction, whether or not the screen was opened from the
     * splash.
     */
    init {

        trackingHelper.trackPage_Barcodecard(fromSplash)

        // The first-view coupon sheet is only considered when the screen is not opened from the
        // splash.
        if (!fromSplash){
            showCouponingBottomSheetIfNeededJob()
        }
        // From the splash the cached user is used; otherwise the user result is unwrapped, so a
        // result without data becomes a null user.
        userFlow =
            if (fromSplash) userRepository.cachedUserFlow
            else userRepository.userResultFlow.map {
                it.data
            }

        // From the splash the top bar is the fixed default, with only the close icon.
        topBarFlow =
            if (fromSplash) flowOf(getDefaultTopBarState())
            else userFlow.map { user ->
                val hasCartaInsiemePlus = user?.hasCartaInsiemePlus() ?: false

                // A user with hasCartaInsiemePlus gets [phone, rotate] as right actions. Any other
                // user, including a null one, gets only [rotate], because listOfNotNull removes
                // the null branch.
                BravetroTopBarState(
                    leftAction = BravetroTopBarIconAction(
                        id = "close_button_toolbar_module",
                        iconResId = R.drawable.ic_close_orange,
                    ),
                    rightActions = listOfNotNull(
                        if (hasCartaInsiemePlus) {
                            BravetroTopBarIconAction(
                                id = "top_bar_action_phone",
                                iconResId = R.drawable.ic_phone2_grey,
                                contentDescriptionResId = R.string.alt_text_call_green_number,
                            )
                        } else {
                            null
                        },
                        BravetroTopBarIconAction(
                            id = "top_bar_action_rotate",
                            iconResId = R.drawable.ic_rotate_screen,
                            contentDescriptionResId = R.string.alt_text_rotate_screen,
                        ),
                    ),
                )
            }.stateInViewModelScopeWhileSubscribed(
                getDefaultTopBarState()
            )

        // Emits only after all three sources have emitted at least once; until then the empty
        // Card() initial value stands.
        this.cardPageFlow = combine(
            userFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            remoteConfig.flow
        ) { user,dictionaryWrapper,config ->

            val isUserValidAfterInterval : Boolean = user?.isValidInterval(config.balancePointInterval) ?: false
            // For the CAD cooperative no points sections are built, neither this year's nor last
            // year's.
            val pointsSectionIsCad = user?.favoriteShop?.cooperative == Cooperative.CAD

            CardDematerializedUIState.Page.Card(
                label = dictionaryWrapper.get("mobileapp_label_card_barcode_switch_card"),
                fidelityCardNumber = user?.fidelityCard,
                currentYearPoints = user?.let {
                    // currentYearPoints is null when the user is null, the shop is CAD or
                    // balancePoints is null; otherwise the title has its "$year" placeholder
                    // replaced with the year of todayInMillis, or of 0 when that is null.
                    val balancePointsValue = if (pointsSectionIsCad) null
                        else it.balancePoints
                    balancePointsValue?.let { points ->
                        CardDematerializedUIState.Page.Card.PointsSection(
                            title = dictionaryWrapper.get("mobileapp_label_card_detail_your_card_annual_points_title")
                                .replace(
                                    "\$year",
                                    DateUtils.convertToYear((user.todayInMillis.orZero())),
                                ),
                            value = formatValueInt(points),

                            footer = dictionaryWrapper.get("mobileapp_label_card_detail_point_balance_points")
                        )
                    }
                },
                lastYearPoints = user?.let {
                    // Last year's points need both a valid balance-point interval from remote
                    // config and a non-CAD shop; a null user makes isUserValidAfterInterval false.
                    val previousBalancePointsValue = if (isUserValidAfterInterval && !pointsSectionIsCad ) it.balancePointsPreviousCollection
                    else null
                    previousBalancePointsValue?.let { previousPoints ->
                        CardDematerializedUIState.Page.Card.PointsSection(
                            title = dictionaryWrapper.get("mobileapp_label_card_detail_your_card_annual_points_title")
                                .replace(
                                    "\$year",
                                    getLastYear(user.todayInMillis.orZero())
                                ),
                            value = formatValueInt(previousPoints),
                            footer = dictionaryWrapper.get("mobileapp_label_card_detail_point_balance_points"),
                            reminderLabel = dictionaryWrapper.get("mobileapp_label_info_points_last_year")
                        )
                    }
                },
                goToMovementsButton = if (fromSplash.not())
                    ButtonState(label = dictionaryWrapper.get("mobileapp_button_card_detail_go_to_movements"))
                else null
            )
        }.stateInViewModelScopeWhileSubscribed(
            CardDematerializedUIState.Page.Card()
        )

        // filter { it } drops false values. While visibility has never been true, the section
        // stays at the Hidden initial value. After a true, a later false starts no new inner flow,
        // so the last section keeps updating.
        this.couponsFlow = couponingRepository.isCouponingVisibleFlow
            .filter { it }
            .flatMapLatest {
                // flatMapLatest restarts this combine on each new true, cancelling the previous
                // one.
                combine(
                    remoteTextRepository.dictionaryWrapperFlow,
                    remoteImagesRepository.flow,
                    couponingRepository.couponsFlow,
                    remoteConfig.flow,
                ) { dictionaryWrapper, imagesConfig, coupons, remoteConfig ->
                    if (coupons.isEmpty()) {
                        CardDematerializedUIState.Page.Coupons.Section.Empty(
                            imageResId = R.drawable.icona_coupon,
                            title = dictionaryWrapper.get("mobileapp_label_couponing_list_placeholder_empty_title"),
                            description = dictionaryWrapper.get("mobileapp_label_couponing_list_placeholder_empty_description")
                        )
                    } else {
                        // Keeps active discount coupons whose arriving flag is null or false.
                        val couponListItemsUIState =
                            coupons
                                .filter { it.isActive && it.isDiscount && it.arriving != true }
                                .mapNotNull {
                                    // toUIState can return null; then typeSpecification is null,
                                    // the else branch is taken and the item is dropped, as are all
                                    // non-DiscountType items.
                                    val itemUiState = it.toUIState(
                                        dictionaryWrapper,
                                        imagesConfig,
                                        remoteConfig
                                    )
                                    when (itemUiState?.typeSpecification) {
                                        is CouponListItemUIState.DiscountType,
                                        -> itemUiState

                                        else -> null
                                    }
                                }

                        CardDematerializedUIState.Page.Coupons.Section.Filled(
                            couponListItemsUIState
                        )
                    }
                }
            }
            .catch {
                // Any exception upstream ends the flow with one Error section, which the state
                // then keeps. If loading the dictionary here throws too, that exception is not
                // caught.
                val labelsDictionary = remoteTextRepository.getLabelDictionarySuspend()

                emit(
                    CardDematerializedUIState.Page.Coupons.Section.Error(
                        imageResId = R.drawable.icona_offline,
                        title = labelsDictionary.get("mobileapp_label_placeholder_empty_section_title"),
                        description = labelsDictionary.get("mobileapp_label_placeholder_empty_section_label")
                    )
                )
            }
            .stateInViewModelScopeWhileSubscribed(
                CardDematerializedUIState.Page.Coupons.Section.Hidden,
            )

        // Null means no coupons page. That is the case when opened from the splash or while the
        // section is Hidden; Empty, Filled and Error all produce a page.
        this.couponPageFlow =
            if (fromSplash) flowOf(null)
            else combine(
                remoteTextRepository.dictionaryWrapperFlow,
                couponsFlow,
            ) { dictionaryWrapper, couponsSection ->
                if (couponsSection is CardDematerializedUIState.Page.Coupons.Section.Hidden) {
                    null
                } else {
                    CardDematerializedUIState.Page.Coupons(
                        label = dictionaryWrapper.get("mobileapp_label_card_barcode_switch_discount"),
                        section = couponsSection,
                    )
                }
            }.stateInViewModelScopeWhileSubscribed(null)

        // listOfNotNull keeps the card page at index 0 and puts the coupons page at index 1 only
        // when it exists, so the pager has one or two pages.
        this.pagerFlow = combine(
            cardPageFlow,
            couponPageFlow,
        ) { cardPage, couponsPage ->
            listOfNotNull(
                cardPage,
                couponsPage
            )
        }.stateInViewModelScopeWhileSubscribed(emptyList())

        // The bottom sheet items are fixed; only their texts come from the dictionary.
        this.bottomSheetFlow = remoteTextRepository.dictionaryWrapperFlow.map {
            CardDematerializedUIState.BottomSheet(
                openedLabel = it.get("mobileapp_button_card_detail_back_to_card"),
                closedLabel = it.get("mobileapp_button_card_detail_discover_how_it_works"),
                items = listOf(
                    CardDematerializedUIState.BottomSheet.Item(
                        imageResId = R.drawable.accedi_allapp,
                        description = it.get("mobileapp_label_card_detail_go_to_the_app")
                    ),
                    CardDematerializedUIState.BottomSheet.Item(
                        imageResId = R.drawable.visualizza_carta,
                        description = it.get("mobileapp_label_card_detail_show_your_card")
                    ),
                    CardDematerializedUIState.BottomSheet.Item(
                        imageResId = R.drawable.carta_lettore,
                        description = it.get("mobileapp_label_card_detail_tel_barcode_reader")
                    )
                )
            )
        }
        // Emits nothing until the top bar, pager and bottom sheet flows have each emitted once;
        // until then the empty default state stands.
        this.uiState = combine(
            topBarFlow,
            pagerFlow,
            bottomSheetFlow,
        ) { topBar, pager, bottomSheet ->

            CardDematerializedUIState(
                topBarState = topBar,
                pagerItems = pager,
                bottomSheet = bottomSheet,
            )

        }.stateInViewModelScopeWhileSubscribed(
            CardDematerializedUIState()
        )
    }

    /**
     * The label is fetched first, so the copy event and the snackbar both wait for it; the event
     * is propagated before the snackbar is emitted.
     */
    fun onCouponCodeClickJob(couponCode: String) = launchCoroutine {
        val snackbarLabel =
            remoteTextRepository.getLabelSuspend("mobileapp_label_inappmessage_coupon_code_copied")
        propagateEvent(Event.CopyCouponCode(couponCode = couponCode))
        _snackbarFlow.emit(CopyCouponCodeSnackbarState(label = snackbarLabel))
    }

    /**
     * Requires remote config to contain contacts with a green number; if either is null, !! throws
     * inside the launched coroutine.
     */
    fun phoneCallJob() = launchCoroutine {
        val remoteConfig = remoteConfig.get()
        propagateEvent(
            Event.PhoneCall(
                remoteConfig.contacts!!.greenNumber!!
            )
        )
    }

    /**
     * Only indexes 0 and 1 are handled, matching the pager's at most two pages; when opened from
     * the splash there is never a second page, so rating triggers are left alone.
     */
    fun onPagerPageChange(page: Int) {
        if (page < 0 || page >= 2) return
        if (fromSplash) return

        // Returning to the card page clears deferred rating triggers. Moving to the coupons page
        // defers an in-app rating trigger until the user goes back to Home.
        if (page == 0) {
            inAppRatingTriggerPageHelper.clearDeferredTriggers()
        } else {
            inAppRatingTriggerPageHelper.deferTriggerInAppRatingOnBack(BravetroGraph.HomeGraph.Home::class)
        }
    }

    /**
     * Used both as the top bar for the splash case and as the initial value of the user-driven top
     * bar.
     */
    private fun getDefaultTopBarState() = BravetroTopBarState(
        leftAction = BravetroTopBarIconAction(
            iconResId = R.drawable.ic_close_orange,
            id = "close_button_toolbar_module",
        ),
    )

    /**
     * Shows the coupon news sheet once per user. It stops early if couponing is unavailable, the
     * user result has no data, or this user has already seen it.
     */
    private fun showCouponingBottomSheetIfNeededJob() = launchCoroutine {
        if (!couponingRepository.isCouponingAvailableSuspend()) return@launchCoroutine

        val userResult = userRepository.getUserResultSuspend()
        val user = userResult.data ?: return@launchCoroutine

        // The key is specific to each user, so a user id of 42 gives a key ending in "_user_id_42"
        // and each account sees the sheet once.
        val prefIsFirstViewKey =
            "pref_card_barcode_tutorial_viewed_boolean_p1_user_id_%s".format(user.userId)

        // A missing key defaults to true, which counts as a first view.
        val isFirstView = KeyPreferences.prefs.getBoolean(
            prefIsFirstViewKey,
            true,
        ).get()
        if (!isFirstView) return@launchCoroutine

        // The flag is cleared before the labels are loaded and the sheet is shown, so a failure
        // after this line still counts as viewed.
        KeyPreferences.prefs.getBoolean(prefIsFirstViewKey).set(false)

        val labels = remoteTextRepository.getLabelDictionarySuspend()
        val bottomSheetState = BravetroBottomSheetCommonState(
            showCloseButton = true,
            title = labels.get("mobileapp_label_card_barcode_first_access_dialog_title"),
            description = labels.get("mobileapp_label_card_barcode_first_access_dialog_description"),
            primaryButtonLabel = labels.get("mobileapp_button_close"),
            imageResId = R.drawable.icona_coupon,
            reqCode = REQ_CODE_COUPONING_BOTTOM_SHEET,
        )

        trackingHelper.trackPage_CoupMessaggioNovita()
        showBottomSheetSuspend(bottomSheetState)
    }



    /**
     * Parses the year string of the given time as Int and subtracts one, so "10" becomes "9";
     * toInt throws if the string is not numeric.
     */
    private fun getLastYear(millisecond: Long): String {
        return (DateUtils.convertToYear(millisecond).toInt() - 1).toString()
    }

    /**
     * One-off actions for the UI layer: copying a coupon code to the clipboard and dialling the
     * green number.
     */
    sealed interface Event {
        data class CopyCouponCode(val couponCode: String) : Event
        data class PhoneCall(val number: String) : Event
    }

    companion object {
        /**
         * Request code for the first-view coupon sheet, so its results can be told apart from
         * those of other bottom sheets.
         */
        const val REQ_CODE_COUPONING_BOTTOM_SHEET = 999
    }

}
