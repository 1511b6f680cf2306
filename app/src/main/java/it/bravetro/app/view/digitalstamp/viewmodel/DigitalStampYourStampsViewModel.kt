/*
 * Builds the state for the user's digital stamp screen: a top bar, a two-page pager with the stamp
 * balance and the movement history, and a bottom bar with catalog and donation buttons. Each part
 * is its own flow that combines the label dictionary with repository data, and uiState joins them
 * with the one-shot flag that asks the view to open the movements tab. When collection of the
 * combined flow starts, a balance refresh is launched; the balance and bottom-bar parts wait until
 * a non-null balance exists. A failed history load yields an empty Movements page and then an
 * error sheet, and a donation attempt is checked before the open event is sent.
 */
package it.bravetro.app.view.digitalstamp.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.R
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.DigitalStampsTopBarState
import it.bravetro.app.model.remote.data.DigitalStampUserCollectionHistoryGet
import it.bravetro.app.model.remote.data.config.CollectionsConfigModel
import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalstamp.state.DigitalStampYourStampsState
import it.bravetro.app.view.digitalstamp.state.DigitalStampYourStampsState.Pager.Page
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsTrackingHelper
import it.bravetro.app.view.utils.DateUtils
import it.bravetro.app.view.utils.error.ErrorUtils
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The view reads uiState and calls tryGoToDonationJob and movementsTabScrolled. The open-section
 * event comes only from tryGoToDonationJob, after the donation check passes.
 */
class DigitalStampYourStampsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val remoteImagesRepository: RemoteImagesRepository,
    internal val digitalStampRepository: DigitalStampRepository,
    val trackingHelper: DigitalStampsTrackingHelper,
) : AComposeViewModel<DigitalStampYourStampsState, DigitalStampYourStampsViewModel.Event>() {

    /**
     * The route is decoded from the saved state through type-safe navigation, and only
     * switchOnMovementsTab is read from it.
     */
    private val args: BravetroGraph.DigitalStampsGraph.YourStamps = savedStateHandle.toRoute()

    /**
     * One-shot events sent to the view with propagateEvent, as opposed to state held in uiState.
     */
    sealed interface Event {
        data object OpenDonationSection : Event
    }

    /**
     * The initial tab request comes from the navigation route. movementsTabScrolled clears it so
     * the switch happens only once.
     */
    private val _switchOnMovementsTabFlow = MutableStateFlow(args.switchOnMovementsTab)
    /**
     * This read-only view is the last input of uiState, so clearing the mutable flow reaches the
     * view through the normal state path.
     */
    private val switchOnMovementsTabFlow = _switchOnMovementsTabFlow.asStateFlow()

    /**
     * The top bar is rebuilt whenever the labels, the regulation flag or the header image change.
     * Before the first combined value, the default DigitalStampsTopBarState is exposed.
     */
    private val topBarFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        digitalStampRepository.hasRegulationFlow,
        digitalStampRepository.imagesFlow(CollectionsConfigModel.Images.HEADER_COLLEZIONE_BOLLINI),
    ) { labels, hasRegulation, headerImage ->
        val title = labels.get("mobileapp_label_your_stamps_title")
        // This label goes into pinnedTitle, which is kept apart from the plain title.
        val topBarImageTitle = labels.get("mobileapp_label_your_stamps_image_title")
        val topBarActions = buildList {
            // The info action appears only when the collection has a regulation. Taps are matched
            // by TOP_BAR_ACTION_ID_INFO.
            if (hasRegulation) {
                add(
                    BravetroTopBarIconAction(
                        id = TOP_BAR_ACTION_ID_INFO,
                        iconResId = R.drawable.ic_info_neutral_white,
                    )
                )
            }
        }
        DigitalStampsTopBarState(
            title = title,
            rightActions = topBarActions,
            backgroundImageUrl = headerImage,
            pinnedTitle = topBarImageTitle
        )
    }.stateInViewModelScopeWhileSubscribed(DigitalStampsTopBarState())

    /**
     * filterNotNull holds back both the balance page and the bottom bar until the repository has a
     * balance. Until then they keep their default initial values.
     */
    private val balanceRepositoryFlow = digitalStampRepository.balanceFlow
        .filterNotNull()
    /**
     * Only the exact value 1 selects the singular word. For example, a balance of 0 shows "0" with
     * the plural label, and 1 shows "1" with the singular one.
     */
    private val balanceFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        balanceRepositoryFlow,
        digitalStampRepository.imagesFlow(CollectionsConfigModel.Images.IMMAGINE_SALDO_BOLLINI)
    ) { labels, balance, imageMap ->
        Page.Balance(
            label = labels.get("mobileapp_label_your_stamps_balance"),
            topImageUrl = imageMap,
            stamps = balance.toString(),
            stampsLabel = when (balance == 1L) {
                true -> labels.get("mobileapp_label_your_stamps_stamp")
                false -> labels.get("mobileapp_label_your_stamps_stamps")
            },
        )
    }.stateInViewModelScopeWhileSubscribed(Page.Balance())

    /**
     * The donate button text contains the literal placeholder "$stamps", escaped here so Kotlin
     * does not treat it as a template. It is replaced with the singular or plural word for the
     * balance. Uppercasing runs after the replacement, so the inserted word is uppercased too.
     */
    private val bottomBarFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        balanceRepositoryFlow
    ) { labels, balance ->
        DigitalStampYourStampsState.BottomBar(
            goToCatalogButton = ButtonState(
                label = labels.get("mobileapp_button_digital_stamps_see_catalog")
            ),
            donateButton = ButtonState(
                label = labels.get("mobileapp_label_your_stamps_donate_stamps_button")
                    .replace(
                        oldValue = "\$stamps",
                        newValue = when (balance == 1L) {
                            true -> labels.get("mobileapp_label_your_stamps_stamp")
                            false -> labels.get("mobileapp_label_your_stamps_stamps")
                        }
                    )
                    .uppercase()
            ),
        )
    }.stateInViewModelScopeWhileSubscribed(DigitalStampYourStampsState.BottomBar())

    /**
     * A missing collection config gives an empty initiative code. Any new value from the four
     * inputs refetches the whole history from the remote source, because the fetch runs inside the
     * combine block.
     */
    private val movements = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        digitalStampRepository.currentCollectionConfigFlow.map { it?.initiativeCode ?: "" },
        digitalStampRepository.imagesFlow(CollectionsConfigModel.Images.ICO_RISCATTO_PREMIO),
        digitalStampRepository.imagesFlow(CollectionsConfigModel.Images.ICONA_MOVIMENTI),
    ) { labels, initiativeCode, rewardIconMap, movementsIconMap ->
        val seeMovementLabel = lazy { labels.get("mobileapp_label_digital_stamps_see_detail") }
        val hideMovementLabel = lazy { labels.get("mobileapp_label_digital_stamps_hide_detail") }
        val movementLabelMultiple = lazy { labels.get("mobileapp_label_digital_stamps_cause_multiple") }

        val list = coroutineScopeWithLoading {
            // A null history becomes an empty list. Sorting puts the newest dates first, and by
            // the standard library's ordering of nulls, entries with a null date go last.
            digitalStampRepository
                .getCollectionHistoryFromRemoteSuspend(initiativeCode)
                ?.sortedByDescending { it.date }
                ?: listOf()
        }
            .mapNotNull { entry ->
                val dateFormatted = entry.date?.let { DateUtils.convertLongToFormattedDateWithHoursAndBold(it) } ?: ""
                // Entries with null details are dropped from the list instead of being shown as
                // empty movements.
                val details = entry.details ?: return@mapNotNull null
                // One aggregated detail is enough to show the multiple-cause label and the
                // per-detail reasons.
                val isAggregate = details.any { it.decodedCause.isAggregated }
                // A movement counts as a claim when any of its details has the RewardRequested
                // cause.
                val isClaim = details.any {
                    it.decodedCause == DigitalStampUserCollectionHistoryGet.DigitalStampMovementCause.RewardRequested
                }
                // The sign is "+" only if every detail cause is positive. An empty details list
                // also gives "+", with a total of 0.
                val isPositive = details.all { it.decodedCause.isPositive }
                val sign = if (isPositive) "+" else "-"
                // A detail with null points adds 0 to the total.
                val totalPoints = details.sumOf { it.points ?: 0L }
                // If any detail is a reward request, the whole movement gets the reward icon.
                val icon = if (isClaim) rewardIconMap else movementsIconMap
                // For a non-aggregated movement, the label comes from the first detail's key. It
                // is empty when that key is null.
                val causeLabel = when {
                    isAggregate -> movementLabelMultiple.value
                    else -> details.firstOrNull()?.labelKey?.let { labels.get(it) } ?: ""
                }
                // abs keeps the sign from being doubled whether points are stored signed or
                // unsigned. For example, details of 2 and 3 with a non-positive cause give "-5".
                val pointsLabel = "$sign${abs(totalPoints)}"
                // Each reason carries its own sign taken from its own cause, unlike the movement
                // total. For example, one positive detail of 3 and one negative detail of 2 give
                // "+3" and "-2", while the total shows "-5".
                val reasons = if (isAggregate) {
                    details.map {
                        DigitalStampYourStampsState.Pager.Page.Movements.MovementReason(
                            reasonText = labels.get(it.labelKey),
                            amountText = "${if (it.decodedCause.isPositive) "+" else "-"}${abs(it.points ?: 0L)}",
                        )
                    }
                } else listOf()
                // The singular label is used only for exactly 1 stamp, so a total of 0 uses the
                // plural.
                val stampText = when(abs(totalPoints) == 1L) {
                    true -> labels.get("mobileapp_label_your_stamps_stamp")
                    false -> labels.get("mobileapp_label_your_stamps_stamps")
                }

                // Both detail labels are passed on every movement, even when movementReasons is
                // empty.
                DigitalStampYourStampsState.Pager.Page.Movements.Movement(
                    iconUrl = icon,
                    dateAndHourLabel = dateFormatted,
                    causalLabel = causeLabel,
                    stampsValueLabel = pointsLabel,
                    stampsLabel = stampText,
                    movementReasons = reasons,
                    showDetailLabel = seeMovementLabel.value,
                    hideDetailLabel = hideMovementLabel.value,
                )
            }

        // The page title is looked up again from the same labels snapshot each time the list is
        // rebuilt.
        Page.Movements(label = labels.get("mobileapp_label_your_stamps_movements"), movements = list)
    }
        .catch {
            // This reads the dictionary with a suspend call, because the failed upstream can no
            // longer supply labels.
            val labels = remoteTextRepository.getLabelDictionarySuspend()
            emit(Page.Movements(label = labels.get("mobileapp_label_your_stamps_movements"), movements = emptyList()))
            // The empty movements page is emitted first and kept for one second before the
            // exception is rethrown, so the pager still gets a titled Movements page when the
            // history call fails.
            delay(1000)
            // The caught cause is replaced by ApiMovementsException, which manageErrorBottomSheet
            // maps to the sheet with API_MOVEMENTS_EXCEPTION_REQ_CODE.
            throw Exception.ApiMovementsException("")
        }
        // show bottom sheet on error
        .manageErrorBottomSheet()
        .stateInViewModelScopeWhileSubscribed(Page.Movements())

    /**
     * Balance is placed first and movements second, so the page order in the pager is fixed here.
     * switchOnStart is always false in this value, because the tab request travels separately in
     * switchOnMovementsTabFlow.
     */
    private val pagerFlow = combine(
        balanceFlow,
        movements,
    ) { balance, movements ->
        DigitalStampYourStampsState.Pager(
            switchOnStart = false,
            pagerItems = listOf(balance, movements)
        )
    }

    /**
     * The constructor reference takes the four values by position. This order has to match the
     * parameter order of DigitalStampYourStampsState.
     */
    override val uiState: StateFlow<DigitalStampYourStampsState> = combine(
        topBarFlow, bottomBarFlow, pagerFlow, switchOnMovementsTabFlow, ::DigitalStampYourStampsState
    )
        .onStart {
            // be sure to get the latest updated balance
            launchCoroutineWithLoading { digitalStampRepository.refreshBalanceSuspend() }
        }
        .stateInViewModelScopeWhileSubscribed(initialValue = DigitalStampYourStampsState())

    // ------------------------------------------------------------------------------------
    // region Exceptions
    // ------------------------------------------------------------------------------------
    private sealed class Exception(message: String) : RuntimeException(message) {
        // Thrown only by the movements catch block, with an empty message.
        data class ApiMovementsException(override val message: String) : Exception(message)
        // Thrown only by tryGoToDonationJob when donations are disabled.
        data class DonationBlockedException(override val message: String) : Exception(message)
    }
    // endregion Exceptions

    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState =
        when (error as? it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampYourStampsViewModel.Exception ?: return super.manageErrorBottomSheetSuspend(error)) {
            is it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampYourStampsViewModel.Exception.ApiMovementsException -> {
                // This sheet uses the dictionary bundle and the generic ErrorUtils builders, which
                // take the thrown error to fill in the title and description.
                val labels = remoteTextRepository.getDictionaryBundleSuspend()
                BravetroBottomSheetCommonState(
                    title = ErrorUtils.generateErrorTitleLabel(error, labels),
                    imageResId = R.drawable.icona_esito_negativo,
                    description = ErrorUtils.generateErrorDescriptionLabel(error, labels),
                    primaryButtonLabel = ErrorUtils.generateErrorButtonLabel(labels),
                    reqCode = API_MOVEMENTS_EXCEPTION_REQ_CODE,
                )
            }
            is it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampYourStampsViewModel.Exception.DonationBlockedException -> {
                // Unlike the movements sheet, this one uses fixed labels and a remote image, and
                // it also shows a close button.
                val labels = remoteTextRepository.getLabelDictionarySuspend()
                BravetroBottomSheetCommonState(
                    title = labels.get("mobileapp_label_digital_stamps_donation_block_title"),
                    description = labels.get("mobileapp_label_digital_stamps_donation_block_description"),
                    imageUrl = remoteImagesRepository.getImageUrlSuspend("iconaClessidraBloccoDonazioni"),
                    primaryButtonLabel = labels.get("mobileapp_label_digital_stamps_donation_block_button"),
                    reqCode = DONATION_BLOCKED_EXCEPTION_REQ_CODE,
                    showCloseButton = true,
                )
            }
        }

    /**
     * The check runs before any event is sent, so the view gets OpenDonationSection only when
     * donations are enabled. Otherwise DonationBlockedException is thrown, and
     * manageErrorBottomSheetSuspend turns it into the sheet with
     * DONATION_BLOCKED_EXCEPTION_REQ_CODE.
     */
    fun tryGoToDonationJob() = launchCoroutine {
        // check for donation enable before accessing section
        if (!digitalStampRepository.isDonationEnabledSuspend()) throw Exception.DonationBlockedException("")

        // can access section
        propagateEvent(Event.OpenDonationSection)
    }

    /**
     * Calling this more than once has no further effect, because a StateFlow does not emit a value
     * equal to the current one.
     */
    fun movementsTabScrolled() {
        _switchOnMovementsTabFlow.value = false
    }

    companion object {
        /**
         * These request codes tell the two error sheets apart when they are dismissed.
         */
        const val API_MOVEMENTS_EXCEPTION_REQ_CODE = 110
        const val DONATION_BLOCKED_EXCEPTION_REQ_CODE = 111

        /**
         * The top bar adds an action with this id only when the collection has a regulation. A
         * tapped action is matched against it.
         */
        const val TOP_BAR_ACTION_ID_INFO = "top_bar_action_id_info"
    }
}
