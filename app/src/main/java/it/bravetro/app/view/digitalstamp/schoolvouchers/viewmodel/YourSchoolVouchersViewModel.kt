/*
 * Builds the state for the screen showing a user's school vouchers, made of a top bar, a balance
 * tab and a movements tab. Each part comes from combining repository flows (balance, credits info,
 * favourite school, school dataset) with the remote label dictionary and image set. The three
 * parts are then merged into one uiState. Repository flows pass through manageLoading and
 * manageErrorBottomSheet before they are mapped. User taps and the route's start-tab flag become
 * one-shot Events sent through propagateEvent, not fields of the state.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.model.remote.data.UserBalanceGet
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SchoolVouchersRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.YourSchoolVouchersUIState
import it.bravetro.app.view.digitalstamp.schoolvouchers.trackings.YourSchoolVouchersTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@HiltViewModel
class YourSchoolVouchersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val schoolVouchersRepository: SchoolVouchersRepository,
    private val trackingHelper: YourSchoolVouchersTrackingHelper,
) : AComposeViewModel<YourSchoolVouchersUIState, YourSchoolVouchersViewModel.Event>() {

    /**
     * One-shot signals for the UI layer to act on. None of them is stored in uiState, so they are
     * not replayed by recomposition.
     */
    interface Event {
        data object OpenRegulationSheet : Event
        data object NavigateToDonate : Event
        data object NavigateToSelectSchool : Event
        data object SwitchToMovementsTab : Event

        data class ShareText(
            val title: String,
            val text: String,
        ) : Event
    }

    /**
     * The typed navigation route is decoded from the SavedStateHandle, so its arguments come back
     * when the ViewModel is recreated with that handle.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.YourSchoolVouchers>()

    private val startsOnMovementsTab = args.startsOnMovementsTab

    /**
     * Kotlin runs initializers in textual order, so this block sees args and startsOnMovementsTab
     * but runs before any flow declared below it is assigned; a property read here must stay
     * declared above it.
     */
    init {
        trackingHelper.paginaITuoiBuoniPerLaScuola()
        if (startsOnMovementsTab) {
            // Sent as an event so the tab switch happens once on entry rather than every time
            // state is collected.
            propagateEvent(Event.SwitchToMovementsTab)
        }
    }

    /**
     * Turned into shared state so balanceFlow and every flow built on it read one upstream
     * collection, starting from an empty Response.
     */
    private val balanceResponseFlow = schoolVouchersRepository.balanceResponseFlow
        .manageLoading()
        .manageErrorBottomSheet()
        .stateInViewModelScopeWhileSubscribed(UserBalanceGet.Response(), 0L)

    /**
     * A null response or missing balance reads as 0. With 0 the donate button is disabled and the
     * balance card shows "0".
     */
    private val balanceFlow = balanceResponseFlow.map {
        it?.balance ?: 0L
    }

    private val creditsInfo = schoolVouchersRepository.creditsInfoFlow
        .manageLoading()
        .manageErrorBottomSheet()

    private val vouchersSpentFlow = creditsInfo.map {
        it?.totalUserCredits
    }

    /**
     * A missing credits list becomes empty, which leads movementsTabFlow to the Empty state.
     */
    private val schoolCreditsInfoListFlow = creditsInfo.map {
        it?.structuresCredits.orEmpty()
    }

    private val topBarFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow,
    ) { label, image ->
        YourSchoolVouchersUIState.TopBarState(
            title = label["mobileapp_label_school_donation_recap_title"],
            rightActions = listOf(
                BravetroTopBarIconAction(
                    id = TOP_BAR_ACTION_ID_INFO,
                    iconResId = R.drawable.ic_info_neutral_white,
                )
            ),
            backgroundUrl = image.getImageUrl(
                "communityVouchersDonatedHeaderImage",
            ),
            descriptionLabel = label["mobileapp_label_school_donation_recap_first_description"],
        )
    }

    /**
     * Used by both tabs. The label carries the balance and is uppercased, and the button is
     * enabled only for a balance above 0: a balance of 3 gives an enabled button, 0 a disabled
     * one. distinctUntilChanged drops an emission equal to the previous one.
     */
    private val donateButtonFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        balanceFlow,
    ) { label, balance ->
        ButtonState(
            label = label.getLabelWithVouchers(
                key = "mobileapp_label_school_donation_recap_second_button",
                vouchers = balance,
            ).uppercase(),
            isEnabled = balance > 0L,
        )
    }.distinctUntilChanged()

    /**
     * Emits null when the user has no favourite school, and the favourite-school cards are then
     * left out.
     */
    private val favoriteSchoolFlow = schoolVouchersRepository.favoriteSchoolFlow
        .manageLoading()
        .manageErrorBottomSheet()

    /**
     * Rebuilds the balance tab whenever any of the five sources changes. combine emits nothing
     * until each source has emitted once, so until then collectors see the default Balance().
     */
    private val balanceTabFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow,
        favoriteSchoolFlow,
        balanceFlow,
        donateButtonFlow,
    ) { labelWrapper, image, favoriteSchool, balance, donateButtonState ->
        YourSchoolVouchersUIState.Tab.Balance(
            label = labelWrapper["mobileapp_label_school_donation_recap_first_section"],
            bottomBarState = YourSchoolVouchersUIState.Tab.Balance.BottomBar(
                label = labelWrapper["mobileapp_label_school_donation_recap_discover"],
                inviteFriendButtonState = ButtonState(
                    label = labelWrapper["mobileapp_label_school_donation_recap_first_button"],
                ),
                donateButtonState = donateButtonState,
            ),
            balanceCard = YourSchoolVouchersUIState.Tab.Balance.Card(
                imageUrl = image.getImageUrl(
                    "communityVouchersDonatedBoxMagheritaIco",
                ),
                label = labelWrapper.getLabelWithVouchers(
                    key = "mobileapp_label_school_donation_recap_second_desciption",
                    vouchers = balance,
                ),
                value = balance.toString(),
            ),
            favoriteSchoolCard = favoriteSchool?.let { school ->
                YourSchoolVouchersUIState.Tab.FavoriteSchoolCard(
                    label = labelWrapper["mobileapp_label_school_donation_recap_favorite_school"],
                    value = school.itemName.orEmpty(),
                    button = ButtonState(
                        label = labelWrapper["mobileapp_label_school_donation_recap_change_favorite_school"],
                    ),
                )
            },
        )
    }.stateInViewModelScopeWhileSubscribed(YourSchoolVouchersUIState.Tab.Balance())

    /**
     * This flow feeds movementsFlow only through filterOnlySuccess, so the movements list waits
     * for its first value out of that filter.
     */
    private val schoolDatasetFlow = schoolVouchersRepository.schoolDataset
        .manageLoading()
        .manageErrorBottomSheet()
        .filterOnlySuccess()

    private val movementsFlow = combine(
        schoolCreditsInfoListFlow,
        schoolDatasetFlow,
        favoriteSchoolFlow,
        remoteTextRepository.dictionaryWrapperFlow,
    ) { schools, schoolsDataset, favoriteSchool, dictionary ->
        val favoriteSchoolId = favoriteSchool?.itemCode
        // Credit entries whose structureId has no match in the dataset are dropped. Three credit
        // entries with one unknown school give two cards.
        schools.mapNotNull { schoolCredits ->
            schoolsDataset[schoolCredits.structureId]?.let { school ->
                YourSchoolVouchersUIState.Tab.Movements.SchoolCard(
                    name = school.itemName.orEmpty(),
                    address = school.address,
                    yourDonationLabel = dictionary["mobileapp_label_school_donation_recap_digital_donation"],
                    yourDonationValue = schoolCredits.userCredits.toString(),
                    usersDonationLabel = dictionary["mobileapp_label_school_donation_recap_total_digital_donation"],
                    usersDonationValue = schoolCredits.communityCredits.toString(),
                    isFavorite = favoriteSchoolId != null && favoriteSchoolId == school.itemCode,
                )
            }
        }
    }.map {
        // Favorite school first
        it.sortedByDescending { it.isFavorite }
    }.stateInViewModelScopeWhileSubscribed(emptyList())

    /**
     * Until all six sources have emitted, this tab stays at its initial Invalid value and never
     * shows Empty or Filled.
     */
    private val movementsTabFlow = combine(
        movementsFlow,
        vouchersSpentFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow,
        favoriteSchoolFlow,
        donateButtonFlow,
    ) { schools, vouchersSpent, labelWrapper, image, favoriteSchool, donateButtonState ->
        val topLabel = labelWrapper["mobileapp_label_school_donation_recap_second_section"]
        // The empty state is shown both when the user has no credits and when none of their
        // schools were found in the dataset.
        if (schools.isEmpty()) {
            YourSchoolVouchersUIState.Tab.Movements.Empty(
                label = topLabel,
                bottomBarState = YourSchoolVouchersUIState.Tab.Movements.BottomBar(
                    donateButtonState = donateButtonState,
                ),
                imageUrl = image.getImageUrl(
                    "communityVouchersDonatedEmptyIco",
                ),
                title = labelWrapper["mobileapp_label_school_no_donation_title"],
                subTitle = labelWrapper["mobileapp_label_school_no_donation_description"],
            )
        } else {
            // Only this variant adds the disclaimer label to the bottom bar and shows the
            // favourite-school and donated cards.
            YourSchoolVouchersUIState.Tab.Movements.Filled(
                label = topLabel,
                bottomBarState = YourSchoolVouchersUIState.Tab.Movements.BottomBar(
                    label = labelWrapper["mobileapp_label_school_donation_recap_disclaimer"],
                    donateButtonState = donateButtonState,
                ),
                favoriteSchoolCard = favoriteSchool?.let { school ->
                    YourSchoolVouchersUIState.Tab.FavoriteSchoolCard(
                        label = labelWrapper["mobileapp_label_school_donation_recap_favorite_school"],
                        value = school.itemName.orEmpty(),
                        button = ButtonState(
                            label = labelWrapper["mobileapp_label_school_donation_recap_change_favorite_school"],
                        ),
                    )
                },
                donatedCard = YourSchoolVouchersUIState.Tab.Movements.DonatedCard(
                    leftString = labelWrapper["mobileapp_label_school_donation_recap_donated_left"],
                    rightString = vouchersSpent?.firstOrNull()?.credits?.let { credits ->
                        labelWrapper.getLabelWithVouchers(
                            key = "mobileapp_label_school_donation_recap_donated_right",
                            vouchers = credits.orZero(),
                        ).replace(
                            oldValue = "\$num",
                            newValue = credits.toString(),
                        )
                    }.orEmpty(),
                ),
                daisesImageUrl = image.getImageUrl(
                    "iconaMargheritaArancione",
                ),
                schoolsCards = schools,
            )
        }
    }.stateInViewModelScopeWhileSubscribed(YourSchoolVouchersUIState.Tab.Movements.Invalid)

    /**
     * Emits only after the top bar's combine has produced its first value. The two tab flows
     * already have initial values from stateIn.
     */
    override val uiState = combine(
        topBarFlow,
        balanceTabFlow,
        movementsTabFlow,
    ) { topBar, balanceTab, movementsTab ->
        YourSchoolVouchersUIState(
            topBarState = topBar,
            balanceTab = balanceTab,
            movementsTab = movementsTab,
        )
    }.stateInViewModelScopeWhileSubscribed(YourSchoolVouchersUIState())

    /**
     * Only the info icon id is handled; any other id is ignored.
     */
    fun onTopBarAction(actionId: String) {
        when (actionId) {
            TOP_BAR_ACTION_ID_INFO -> {
                propagateEvent(Event.OpenRegulationSheet)
            }
        }
    }

    /**
     * Tracks the tap, then suspends on the repository check. A user with a favourite school goes
     * straight to donating; otherwise they are sent to pick a school first.
     */
    fun donateJob() = launchCoroutineWithLoading {
        trackingHelper.tapSuCtaDonaBuoni()
        propagateEvent(
            if (schoolVouchersRepository.hasFavoriteSchoolSuspend()) {
                Event.NavigateToDonate
            } else {
                Event.NavigateToSelectSchool
            }
        )
    }

    fun inviteFriendJob() = launchCoroutine {
        trackingHelper.tapSuCtaInvitaUnAmico()
        // The link is empty when collections or the field is null, and the share text then carries
        // an empty link in place of the placeholder.
        val link = remoteConfig.get().collections?.shareVouchersInvitationDynamicLink.orEmpty()
        // Reads the dictionary once here instead of collecting its flow, since the text is needed
        // for a single share.
        val labelWrapper = remoteTextRepository.getLabelDictionarySuspend()
        propagateEvent(
            Event.ShareText(
                title = labelWrapper["mobileapp_label_school_donation_sms_title"],
                text = labelWrapper["mobileapp_label_school_donation_sms"].replace(
                    "\$dynamic_link",
                    link,
                )
            )
        )
    }

    /**
     * The info action id ties the top bar icon built in topBarFlow to the branch in
     * onTopBarAction; both must use this constant.
     */
    companion object {
        private const val TOP_BAR_ACTION_ID_INFO = "top_bar_action_id_info"
    }
}
