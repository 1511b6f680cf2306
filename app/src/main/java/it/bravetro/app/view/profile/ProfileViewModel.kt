/*
 * Runs the profile screen. It merges the user record, remote texts, remote config and several
 * feature flags into one ProfileUIState, drives an editable panel of personal fields and saves
 * edits back through userRepository. Opening the panel (panelFlow becomes true) restarts jobs that
 * do three things: refill the fields from the stored user, restore the user's city once the cities
 * of the selected province arrive, and record whether any field differs from the stored user.
 * Saving goes through closePanelClickedJob, a confirmation bottom sheet tagged REQ_CODE_SAVE_USER,
 * and updateUserJob. updateUserJob may stop first to ask for a refresh-campaign coupon choice kept
 * by refreshCouponChoiceHelper. Navigation and one-shot actions leave the class as Event values
 * passed to propagateEvent.
 */
package it.bravetro.app.view.profile

import androidx.compose.material3.SnackbarVisuals
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import dagger.Lazy
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.flowOf
import it.bravetro.app.commons.extensions.toSingle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.constants.C
import it.bravetro.app.constants.EnrichmentDataKeyMap
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.mobilepayment.view.MobilePaymentAuthHelper
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.NewECommerce
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltip
import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.CollectionsRepository
import it.bravetro.app.model.repository.CouponingRepository
import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.model.repository.DressingRepository
import it.bravetro.app.model.repository.EcommerceRepository
import it.bravetro.app.model.repository.MobilePaymentRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.model.repository.TooltipRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.TrackingUtils
import it.bravetro.app.tracking.abstracts.fromBravetroApp
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import it.bravetro.app.view.profile.modelView.ProfileAction
import it.bravetro.app.view.profile.state.ProfileUIState
import it.bravetro.app.view.profile.tracking.ProfileTrackingManager
import it.bravetro.app.view.refreshCampaign.IRefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignBottomSheetMode
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignConfirmChoiceState
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import it.bravetro.app.view.refreshCampaign.viewModel.IRefreshCouponChoiceHelper
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCouponChoiceHelper
import it.bravetro.app.view.settings.state.Dressing
import it.bravetro.app.view.svgamification.tracking.SVGamificationTrackingHelper
import it.bravetro.app.view.utils.tooltip.ITooltipViewModel
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltips
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update

/**
 * Tooltip, refresh-redirect, coupon-choice and in-app rating interfaces are implemented mostly by
 * forwarding to the injected helpers of the same areas. accessRepository and mobilePaymentProvider
 * are dagger Lazy, so their instances are only created on the first get().
 */
