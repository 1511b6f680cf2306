/*
 * Builds the card detail screen state: a card page (user card, yearly points with milestones, card
 * request status and other sections) and a movements page with a points tab and an expenses tab.
 * User, dictionary, remote config and network data are combined into cached StateFlows, which all
 * feed `uiState`. A month/year picker is prepared by the `show…MonthYearBundleJob` functions,
 * published through `monthYearBundleFlow` and cleared by `monthYearPickerShown`. Its answer,
 * passed to `onMonthYearSelectedJob`, sets the points and expenses intervals, and those intervals
 * trigger new points requests and expenses reloads. One-shot `Event`s are sent through
 * `propagateEvent` to move the pager to a requested section, call assistance or download the
 * expenses PDF.
 */
package it.bravetro.app.view.card.viewmodel

import androidx.lifecycle.viewModelScope
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.extensions.toResult
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.TogetherCardExpensesGetResponse
import it.bravetro.app.model.remote.data.TogetherCardPointsGetResponse
import it.bravetro.app.model.repository.CacheRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.utils.formatValue2Decimal
import it.bravetro.app.utils.formatValueInt
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.card.state.CardDematerializedUIState
import it.bravetro.app.view.card.state.CardDetailUIState
import it.bravetro.app.view.card.tracking.CardDetailTrackingHelper
import it.bravetro.app.view.common.dialog.MonthYearPickerDialogFragment.InfoBundle
import it.bravetro.app.view.utils.DateUtils
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.rx2.await
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

/**
 * Screen state is the `CardDetailUIState` in `uiState`. Navigation, calls and downloads are sent
 * as `Event`s. The constructor `cacheRepository` is only read while the MiPremio section flow is
 * built, so it is not kept as a property.
 */
