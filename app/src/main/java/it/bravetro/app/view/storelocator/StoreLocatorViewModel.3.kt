package it.bravetro.app.view.storelocator

import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.inappmessages.modelview.InAppMessageModelView
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.Pair

class StoreLocatorViewModel(
    private val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    override val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper
) : AComposeViewModel<StoreLocatorState, StoreLocatorViewModel.Event>(),
    InAppRatingUnderpageViewModel {
    ////////////
    // CONTEXT
    ////////////
    private var fromSearch = false

    // Guards every read and write of fromSearch
    private val fromSearchMutex = Mutex()

    ////////////////////////
    // STATE FLOWS
    ////////////////////////
    private lateinit var filterListModelViewFlow: Flow<StoreLocatorFilterListModelView>
    /**
     * Exposed read-only; only this view model assigns the flow.
     */
    lateinit var storesListFlow: Flow<List<StoreLocatorItemModelView>>
        private set

    private lateinit var geolocationResultFlow: Flow<GeolocationResult>
    lateinit var isPositionAvailableFlow: Flow<Boolean>
        private set
    lateinit var mapCameraBundleFlow: Flow<StoreLocatorMapCameraBundle>
        private set
    lateinit var mapInfoWindowFlow: Flow<StoreLocatorItemModelView>
        private set
    lateinit var mapPinnedShopFlow: Flow<StoreLocatorItemModelView>
        private set
    lateinit var storeSelectedFlow: StateFlow<StoreLocatorItemModelView>
        private set
    lateinit var currentPageFlow: Flow<StoreLocatorPagerItem>
        private set
    lateinit var searchbarFlow: Flow<StoreLocatorSearchbarModelView>
        private set
    internal lateinit var filterSelectedListFlow: Flow<List<StoreLocatorFilterItemModelView>>
        private set

    lateinit var mapSnackbarFlow: Flow<InAppMessageModelView>
        private set
    lateinit var filterSchedulesSelectedListStringFlow: Flow<StoreLocatorFilterSelectedListStringBundle>
        private set
    lateinit var filterShowResultButtonFlow: Flow<Pair<Boolean, String>>
        private set

    /////////////////
    // STATE VALUES
    /////////////////
    override lateinit var uiState: StateFlow<StoreLocatorState>
        protected set

    /**
     * Each getter takes one emission via first() and suspends until the flow produces it. The
     * lateinit flows must be assigned before any getter runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private suspend fun getStoresListSuspend(): List<StoreLocatorItemModelView> =
        storesListFlow.first()

    private suspend fun getPositionSuspend(): GeolocationResult =
        geolocationResultFlow.first()

    suspend fun getIsPositionAvailableSuspend(): Boolean =
        isPositionAvailableFlow.first()

    suspend fun getFilterListModelViewSuspend(): StoreLocatorFilterListModelView =
        filterListModelViewFlow.first()

    suspend fun getCurrentPageSuspend(): StoreLocatorPagerItem =
        currentPageFlow.first()

    /**
     * Counts a single snapshot of the list; later emissions are not reflected.
     */
    suspend fun getStoresListSizeSuspend(): Int =
        getStoresListSuspend().size

    /**
     * Applied means at least one selected filter; an empty selection reports false.
     */
    suspend fun isFilterAppliedSuspend(): Boolean =
        filterSelectedListFlow.first().isNotEmpty()

    internal suspend fun flagFromSearchSuspend() {
        fromSearchMutex.withLock {
            fromSearch = true
        }
    }

    /**
     * Read under the same mutex as the write in flagFromSearchSuspend, so a concurrent caller sees
     * either the old or the new value, never a torn one.
     */
    suspend fun isFromSearchbarSuspend(): Boolean =
        fromSearchMutex.withLock {
            fromSearch
        }

    /**
     * The repository call runs on dispatcher rather than on the caller's context.
     */
    suspend fun getPrivacyPdfUrl(): String = withContext(dispatcher) {
        userRepository.getPrivacyPdfSuspend(remoteConfig.get())
    }

    // Rebuilds the accordion's label from its checked items and returns the bundle used
    suspend fun updateAccordionListStringBundleSuspend(
        item: StoreLocatorFilterItemModelView.Accordion
    ): StoreLocatorFilterSelectedListStringBundle = withContext(dispatcher) {
        // Only checked items shape the label. The item's labelStyle and listString are changed in
        // place, so anyone holding this item sees the new label as well as the returned bundle.
        val bundle = item.list.filter { it.isChecked }.selectedListStringBundle
        item.labelStyle = bundle.mainLabelStyle
        item.listString = bundle.listLabel
        bundle
    }
}