class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    val fieldsHelper: ProfileFieldsHelper,
    sustainabilityRepository: SustainabilityRepository,
    private val tooltipRepository: TooltipRepository,
    ecommerceRepository: EcommerceRepository,
    collectionsRepository: CollectionsRepository,
    private val digitalStampRepository: DigitalStampRepository,
    internal val refreshCampaignRepository: RefreshCampaignRepository,
    private val refreshRedirectHelper: RefreshRedirectHelper,
    private val svGamificationTrackingHelper: SVGamificationTrackingHelper,
    couponingRepository: CouponingRepository,
    private val refreshCouponChoiceHelper: RefreshCouponChoiceHelper,
    override val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper,
    override val inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper,
    val trackingHelper: ProfileTrackingManager,
    dressingRepository: DressingRepository,
    private val accessRepository: Lazy<AccessRepository>,
    internal val mobilePaymentProvider: Lazy<MobilePaymentProvider>,
    mobilePaymentRepository: MobilePaymentRepository,
    private val networkProvider: NetworkProvider,
) : AComposeViewModel<ProfileUIState, ProfileViewModel.Event>(),
    ITooltipViewModel,
    IRefreshRedirectHelper,
    IRefreshCouponChoiceHelper,
    InAppRatingUnderpageViewModel,
    InAppRatingTriggerPageViewModel {
    // The single user source read by the header, the panel, enrichment visibility and every field
    // job. Readers take .data and skip their work when it is null.
    internal val userResultFlow = userRepository.userResultFlow.manageLoading()

    // The panel open state. Only closePanel, openPanel and panelClicked write it, and the combined
    // uiState exposes it.
    private val _panelFlow = MutableStateFlow(false)
    private val panelFlow: StateFlow<Boolean> = _panelFlow.asStateFlow()
    // Passes only true values, and a StateFlow emits only on change, so this fires once per
    // opening. Closing emits nothing here, so the inner flows started by flatMapLatest on the last
    // opening keep running until the next opening replaces them.
    private val panelOpenedFlow = panelFlow.filter { it }

    // True while at least one panel field differs from the stored user. initFieldsUpdatedJob is
    // its only writer and closePanelClickedJob reads it to decide whether closing needs a save.
    private val _fieldsUpdatedFlow = MutableStateFlow(false)
    // Set to true by showEnrichmentFieldsJob when the user has consented but has no enrichment
    // data yet. This makes the empty enrichment fields visible.
    private val _forceDisplayEnrichmentFieldsFlow = MutableStateFlow(false)
    private val forceDisplayEnrichmentFieldsFlow = _forceDisplayEnrichmentFieldsFlow.asStateFlow()
    // null means the refresh-campaign sheet is hidden, and a non-null mode means it is shown in
    // that mode. Only updateIsRefreshDialogVisibleJob changes it.
    private val _isRefreshDialogVisibleFlow = MutableStateFlow<RefreshCampaignBottomSheetMode?>(null)

    val isRefreshDialogVisibleFlow = _isRefreshDialogVisibleFlow.asStateFlow()

    private val _isSaveDialogVisibleFlow = MutableStateFlow(false)
    val isSaveDialogVisibleFlow = _isSaveDialogVisibleFlow.asStateFlow()

    // Shows no prompt now. It asks the helper to trigger the in-app rating on a later navigation
    // to one of the three listed destinations.
    fun triggerInAppRating() {
        inAppRatingTriggerPageHelper.deferTriggerInAppRatingOnNavigate(
            BravetroGraph.HomeGraph.Home::class,
            BravetroGraph.MenuOffersGraph.List::class,
            BravetroGraph.ProfileGraph.MenuServicesGraph.MenuServices::class
        )
    }

    fun updateIsRefreshDialogVisibleJob(isVisible: RefreshCampaignBottomSheetMode?) {
        _isRefreshDialogVisibleFlow.value = isVisible
    }

    fun updateIsSaveDialogVisibleJob(isVisible: Boolean) {
        _isSaveDialogVisibleFlow.value = isVisible
    }

    // The email the user just changed to. openChangeEmail clears it before each change flow,
    // updateChangedEmailJob sets it, and showRefreshCampaignDialogJob passes it on as
    // withEmailChange.
    private val _changedEmailFlow = MutableStateFlow<String?>(null)

    // True when enrichment fields are forced visible or when the user qualifies through
    // getShouldDisplayEnrichmentFields. Example: consent at privacy index 1 with pets = ["x"]
    // gives true. Consent with all five values empty gives false until showEnrichmentFieldsJob
    // forces it. Without a user it falls back to the initial false.
    internal val shouldDisplayEnrichmentFieldsFlow = stateInViewModelScopeWhileSubscribed(
        combine(
            userResultFlow,
            forceDisplayEnrichmentFieldsFlow,
        ) { userResult, forceDisplayEnrichmentFields ->
            forceDisplayEnrichmentFields || (userResult.data?.let { getShouldDisplayEnrichmentFields(it) } == true)
        },
        false,
    )

    // Provinces are fetched once. A null response becomes an empty list, and each province is
    // wrapped as an ImmutableProvince.
    internal val provincesFlow = stateInViewModelScopeLazily(
        flowOf { networkProvider.getProvincesSuspend()?.map { ProfileFieldsHelper.ImmutableProvince(it) } ?: emptyList() },
        emptyList()
    )

    // Municipalities of the currently selected province, reloaded only when the province actually
    // changes.
    internal val citiesFlow = stateInViewModelScopeWhileSubscribed(
        (
            fieldsHelper.provinceFlow
                .distinctUntilChanged()
                .mapLoading {
                    // A null province or a province without a code gives an empty list without a
                    // network call, and so does a null response.
                    it?.code?.let { code ->
                        networkProvider.getMunicipalitiesSuspend(code)?.map { ProfileFieldsHelper.ImmutableMunicipality(it) } ?: emptyList()
                    } ?: emptyList()
                }
        ).manageErrorBottomSheet().catch {
            // After the error sheet has been handled, a failed load falls back to an empty list so
            // citiesFlow keeps emitting.
            emit(emptyList())
        }.onEach {
            // Every new list clears the selected city so a city from the previous province cannot
            // remain selected. initCitiesJob then restores the user's own city if the new list
            // contains its code.
            fieldsHelper.cityFieldUpdated(null)
        }, emptyList()
    )

    // Hides the coupon chooser and drops any chosen coupon before the common error sheet appears.
    // After a failed call the next save then starts with no coupon chosen.
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        refreshCouponChoiceHelper.updateShowCouponChoice(false)
        refreshCouponChoiceHelper.updateChoice(null)

        return super.manageErrorBottomSheetSuspend(error)
    }

    // Init blocks and property initializers run in textual order, so every flow these jobs read
    // must be declared above this block. Each job is launched in viewModelScope and lives as long
    // as the ViewModel.
    init {
        initCitiesJob()
        initFieldsFillingJob()
        initFieldsUpdatedJob()
        initScrollToTopJob()
        fieldsHelper.autoTrimFlow.launchIn(viewModelScope)
        inAppRatingUnderpageHelper.initUnderpage(viewModelScope)
    }

    // Switches dressingFlow to Dressing.emptyDressing. Nothing in this class sets the failed mode
    // back to false.
    fun dressingBackgroundFailedToLoadJob() = launchCoroutine {
        dressingFailedModeFlow.emit(true)
    }

    // Expects remote config to carry webView.urlNews. It tracks the news tap with the URL flagged
    // as coming from the app, then opens the page in a webview.
    fun openNewsJob() = launchCoroutine {
        remoteConfig.get().webView?.urlNews!!.let {
            trackingHelper.trackAction_VoceMyBravetroNews(it.url.fromBravetroApp())
            propagateEvent(Event.OpenWebview(it))
        }
    }

    // Clears any previously recorded email so a new change flow never reports a stale address.
    fun openChangeEmail() {
        _changedEmailFlow.value = null
        propagateEvent(Event.OpenChangeEmail)
    }

    // Runs with the loading indicator. The Logout event is sent only after the repository logout
    // and the clearing of the tracking sync identifier have both returned.
    fun logoutJob(mobilePaymentAuthHelper: MobilePaymentAuthHelper?) = launchCoroutineWithLoading {
        accessRepository.get().logoutSuspend(mobilePaymentAuthHelper)
        TrackingUtils.clearSyncIdentifier()
        propagateEvent(Event.Logout)
    }

    fun closePanel() {
        _panelFlow.value = false
    }

    fun openPanel() {
        _panelFlow.value = true
    }

    fun panelClicked() {
        // Toggles the panel: closed becomes open and open becomes closed.
        _panelFlow.update { !it }
    }

    // The profile tooltip, starting as null until the repository emits one.
    private val tooltipFlow: StateFlow<RecommendationsTooltip?> = stateInViewModelScopeWhileSubscribed(
        tooltipRepository.getTooltipFlow(BravetroTooltips.Profile),
        null,
    )

    // Rebuilds the whole action list whenever any of the thirteen inputs emits, so a flag changed
    // in remote config or a repository shows up without reopening the screen. The lambda
    // parameters must stay in the same order as the flows above. The list starts empty.
    private val actionListFlow: StateFlow<List<ProfileAction>> = stateInViewModelScopeLazily(
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            remoteConfig.flow,
            tooltipFlow,
            mobilePaymentRepository.isMobilePaymentVisibleFlow,
            mobilePaymentRepository.isMobilePaymentNotificationEnabledFlow,
            couponingRepository.isCouponReceivedNotificationEnabledFlow,
            couponingRepository.isCouponingVisibleFlow,
            collectionsRepository.isCollectionsHubVisibleForUserFlow,
            sustainabilityRepository.isHomePageAccessEnabledFlow,
            sustainabilityRepository.gamificationTouchpointVisibilityFlow { it.homepageCarouselAndProfile },
            ecommerceRepository.isOnlineShoppingEnabledFlow,
            ecommerceRepository.isTravelEnabledFlow,
            ecommerceRepository.isInsuranceMenuItemEnabledFlow(NewECommerce.ToggleableMenuItem.InsuranceInProfile),
        ) { dictionary, config, tooltip, isMobilePaymentVisible, isMobilePaymentNotificationEnabled,
            isCouponReceivedNotificationEnabled, isCouponingVisible, isCollectionsHubVisible,
            isSustainabilityVisible, isGamificationVisible, isOnlineShoppingEnabled, isTravelEnabled,
            isInsuranceEnabled ->
            buildProfileActions(
                dictionary,
                config,
                tooltip,
                isMobilePaymentVisible,
                isMobilePaymentNotificationEnabled,
                isCouponReceivedNotificationEnabled,
                isCouponingVisible,
                isCollectionsHubVisible,
                isSustainabilityVisible,
                isGamificationVisible,
                isOnlineShoppingEnabled,
                isTravelEnabled,
                isInsuranceEnabled,
            )
        },
        emptyList(),
    )

    // The panel header, built by the dictionary from the current user result. It starts as a
    // default Header.
    val headerFlow: StateFlow<ProfileUIState.Panel.Header> = stateInViewModelScopeLazily(
        combine(
            userResultFlow,
            remoteTextRepository.dictionaryWrapperFlow,
        ) { userResult, dictionary ->
            dictionary.buildHeader(userResult)
        },
        ProfileUIState.Panel.Header(),
    )

    // Built in three stages. Each opening combines five sources into a PanelFieldsBundle.
    // PanelMapCollector turns each bundle into a Panel. Each Panel then gets the live error texts
    // and the selected city laid over it. flatMapLatest means a newer bundle or panel cancels the
    // work still running for the older one.
    private val panelFieldsFlow = stateInViewModelScopeWhileSubscribed(
        panelOpenedFlow
            .flatMapLatest {
                // Includes citiesFlow, so each new municipality list rebuilds the panel.
                combine(
                    userResultFlow,
                    remoteTextRepository.dictionaryWrapperFlow,
                    shouldDisplayEnrichmentFieldsFlow,
                    provincesFlow,
                    citiesFlow,
                ) { userResult, dictionary, shouldDisplayEnrichmentFields, provinces, cities ->
                    PanelFieldsBundle(
                        userResult,
                        dictionary,
                        shouldDisplayEnrichmentFields,
                        provinces,
                        cities,
                    )
                }
            }.transform { bundle ->
                PanelMapCollector<Unit>(this, this@ProfileViewModel).emit(bundle)
            }.flatMapLatest { panel ->
                val updatePanelFields = PanelFieldsUpdater(panel)
                // The six-flow combine delivers its values as an array in the order listed. The
                // indexes and casts below depend on that order, so reordering these flows breaks
                // the casts.
                combine(
                    fieldsHelper.addressErrorFlow,
                    fieldsHelper.civicNumberErrorFlow,
                    fieldsHelper.capErrorFlow,
                    fieldsHelper.cityFlow,
                    fieldsHelper.residenceCityErrorFlow,
                    fieldsHelper.ocdbEmailErrorFlow,
                ) { args ->
                    updatePanelFields(
                        args[0] as String?,
                        args[1] as String?,
                        args[2] as String?,
                        args[3] as ProfileFieldsHelper.ImmutableMunicipality?,
                        args[4] as String?,
                        args[5] as String?,
                    )
                }
            },
        ProfileUIState.Panel(),
    )

    init {
        // Tracks every field of the panel that is currently in error
        panelFieldsFlow.onEach { panel ->
            sequenceOf(
                panel.personalFields.addressFieldState,
                panel.personalFields.civicNumberFieldState,
                panel.personalFields.capFieldState,
                panel.personalFields.cityFieldState,
                panel.communicationsFields?.gccEmailFieldState?.fieldState,
            ).filterNotNull()
                .filter { it.isError }
                .forEach {
                    // A field without a bottom label is tracked with an empty string. This runs on
                    // every panel emission, so a field that stays in error is tracked again each
                    // time the panel changes.
                    trackingHelper.trackFormError(
                        it.bottomLabel ?: "",
                        it.hint,
                    )
                }
        }.filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    // Stores the new address for showRefreshCampaignDialogJob to read.
    fun updateChangedEmailJob(changedEmail: String) {
        _changedEmailFlow.value = changedEmail
    }

    // Only true values from the refresh snackbar source get through. Each one is recorded as shown
    // through refreshCampaignRepository before it reaches the snackbar state.
    private val refreshCampaignSnackbarFlow = SnackbarStateFlow(RefreshSnackbarFlow(panelOpenedFlow, this).filter {
        it
    }.onEach {
        refreshCampaignRepository.setSnackbarShownSuspend()
    }, this)

    // Merging a single source gives the same flow. The merge leaves room for more snackbar sources
    // to be added to the list.
    val snackBarFlow: SharedFlow<SnackbarVisuals> =
        (
            merge(
                refreshCampaignSnackbarFlow.toSingle(),
            )
        ).shareInViewModelScopeWhileSubscribed()

    // Set only by dressingBackgroundFailedToLoadJob once the dressing background fails to load.
    private val dressingFailedModeFlow: MutableStateFlow<Boolean> = MutableStateFlow(
        false
    )
    // Example: with a selected dressing and no failure it emits that dressing. After a failure, or
    // when nothing is selected, it emits Dressing.emptyDressing.
    private val dressingFlow = stateInViewModelScopeWhileSubscribed(
        dressingRepository.selectedDressingFlow.combine(
            dressingFailedModeFlow
        ) { dressing, failedMode ->
            dressing?.takeIf {
                !failedMode
            } ?: Dressing.emptyDressing
        },
        Dressing.emptyDressing
    )

    // The constructor reference receives the five values in the listed order, so this list must
    // match ProfileUIState's parameter order. It starts as a default ProfileUIState.
    override val uiState = stateInViewModelScopeEagerly(
        combine(
            headerFlow,
            panelFlow,
            actionListFlow,
            panelFieldsFlow,
            dressingFlow,
            ::ProfileUIState,
        ), ProfileUIState()
    )

    // Returns without action when no user is loaded. A user who consented but has no enrichment
    // data gets the fields forced visible. Any other user gets the consent-update bottom sheet:
    // one with no consent, and also one who already has data.
    fun showEnrichmentFieldsJob() = launchCoroutine {
        (userRepository.getUserResultSuspend().data ?: return@launchCoroutine)
            .takeIf {
                // The consent lives at index 1 of privacyList. A null list, a list shorter than
                // two entries or a null hasConsent all count as no consent.
                val userConsent = it.privacyList?.getOrNull(1)?.hasConsent == true
                userConsent && (
                    (
                        it.spouseBirthDate == null &&
                            it.pets.isNullOrEmpty() &&
                            it.familyEatingHabits.isNullOrEmpty() &&
                            it.familyHobbies.isNullOrEmpty() &&
                            it.onlineShopping.isNullOrEmpty()
                        )
                    )
            }
            ?.let {
                // Forcing visibility makes shouldDisplayEnrichmentFieldsFlow true, and the
                // fields-filling job then fills the enrichment fields from the user.
                _forceDisplayEnrichmentFieldsFlow.value = true
                // Skips the consent sheet below.
                return@launchCoroutine
            }

        val dictionary = remoteTextRepository.getLabelDictionarySuspend()
        // Tagged with REQ_CODE_UPDATE_CONSENTS_FOR_ENRICHMENT_DATA so whoever receives the sheet
        // result can tell it apart from the other sheets.
        val bottomSheetData = BravetroBottomSheetCommonState(
            title = dictionary.get("mobileapp_label_profile_update_privacy_dialog_title"),
            description = dictionary.get("mobileapp_label_profile_update_privacy_dialog_description"),
            primaryButtonLabel = dictionary.get("mobileapp_label_profile_update_privacy_dialog_first_button"),
            secondaryButtonLabel = dictionary.get("mobileapp_label_profile_update_privacy_dialog_second_button"),
            reqCode = REQ_CODE_UPDATE_CONSENTS_FOR_ENRICHMENT_DATA,
        )
        showBottomSheetSuspend(bottomSheetData)
    }

    // Shows the email-changed confirmation. travelCouponChosen travels in the result bundle under
    // BUNDLE_KEY_EMAIL_CHANGED_COUPON so it is still available when REQ_CODE_DIALOG_EMAIL_CHANGED
    // is handled.
    fun showEmailUpdatedBottomSheetJob(travelCouponChosen: Boolean = false) = launchCoroutine {
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()
        val bottomSheetData = BravetroBottomSheetCommonState(
            title = dictionary.get("mobileapp_label_dialog_confirm_email_title"),
            description = buildString {
                // The two description texts are joined by a blank line.
                append(dictionary.get("mobileapp_label_dialog_confirm_email_description"))
                append("\n\n")
                append(dictionary.get("mobileapp_label_confirm_email_cooperative"))
            },
            primaryButtonLabel = dictionary.get("mobileapp_button_ok_i_understood"),
            reqCode = REQ_CODE_DIALOG_EMAIL_CHANGED,
            result = bundleOf(
                BUNDLE_KEY_EMAIL_CHANGED_COUPON to travelCouponChosen
            )
        )
        showBottomSheetSuspend(bottomSheetData)
    }

    fun onCityDialogDismissedJob() = launchCoroutine {
        // Emits Unit on residenceCityUnfocusedFlow to let fieldsHelper know the city picker was
        // dismissed.
        fieldsHelper.residenceCityUnfocusedFlow.emit(Unit)
    }

    // The save tap is tracked before anything else. With no changes the panel simply closes. If
    // checkFieldErrorsSuspend returns false, the panel stays open and nothing is saved. Otherwise
    // the save confirmation sheet is shown.
    fun closePanelClickedJob() = launchCoroutine {
        val fieldsUpdated = _fieldsUpdatedFlow.value
        trackingHelper.trackAction_TapSuCTASalva()
        if (!fieldsUpdated) {
            closePanel()
            return@launchCoroutine
        }
        if (!fieldsHelper.checkFieldErrorsSuspend()) {
            return@launchCoroutine
        }
        showProfileSaveConfirmationSuspend()
    }

    // The sheet has no reqCode, so its result is not told apart from other sheets.
    fun cooperativeInfoIconClickedJob() = launchCoroutine {
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()
        val bottomSheetData = BravetroBottomSheetCommonState(
            title = dictionary.get("mobileapp_label_edit_profile_cooperative_modal_title"),
            description = dictionary.get("mobileapp_label_edit_profile_cooperative_modal_text"),
            primaryButtonLabel = dictionary.get("mobileapp_label_edit_profile_cooperative_modal_button"),
        )
        showBottomSheetSuspend(bottomSheetData)
    }

    // Expects a loaded user with a cooperativeCode and a cooperativeProfilePdf map in remote
    // config that holds that code. The URL found is opened in a webview.
    fun cooperativeInfoTextClickedJob() = launchCoroutine {
        val cooperative = userRepository.getUserResultSuspend().data?.cooperativeCode!!
        val url = remoteConfig.get().cooperativeProfilePdf?.let { map ->
            map[cooperative]
        }!!
        propagateEvent(Event.OpenWebview(UrlInfo(url)))
    }

    // The subtitle appears only when user.hasCartaInsiemePlus() is true; otherwise the description
    // is empty. The bundle carries a copy of the stored user, not the edited fields; updateUserJob
    // applies the edits.
    private suspend fun normalUpdateBottomSheet(user: User): BravetroBottomSheetCommonState {
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()
        return BravetroBottomSheetCommonState(
            title = dictionary.get("mobileapp_text_field_profile_save_confirm_title"),
            description = if (user.hasCartaInsiemePlus()) {
                dictionary.get("mobileapp_text_field_profile_save_confirm_subtitle")
            } else {
                ""
            },
            primaryButtonLabel = dictionary.get("mobileapp_text_field_profile_save_confirm_ok"),
            secondaryButtonLabel = dictionary.get("mobileapp_text_field_profile_save_confirm_cancel"),
            reqCode = REQ_CODE_SAVE_USER,
            result = bundleOf(
                BUNDLE_KEY_USER to user.copy()
            )
        )
    }

    // Used when the refresh campaign requires the profile-update dialog. The literal $privacyUrl
    // in the disclaimer text is replaced with the user's refresh privacy URL.
    private suspend fun refreshUpdateBottomSheet(user: User): BravetroBottomSheetCommonState {
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()

        val url =
            refreshCampaignRepository.getUserRefreshPrivacyUrlSuspend()
        return BravetroBottomSheetCommonState(
            title = dictionary.get("mobileapp_text_field_profile_save_confirm_title"),
            description = dictionary.get("mobileapp_label_profile_save_confirmation_iv_agreement_disclaimer")
                .replace("\$privacyUrl", "$url"),
            primaryButtonLabel = dictionary.get("mobileapp_text_field_profile_save_confirm_ok"),
            secondaryButtonLabel = dictionary.get("mobileapp_text_field_profile_save_confirm_cancel"),
            reqCode = REQ_CODE_SAVE_USER,
            result = bundleOf(
                BUNDLE_KEY_USER to user.copy()
            )
        )
    }

    // Returns without showing anything when no user is loaded. The refresh variant is used when
    // shouldShowUpdateProfileDialogSuspend returns true, and the normal one otherwise.
    private suspend fun showProfileSaveConfirmationSuspend() {
        val user = userRepository.getUserResultSuspend().data ?: return
        val bottomSheetState = if (!shouldUserSeeDialogForProfileUpdateSuspend()) {
            normalUpdateBottomSheet(user)
        } else {
            refreshUpdateBottomSheet(user)
        }
        showBottomSheetSuspend(bottomSheetState)
    }

    // Always uses the refresh variant, without checking the refresh-campaign condition.
    fun showProfileSaveConfirmationRefreshJob() = launchCoroutine {
        val user = userRepository.getUserResultSuspend().data ?: return@launchCoroutine
        val bottomSheetState = refreshUpdateBottomSheet(user)
        showBottomSheetSuspend(bottomSheetState)
    }

    // Expects a loaded user. It builds the user to send from the fields, then decides in order:
    // ask for a coupon, send, handle a changed communications email, close, or open the
    // refresh-campaign sheet. Example: dialog required, coupon choice enabled and no coupon chosen
    // means the chooser opens and nothing is sent. confirmCouponChoice later calls this again with
    // a coupon chosen.
    fun updateUserJob() = launchCoroutineWithLoading {
        val user = userRepository.getUserResultSuspend().data!!
        val userToSend = updateUserFields(user)
        val shouldUserSeeDialogForProfileUpdate = shouldUserSeeDialogForProfileUpdateSuspend()
        val refreshCouponChoiceFlag = refreshCampaignRepository.isRefreshCampaignCouponChoiceEnabledSuspend()
        if (
            shouldUserSeeDialogForProfileUpdate &&
            refreshCouponChoiceFlag &&
            _couponChoiceFlow.value == null
        ) {
            refreshCouponChoiceHelper.updateShowCouponChoice(true)
            return@launchCoroutineWithLoading
        }

        // Runs only after the coupon check has passed, so the PUT never happens while a required
        // coupon choice is still missing.
        userRepository.performUserPutSuspend(userToSend)

        // All four must hold: the old and new communications emails are both non-empty, they
        // differ, and the new one still matches the field text. The OCDB-updated screen then
        // replaces both the panel close and the refresh sheet.
        if (!userToSend.ocdbMail.isNullOrEmpty() &&
            !user.ocdbMail.isNullOrEmpty() &&
            (userToSend.ocdbMail != user.ocdbMail) &&
            userToSend.ocdbMail == fieldsHelper.ocdbEmailFieldText
        ) {
            propagateEvent(Event.OpenOcdbEmailUpdated)
            return@launchCoroutineWithLoading
        }

        // Without a refresh campaign to confirm, the panel just closes.
        if (!shouldUserSeeDialogForProfileUpdate) {
            closePanel()
            return@launchCoroutineWithLoading
        }

        if (refreshCouponChoiceFlag) {
            // The early return above means a coupon is chosen whenever both conditions hold here.
            // Its requestType is sent before the chooser is hidden.
            refreshCampaignRepository.performRefreshCouponChoiceSuspend(_couponChoiceFlow.value!!.requestType)
            refreshCouponChoiceHelper.updateShowCouponChoice(false)
        }

        propagateEvent(
            Event.OpenRefreshCampaignBottomSheet(
                RefreshCampaignBottomSheetMode.FromProfileUpdate(
                    travelCouponChosen = refreshCouponChoiceFlag && (_couponChoiceFlow.value == RefreshCampaignConfirmChoiceState.CouponItemStateType.TRAVEL)
                )
            )
        )
    }

    // The explicit travelCouponChosen wins. When it is null, the value is true only if coupon
    // choice is enabled and TRAVEL is the chosen coupon.
    fun showRefreshCampaignDialogJob(travelCouponChosen: Boolean? = null) = launchCoroutine {
        if (!shouldUserSeeDialogForProfileUpdateSuspend()) {
            closePanel()
            return@launchCoroutine
        }
        val refreshCouponChoiceFlag = refreshCampaignRepository.isRefreshCampaignCouponChoiceEnabledSuspend()
        // On a StateFlow, firstOrNull returns the current value at once. That value is null unless
        // updateChangedEmailJob ran after the last openChangeEmail.
        val emailUpdated = _changedEmailFlow.firstOrNull()

        propagateEvent(
            Event.OpenRefreshCampaignBottomSheet(
                mode = RefreshCampaignBottomSheetMode.FromProfileUpdate(
                    withEmailChange = emailUpdated,
                    travelCouponChosen = travelCouponChosen ?: (
                        refreshCouponChoiceFlag && (_couponChoiceFlow.value == RefreshCampaignConfirmChoiceState.CouponItemStateType.TRAVEL)
                    )
                )
            )
        )
    }

    // Starts from a copy of the stored user, so properties not listed here keep their stored
    // values, such as email, fidelity card and mobile payment phone. Dates become Unix epoch
    // millis. Province and city come from the selected objects and are null when none is selected.
    private fun updateUserFields(user: User): User = user.copy(
        name = fieldsHelper.nameFieldText,
        surname = fieldsHelper.surnameFieldText,
        birthDate = fieldsHelper.birthdateFieldText?.asUnixEpochMillis,
        gender = fieldsHelper.genderFieldText,
        birthPlace = fieldsHelper.birthPlaceFieldText,
        address = fieldsHelper.addressFieldText,
        civicNumber = fieldsHelper.civicNumberFieldText,
        provinceCode = fieldsHelper.provinceFieldText?.code,
        city = fieldsHelper.cityFieldText?.name,
        cityCode = fieldsHelper.cityFieldText?.code,
        phone = fieldsHelper.phoneFieldText,
        mobilePhone = fieldsHelper.mobilePhoneFieldText,
        postalCode = fieldsHelper.capFieldText,
        birthDateChild1 = fieldsHelper.birthdateChild1FieldText?.asUnixEpochMillis,
        birthDateChild2 = fieldsHelper.birthdateChild2FieldText?.asUnixEpochMillis,
        birthDateChild3 = fieldsHelper.birthdateChild3FieldText?.asUnixEpochMillis,
        ocdbMail = fieldsHelper.ocdbEmailFieldText,
        spouseBirthDate = fieldsHelper.spouseBirthDateFieldText?.asUnixEpochMillis,
        pets = fieldsHelper.petsFieldText?.enrichmentKey?.let { listOf(it) },
        familyEatingHabits = fieldsHelper.familyEatingHabitsFieldText?.enrichmentKey?.let { listOf(it) },
        familyHobbies = fieldsHelper.familyHobbiesFieldText?.enrichmentKey?.let { listOf(it) },
        onlineShopping = fieldsHelper.onlineShoppingFieldText?.enrichmentKey?.let { listOf(it) },
    )

    // Refills every field from the stored user each time the panel opens, and again whenever the
    // user, dictionary, enrichment visibility or provinces change while it is open. Pending edits
    // are overwritten; initFieldsUpdatedJob then compares the refilled fields with the user.
    private fun initFieldsFillingJob() = panelOpenedFlow.flatMapLatest {
        // The fields-filling job passes cities as empty and ignores them when destructuring,
        // because initCitiesJob restores the city separately. Leaving citiesFlow out also means a
        // new city list does not refill and overwrite the other fields.
        combine(
            userResultFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            shouldDisplayEnrichmentFieldsFlow,
            provincesFlow,
        ) { userResult, dictionary, shouldDisplayEnrichmentFields, provinces ->
            PanelFieldsBundle(
                userResult,
                dictionary,
                shouldDisplayEnrichmentFields,
                provinces,
                cities = emptyList(),
            )
        }
    }.onEach { (userResult, dictionary, shouldDisplayEnrichmentFields, provinces, _) ->
        val user = userResult.data ?: return@onEach
        fieldsHelper.nameFieldUpdated(user.name ?: "")
        fieldsHelper.surnameFieldUpdated(user.surname ?: "")
        fieldsHelper.birthdateFieldUpdated(user.birthDate?.let { BravetroDatePicker.Timestamp(it) })
        fieldsHelper.genderFieldUpdated(user.gender ?: "")
        fieldsHelper.birthPlaceFieldUpdated(user.birthPlace ?: "")
        fieldsHelper.addressFieldUpdated(user.address ?: "")
        fieldsHelper.civicNumberFieldUpdated(user.civicNumber ?: "")
        fieldsHelper.capFieldUpdated(user.postalCode ?: "")
        // The province is matched by code among the fetched provinces. While the list is still
        // empty this sets null, and the fill runs again when provincesFlow emits. A changed
        // province makes citiesFlow reload, which clears and then restores the city.
        fieldsHelper.provinceFieldUpdated(provinces.firstOrNull { it.code == user.provinceCode })
        fieldsHelper.phoneFieldUpdated(user.phone ?: "")
        // Filled for display only. updateUserFields does not send it back.
        fieldsHelper.mobilePaymentPhoneUpdated(user.mobilePaymentPhoneNumber ?: "")
        fieldsHelper.mobilePhoneFieldUpdated(user.mobilePhone ?: "")
        fieldsHelper.birthdateChild1FieldUpdated(user.birthDateChild1?.let { BravetroDatePicker.Timestamp(it) })
        fieldsHelper.birthdateChild2FieldUpdated(user.birthDateChild2?.let { BravetroDatePicker.Timestamp(it) })
        fieldsHelper.birthdateChild3FieldUpdated(user.birthDateChild3?.let { BravetroDatePicker.Timestamp(it) })
        fieldsHelper.emailFieldUpdated(user.email ?: "")
        // The password field always shows a fixed mask and never receives real data from the user.
        fieldsHelper.passwordFieldUpdated("******")
        fieldsHelper.cardFieldUpdated(user.fidelityCard ?: "")
        // The communications email is filled only for users for whom
        // getShouldDisplayCommunicationsFields is true. For others the field keeps whatever it
        // held.
        if (getShouldDisplayCommunicationsFields(user)) {
            fieldsHelper.ocdbEmailFieldUpdated(user.ocdbMail ?: "")
        }
        // Hidden enrichment fields are cleared, so a save while they are hidden sends null for
        // these five values.
        if (!shouldDisplayEnrichmentFields) {
            _forceDisplayEnrichmentFieldsFlow.value = false
            fieldsHelper.spouseBirthDateFieldUpdated(null)
            fieldsHelper.petsFieldUpdated(null)
            fieldsHelper.familyEatingHabitsFieldUpdated(null)
            fieldsHelper.familyHobbiesFieldUpdated(null)
            fieldsHelper.onlineShoppingFieldUpdated(null)
        } else {
            fieldsHelper.spouseBirthDateFieldUpdated(user.spouseBirthDate?.let { BravetroDatePicker.Timestamp(it) })
            // Only the first stored key is shown. Its label comes from the dictionary entry that
            // the matching description map gives for that key.
            fieldsHelper.petsFieldUpdated(
                user.pets?.firstOrNull()?.let {
                    EnrichmentDataKeyMap.Entry(
                        dictionary.get(EnrichmentDataKeyMap.enrichmentPetDataKeyToDescriptionMap[it]),
                        it
                    )
                }
            )
            fieldsHelper.familyEatingHabitsFieldUpdated(
                user.familyEatingHabits?.firstOrNull()?.let {
                    EnrichmentDataKeyMap.Entry(
                        dictionary.get(EnrichmentDataKeyMap.enrichmentEatingHabitsDataKeyToDescriptionMap[it]),
                        it
                    )
                }
            )
            fieldsHelper.familyHobbiesFieldUpdated(
                user.familyHobbies?.firstOrNull()?.let {
                    EnrichmentDataKeyMap.Entry(
                        dictionary.get(EnrichmentDataKeyMap.enrichmentInterestHobbiesDataKeyToDescriptionMap[it]),
                        it
                    )
                }
            )
            fieldsHelper.onlineShoppingFieldUpdated(
                user.onlineShopping?.firstOrNull()?.let {
                    EnrichmentDataKeyMap.Entry(
                        dictionary.get(EnrichmentDataKeyMap.enrichmentOnlineShoppingDataKeyToDescriptionMap[it]),
                        it
                    )
                }
            )
        }
    }.filterOnlySuccess()
        .flowOn(dispatcher)
        .launchIn(viewModelScope)

    // Restarts on each opening and on each new user while the panel is open. It compares every
    // editable field flow with the user, and distinctUntilChanged writes only real switches
    // between changed and unchanged.
    private fun initFieldsUpdatedJob() = panelOpenedFlow.flatMapLatest {
        userResultFlow
    }.mapNotNull { it.data }
        .flatMapLatest { user ->
            // True when any field differs from the stored user.
            combine(
                NameChangedFlow(fieldsHelper.nameFlow, user),
                SurnameChangedFlow(fieldsHelper.surnameFlow, user),
                BirthDateChangedFlow(fieldsHelper.birthdateFlow, user),
                AddressChangedFlow(fieldsHelper.addressFlow, user),
                CivicNumberChangedFlow(fieldsHelper.civicNumberFlow, user),
                PostalCodeChangedFlow(fieldsHelper.capFlow, user),
                ProvinceChangedFlow(fieldsHelper.provinceFlow, user),
                CityChangedFlow(fieldsHelper.cityFlow, user),
                PhoneChangedFlow(fieldsHelper.phoneFlow, user),
                MobilePhoneChangedFlow(fieldsHelper.mobilePhoneFlow, user),
                BirthDateChild1ChangedFlow(fieldsHelper.birthdateChild1Flow, user),
                BirthDateChild2ChangedFlow(fieldsHelper.birthdateChild2Flow, user),
                BirthDateChild3ChangedFlow(fieldsHelper.birthdateChild3Flow, user),
                OcdbMailChangedFlow(fieldsHelper.ocdbEmailFlow, user),
                SpouseBirthDateChangedFlow(fieldsHelper.spouseBirthDateFlow, user),
                PetsChangedFlow(fieldsHelper.petsFlow, user),
                FamilyEatingHabitsChangedFlow(fieldsHelper.familyEatingHabitsFlow, user),
                FamilyHobbiesChangedFlow(fieldsHelper.familyHobbiesFlow, user),
                OnlineShoppingChangedFlow(fieldsHelper.onlineShoppingFlow, user),
            ) { changes -> changes.any { it } }
        }.distinctUntilChanged()
        .filterOnlySuccess()
        .onEach {
            // The only writer of this flag. closePanelClickedJob reads it.
            _fieldsUpdatedFlow.value = it
        }.launchIn(viewModelScope)

    // On each opening it pairs the latest city list with the user. Empty lists are skipped, both
    // the initial one and the fallback after an error. The user's city is picked by cityCode.
    // Example: after a switch to another province the new list lacks that code, nothing is emitted
    // and the city field stays cleared.
    private fun initCitiesJob() = panelOpenedFlow.flatMapLatest {
        citiesFlow.combine(userResultFlow) { cities, userResult ->
            cities to userResult.data
        }
    }.filter { (cities, _) ->
        cities.isNotEmpty()
    }.mapNotNull { (cities, user) ->
        cities.firstOrNull { it.code == user?.cityCode }
    }.onEach(fieldsHelper::cityFieldUpdated)
        .filterOnlySuccess()
        .flowOn(dispatcher)
        .launchIn(viewModelScope)

    // Sends ScrollToTop each time the panel closes. panelFlow starts as false, so it is also sent
    // once when this job starts.
    private fun initScrollToTopJob() = panelFlow
        .filterNot { it }
        .onEach {
            propagateEvent(Event.ScrollToTop)
        }.flowOn(dispatcher)
        .launchIn(viewModelScope)

    fun trackSVGamificationActionJob() = launchCoroutine {
        svGamificationTrackingHelper.trackActionGamificationFromProfileScreen()
    }

    // Tracks the digital stamp tap with the current collection id, or an empty string when there
    // is no collection config.
    fun trackVoceBollinoDigitaleJob() = launchCoroutine {
        val collectionConfig = digitalStampRepository.getCurrentCollectionConfigSuspend()
        val collectionId = collectionConfig?.idCollection ?: ""

        trackingHelper.trackAction_VoceBollinoDigitale(
            collectionId
        )
    }

    // Redirects are handled by refreshRedirectHelper. This ViewModel only exposes its flow and its
    // consume call.
    override fun redirectToRefreshWebviewJob(url: String, isBravetroIt: Boolean) = launchCoroutine {
        refreshRedirectHelper.redirectToRefreshWebviewSuspend(url, isBravetroIt)
    }

    override val redirectFlow = refreshRedirectHelper.redirectFlow

    override fun consumeRedirect() {
        refreshRedirectHelper.consumeRedirect()
    }

    // True only when the user has consent at privacy index 1 and at least one of the five
    // enrichment values is set. Example: consent with only familyHobbies = ["h"] gives true. No
    // consent gives false whatever the data.
    private fun getShouldDisplayEnrichmentFields(user: User): Boolean {
        val userConsent = user.privacyList?.getOrNull(1)?.hasConsent == true
        return userConsent &&
                (
                        !(
                                user.spouseBirthDate == null &&
                                        user.pets.isNullOrEmpty() &&
                                        user.familyEatingHabits.isNullOrEmpty() &&
                                        user.familyHobbies.isNullOrEmpty() &&
                                        user.onlineShopping.isNullOrEmpty()
                                )
                        )
    }

    // Example: a C.USER_TYPE_BIMODAL user with email a and ocdbMail b gives true. The same address
    // in both, a null ocdbMail or another user type gives false.
    internal fun getShouldDisplayCommunicationsFields(
        user: User,
    ): Boolean = user.userType == C.USER_TYPE_BIMODAL && user.ocdbMail != null && user.email != user.ocdbMail

    // The single check for whether a save has to go through the refresh-campaign confirmation.
    private suspend fun shouldUserSeeDialogForProfileUpdateSuspend(): Boolean =
        refreshCampaignRepository.shouldShowUpdateProfileDialogSuspend()

    // Marks the tooltip as seen while the loading indicator is shown.
    override fun updateTooltipStatusAsSeenJob(tooltipId: String): Job = launchCoroutineWithLoading {
        tooltipRepository.performUpdateTooltipStatusAsSeenSuspend(tooltipId)
    }

    // Keeps the order of labels. Each entry gets the dictionary text of its label and the map
    // value for that label, or an empty key when the label is not in the map.
    internal fun getEnrichmentItems(
        dictionary: DictionaryWrapper,
        labels: List<String>,
        map: Map<String, String>,
    ): List<EnrichmentDataKeyMap.Entry> = labels.map { label ->
        EnrichmentDataKeyMap.Entry(
            label = dictionary.get(label),
            enrichmentKey = map[label] ?: "",
        )
    }

    // The request codes tell the bottom-sheet results apart. The bundle keys name the values those
    // sheets carry back.
    companion object {
        const val REQ_CODE_SAVE_USER = 999
        const val REQ_CODE_UPDATE_CONSENTS_FOR_ENRICHMENT_DATA = 998
        const val REQ_CODE_DIALOG_EMAIL_CHANGED = 997
        const val BUNDLE_KEY_USER = "bundle_key_user"
        const val BUNDLE_KEY_EMAIL_CHANGED_COUPON = "travelCouponChosen"
    }

    sealed interface Event {
        data class OpenWebview(
            val urlInfo: UrlInfo,
        ) : Event

        data object Logout : Event

        data object ScrollToTop : Event

        data object OpenBravetroPay : Event

        data class OpenRefreshCampaignBottomSheet(
            val mode: RefreshCampaignBottomSheetMode.FromProfileUpdate,
        ) : Event

        data object OpenChangeEmail : Event

        data object OpenOcdbEmailUpdated : Event
    }

    // Destructured by position in initFieldsFillingJob, so reordering these properties changes
    // which value each name receives there.
    data class PanelFieldsBundle(
        val userResult: Result<User>,
        val dictionary: DictionaryWrapper,
        val shouldDisplayEnrichmentFields: Boolean,
        val provinces: List<ProfileFieldsHelper.ImmutableProvince>,
        val cities: List<ProfileFieldsHelper.ImmutableMunicipality>,
    )

    // region refresh-campaign coupon choice

    private val _couponChoiceFlow = refreshCouponChoiceHelper.chosenCouponFlow

    // The coupon chooser state comes from refreshCouponChoiceHelper and starts as a default
    // RefreshCampaignConfirmChoiceState.
    override val couponChoiceUiState: StateFlow<RefreshCampaignConfirmChoiceState> = stateInViewModelScopeWhileSubscribed(
        refreshCouponChoiceHelper.couponChoiceUiState,
        RefreshCampaignConfirmChoiceState()
    )

    override fun updateShowCouponChoice(show: Boolean) {
        refreshCouponChoiceHelper.updateShowCouponChoice(show)
    }

    override fun updateCouponChoice(type: RefreshCampaignConfirmChoiceState.CouponItemStateType) {
        refreshCouponChoiceHelper.updateChoice(type)
    }

    // The TRAVEL choice is tracked only when trackingHelper is also a
    // RefreshCampaignTrackingHelper. updateUserJob then runs again and, now that a coupon is
    // chosen, goes past the chooser check to the save.
    override fun confirmCouponChoice() {
        (trackingHelper as? RefreshCampaignTrackingHelper)?.tapSuCtaSceltaCoupon(
            _couponChoiceFlow.value == RefreshCampaignConfirmChoiceState.CouponItemStateType.TRAVEL
        )
        updateUserJob()
    }

    // Drops the chosen coupon and hides the chooser, so the next save asks again when the refresh
    // campaign requires a choice.
    override fun flushCouponChoice() {
        refreshCouponChoiceHelper.updateChoice(null)
        refreshCouponChoiceHelper.updateShowCouponChoice(false)
    }

    // endregion
}
