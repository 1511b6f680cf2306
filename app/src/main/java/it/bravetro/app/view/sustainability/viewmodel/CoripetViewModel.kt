/*
 * Builds the single UI state stream for the Coripet sustainability screen and turns button presses
 * into one-off events. uiState first checks whether sustainabilityRepository.coripetFlow has a
 * Coripet initiative: without one it shows incomingFlow, and with one it switches on the user type
 * to guestFlow, lightFlow or bimodalFlow. Two private flags, one for refresh and one for
 * orientation, are set by refreshCoripetData and rotateScreen and feed back into bimodalFlow. When
 * uiState collection starts, two jobs wait for the first non-Invalid state: one for tutorial
 * redirection and one for page tracking.
 */
package it.bravetro.app.view.sustainability.viewmodel

import androidx.lifecycle.viewModelScope
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.repository.CoripetRepository
import it.bravetro.app.model.repository.CouponingRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.sustainability.modelview.CoripetDashboardModelView
import it.bravetro.app.view.sustainability.state.CoripetUIState
import it.bravetro.app.view.sustainability.state.SustainabilityIncomingInitiativeUIState
import it.bravetro.app.view.sustainability.tracking.CoripetTrackingHelper
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class CoripetViewModel @Inject constructor(
    internal val userRepository : UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val sustainabilityRepository: SustainabilityRepository,
    private val coripetRepository: CoripetRepository,
    override val remoteConfig: RemoteConfig,
    private val couponingRepository: CouponingRepository,
    val trackingHelper: CoripetTrackingHelper
) : AComposeViewModel<CoripetUIState, CoripetViewModel.Event>() {
    /**
     * Refresh request flag, read by the init pipeline and passed into the portrait state as
     * isRefreshing. Because MutableStateFlow ignores setting a value equal to the current one, a
     * second request while this is still true emits nothing and starts no second refresh.
     */
    private val _isRefreshingFlow = MutableStateFlow(false)
    private val isRefreshingFlow = _isRefreshingFlow.asStateFlow()

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the refresh flag it
     * reads. onEach comes before filterOnlySuccess, so the flag is cleared on each mapLoading
     * emission, successful or not.
     */
    init {
        // Reloads the Coripet data every time a refresh is requested
        isRefreshingFlow.filter { isRefreshing -> isRefreshing }.mapLoading { coripetRepository.refreshCoripetDataSuspend() }
            .onEach { _isRefreshingFlow.value = false }.filterOnlySuccess().launchIn(viewModelScope)
    }

    /**
     * Used when no Coripet initiative is active. Its image is the icon of the first Coripet
     * initiative in the incoming list, or null if there is none. Through combine, it rebuilds on
     * each emission of either source.
     */
    internal val incomingFlow: Flow<CoripetUIState.Incoming> =
        sustainabilityRepository.incomingInitiativesFlow.combine(remoteTextRepository.dictionaryWrapperFlow) { incomingInitiatives, dictionaryWrapper ->
            CoripetUIState.Incoming(
                SustainabilityIncomingInitiativeUIState.Valid(
                    imageUrl = incomingInitiatives.filterIsInstance<SustainabilityInitiative.Coripet>().firstOrNull()?.initiativeInfo?.iconUrl,
                    title = dictionaryWrapper["mobileapp_label_sustainability_coripet_section_title_label"],
                    description = dictionaryWrapper["mobileapp_label_sustainability_coripet_section_description_label"],
                )
            )
        }

    /**
     * Guest state is built only from dictionary texts, so it changes only when the dictionary
     * emits.
     */
    internal val guestFlow: Flow<CoripetUIState.Guest> =
        remoteTextRepository.dictionaryWrapperFlow.map { dictionaryWrapper ->
            CoripetUIState.Guest(
                title = dictionaryWrapper["mobileapp_label_access_or_register_title_label"],
                description = dictionaryWrapper["mobileapp_label_access_or_register_description_label"],
                primaryButton = ButtonState(
                    dictionaryWrapper["mobileapp_button_ok"]
                ),
                secondaryButton = ButtonState(
                    dictionaryWrapper["mobileapp_button_not_now"]
                ),
            )
        }

    /**
     * Light state is also built only from texts, including the add-card section and its insert
     * button.
     */
    internal val lightFlow: Flow<CoripetUIState.Light> =
        remoteTextRepository.dictionaryWrapperFlow.map { dictionaryWrapper ->
            CoripetUIState.Light(
                primaryDescription = dictionaryWrapper["mobileapp_label_sustainability_coripet_light_section_title_label"],
                secondaryDescription = dictionaryWrapper["mobileapp_label_sustainability_coripet__light_section_description_label"],
                addCardSection = CoripetUIState.Light.AddCardSection(
                    title = dictionaryWrapper["mobileapp_label_sustainability_register_your_card_title_label"],
                    description = dictionaryWrapper["mobileapp_label_sustainability_register_your_card_description_label"],
                    buttonState = ButtonState(
                        dictionaryWrapper["mobileapp_label_insert"]
                    ),
                ),
            )
        }
    /**
     * Orientation flag, false (portrait) by default, set by rotateScreen and read by bimodalFlow
     * to choose between the landscape and portrait registered states.
     */
    private val _isLandscapeFlow = MutableStateFlow(false)
    private val isLandscape = _isLandscapeFlow.asStateFlow()

    /**
     * Recomputed whenever any of its seven sources emits. A successful data bundle gives a
     * Registered state, chosen by orientation. A failure that coripetRepository classes as the
     * default error gives Unregistered, and any other failure gives Error.
     */
    internal val bimodalFlow: Flow<CoripetUIState.Bimodal> =
        combine(
            coripetRepository.coripetDataBundleFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            isLandscape,
            userRepository.userResultFlow,
            remoteConfig.flow,
            couponingRepository.isCouponingVisibleFlow,
            isRefreshingFlow
        ) { userResultCoripetDataBundle, dictionaryWrapper, isLandscape, user, remoteConfigModel, isCouponingVisible, isRefreshing ->
            val bimodalFooter by lazy {
                // Lazy, so the footer is built only by the branches that use it (portrait and
                // Unregistered). It is null when user data, favourite shop or its coripetEnabled
                // value is null, and the active or not-active label follows that Boolean.
                user.data?.favoriteShop?.coripetEnabled?.let { isFavouriteCoripetStoreEnabled ->
                    CoripetUIState.Bimodal.Footer(
                        isServiceActiveLabel = dictionaryWrapper[if (isFavouriteCoripetStoreEnabled) "mobileapp_label_the_service_is_active_in_your_store" else "mobileapp_label_the_service_is_not_active_in_your_store"],
                        discoverStoresLabel = dictionaryWrapper["mobileapp_label_discover_all_the_stores"]
                    )
                }
            }
            // A failed result is expected to carry a non-null error, because the else-if branch
            // dereferences it with !!.
            if (userResultCoripetDataBundle.isSuccess) {
                // An empty string stands in for a missing card, so both registered states always
                // receive a non-null number.
                val fidelityCard = user.data?.fidelityCard.orEmpty()
                // The landscape state carries only the rotate action, the card number and its
                // label; it has no dashboard, footer or refresh flag.
                if (isLandscape) {
                    CoripetUIState.Bimodal.Registered.Landscape(
                        topBarState = BravetroTopBarState(
                            rightActions = listOf(
                                BravetroTopBarIconAction(
                                    id = TOP_BAR_ACTION_ROTATE,
                                    iconResId = R.drawable.ic_rotate_screen,
                                )
                            )
                        ),
                        fidelityCardNumber = fidelityCard,
                        yourCardLabel = dictionaryWrapper["mobileapp_label_card_barcode_switch_card"]
                    )
                } else {
                    // The portrait state needs the remote config threshold and couponing
                    // visibility, which is why those flows are combined here even though landscape
                    // ignores them.
                    getBimodalRegisteredPortraitUIState(
                        userResultCoripetDataBundle,
                        remoteConfigModel,
                        dictionaryWrapper,
                        isCouponingVisible,
                        bimodalFooter,
                        fidelityCard,
                        isRefreshing
                    )
                }
            } else if (coripetRepository.isDefaultError(userResultCoripetDataBundle.error!!)) {
                // Shown when the Coripet data failed with the default error; it offers a continue
                // button and the shop footer.
                CoripetUIState.Bimodal.Unregistered(
                    title = dictionaryWrapper["mobileapp_label_sustainability_coripet_section_title_label"],
                    description = dictionaryWrapper["mobileapp_label_sustainability_coripet_bimodal_section_description_label"],
                    continueButton = ButtonState(
                        dictionaryWrapper["mobileapp_button_continue"]
                    ),
                    footer = bimodalFooter
                )
            } else {
                // Any other failure gives a generic error with a single acknowledge button;
                // trackPageJob reports it as a system error.
                CoripetUIState.Bimodal.Error(
                    title = dictionaryWrapper["mobileapp_offline_forced_dialog_title"],
                    description = dictionaryWrapper["mobileapp_label_generic_problem_description"],
                    primaryButton = ButtonState(dictionaryWrapper["mobileapp_button_ok_i_understood"]),
                )
            }
        }

    /**
     * with(sustainabilityRepository) brings coripetFlow into scope. The initial value is Invalid,
     * which both start-up jobs skip while waiting for a real state.
     */
    override val uiState: StateFlow<CoripetUIState> = with(sustainabilityRepository) {
        coripetFlow
        .onStart {
            // Both jobs are launched as coroutines, so their reads of uiState happen after this
            // property is assigned. They run again on each fresh upstream collection.
            redirectToTutorialIfNeededJob()
            trackPageJob()
        }
        .transformLatest { coripet ->
            val resultFlow = if (coripet != null) {
                // The inner transformLatest cancels the previous sub-flow whenever the user type
                // changes. The outer one does the same when coripet changes, so only the newest
                // choice emits.
                userRepository.userTypeFlow.transformLatest { userType ->
                    emitAll(
                        when (userType) {
                            // Any user type other than guest, light or bimodal yields Invalid,
                            // which the start-up jobs keep waiting past.
                            C.USER_TYPE_GUEST -> guestFlow
                            C.USER_TYPE_LIGHT -> lightFlow
                            C.USER_TYPE_BIMODAL -> bimodalFlow
                            else -> flowOf(CoripetUIState.Invalid)
                        }
                    )
                }
            } else {
                incomingFlow
            }

            emitAll(resultFlow)
        }.stateInViewModelScopeWhileSubscribed(CoripetUIState.Invalid)
    }
    /**
     * Builds the registered portrait dashboard from the bundle, the config threshold and the
     * dictionary. All values from a missing bundle fall back to zero, null or the non-coupon
     * labels.
     */
    private fun getBimodalRegisteredPortraitUIState(
        userResultCoripetDataBundle: Result<CoripetRepository.CoripetDataBundle>,
        remoteConfigModel: RemoteConfigModel,
        dictionaryWrapper: DictionaryWrapper,
        isCouponingVisible: Boolean,
        bimodalFooter: CoripetUIState.Bimodal.Footer?,
        fidelityCard: String,
        isRefreshing: Boolean
    ): CoripetUIState.Bimodal.Registered.Portrait {
        // The threshold defaults to 0 if any config level is missing. Coupons are integer-divided
        // from it only when it is positive, so 0 avoids division by zero. Example: 25 bottles with
        // threshold 10 gives 2 coupons; with threshold 0 it gives 0.
        val totalBottlesForCoupon = remoteConfigModel.sustainability?.initiatives?.coripet?.couponThreshold.orZero()
        val coupons =
            if (totalBottlesForCoupon.orZero() > 0) userResultCoripetDataBundle.data?.userCurrentBottlesValue.orZero()
                .div(
                    totalBottlesForCoupon
                ) else 0

        val dashboardModelView = CoripetDashboardModelView(
            labelRecycledBottlesTitleLabel = dictionaryWrapper["mobileapp_label_coripet_section_recycled_bottles_title_label"],
            pzLabel = dictionaryWrapper["mobileapp_label_coripet_section_pz_label"],
            asteriskLabel = dictionaryWrapper["mobileapp_label_asterisk_label"],
            xLabel = dictionaryWrapper["mobileapp_label_x_label"],
            generatedCouponTitleLabel = dictionaryWrapper["mobileapp_label_coripet_section_generated_coupons_title_label"],
            btnLabelCouponSectionLabel = dictionaryWrapper["mobileapp_label_go_to_coupons_label"],
            labelCouponSectionNotAvailableLabel = dictionaryWrapper["mobileapp_label_service_not_active_label"],
            sectionEnvironmentTitleLabel = dictionaryWrapper["mobileapp_label_coripet_section_environment_title_label"],
            labelKg = dictionaryWrapper["mobileapp_label_unit_of_measure_grams"],
            labelCO2Description = dictionaryWrapper["mobileapp_label_of_co2_label"],
            sectionEnvironmentDescriptionLabel = dictionaryWrapper["mobileapp_label_coripet_section_environment_description_label"],
            sectionBottlesTitleLabel = dictionaryWrapper["mobileapp_label_coripet_section_bottles_recycle_title_label"],
            sectionBottlesDescriptionLabel = dictionaryWrapper["mobileapp_label_coripet_section_bottles_recycle_description_label"],
            maxBottleQuantity = totalBottlesForCoupon,
            labelBottleQuantityCounter = "${userResultCoripetDataBundle.data?.userCurrentBottlesValue}/${totalBottlesForCoupon}",
            labelBottleQuantityDescription = dictionaryWrapper["mobileapp_label_coripet_section_recycled_bottles_description_label"].replace(
                "\$bottles", totalBottlesForCoupon.toString()
            ),
            isCouponingEnabled = isCouponingVisible,
            labelCouponButton = if (coupons.orZero() > 0) {
                // The $coupon placeholder takes the computed count, for example 2 with 25 bottles
                // and threshold 10. With zero coupons, the incoming-button text is used instead.
                dictionaryWrapper["mobileapp_label_coripet_section_gain_coupons_button_label"].replace(
                    "\$coupon", coupons.toString()
                )
            } else {
                dictionaryWrapper["mobileapp_label_coripet_section_gain_coupons_incoming_button_label"]
            },
            labelCouponButtonDescription = if (userResultCoripetDataBundle.data?.areCouponIncoming == true) {
                // The description says coupons were requested only when areCouponIncoming is
                // exactly true; false or a missing bundle both give the normal text.
                dictionaryWrapper["mobileapp_label_coripet_section_gain_coupons_requested_label"]

            } else {
                dictionaryWrapper["mobileapp_label_coripet_section_gain_coupons_normal_label"]
            },
            labelGeneratedCouponNumber = userResultCoripetDataBundle.data?.generatedCouponValue.orZero().let { value ->
                if (value == 0) {
                    "00"
                } else {
                    // An incoming coupon is taken off the generated count, and values below 10 get
                    // a leading zero. Examples: 5 with one incoming gives "04", 12 without gives
                    // "12", and 1 with one incoming gives "00".
                    val correctValue =
                        if (userResultCoripetDataBundle.data?.areCouponIncoming == true) value - 1 else value
                    if (correctValue < 10) "0$correctValue" else correctValue.toString()
                }
            },
            currentBottleQuantity = userResultCoripetDataBundle.data?.userCurrentBottlesValue.orZero(),
            labelCO2KgValue = userResultCoripetDataBundle.data?.let { coripetDataBundle ->
                if (coripetDataBundle.cO2Value == 0.0) {
                    // A CO2 value of exactly 0.0 hides the figure. Otherwise the decimal point
                    // becomes a comma, so 1.5 becomes "1,5".
                    null
                } else {
                    coripetDataBundle.cO2Value.toString().replace(".", ",")
                }
            },
            currentBarCompletionNumber = if(coupons > 0) coupons else null,
            requestCouponButtonEnabledStatus = when {
                // The order matters: available coupons enable the button even when one is
                // incoming. Incoming with none available gives false, and everything else gives
                // null, a third state left to the screen.
                coupons > 0 -> true
                userResultCoripetDataBundle.data?.areCouponIncoming == true -> false
                else -> null
            }
        )
        // The portrait top bar carries both the tutorial and rotate actions, identified by the
        // companion constants that the screen matches on.
        return CoripetUIState.Bimodal.Registered.Portrait(
            topBarState = BravetroTopBarState(
                title = dictionaryWrapper["mobileapp_label_coripet_section_title_label"],
                rightActions = listOf(
                    BravetroTopBarIconAction(
                        id = TOP_BAR_ACTION_TUTORIAL,
                        iconResId = R.drawable.ic_question_mark_grey,
                    ),
                    BravetroTopBarIconAction(
                        id = TOP_BAR_ACTION_ROTATE,
                        iconResId = R.drawable.ic_rotate_screen,
                    )
                )
            ),
            fidelityCardNumber = fidelityCard,
            tabLabel = dictionaryWrapper["mobileapp_label_coripet_section_your_activity_label"],
            dashboardModelView = dashboardModelView,
            footer = bimodalFooter,
            isRefreshing = isRefreshing
        )
    }

    /**
     * Loads the Coripet initiative once. Its store link becomes an empty string when the
     * initiative or its URL is missing, and the event also carries a fixed package name and coupon
     * deep link.
     */
    fun redirectToCoripetAppJob() = launchCoroutine {
        val coripet = sustainabilityRepository.getCoripetSuspend()
        propagateEvent(
            Event.OpenCoripetApp(
                "it.coripet.user",
                storeLink = coripet?.googlePlayUrl.orEmpty(),
                appCouponLink = "coripet://coupons"
            )
        )
    }

    /**
     * Only raises the flag; the init pipeline performs the refresh and clears it again.
     */
    fun refreshCoripetData() = launchCoroutine {
        _isRefreshingFlow.value = true
    }

    /**
     * Also called by redirectToTutorialIfNeededJob, so manual and automatic openings send the same
     * event.
     */
    fun openTutorial() {
        propagateEvent(Event.OpenTutorial)
    }

    /**
     * Takes effect through bimodalFlow, which immediately rebuilds the registered state for the
     * new orientation.
     */
    fun rotateScreen(isLandscape: Boolean) {
        _isLandscapeFlow.value = isLandscape
    }

    /**
     * Waits for the first real state and continues only for Registered, in either orientation. It
     * also needs user data and a userId; the tutorial opens only when
     * isFirstAccessToCoripetForTutorial returns false.
     */
    private fun redirectToTutorialIfNeededJob() = launchCoroutine {
        val firstResult = uiState.first { it !is CoripetUIState.Invalid }
        if (firstResult !is CoripetUIState.Bimodal.Registered) return@launchCoroutine
        val user = userRepository.getUserResultSuspend().data ?: return@launchCoroutine
        val userId = user.userId ?: return@launchCoroutine
        if (coripetRepository.isFirstAccessToCoripetForTutorial(userId)) {
            return@launchCoroutine
        }
        openTutorial()
    }


    /**
     * Sends at most one page-tracking call per start, chosen by the first non-Invalid state.
     * Incoming and Invalid send nothing.
     */
    private fun trackPageJob() = launchCoroutine {
        when (val page = uiState.first { it !is CoripetUIState.Invalid }) {
            is CoripetUIState.Incoming, is CoripetUIState.Invalid -> {}

            is CoripetUIState.Guest -> {
                trackingHelper.trackPage_Sustainability_Sostenibilita_Guest_Accedi_Registrati()
            }

            is CoripetUIState.Light -> {
                trackingHelper.trackPage_Sustainability_Sostenibilita_Light_Carta_Insieme()
            }

            is CoripetUIState.Bimodal.Registered -> {
                trackingHelper.trackPage_Sustainability_Sostenibilita_Dashboard()
            }

            is CoripetUIState.Bimodal.Unregistered -> {
                trackingHelper.trackPage_Sustainability_Sostenibilita_Associazione_Carta_Insieme()
            }

            is CoripetUIState.Bimodal.Error -> {
                // The error page fetches the dictionary again through a suspend call. It sends the
                // card-title key both as the raw key and as its resolved text, together with the
                // resolved error description.
                val dictionaryWrapper =
                    remoteTextRepository.getLabelDictionarySuspend()
                trackingHelper.trackPage_Sustainability_Errore_Sistema(
                    initiativeRemoteLabel = "mobileapp_label_sustainability_coripet_section_card_title_label",
                    errorMessage = dictionaryWrapper["mobileapp_label_generic_problem_description"],
                    initiativeLabel = dictionaryWrapper["mobileapp_label_sustainability_coripet_section_card_title_label"]
                )
            }
        }
    }


    /**
     * One-off navigation events sent through propagateEvent, separate from the persistent uiState.
     */
    sealed interface Event {
        data object OpenTutorial : Event
        data class OpenCoripetApp(
            val appPackage: String,
            val storeLink: String,
            val appCouponLink: String,
        ) : Event
    }

    /**
     * Action ids placed in top-bar states so the screen can tell tutorial taps from rotate taps.
     */
    companion object {
        const val TOP_BAR_ACTION_TUTORIAL = "top_bar_action_tutorial"
        const val TOP_BAR_ACTION_ROTATE = "top_bar_action_rotate"
    }
}
