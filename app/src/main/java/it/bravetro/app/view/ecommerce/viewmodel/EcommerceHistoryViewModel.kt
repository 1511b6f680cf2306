/*
 * Builds the order history screen for two tabs, the receive tab and the withdraw tab, from
 * repository order lists, totals and errors, remote labels, remote config and the error
 * placeholder. Each tab flow becomes an Error, Empty or Filled state. pagerFlow pairs the two tabs
 * and decides, at most once, whether to open on the withdraw tab, and uiState merges that with the
 * toolbar and the fab. Filter edits stay in _filterListFlow until applyFilterJob sends the chosen
 * time to both repositories. The init blocks request the first page of each list and then keep the
 * in-app rating trigger in step with the selected tab's first order.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import androidx.lifecycle.viewModelScope
import it.bravetro.app.R
import it.bravetro.app.commons.data.Link
import it.bravetro.app.commons.extensions.capitalizeWords
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.extensions.toBold
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.NewECommerce
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrder
import it.bravetro.app.model.repository.EcommerceOrdersRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.utils.formatInCurrency
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper
import it.bravetro.app.view.ecommerce.common.IHeyBravetroViewModel
import it.bravetro.app.view.ecommerce.interfaces.IEcommerceOrderViewModel
import it.bravetro.app.view.ecommerce.state.EcommerceOrderInfoSheetState
import it.bravetro.app.view.ecommerce.state.EcommerceOrderPagerState
import it.bravetro.app.view.ecommerce.state.EcommerceOrderState
import it.bravetro.app.view.ecommerce.state.EcommerceOrdersFilterBottomSheetState
import it.bravetro.app.view.ecommerce.state.EcommerceOrdersFilterState
import it.bravetro.app.view.ecommerce.state.EcommerceOrdersState
import it.bravetro.app.view.ecommerce.state.OrderCardState
import it.bravetro.app.view.ecommerce.state.OrderState
import it.bravetro.app.view.ecommerce.trackings.EcommerceHistoryTrackingHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Receives every collaborator by injection. The overridden members satisfy IHeyBravetroViewModel,
 * InAppRatingTriggerPageViewModel and IEcommerceOrderViewModel, and the two generic arguments give
 * the base class an EcommerceOrdersState UI state with no event payload.
 */