@OptIn(ExperimentalStdlibApi::class)
class CardDetailViewModel @Inject constructor(
    cacheRepository: CacheRepository,
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val sessionRepository: SessionRepository,
    val trackingHelper: CardDetailTrackingHelper,
    val networkProvider: NetworkProvider,
) : AComposeViewModel<CardDetailUIState, CardDetailViewModel.Event>() {

    /**
     * One-shot actions for the screen, sent through `propagateEvent` rather than kept in
     * `uiState`.
     */
    interface Event {
        data class CallAssistance(val greenNumber: String) : Event
        data class GoToSection(val sectionLanding: SectionLanding) : Event

        /**
         * `headerMap` carries the authorization token and the interval bounds (in epoch millis)
         * that the download request has to send.
         */
        data class DownloadPdf(
            val fileName: String,
            val url: String,
            val headerMap: Map<String, String>
        ) : Event
    }

    //region additional structures
    data class TimestampIntervalBundle(val start: Long, val end: Long) {
        /**
         * Default interval, used before the user picks a month. The start is the first day of the
         * current month, keeping the current time of day. The end is now. Both have seconds and
         * millis zeroed.
         */
        companion object {
            /**
             * The getter is evaluated on every access, so each read builds a fresh interval from
             * the current clock instead of caching one.
             */
            val todayDefault
                get() = TimestampIntervalBundle(
                    //set the days: if I'm in may, current 1st day of month is expected
                    DateTime.now().withDayOfMonth(DateTime().dayOfMonth().minimumValue)
                        .withZone(DateTimeZone.UTC).withMillisOfSecond(0).withSecondOfMinute(0)
                        .millis,

                    //and current day
                    DateTime.now().withZone(DateTimeZone.UTC).withMillisOfSecond(0)
                        .withSecondOfMinute(0).millis
                )
        }
    }

    /**
     * Pager section the screen should open on. It is read by the section-landing `init` block
     * further down.
     */
    enum class SectionLanding {
        NORMAL,
        MOVEMENTS,
        EXPENSES,
    }
    //endregion
    //region flows
    //section landing
    private val _sectionLandingFlow = MutableStateFlow<SectionLanding?>(null)
    /**
     * Clears the pending landing once its event has been sent, so that later `uiState` updates do
     * not navigate again.
     */
    private fun consumeSectionLanding() {
        _sectionLandingFlow.value = null
    }

    private val sectionLandingFlow = _sectionLandingFlow.asStateFlow()

    /**
     * `NORMAL` is stored as null, meaning no pending jump, so only `MOVEMENTS` and `EXPENSES`
     * leave a landing for the `init` block to act on.
     */
    fun init(sectionLanding: SectionLanding) {
        _sectionLandingFlow.value =
            if (sectionLanding == SectionLanding.NORMAL) null else sectionLanding
    }

    /**
     * Month/Year picker flows
     */
    val _monthYearBundleFlow = MutableStateFlow<InfoBundle?>(null)
    /**
     * Null values are filtered out, so setting null through `monthYearPickerShown` hides nothing
     * on the collector side; it only stops an old bundle from being delivered again.
     */
    val monthYearBundleFlow: Flow<InfoBundle> = _monthYearBundleFlow.asStateFlow().filterNotNull()

    /**
     * Flows to hold info about the "current" period, together points section
     */
    private val _pointsTimestampFlow = MutableStateFlow(TimestampIntervalBundle.todayDefault)
    /**
     * Starts on `todayDefault`, so points are requested for the current month as soon as
     * `pointsResponseFlow` is collected.
     */
    private val pointsTimestampFlow = _pointsTimestampFlow.asStateFlow()

    /**
     * Flows to hold info about the "current" period, expenses section
     */
    private val _expensesTimestampFlow = MutableStateFlow<TimestampIntervalBundle?>(null)
    /**
     * Stays null until the expenses tab is selected or a month is picked, so no expenses request
     * is made for users who never open that tab.
     */
    private val expensesTimestampFlow = _expensesTimestampFlow.asStateFlow()

    /**
     * Flows to hold info about the "load more" button, together points section
     */
    private val _loadMorePointsButtonPressedFlow = MutableStateFlow(false)
    /**
     * When true, the points tab shows every movement instead of the first six.
     * `pointsResponseFlow` resets it on each new response.
     */
    private val loadMorePointsButtonPressedFlow = _loadMorePointsButtonPressedFlow.asStateFlow()

    /**
     * Flows to hold info about the "load more" button, together expenses section
     */
    val _loadMoreExpensesButtonPressedFlow = MutableStateFlow(false)
    /**
     * Set by `showMoreExpensesClicked`. While true, the expenses tab shows all expenses and hides
     * its load-more button.
     */
    private val loadMoreExpensesButtonPressedFlow = _loadMoreExpensesButtonPressedFlow.asStateFlow()

    /**
     * Flows to handle request/responses for together points
     */
    private val pointsResponseFlow =
        pointsTimestampFlow.mapLoading {
            // Every new points interval runs one network call for that start/end pair. The Rx
            // result is awaited inside the coroutine, and the outcome is wrapped into a `Result`
            // by `toResult`.
            networkProvider.performDoTogetherCardPointsGet(it.start, it.end)
                .await()
        }.toResult().onEach {
            //upon new response, reset the load more button
            _loadMorePointsButtonPressedFlow.value = false
        }.stateInViewModelScopeLazily(Result.failure(RuntimeException("Invalid response")))

    /**
     * Flows to handle request/responses for together expenses
     */
    val _expensesResponseFlow = MutableStateFlow<Result<TogetherCardExpensesGetResponse>>(
        Result.failure(
            RuntimeException("Invalid response")
        )
    )
    /**
     * Starts as a failure, so the expenses tab shows its error section until a reload stores a
     * real response.
     */
    private val expensesResponseFlow = _expensesResponseFlow.asStateFlow()

    /**
     * This init block must stay below the expenses flows, because
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    init {
        //reload the expenses whenever a new interval is selected
        expensesTimestampFlow.filterNotNull().mapLoading {
            // Null intervals are dropped, so no reload runs before the tab or the picker has set
            // one. Each new non-null interval is handed to `reloadExpensesResponseJob`.
            reloadExpensesResponseJob(it)
        }.filterOnlySuccess().launchIn(viewModelScope)
    }

    /**
     * The user card header is rebuilt by `buildUserCardDetail` whenever the user result or the
     * dictionary changes. It starts from an empty `UserCardDetail`.
     */
    private val userCardFlow = userRepository.userResultFlow.combine(
        remoteTextRepository.dictionaryWrapperFlow
    ) { user, dictionary ->
        buildUserCardDetail(user, dictionary)
    }.stateInViewModelScopeWhileSubscribed(CardDetailUIState.UserCardDetail())

    /**
     * Built only from the dictionary flow. It starts as null until that flow produces a section.
     */
    private val maximalItemFlow = NullMaximalSectionFlow(remoteTextRepository.dictionaryWrapperFlow)
        .stateInViewModelScopeWhileSubscribed(null)

    /**
     * Builds the yearly points box. The current-year card and the previous-year card are each
     * optional, and the whole section is null when both are missing.
     */
    private val pointsItemFlow = combine(
        userRepository.userResultFlow.mapNotNull { it.data },
        remoteConfig.flow,
        remoteTextRepository.dictionaryWrapperFlow
    ) { user, remoteConfig, dictionary ->
        val currentTimestamp = System.currentTimeMillis()
        // The title text holds a `$year` placeholder. It is replaced with the current year for the
        // first card and with the previous year for the second.
        val annualPointsCardTitleFormat =
            dictionary.get("mobileapp_label_card_detail_your_card_annual_points_title")
        val pointsBalanceLabel =
            dictionary.get("mobileapp_label_card_detail_point_balance_points")
        val pointsBalance = user.balancePoints
        val pointsLastYear = (user.balancePointsPreviousCollection).orZero()
        val pointInterval = remoteConfig.balancePointInterval

        // A missing remote-config interval becomes 0 to 0. With that interval `currentTimestamp <
        // intervalEnd` is false, so the previous-year card is never shown.
        val intervalStart = pointInterval?.startDate.orZero()
        val intervalEnd = pointInterval?.endDate.orZero()

        // Users whose favourite shop belongs to `Cooperative.CAD` only see a points card that has
        // a positive value. Every other user always gets the current-year card.
        val isCadOrCadListister = user.favoriteShop?.cooperative == Cooperative.CAD

        // For example, a CAD user with a balance of 0 gets no current-year card. A non-CAD user
        // with the same balance still gets one, with milestones 50, 100 and 200.
        val firstPointsInfo = if (isCadOrCadListister && pointsBalance <= 0)
            null
        else {
            // The later milestones double twice. A balance of 300 gives 500, 1000 and 2000, and a
            // balance of 1200 gives 1000, 2000 and 4000.
            val firstMilestone = getFirstMilestone(pointsBalance)
            CardDetailUIState.Page.Card.Filled.PointsSection.PointsSectionInfo(
                topLabel = annualPointsCardTitleFormat.replace(
                    "\$year",
                    DateUtils.convertToYear(currentTimestamp),
                ),
                backgroundIconResId = R.drawable.decoro_1,
                backgroundSecondIconResId = R.drawable.diamante_svg,
                points = pointsBalance,
                pointsNumberLabel = formatValueInt(pointsBalance),
                pointsLabel = pointsBalanceLabel,
                subtitle = dictionary.get("mobileapp_label_card_detail_your_card_available_gifts"),
                firstMilestone = firstMilestone,
                secondMilestone = firstMilestone * 2,
                thirdMilestone = firstMilestone * 4
            )
        }

        // Shown only while now is strictly after `intervalStart` and before `intervalEnd`. For CAD
        // users the previous-year points must also be positive; for other users the points value
        // does not matter.
        val secondPointsInfo =
            if (((intervalStart + 1L) <= currentTimestamp && currentTimestamp < intervalEnd) && ((isCadOrCadListister && pointsLastYear > 0) || !isCadOrCadListister)) {
                val milestone = getFirstMilestone(pointsLastYear)
                CardDetailUIState.Page.Card.Filled.PointsSection.PointsSectionInfo(
                    topLabel = annualPointsCardTitleFormat.replace(
                        "\$year",
                        DateUtils.convertToLastYear(currentTimestamp)
                    ),
                    points = pointsLastYear,
                    pointsNumberLabel = formatValueInt(pointsLastYear),
                    pointsLabel = pointsBalanceLabel,
                    subtitle = dictionary.get("mobileapp_label_info_points_last_year"),
                    firstMilestone = milestone
                )
            } else null

        // The points section is emitted only when at least one of the two cards exists. Otherwise
        // null is emitted so the card page can omit the section.
        if (firstPointsInfo != null || secondPointsInfo != null)
            CardDetailUIState.Page.Card.Filled.PointsSection(
                current = firstPointsInfo,
                last = secondPointsInfo
            )
        else null
    }
        .stateInViewModelScopeWhileSubscribed(null)

    /**
     * True while `refreshJob` reloads the user. While it is true, the card request section shows
     * `Loading`.
     */
    private val _refreshButtonFlow = MutableStateFlow(false)
    private val refreshButtonFlow = _refreshButtonFlow.asStateFlow()

    /**
     * Chooses the card request box state. The branches are checked in order: refreshing, then an
     * active user without the plus card, then nothing at all.
     */
    private val cardPlusRequestItemFlow = combine(
        userRepository.userResultFlow.mapNotNull { it.data },
        remoteTextRepository.dictionaryWrapperFlow,
        refreshButtonFlow
    ) { user, dictionary, refreshingFlag ->
        when {
            // Refreshing takes priority over every other state, so the box shows loading even for
            // users who already have the card.
            refreshingFlag -> CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Loading
            // Only users whose `state` is exactly "ACTIVE" and who lack the plus card get a
            // request box. Any other user gets null and no box.
            !user.hasCartaInsiemePlus() && user.state == "ACTIVE" -> {
                // Each request step is turned into a phase whose title and description come from
                // dictionary keys in the step. A missing step list gives an empty list.
                val allSteps = user.bravetroCardRequestState?.stepList?.map { step ->
                    val stepTitle = dictionary.get(step.actionLabelId.orEmpty())
                    val stepDescription = dictionary.get(step.completionLabelId.orEmpty())
                    // `isChecked` is tested first, so a step flagged both checked and current is
                    // shown as `Completed`.
                    when {
                        step.isChecked -> CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Applied.StatusPhase.Completed(
                            stepDescription = stepDescription,
                            stepTitle = stepTitle
                        )

                        step.isCurrent -> CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Applied.StatusPhase.Current(
                            stepDescription = stepDescription,
                            stepTitle = stepTitle
                        )

                        else -> CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Applied.StatusPhase.Next(
                            stepDescription = stepDescription,
                            stepTitle = stepTitle
                        )
                    }
                }.orEmpty()
                when {
                    // With no steps and no error state, the user has not applied yet, and the box
                    // offers the request action.
                    allSteps.isEmpty() && user.bravetroCardRequestState?.errorState == null -> CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.NotApplied(
                        title = dictionary.get("mobileapp_label_card_request_box_title"),
                        subtitle = dictionary.get("mobileapp_label_card_request_box_description"),
                        ctaLabel = dictionary.get("mobileapp_button_card_request_box_request_card")
                    )

                    (user.bravetroCardRequestState?.errorState != null) -> {
                        val requestStateCode =
                            user.bravetroCardRequestState?.stateCode.orEmpty()
                        // A state code of exactly "ER" means a server error with a retry action.
                        // It is tracked each time this combine recomputes in that state. Any other
                        // code with an error state shows a `StepError`.
                        if (requestStateCode == "ER") {
                            trackingHelper.trackState_CardRequest_Box_Error()
                            CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Error(
                                title = dictionary.get("mobileapp_label_card_request_status_title"),
                                errorSubtitle = dictionary.get("mobileapp_label_card_request_status_server_error_title"),
                                errorDescription = dictionary.get("mobileapp_label_card_request_status_server_error_description"),
                                ctaLabel = dictionary.get("mobileapp_button_card_request_status_server_error_retry")
                            )
                        } else {
                            // The button label is set only when `errorAction` is a non-empty key.
                            // Otherwise it is null.
                            CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.StepError(
                                title = dictionary.get("mobileapp_label_card_request_status_title"),
                                subtitle = dictionary.get("mobileapp_label_card_request_status_description"),
                                errorLabel = dictionary.get(user.bravetroCardRequestState?.errorState?.errorLabelId.orEmpty()),
                                bannerLabel = dictionary.get(
                                    user.bravetroCardRequestState?.errorState?.errorStateLabelId.orEmpty()
                                ),
                                buttonLabel = user.bravetroCardRequestState?.errorState?.errorAction
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { dictionary.get(it) }
                            )
                        }
                    }

                    else -> CardDetailUIState.Page.Card.Filled.CardPlusRequestSection.Applied(
                        title = dictionary.get("mobileapp_label_card_request_status_title"),
                        subtitle = dictionary.get("mobileapp_label_card_request_status_description"),
                        statusList = allSteps
                    )
                }
            }

            else -> null
        }
    }
        .stateInViewModelScopeWhileSubscribed(null)

    /**
     * The MiPremio section is built from the loaded user, the cached MiPremio config, the remote
     * config and the dictionary.
     */
    private val miPremioItemFlow = userRepository.userResultFlow.mapNotNull { it.data }.miPremioItemFlow(
        cacheRepository.miPremioConfigFlow,
        remoteConfig.flow,
        remoteTextRepository.dictionaryWrapperFlow
    ).stateInViewModelScopeWhileSubscribed(null)

    /**
     * Assembles the card page from the dictionary and the four section flows above. It starts as
     * null.
     */
    private val cardPageFlow = remoteTextRepository.dictionaryWrapperFlow.cardPageFlow(
        maximalItemFlow,
        pointsItemFlow,
        cardPlusRequestItemFlow,
        miPremioItemFlow,
    ).stateInViewModelScopeWhileSubscribed(null)

    /**
     * Builds the points tab. It recomputes on dictionary, user, response, interval and load-more
     * changes.
     */
    private val pointsTabFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        userRepository.userResultFlow,
        pointsResponseFlow,
        pointsTimestampFlow,
        loadMorePointsButtonPressedFlow
    ) { dictionary, userResult, pointsResponse, currentTimestampBundle, loadMorePressed ->
        val firstDate = currentTimestampBundle.start
        // The same CAD check as in `pointsItemFlow`. Here it decides whether the yearly balance
        // box appears above the list.
        val isCadOrCadListister =
            userResult.data?.favoriteShop?.cooperative == Cooperative.CAD
        val tabLabel = dictionary.get("mobileapp_button_card_detail_movements_points")
        val sectionBadge =
            dictionary.get("mobileapp_label_card_detail_movements_point_balance_title")
        val pickerButton = ButtonState(
            label = getPickerLabel(firstDate)
        )

        //check depending on mandatory info that we have all the relevant data
        val movementsList = pointsResponse.getOrNull()?.movementsList.orEmpty()

        // A failed `Result` comes first, which includes the initial placeholder failure before the
        // first response. An empty movement list comes next. Only then is the list shown.
        val sectionContent =
            when {
                pointsResponse.isFailure -> CardDetailUIState.Page.Movements.Tab.Section.Error(
                    title = dictionary.get("mobileapp_label_placeholder_empty_section_title"),
                    description = dictionary.get("mobileapp_label_placeholder_empty_section_label")
                )

                movementsList.isEmpty() -> CardDetailUIState.Page.Movements.Tab.Section.Empty(
                    title = dictionary.get("mobileapp_label_placeholder_no_transaction_info_section_title"),
                    description = dictionary.get("mobileapp_label_placeholder_no_transaction_info_section_label")
                )

                else -> {
                    // With nine movements, six are shown with a load-more button. After a press
                    // all nine are shown with no button. The cut to six is taken in response
                    // order, and only those six are then sorted by date.
                    CardDetailUIState.Page.Movements.Tab.Section.Filled(
                        items = convertMovementList(
                            if (!loadMorePressed) movementsList.take(
                                6
                            )
                            else movementsList, dictionary
                        ),
                        loadMoreButton = if (!loadMorePressed && movementsList.size > 6)
                            ButtonState(
                                label = dictionary.get("mobileapp_button_card_detail_load_others")
                            )
                        else null
                    )
                }
            }

        // Only non-CAD users get the balance box. Its year comes from the user's `todayInMillis`,
        // or from epoch 0 when the user data is missing.
        val dematerializedSection = if (!isCadOrCadListister) {
            val sectionTitle =
                dictionary.get("mobileapp_label_card_detail_your_card_annual_points_title")
                    .replace(
                        "\$year",
                        DateUtils.convertToYear(userResult.data?.todayInMillis ?: 0L)
                    )

            val sectionPoints =
                userResult.data?.balancePoints?.let { formatValueInt(it) }.orEmpty()
            val sectionPointsBadge =
                dictionary.get("mobileapp_label_card_detail_point_balance_points")
            val sectionPointsDescription =
                dictionary.get("mobileapp_label_card_detail_movements_point_balance_total_points_description")
                    .replace(
                        "\$year",
                        DateUtils.convertToYear(userResult.data?.todayInMillis ?: 0L)
                    )
            CardDematerializedUIState.Page.Card.PointsSection(
                title = sectionTitle,
                value = sectionPoints,
                footer = sectionPointsBadge,
                reminderLabel = sectionPointsDescription
            )
        } else null
        CardDetailUIState.Page.Movements.Tab.Points(
            label = tabLabel,
            topLabel = sectionBadge,
            monthSelectorButton = pickerButton,
            section = sectionContent,
            balanceSection = dematerializedSection
        )
    }.stateInViewModelScopeWhileSubscribed(null)

    /**
     * The expenses summary section comes from the user, the selected expenses interval and the
     * latest expenses response.
     */
    private val expensesSectionFlow = remoteTextRepository.dictionaryWrapperFlow.expensesSectionFlow(
        userRepository.userResultFlow,
        expensesTimestampFlow,
        expensesResponseFlow
    ).stateInViewModelScopeWhileSubscribed(null)

    /**
     * Builds the expenses tab. Returning null removes the tab, which the section-landing `init`
     * block also checks.
     */
    private val expensesTabFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        userRepository.userResultFlow,
        expensesTimestampFlow,
        expensesSectionFlow,
        expensesResponseFlow,
        loadMoreExpensesButtonPressedFlow
    ) { dictionary, userResult,
        expensesBundle, expensesSection, expensesResponse, loadMorePressed ->
        val user = userResult.data
        //the expenses tab is only available to card plus owners
        if (user != null && !user.hasCartaInsiemePlus())
            // The tab is hidden only when the user is loaded and lacks the plus card. While the
            // user data is null, the tab is still built.
            return@combine null
        val firstDate = expensesBundle?.start
        val tabLabel = dictionary.get("mobileapp_button_card_detail_movements_expenses")
        val cardNumberTitle = dictionary.get("mobileapp_label_number_card_insiemepiu_title")
        val expensesTitle = dictionary.get("mobileapp_label_card_detail_expenses_title")
        // The picker shows an empty label until an expenses interval exists.
        val pickerButton = ButtonState(
            firstDate?.let { getPickerLabel(it) }.orEmpty()
        )

        val expensesList = expensesResponse.getOrNull()?.expensesList.orEmpty()
        // The same order as in the points tab: failure first, then empty, then the list, limited
        // to six items until load more is pressed.
        val sectionContent =
            when {
                expensesResponse.isFailure -> CardDetailUIState.Page.Movements.Tab.Section.Error(
                    title = dictionary.get("mobileapp_label_placeholder_empty_section_title"),
                    description = dictionary.get("mobileapp_label_placeholder_empty_section_label")
                )

                expensesList.isEmpty() -> CardDetailUIState.Page.Movements.Tab.Section.Empty(
                    null,
                    dictionary.get("mobileapp_label_card_detail_empty_movements"),
                    null
                )

                else -> {
                    // Each expense is shown with its date, time, amount and shop name. See
                    // `convertExpensesList`.
                    CardDetailUIState.Page.Movements.Tab.Section.Filled(
                        items = convertExpensesList(
                            if (!loadMorePressed) expensesList
                                .take(
                                    6
                                )
                            else expensesList, dictionary
                        ),
                        loadMoreButton = if (!loadMorePressed && expensesList.size > 6)
                            ButtonState(
                                label = dictionary.get("mobileapp_button_card_detail_load_others")
                            )
                        else null
                    )
                }
            }

        // The card number shown is the user's `bravetroCard`, or an empty string when the user or
        // the value is missing.
        CardDetailUIState.Page.Movements.Tab.Expenses(
            tabLabel,
            cardNumberTitle,
            user?.bravetroCard.orEmpty(),
            expensesTitle,
            pickerButton,
            sectionContent,
            expensesSection
        )
    }.stateInViewModelScopeWhileSubscribed(null)

    /**
     * Combines the page title label with both tabs. A null expenses tab is passed through as it
     * is.
     */
    private val movementsPageFlow = combine(
        remoteTextRepository.getLabelFlow("mobileapp_label_card_detail_movements"),
        pointsTabFlow,
        expensesTabFlow
    ) { title, pointsTab, expensesTab ->
        CardDetailUIState.Page.Movements(
            title,
            pointsTab,
            expensesTab
        )
    }.stateInViewModelScopeWhileSubscribed(null)

    /**
     * The top bar title comes from a remote label. Until that label arrives, a default
     * `BravetroTopBarState` is shown.
     */
    private val topBarFlow = remoteTextRepository.getLabelFlow("mobileapp_label_card_detail_title")
        .let(::TopBarStateFlow).stateInViewModelScopeWhileSubscribed(initialValue = BravetroTopBarState())

    /**
     * The single state the screen renders. `IsUserMissingCardFlow` adds a flag computed from the
     * raw user flow.
     */
    override val uiState = combine(
        topBarFlow,
        userCardFlow,
        cardPageFlow,
        movementsPageFlow,
        IsUserMissingCardFlow(userRepository.userFlow)
    ) { bravetroTopBarState, userCardDetail, cardPage, movementsPage, userFlag ->
        CardDetailUIState(
            topBarState = bravetroTopBarState,
            cardUiState = userCardDetail,
            cardPage = cardPage,
            movementsPage = movementsPage,
            isUserMissingCard = userFlag
        )
    }.stateInViewModelScopeWhileSubscribed(initialValue = CardDetailUIState())

    /**
     * Waits until the page needed by the pending landing exists in `uiState`. It then clears the
     * landing and sends one `GoToSection`. While the page is missing it returns `Unit` and tries
     * again on the next emission.
     */
    init {
        //manage different possible section landings
        combine(
            uiState,
            sectionLandingFlow,
            userRepository.userResultFlow
        ) { uiState, sectionLanding, userResult ->
            when (sectionLanding) {
                null -> Unit

                SectionLanding.NORMAL -> {
                    // Pager items come from the `CardDetailUIState` built in `uiState`. An empty
                    // list means nothing is ready to navigate to yet.
                    if (uiState.pagerItems.isEmpty())
                        return@combine Unit //retry on next update...
                    consumeSectionLanding()
                    propagateEvent(Event.GoToSection(SectionLanding.NORMAL))
                }

                SectionLanding.MOVEMENTS -> {
                    if (uiState.pagerItems.filterIsInstance<CardDetailUIState.Page.Movements>()
                            .firstOrNull() == null
                    )
                        return@combine Unit //retry on next update...
                    consumeSectionLanding()
                    propagateEvent(Event.GoToSection(SectionLanding.MOVEMENTS))
                }

                SectionLanding.EXPENSES -> {
                    // The expenses tab sits inside the movements page, so that page has to exist
                    // first.
                    val movementsSection =
                        uiState.pagerItems.filterIsInstance<CardDetailUIState.Page.Movements>()
                            .firstOrNull() ?: return@combine Unit //retry on next update...

                    // If the tab exists, the pager opens it. If the loaded user lacks the plus
                    // card, the tab will never appear, so the pager falls back to movements. If
                    // the user is still null, the code keeps waiting.
                    if (movementsSection.tabs.any { it is CardDetailUIState.Page.Movements.Tab.Expenses }) {
                        consumeSectionLanding()
                        propagateEvent(Event.GoToSection(SectionLanding.EXPENSES))
                    } else if (userResult.data?.hasCartaInsiemePlus() == false) {
                        //no expenses tab available, so we need to show the movements section
                        consumeSectionLanding()
                        propagateEvent(Event.GoToSection(SectionLanding.MOVEMENTS))
                    }
                }
            }
        }.filterOnlySuccess().launchIn(viewModelScope)
    }

    /**
     * Has no replay, so a click is only seen by the collector that the next `init` block starts
     * when the view model is created.
     */
    private val expensesPDFRequestedFlow = MutableSharedFlow<Unit>()

    init {
        //interval of the last successfully loaded expenses
        val expensesPdfFlow: Flow<TimestampIntervalBundle?> = combine(
            expensesTimestampFlow,
            expensesResponseFlow
        ) { expensesBundle, expensesResponse ->
            Pair(expensesBundle, expensesResponse)
        }.transform { (expensesBundle, expensesResponse) ->
            if (expensesResponse.isSuccess) emit(expensesBundle)
        }

        // Each click, paired with the latest successfully loaded interval, builds a download
        // event. A click made before any interval was loaded successfully is logged and ignored.
        combine(expensesPdfFlow, expensesPDFRequestedFlow) { bundle, _ ->
            if (bundle == null) {
                Timber.e("Attempted to download expenses pdf, but there was no interval selected")
                return@combine Unit
            }

            // The header values are the session token as a bearer token and the interval bounds as
            // epoch-millisecond strings.
            val baseHeaderMap = mutableMapOf<String, String>()
            val biometricSignatureToken = sessionRepository.getTokenSuspend()
            baseHeaderMap["Authorization"] = "Bearer $biometricSignatureToken"
            baseHeaderMap["startDate"] = bundle.start.toString()
            baseHeaderMap["endDate"] = bundle.end.toString()

            propagateEvent(
                Event.DownloadPdf(
                    fileName = "Card_Movimenti.pdf",
                    // The system property bravetro.balancePdfUrl points a run at another server (the backend stand-in).
                    url = System.getProperty("bravetro.balancePdfUrl") ?: "https://app.shop.example/api/account-balance-pdf",
                    headerMap = baseHeaderMap.toMap()
                )
            )
        }.manageErrorBottomSheet().filterOnlySuccess().launchIn(viewModelScope)
    }

    /**
     * Prepares the points picker with a range from one year ago to now. The collector stays active
     * in `viewModelScope`, so every later dictionary emission posts the bundle again.
     */
    fun showOperationsMonthYearBundleJob() = remoteTextRepository.dictionaryWrapperFlow.map { dictionary ->
        _monthYearBundleFlow.value = getMonthYearInfoBundle(
            dictionary,
            DateTime.now().minusYears(1).withZone(DateTimeZone.UTC),
            DATE_PICKER_POINT_TAG
        )
    }.launchIn(viewModelScope)

    /**
     * Flows to invoce a month/year picker configuration function
     */
    fun showExpensesMonthYearBundleJob() = remoteTextRepository.dictionaryWrapperFlow.map { dictionary ->
        _monthYearBundleFlow.value = getMonthYearInfoBundle(
            dictionary,
            DateTime.now().minusDays(330).withZone(DateTimeZone.UTC),
            DATE_PICKER_EXPENSES_TAG
        )
    }.launchIn(viewModelScope)


    /**
     * The tag sent in the bundle comes back here, and both tags update both intervals the same
     * way. Points always get the chosen month. Expenses get the chosen month unless it starts
     * before the month that was 330 days ago; in that case they get that month instead.
     */
    fun onMonthYearSelectedJob(): (DateTime, String) -> Unit = { selectedDateTime: DateTime, requestTag: String ->
        when (requestTag) {
            DATE_PICKER_EXPENSES_TAG,
            DATE_PICKER_POINT_TAG -> {
                // The earliest month allowed for expenses: the month containing the date 330 days
                // ago, from its first day at 00:00 UTC.
                val fixedExpensesInitialDateTime =
                    DateTime.now().minusDays(330).withZone(DateTimeZone.UTC)
                        .dayOfMonth().withMinimumValue().withTimeAtStartOfDay()
                val fixedExpensesEndDateTime =
                    DateTime.now().minusDays(330).withZone(DateTimeZone.UTC)
                        .dayOfMonth().withMaximumValue().withTimeAtStartOfDay()
                // Interval ends are the start of the month's last day, not its final moment.
                val newPointsIntervalStart =
                    selectedDateTime.dayOfMonth().withMinimumValue().withTimeAtStartOfDay()
                val newPointsIntervalEnd = selectedDateTime.dayOfMonth().withMaximumValue()
                    .withTimeAtStartOfDay()
                // The test uses the points start for both bounds, so start and end are clamped
                // together and always stay inside the same month.
                val finalExpensesInitialDateTime = when {
                    newPointsIntervalStart.isBefore(fixedExpensesInitialDateTime.millis) -> fixedExpensesInitialDateTime
                    else -> selectedDateTime.dayOfMonth().withMinimumValue().withTimeAtStartOfDay()
                }
                val finalExpensesEndDateTime = when {
                    newPointsIntervalStart.isBefore(fixedExpensesInitialDateTime.millis) -> fixedExpensesEndDateTime
                    else -> selectedDateTime.dayOfMonth().withMaximumValue().withTimeAtStartOfDay()
                }
                // A new value triggers a points request through `pointsResponseFlow`. Setting an
                // equal interval again causes no new request, because StateFlow ignores equal
                // values.
                _pointsTimestampFlow.value = TimestampIntervalBundle(
                    start = newPointsIntervalStart.millis, end = newPointsIntervalEnd.millis
                )
                // A new value triggers an expenses reload through the `init` block that watches
                // this flow.
                _expensesTimestampFlow.value = TimestampIntervalBundle(
                    start = finalExpensesInitialDateTime.millis, end = finalExpensesEndDateTime.millis
                )
            }
        }
    }

    /**
     * To be called once the picker has been shown, so the same bundle is not offered again.
     */
    fun monthYearPickerShown() {
        _monthYearBundleFlow.value = null
    }

    /**
     * Puts the card request section into `Loading` while the user data is refreshed, then restores
     * it.
     */
    fun refreshJob() = launchCoroutine {
        _refreshButtonFlow.emit(true)
        userRepository.performUserRefreshSuspend()
        _refreshButtonFlow.emit(false)
    }

    /**
     * The flag stays set until the next points response arrives.
     */
    fun showMoreMovementsClicked() {
        _loadMorePointsButtonPressedFlow.value = true
    }

    /**
     * Only the code shown here sets this flag. Nothing shown here resets it.
     */
    fun showMoreExpensesClicked() {
        _loadMoreExpensesButtonPressedFlow.value = true
    }

    /**
     * To load data for the expenses section
     */
    fun onExpensesTabSelectedJob(forceReload: Boolean) = launchCoroutine {
        // Makes sure an expenses interval exists. Setting the default for the first time triggers
        // the reload through the `init` block.
        val flow = _expensesTimestampFlow
        // A compare-and-set loop, so an interval picked at the same moment is not overwritten by
        // the default.
        while (true) {
            val currentValue = flow.value
            val newValue = currentValue ?: TimestampIntervalBundle.todayDefault
            // Writing an unchanged interval back would not emit, so a forced reload of an existing
            // interval has to be run directly here.
            if (currentValue != null && forceReload) {
                reloadExpensesResponseJob(currentValue)
            }
            // On success the loop ends. On failure another writer changed the value, so the loop
            // reads it again. Each retry can run the forced reload once more.
            if (flow.compareAndSet(currentValue, newValue))
                break
        }
    }

    fun onBalancePageSelected() {
        trackingHelper.trackPage_accountBalance()
    }

    fun onDetailPageSelected() {
        trackingHelper.trackPage_pointBalance()
    }

    /**
     * The emit suspends until the collector started in `init` receives it.
     */
    fun onPdfDownloadClicked() = launchCoroutine {
        expensesPDFRequestedFlow.emit(Unit)
    }

    /**
     * Sends a call event with the configured assistance number. If the remote config has no
     * number, it only logs an error.
     */
    fun onExpensesAssistanceCTAClick() = launchCoroutine {
        val contacts = remoteConfig.get().contacts
        contacts?.greenNumber?.let { greenNumber ->
            propagateEvent(CardDetailViewModel.Event.CallAssistance(greenNumber))
        } ?: Timber.e("Missing green number in config!")
    }

    /**
     * Turns point movements into rows sorted by `emissionDate`, oldest first. Each row gets a
     * date, a time in parentheses, a label, an icon, a points amount and the receipt total.
     */
    private fun convertMovementList(
        movementList: List<TogetherCardPointsGetResponse.Movements>, dictionary: DictionaryWrapper
    ): List<CardDetailUIState.Page.Movements.Tab.Points.Item> {
        val size = movementList.size

        // The comparator uses the sign of `first.emissionDate - second.emissionDate`, which gives
        // ascending order. `size` was read before sorting, and sorting does not change it.
        val movementList = movementList.sortedWith { first, second -> (first.emissionDate - second.emissionDate).compareTo(0) }
        val items = mutableListOf<CardDetailUIState.Page.Movements.Tab.Points.Item>()
        for (i in 0..<size) {
            val emissionDate = movementList[i].emissionDate
            val emissionDateToShow = Date(emissionDate)
            val date = DateUtils.convertDateToString(emissionDateToShow, DateUtils.DATE_FORMAT_DD_MM_YYYY)
            val time =
                "(" + DateUtils.convertDateToString(emissionDateToShow, DateUtils.DATE_FORMAT_HH_MM) + ")"
            val description: String
            val participation: String
            val spentIcon: Int
            description =
                dictionary.get("mobileapp_label_card_detail_movements_point_balance_points_spent")
            participation = movementList[i].totalReceipt.toString()
            spentIcon = R.drawable.regalo
            // For example, 12 points gives "12" followed by the points label. The sign of the
            // value is kept, so spent points show as negative.
            val amount = "${movementList[i].points} ${dictionary.get("mobileapp_label_card_detail_point_balance_points")}"

            // Positive points use the accumulated label and the `fill_1` icon. Zero or negative
            // points use the spent label and the gift icon.
            val accumulatedPoints: String = movementList[i].points.let {
                if (movementList[i].points > 0) {
                    //accumulated
                    dictionary.get("mobileapp_label_card_detail_movements_point_balance_accumulated_points")
                } else {
                    //spent
                    description
                }
            }
            val points: Int = movementList[i].points.let {
                if (movementList[i].points > 0) {
                    //accumulated
                    R.drawable.fill_1
                } else {
                    //spent
                    spentIcon
                }
            }

            val valueReceipt: String
            // A receipt total of exactly 0.0 is shown as "-". Any other value is shown with
            // `Double.toString`, so 25.5 becomes "25.5" after the euro label.
            if(movementList[i].totalReceipt == 0.0){
                valueReceipt = "-"
            }else {
                valueReceipt = participation
            }
            // Read inside the loop, so the euro label is looked up once per row.
            val euroSign = dictionary.get("mobileapp_text_label_euro")
            items.add(
                CardDetailUIState.Page.Movements.Tab.Points.Item(
                    points,
                    date,
                    time,
                    accumulatedPoints,
                    amount,
                    "$euroSign $valueReceipt",
                )
            )
        }
        return items.toList()
    }

    /**
     * Turns expenses into rows sorted by `emissionDate`, oldest first, using the same subtraction
     * comparator as the movement list.
     */
    private fun convertExpensesList(
        expenseList: List<TogetherCardExpensesGetResponse.Expenses>, dictionary: DictionaryWrapper
    ): List<CardDetailUIState.Page.Movements.Tab.Expenses.Item> {
        val expenseList = expenseList.sortedWith { first, second -> (first.emissionDate - second.emissionDate).compareTo(0) }
        val items = mutableListOf<CardDetailUIState.Page.Movements.Tab.Expenses.Item>()
        val size = expenseList.size
        for (i in 0..<size) {
            val emissionDate = Date(expenseList[i].emissionDate)
            val date: String = DateUtils.convertDateToString(
                emissionDate,
                DateUtils.DATE_FORMAT_DD_MM_YYYY
            )
            val time: String = DateUtils.convertDateToString(
                emissionDate,
                DateUtils.DATE_FORMAT_HH_MM
            )
            val euroSign = dictionary.get("mobileapp_text_label_euro")

            val itemDescription: String
            // Stored as shopName, while expense carries the amount with two decimals and the euro
            // sign.
            itemDescription = expenseList[i].pointOfSaleCompanyName.toString()

            // The amount has two decimals and is followed by two spaces and the euro label. The
            // time is wrapped in parentheses.
            items.add(
                CardDetailUIState.Page.Movements.Tab.Expenses.Item(
                    day = "$date",
                    hour = "($time)",
                    expense = formatValue2Decimal(expenseList[i].totalReceipt) + "  " + euroSign,
                    shopName = itemDescription
                )
            )
        }
        return items.toList()
    }

    /**
     * Formats the interval start as the full Italian month name and the four-digit year, separated
     * by a space. `SimpleDateFormat.format` accepts the `Long` as a millisecond `Number` and uses
     * the default time zone.
     */
    private fun getPickerLabel(startTimestamp: Long): String = "${
        SimpleDateFormat("MMMM", Locale.ITALIAN).format(startTimestamp)
    } ${
        SimpleDateFormat("yyyy", Locale.ITALIAN).format(startTimestamp)
    }"

    /**
     * Picks the first milestone from the balance: under 100 gives 50, under 500 gives 500,
     * anything else gives 1000. For example, 80 gives 50, 300 gives 500 and 700 gives 1000.
     */
    private fun getFirstMilestone(points: Int): Int {
        return when {
            points < 100 -> 50
            points < 500 -> 500
            else -> 1000
        }
    }

    companion object {
        private const val MIPREMIO_BANNER_IMAGE_BASE_PATH_KEY_CONADIT_URL = "\$conadit_url"
        /**
         * The picker request tags, sent in `InfoBundle.requestTag` and matched in
         * `onMonthYearSelectedJob`.
         */
        const val DATE_PICKER_EXPENSES_TAG = "date_picker_expenses_tag"
        const val DATE_PICKER_POINT_TAG = "date_picker_point_tag"
    }

    /**
     * Builds the picker configuration. Selection starts at now (UTC), the range runs from
     * `startDateTimeParam` to now, and labels come from the dictionary.
     */
    fun getMonthYearInfoBundle(dictionary: DictionaryWrapper, startDateTimeParam: DateTime, tagParam: String): InfoBundle {
        val bundle = InfoBundle()
        bundle.initDateTimeSelection = DateTime.now().withZone(DateTimeZone.UTC)
        bundle.startDateTime = startDateTimeParam
        bundle.endDateTime = DateTime.now().withZone(DateTimeZone.UTC)
        bundle.monthSelectionLabel = dictionary.get("mobileapp_label_select_month")
        bundle.yearSelectionLabel = dictionary.get("mobileapp_label_select_month")
        bundle.positiveButtonLabel = dictionary.get("mobileapp_button_ok")
        bundle.negativeButtonLabel = dictionary.get("mobileapp_button_close")
        bundle.bgColor = R.color.neutral_white
        bundle.mainColor = R.color.colorPrimary
        bundle.actionColor = R.color.grey_scale_primary
        // The tag comes back with the user's choice, so `onMonthYearSelectedJob` can tell which
        // picker answered.
        bundle.requestTag = tagParam
        return bundle
    }

}