class EcommerceHistoryViewModel @Inject constructor(
    errorPlaceholderHelper: ErrorPlaceholderHelper,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    internal val ecommerceOrdersRepository: EcommerceOrdersRepository,
    override val heyBravetroRedirectHelper: HeyBravetroViewModelHelper,
    val trackingHelper: EcommerceHistoryTrackingHelper,
    override val inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper
) : AComposeViewModel<EcommerceOrdersState, Unit>(), IEcommerceOrderViewModel,
    IHeyBravetroViewModel, InAppRatingTriggerPageViewModel {

    /**
     * Starts false and is set to true the first time pagerFlow picks a starting tab, so the
     * automatic switch happens at most once for the life of this view model. The Mutex makes the
     * read of the flag and its update one step if pagerFlow is collected more than once.
     */
    private var switchedOnStart = false
    private var switchedOnStartMutex = Mutex()

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block runs
     * before the flows below exist. It only starts the first page loads through the repository,
     * which is a constructor parameter.
     */
    init {
        updateReceiveJob()
        updateWithdrawJob()
    }

    private val toolbarFlow: Flow<BravetroTopBarState> =
        TopBarStateFlow(remoteTextRepository.getLabelFlow("mobileapp_label_orders_section_title"))

    /**
     * Stays active only while the info sheet is observed, and starts from an empty
     * EcommerceOrderInfoSheetState.
     */
    val infoSheetState: StateFlow<EcommerceOrderInfoSheetState> =
        InfoSheetFlow(remoteTextRepository.dictionaryWrapperFlow).stateInViewModelScopeWhileSubscribed(
            EcommerceOrderInfoSheetState()
        )

    /**
     * Rebuilds the whole receive tab whenever any of the six sources emits. It can therefore call
     * the repository URL getters again on a label, config or placeholder change, not only on a
     * list change.
     */
    private val receiveFlow: Flow<EcommerceOrderState.Receive> = combine(
        ecommerceOrdersRepository.receiveListFlow,
        ecommerceOrdersRepository.receiveTotalOrdersFlow,
        ecommerceOrdersRepository.receiveErrorFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        remoteConfig.flow,
        errorPlaceholderHelper.placeholderFlow
    ) { ordersList, totalOrders, errorState, labels, remoteConfig, placeholder ->
        val headerText =
            labels.get("mobileapp_label_orders_tab_order_and_receive")

        // An error from the repository takes precedence over any orders already loaded, and the
        // tab shows the placeholder's title, image and description instead.
        if (errorState != null) {
            return@combine EcommerceOrderState.Receive.Error(
                tabLabel = headerText,
                title = placeholder.title,
                imageResId = placeholder.imageResId,
                description = placeholder.description
            )
        }

        // The empty state links to the generic shop URL rather than the orders URL. Its image
        // comes from remote config and becomes an empty string when newECommerce or its images are
        // missing.
        if (ordersList.isEmpty()) {
            val reorderUrl = ecommerceOrdersRepository.getEcommerceUrlSuspend()
            return@combine EcommerceOrderState.Receive.Empty(
                tabLabel = labels.get("mobileapp_label_orders_tab_order_and_receive"),
                imageUrl = remoteConfig.newECommerce?.images?.get(
                    NewECommerce.Url.ORDERS.key
                ).orEmpty(),
                firstLabel = labels.get("mobileapp_label_orders_tab_order_and_receive_empty_first_text"),
                secondLabel = labels.get("mobileapp_label_orders_tab_order_and_receive_empty_second_text"),
                button = Link(
                    label = labels.get("mobileapp_label_orders_go_to_ecommerce_order_and_receive"),
                    url = reorderUrl
                )
            )
        }

        // Fetched once per recomputation and reused for the header's $url placeholder and for
        // every card's manage chip, so all cards in one emission share the same URL.
        val orderUrl = ecommerceOrdersRepository.getEcommerceOrdersUrlSuspend()

        EcommerceOrderState.Receive.Filled(
            tabLabel = headerText,
            header = Link(
                label = labels.get("mobileapp_label_orders_tab_order_and_receive_header").replace(
                    "\$url", orderUrl.url.orEmpty()
                )
            ),
            numberOfOrdersLabel = labels.get("mobileapp_label_orders_history_num_orders")
                .replace("\$nOrders", totalOrders.toString()),
            ordersList = ordersList.map {
                // Each card turns placeholders in the labels into real values. For example, an
                // order code "123" fills $order_number, and a missing totalPrice gives a null
                // totalOrderLabel rather than an empty one.
                OrderCardState(
                    state = orderStatusCard(
                        order = it,
                        dictionary = labels
                    ),
                    manageOrderChip = manageOrderChip(
                        order = it,
                        dictionary = labels,
                        amendExpirationDate = it.amendExpirationDate,
                        migrated = it.migrated,
                        urlInfo = UrlInfo(url = orderUrl.url),
                    ),
                    number = it.code.toString(),
                    numberLabel = labels.get("mobileapp_label_orders_history_order_title")
                        .replace("\$order_number", it.code.orEmpty()),
                    created = it.created,
                    placedOnLabel = "${
                        labels.get("mobileapp_label_orders_history_placed_on")
                    } ${it.created?.toFormattedDateTime().orEmpty().toBold()}",
                    totalOrderLabel = it.totalPrice?.let { price ->
                        "${
                            labels.get("mobileapp_label_orders_history_order_total")
                        } ${price.value?.toDouble().formatInCurrency().toBold()}"
                    },
                    deliveryDateTitleLabel = labels.get("mobileapp_label_orders_history_delivery_date"),
                    deliveryDateLabel = formatDeliveryDateLabel(
                        startTime = it.timeSlot?.startTime,
                        endTime = it.timeSlot?.endTime,
                    ).orEmpty(),
                    deliveryAddressIconResId = R.drawable.ic_online_shopping_delivery_address,
                    deliveryAddressTitleLabel = labels.get("mobileapp_label_orders_history_delivery_address"),
                    deliveryAddressLabel = it.deliveryAddress?.formattedAddress.orEmpty(),
                    deliveryAddressDetailTitleLabel = labels.get("mobileapp_label_orders_history_delivery_address_details"),
                    deliveryAddressDetailLabel = it.deliveryAddress?.let { deliveryAddress ->
                        "${deliveryAddress.firstName.orEmpty().capitalizeWords()} ${
                            deliveryAddress.lastName.orEmpty().capitalizeWords()
                        }\n" +
                                "${deliveryAddress.formattedAddress.orEmpty()}\n" +
                                "${deliveryAddress.cellphone.orEmpty()}\n" +
                                labels.get("mobileapp_label_orders_history_delivery_floor")
                                    .replace("\$floor", deliveryAddress.floor.toString()) + "\n" +
                                when {
                                    // Both flags are checked first, so an address with both lift
                                    // and reception shows the combined label and not one of the
                                    // single ones. When neither flag is true, an empty line is
                                    // still appended, so the number of lines in the detail text
                                    // stays the same.
                                    deliveryAddress.lift == true && deliveryAddress.reception == true -> labels.get(
                                        "mobileapp_label_orders_history_delivery_lift_and_reception"
                                    )

                                    deliveryAddress.lift == true -> labels.get("mobileapp_label_orders_history_delivery_lift_only")
                                    deliveryAddress.reception == true -> labels.get(
                                        "mobileapp_label_orders_history_delivery_reception_only"
                                    )

                                    else -> ""
                                } + "\n" +
                                deliveryAddress.building.orEmpty() + "\n" +
                                "\"${deliveryAddress.remarks.orEmpty()}\""
                    }.orEmpty(),
                    paymentStatusTitleLabel = labels.get("mobileapp_label_orders_history_payment_status"),
                    paymentStatusLabel = it.orderTransactionStatus.toLabel(labels),
                    seeDetailsLabel = labels.get("mobileapp_label_orders_history_order_see_details"),
                    hasNotOrderDetail = it.migrated == true
                )
            },
            loadOthersLabel = labels.get("mobileapp_label_orders_history_load_others"),
            loadOthersVisibility = ordersList.size < totalOrders
        )
    }

    /**
     * Mirrors receiveFlow for the withdraw tab. The differences are that the date title, icon and
     * both address fields come from the time slot's point of service, and that the payment label
     * depends on paymentInfo.
     */
    private val withdrawFlow: Flow<EcommerceOrderState.Withdraw> = combine(
        ecommerceOrdersRepository.withdrawListFlow,
        ecommerceOrdersRepository.withdrawTotalOrdersFlow,
        ecommerceOrdersRepository.withdrawErrorFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        remoteConfig.flow,
        errorPlaceholderHelper.placeholderFlow
    ) { ordersList, totalOrders, errorState, labels, remoteConfig, placeholder ->
        val headerText =
            labels.get("mobileapp_label_orders_tab_order_and_pickup")

        // As in the receive tab, a repository error hides any loaded orders and shows the
        // placeholder content.
        if (errorState != null) {
            return@combine EcommerceOrderState.Withdraw.Error(
                tabLabel = headerText,
                title = placeholder.title,
                imageResId = placeholder.imageResId,
                description = placeholder.description
            )
        }

        // The empty state links to the generic shop URL, like the receive tab's empty state, and
        // uses the same image key.
        if (ordersList.isEmpty()) {
            val reorderUrl = ecommerceOrdersRepository.getEcommerceUrlSuspend()
            return@combine EcommerceOrderState.Withdraw.Empty(
                tabLabel = labels.get("mobileapp_label_orders_tab_order_and_pickup"),
                imageUrl = remoteConfig.newECommerce?.images?.get(
                    NewECommerce.Url.ORDERS.key
                ).orEmpty(),
                firstLabel = labels.get("mobileapp_label_orders_tab_order_and_pickup_empty_first_text"),
                secondLabel = labels.get("mobileapp_label_orders_tab_order_and_pickup_empty_second_text"),
                button = Link(
                    label = labels.get("mobileapp_label_orders_go_to_ecommerce_order_and_pickup"),
                    url = reorderUrl
                )
            )
        }

        // Fetched once per recomputation and shared by the header's $url placeholder and every
        // card's manage chip.
        val orderUrl = ecommerceOrdersRepository.getEcommerceOrdersUrlSuspend()

        EcommerceOrderState.Withdraw.Filled(
            tabLabel = headerText,
            header = Link(
                label = labels.get("mobileapp_label_orders_tab_order_and_pickup_header").replace(
                    "\$url", orderUrl.url.orEmpty()
                )
            ),
            numberOfOrdersLabel = labels.get("mobileapp_label_orders_history_num_orders")
                .replace("\$nOrders", totalOrders.toString()),
            ordersList = ordersList.map {
                // The address label and the detail label both show the same point-of-service
                // formattedAddress. Both become empty when the time slot, point of service or
                // address is missing.
                OrderCardState(
                    state = orderStatusCard(
                        order = it,
                        dictionary = labels
                    ),
                    manageOrderChip = manageOrderChip(
                        order = it,
                        dictionary = labels,
                        amendExpirationDate = it.amendExpirationDate,
                        migrated = it.migrated,
                        urlInfo = UrlInfo(url = orderUrl.url)
                    ),
                    number = it.code.toString(),
                    numberLabel = labels.get("mobileapp_label_orders_history_order_title")
                        .replace("\$order_number", it.code.orEmpty()),
                    created = it.created,
                    placedOnLabel = "${
                        labels.get("mobileapp_label_orders_history_placed_on")
                    } ${it.created?.toFormattedDateTime().orEmpty().toBold()}",
                    totalOrderLabel = it.totalPrice?.let { price ->
                        "${
                            labels.get("mobileapp_label_orders_history_order_total")
                        } ${price.value?.toDouble().formatInCurrency().toBold()}"
                    },
                    deliveryDateTitleLabel = labels.get("mobileapp_label_orders_history_pickup_date"),
                    deliveryDateLabel = formatDeliveryDateLabel(
                        startTime = it.timeSlot?.startTime,
                        endTime = it.timeSlot?.endTime
                    ).orEmpty(),
                    deliveryAddressIconResId = R.drawable.ic_online_shopping_delivery_point,
                    deliveryAddressTitleLabel = labels.get("mobileapp_label_orders_history_pickup_point"),
                    deliveryAddressLabel = it.timeSlot?.pointOfService?.address?.formattedAddress.orEmpty(),
                    deliveryAddressDetailTitleLabel = labels.get("mobileapp_label_orders_history_store_details"),
                    deliveryAddressDetailLabel = it.timeSlot?.pointOfService?.address?.formattedAddress.orEmpty(),
                    paymentStatusTitleLabel = labels.get("mobileapp_label_orders_history_payment_status"),
                    paymentStatusLabel = if (it.paymentInfo != null) {
                        // When payment info exists, the card shows the transaction status.
                        it.orderTransactionStatus.toLabel(labels)
                    } else {
                        // Without payment info, the card falls back to the payment mode label.
                        it.orderPaymentMode.toLabel(labels)
                    },
                    seeDetailsLabel = labels.get("mobileapp_label_orders_history_order_see_details"),
                    hasNotOrderDetail = it.migrated == true
                )
            },
            loadOthersLabel = labels.get("mobileapp_label_orders_history_load_others"),
            loadOthersVisibility = ordersList.size < totalOrders
        )
    }

    /**
     * The pager items always come in this order, receive first and withdraw second. This holds
     * whatever switchOnStart says.
     */
    private val pagerFlow =
        combine(receiveFlow, withdrawFlow) { receive, withdraw ->
            var openWithdraw = false

            switchedOnStartMutex.withLock {
                // A decision is only made once the withdraw tab is Filled. If the receive tab is
                // still Error at that point, the else branch leaves the flag unset, so a later
                // emission can still decide.
                if (!switchedOnStart && withdraw is EcommerceOrderState.Withdraw.Filled) {
                    when (receive) {
                        is EcommerceOrderState.Receive.Filled -> {
                            switchedOnStart = true

                            // Compares the created values of the first card in each list, with a
                            // missing date counted as zero. For example, 100 for receive and 200
                            // for withdraw opens the withdraw tab, while equal values keep the
                            // receive tab.
                            val latestReceiveDate =
                                receive.ordersList.firstOrNull()?.created.orZero()
                            val latestWithdrawDate =
                                withdraw.ordersList.firstOrNull()?.created.orZero()

                            openWithdraw = latestReceiveDate < latestWithdrawDate
                        }

                        is EcommerceOrderState.Receive.Empty -> {
                            // With no receive orders and some withdraw orders, the screen always
                            // opens on the withdraw tab.
                            switchedOnStart = true
                            openWithdraw = true
                        }

                        else -> {}
                    }
                }
            }

            // switchOnStart is true only in the emission where the decision is made. Every later
            // emission reports false, so the UI is asked to switch tabs no more than once.
            EcommerceOrderPagerState(
                switchOnStart = openWithdraw,
                pagerItems = listOf(receive, withdraw)
            )
        }

    /**
     * Holds the filter options the user is editing but has not applied yet. A null value means the
     * options have been reset, and the update and dismiss jobs leave a null list as null.
     */
    internal val _filterListFlow: MutableStateFlow<List<EcommerceOrdersFilterState>?> =
        MutableStateFlow(null)

    /**
     * The apply button is enabled when an option is selected in the sheet or when the repository's
     * filter is anything other than ALL. This lets the user apply a change back to the default as
     * well. Labels are read again on every emission.
     */
    val filterState: StateFlow<EcommerceOrdersFilterBottomSheetState> =
        FilterListFlow(_filterListFlow.asStateFlow(), this)
            .combine(ecommerceOrdersRepository.filterFlow) { filterList, times ->
                val labels = remoteTextRepository.getLabelDictionarySuspend()
                val sheetTitle = labels.get("mobileapp_label_orders_filter_title")
                val applyButtonText = labels.get("mobileapp_label_orders_filter_button")
                EcommerceOrdersFilterBottomSheetState(
                    title = sheetTitle,
                    filterList = filterList,
                    button = ButtonState(
                        label = applyButtonText,
                        isEnabled = isFilterSelectedSuspend() || times != EcommerceOrder.Time.ALL
                    ),
                    resetLabel = labels.get("mobileapp_label_orders_filter_reset"),
                )
            }.stateInViewModelScopeWhileSubscribed(EcommerceOrdersFilterBottomSheetState())

    /**
     * Runs on the base class dispatcher. getSelectedFilterSuspend and the fab both read the
     * selected option from this flow.
     */
    private val selectedFilterFlow = FilterSelectFlow(_filterListFlow.asStateFlow()).flowOn(dispatcher)

    private val isFilterSelectedFlow = FilterFlagFlow(selectedFilterFlow)

    /**
     * distinctUntilChanged stops uiState from re-emitting when the fab inputs change but give the
     * same fab state.
     */
    private val fabFlow =
        combine(
            ReceiveFilledFlow(receiveFlow),
            WithdrawFilledFlow(withdrawFlow),
            isFilterSelectedFlow,
            ::filterFabState
        ).distinctUntilChanged()

    /**
     * Combines the toolbar, pager and fab into the screen state. It stays active only while
     * observed, starting from an empty EcommerceOrdersState.
     */
    override val uiState: StateFlow<EcommerceOrdersState> =
        combine(toolbarFlow, pagerFlow, fabFlow) { state, pager, fab ->
            EcommerceOrdersState(state, pager, fab)
        }.stateInViewModelScopeWhileSubscribed(
            EcommerceOrdersState()
        )

    /**
     * False means the receive tab is selected. It must be declared before the init block below,
     * because that block reads it, and Kotlin initializes members in declaration order.
     */
    private val isWithdrawSelected: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // Defers or clears the in-app rating trigger based on the state of the latest order of the selected page
        combine(
            isWithdrawSelected,
            receiveFlow,
            withdrawFlow
        ) { isWithdraw, receive, withdraw ->
            val orderState = when {
                // Only the first card of the selected tab is checked, and only when that tab is
                // Filled. Otherwise the block returns early and changes nothing.
                !isWithdraw && receive is EcommerceOrderState.Receive.Filled -> {
                    receive.ordersList.firstOrNull()
                }

                isWithdraw && withdraw is EcommerceOrderState.Withdraw.Filled -> {
                    withdraw.ordersList.firstOrNull()
                }

                else -> null
            } ?: return@combine

            when (orderState.state) {
                is OrderState.Confirmed, is OrderState.InPreparation,
                is OrderState.ReadyForPickUp, is OrderState.Delivering,
                is OrderState.Withdrawn, is OrderState.Delivered -> {
                    // These states make the helper defer the rating trigger for going back to the
                    // Home or Profile destinations.
                    inAppRatingTriggerPageHelper.deferTriggerInAppRatingOnBack(
                        BravetroGraph.HomeGraph.Home::class,
                        BravetroGraph.ProfileGraph.Profile::class
                    )
                }

                is OrderState.NotDelivered, is OrderState.NotWithdrawn,
                is OrderState.ReadyForDelivery, is OrderState.ToReschedule,
                is OrderState.Canceled, is OrderState.Delayed, null -> {
                    // These states, which are problem or cancelled outcomes, remove any deferred
                    // rating trigger.
                    inAppRatingTriggerPageHelper.clearDeferredTriggers()
                }
            }
        }.filterOnlySuccess().launchIn(viewModelScope)
    }

    /**
     * Drives the rating collector in the init block above. It does not change pagerFlow, whose
     * starting tab is decided separately.
     */
    fun onPageSelect(isWithdraw: Boolean) {
        isWithdrawSelected.value = isWithdraw
    }

    /**
     * Each call asks the repository for the next receive page. loadOthersVisibility stays true
     * while loaded orders are fewer than the total, for example 20 loaded of 35.
     */
    fun updateReceiveJob(): Job = launchCoroutineWithLoading {
        ecommerceOrdersRepository.loadNextReceiveSuspend()
    }

    /**
     * Each call asks the repository for the next withdraw page. It is the withdraw counterpart of
     * updateReceiveJob.
     */
    fun updateWithdrawJob(): Job = launchCoroutineWithLoading {
        ecommerceOrdersRepository.loadNextWithdrawSuspend()
    }

    fun redirectToHeyBravetroJob(urlInfo: UrlInfo): Job = launchCoroutineWithLoading {
        heyBravetroRedirectHelper.redirectToEcommerceSuspend(urlInfo)
    }

    /**
     * Sends the chosen time to both repositories under one loading state.
     */
    fun applyFilterJob(): Job = launchCoroutineWithLoading {
        val selectedFilter = getSelectedFilterSuspend()

        // The selected option's time is used first, and the remote config default filter is used
        // next. If neither exists, nothing is filtered and the job ends.
        val default = selectedFilter?.let {
            selectedFilter.time
        } ?: remoteConfig.get().newECommerce?.ordersFilter?.getDefaultFilter() ?: return@launchCoroutineWithLoading

        // Both tabs are filtered at the same time, and joinAll keeps the loading state until both
        // repository calls finish.
        setOf(
            launch {
                ecommerceOrdersRepository.filterReceiveSuspend(default)
            },
            launch {
                ecommerceOrdersRepository.filterWithdrawSuspend(default)
            }
        ).joinAll()
    }

    /**
     * Works as a toggle. Tapping the option that is already selected clears every selection, and
     * tapping another option selects only that one.
     */
    fun updateFilterJob(id: EcommerceOrder.Time): Job = launchCoroutine {
        val selectedFilter = getSelectedFilterSuspend()

        val deselectAll = selectedFilter?.time == id

        _filterListFlow.update { currentList ->
            currentList?.map {
                it.copy(isSelected = it.time == id && !deselectAll)
            }
        }
    }

    /**
     * Clears the edited options by setting the list to null. The repository's applied filter does
     * not change.
     */
    fun resetFilterJob(): Job = launchCoroutine {
        _filterListFlow.emit(null)
    }

    /**
     * Throws away unapplied edits by marking only the option whose time matches the filter the
     * repository has already applied.
     */
    fun dismissFilterJob(): Job = launchCoroutine {
        val selectedFilter = ecommerceOrdersRepository.getAppliedFilterSuspend()

        _filterListFlow.update { currentList ->
            currentList?.map {
                it.copy(isSelected = it.time == selectedFilter)
            }
        }
    }

    /**
     * Loads the detail of one order by its code while the loading state is shown.
     */
    fun getOrderDetailJob(code: String): Job = launchCoroutineWithLoading {
        ecommerceOrdersRepository.getOrderDetailSuspend(code)
    }

    /**
     * Suspends until selectedFilterFlow emits and returns that first value, which may be null when
     * nothing is selected.
     */
    private suspend fun getSelectedFilterSuspend() = selectedFilterFlow.first()

    /**
     * Reads the first value of isFilterSelectedFlow, which the filter sheet uses to decide whether
     * the apply button is enabled.
     */
    private suspend fun isFilterSelectedSuspend() = isFilterSelectedFlow.first()

    companion object {
        // Identifier string for the toolbar's info action.
        const val TOOLBAR_ACTION_ID_INFO = "TOOLBAR_ACTION_ID_INFO"
    }
}
