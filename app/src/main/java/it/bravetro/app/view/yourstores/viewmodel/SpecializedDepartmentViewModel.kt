/*
 * Works out which specialized department a store service belongs to, and builds the screen state
 * for one department of one store. getDepartmentType matches the service's dictionary title
 * against the keys of the remote-config signboards. The view model loads the store named by the
 * route's anacanId and reads the department from the route. It then combines the top bar, the
 * leaflets and the dictionary texts into uiState, which is built from the first specialized
 * service whose derived type equals the route's department. Leaflets are requested only for the
 * parapharmacy department, and each user action sends its tracking call before it propagates an
 * Event.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.util.Locale
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.toResult
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.LeafletListDetailResponse
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.leaflets.state.LeafletCardsListUIState
import it.bravetro.app.view.yourstores.state.SpecializedDepartmentUIState
import it.bravetro.app.view.yourstores.trackings.SpecializedDepartmentTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull

/**
 * The match ignores case, using the default locale. Optician keys are checked before pharmacy
 * keys, so a title listed under both gives OPTICIAN. Example: the label "a_" builds the key
 * "a_title"; if the dictionary maps it to "Vision" and the optician keys include "VISION", the
 * result is OPTICIAN.
 */
fun getDepartmentType(
    dictionary: DictionaryWrapper,
    config: RemoteConfigModel,
    label: String
): DepartmentType {
    // The key is the label followed directly by "title", with no separator in between.
    val keyTitle = label + "title"
    // A value equal to its own key counts as a missing title
    val title: String =
        dictionary.get(keyTitle)?.takeIf { keyTitle != it } ?: ""
    val lowerTitle = title.lowercase(Locale.getDefault())
    return when {
        config.storeSpecialSignboards?.optician?.keys.orEmpty()
            .map { it.lowercase(Locale.getDefault()) }.contains(lowerTitle) -> {
            DepartmentType.OPTICIAN
        }
        config.storeSpecialSignboards?.pharmacy?.keys.orEmpty()
            .map { it.lowercase(Locale.getDefault()) }.contains(lowerTitle) -> {
            DepartmentType.PARAPHARMACY
        }
        else -> {
            DepartmentType.OTHERS
        }
    }
}

class SpecializedDepartmentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val storesRepository: StoresRepository,
    private val leafletRepository: LeafletRepository,
    private val trackingHelper: SpecializedDepartmentTrackingHelper,
) : AComposeViewModel<SpecializedDepartmentUIState, SpecializedDepartmentViewModel.Event>() {

    /**
     * Decoded from the saved navigation route, this supplies anacanId and departmentType for the
     * whole life of the screen.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.StoreDetailGraph.SpecializedDepartment>()

    /**
     * This flow emits once. A null store becomes an exception inside the flow because of the !!.
     * Only values that pass filterOnlySuccess reach uiState, so uiState produces nothing new until
     * the store has loaded.
     */
    private val storeFlow = flow {
        emit(storesRepository.getStoreFromAnacanIdSuspend(args.anacanId)!!)
    }.manageLoading().manageErrorBottomSheet().filterOnlySuccess()

    /**
     * The department never changes for this screen. Every collector, including the first() calls
     * in the jobs below, sees this same single value.
     */
    private val departmentType = flowOf(args.departmentType)

    /**
     * The tracking calls run inside the combine, so they fire again on every new dictionary value
     * and on every new collection. OTHERS gets an empty title and sends no tracking.
     */
    private val topBarStateFlow = combine(
        departmentType,
        remoteTextRepository.dictionaryWrapperFlow
    ) { type, dictionaryWrapper ->
        when (type) {
            DepartmentType.PARAPHARMACY -> {
                trackingHelper.trackState_PageParapharmacy()
                BravetroTopBarState(
                    title = dictionaryWrapper["mobileapp_label_parapharmacy_title"]
                )
            }

            DepartmentType.OPTICIAN -> {
                trackingHelper.trackState_PageOptician()
                BravetroTopBarState(
                    title = dictionaryWrapper["mobileapp_label_optician_title"]
                )
            }

            else -> BravetroTopBarState(title = "")
        }
    }

    // Leaflets are only loaded for the parapharmacy department; missing or empty lists emit nothing
    private val leafletFlow = departmentType.mapNotNull { type ->
        if (type != DepartmentType.PARAPHARMACY) return@mapNotNull null
        // This reads the config as it is right now rather than observing remoteConfig.flow. A
        // missing flyer parameter leaves leaflets null, so nothing is emitted.
        val flyerApiParam = remoteConfig.get().storeSpecialSignboards?.pharmacy?.flyerAPIParameter
        val leaflets = flyerApiParam?.let {
            leafletRepository.getLeafletListSpecializedDepartmentSuspend(it).leaflets.orEmpty()
        }
        if (leaflets.isNullOrEmpty()) null else leaflets
    }.toResult()

    /**
     * The null initial value means a parapharmacy state first shows leafletCard as null, until the
     * leaflet request settles into a success or failure Result.
     */
    private val leafletStateFlow = leafletFlow.combine(
        remoteTextRepository.dictionaryWrapperFlow,
        ::getLeafletUiState
    ).stateInViewModelScopeWhileSubscribed(initialValue = null)

    /**
     * This keeps only the store services that have a portal URL and whose dictionary-derived type
     * equals the route's department, and takes the first one that yields a state. For OTHERS, or
     * when no service matches, the when gives null, filterNotNull drops it, and the screen keeps
     * the empty Parapharmacy initial state.
     */
    override val uiState = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteConfig.flow,
        storeFlow,
        departmentType,
        topBarStateFlow,
        leafletStateFlow,
    ) { dictionaryWrapper, remoteModel, store, department, topBarState, leafletUiState ->
        store.serviceList.orEmpty()
            .filter { it.isSpecializedDepartment() }
            .filter { getDepartmentType(dictionaryWrapper, remoteModel, it.label.orEmpty()) == department }
            .firstNotNullOfOrNull { item ->
                when (department) {
                    // This is the only branch that carries the leaflet card. The optician branch
                    // shows a banner in its place.
                    DepartmentType.PARAPHARMACY -> {
                        SpecializedDepartmentUIState.Parapharmacy(
                            topBarState = topBarState,
                            imageUrl = item.imagePath.orEmpty(),
                            subtitle = dictionaryWrapper["mobileapp_label_parapharmacy_subtitle"],
                            description = dictionaryWrapper["mobileapp_label_store_detail_parapharmacy_description"],
                            textLineOverButton = dictionaryWrapper["mobileapp_label_store_detail_parapharmacy_text_over_button"],
                            bottomButton = ButtonState(
                                label = dictionaryWrapper["mobileapp_label_store_detail_department_specialized_search_store_button"],
                            ),
                            leafletCard = leafletUiState,
                            underLeafletText = dictionaryWrapper["mobileapp_label_store_detail_parapharmacy_leaflet_short_description"],
                        )
                    }

                    // The banner links to the service's portal URL, which is the same field that
                    // made this item count as specialized.
                    DepartmentType.OPTICIAN -> {
                        SpecializedDepartmentUIState.Optician(
                            topBarState = topBarState,
                            imageUrl = item.imagePath.orEmpty(),
                            subtitle = dictionaryWrapper["mobileapp_label_optician_subtitle"],
                            description = dictionaryWrapper["mobileapp_label_store_detail_optician_description"],
                            textLineOverButton = dictionaryWrapper["mobileapp_label_store_detail_optician_text_over_button"],
                            bottomButton = ButtonState(
                                label = dictionaryWrapper["mobileapp_label_store_detail_department_specialized_search_store_button"],
                            ),
                            banner = SpecializedDepartmentUIState.Optician.Banner(
                                bannerLabelUrl = item.portalUrl.orEmpty(),
                                bannerDescriptionText = dictionaryWrapper["mobileapp_label_store_detail_optician_banner_title"],
                                bannerDiscoverText = dictionaryWrapper["mobileapp_label_store_detail_optician_banner_explore"],
                            )
                        )
                    }

                    else -> null
                }
            }
    }.filterNotNull().stateInViewModelScopeWhileSubscribed(
        initialValue = SpecializedDepartmentUIState.Parapharmacy()
    )

    /**
     * The mapping is delegated to LeafletCardsListUIState, which turns both a failed Result and a
     * successful one into a card state.
     */
    private fun getLeafletUiState(
        leafletsResult: Result<List<LeafletListDetailResponse>>,
        dictionaryWrapper: DictionaryWrapper
    ) = LeafletCardsListUIState.getFilledPlaceholder(leafletsResult, dictionaryWrapper)

    fun openLeafletPdfJob(leafletId: String) = launchCoroutine {
        // leafletFlow is cold, so first() runs the leaflet request again rather than reading the
        // shown list. The PDF URL is that of the tapped leaflet, or empty when it isn't there.
        val pdfUrl = leafletFlow.first().getOrNull()?.firstOrNull { it.leafletId == leafletId }?.pdfUrl.orEmpty()
        // Tracking gets the resolved URL, which may be empty, before the event is sent.
        trackingHelper.trackAction_TapItemLeafletParapharmacy(pdfUrl, leafletId)
        Event.OpenLeafletPdf(
            leafletId = leafletId,
            pdfUrl = pdfUrl,
        ).also { propagateEvent(it) }
    }

    /**
     * The URL is always marked as external. Tracking runs before the event is propagated.
     */
    fun openWebviewJob(url: String) = launchCoroutine {
        Event.OpenWebview(
            url = UrlInfo(
                url = url,
                isExternal = true
            )
        ).also {
            trackingHelper.trackAction_TapItemCardOptician(url)
            propagateEvent(it)
        }
    }

    fun openChangeStoreJob() = launchCoroutine {
        // This takes the single route value, so the event always carries the department this
        // screen was opened for.
        val type = departmentType.first()

        // Only the two known departments are tracked. OTHERS still emits ChangeStore, just without
        // a tracking call.
        when (type) {
            DepartmentType.PARAPHARMACY -> trackingHelper.trackAction_TapCTASeachStoreParapharmacy()
            DepartmentType.OPTICIAN -> trackingHelper.trackAction_TapCTASeachStoreOptician()
            else -> Unit
        }

        propagateEvent(Event.ChangeStore(type))
    }

    /**
     * A service counts as a specialized department only when it has a non-empty portalUrl.
     */
    private fun ShopResponse.DepartmentServiceItem.isSpecializedDepartment() =
        portalUrl.isNullOrEmpty().not()

    /**
     * These are one-off actions handed to the UI through propagateEvent, one for each public job
     * method above.
     */
    sealed interface Event {
        data class ChangeStore(
            val departmentType: DepartmentType,
        ) : Event

        data class OpenLeafletPdf(
            val leafletId: String,
            val pdfUrl: String,
        ) : Event

        data class OpenWebview(
            val url: UrlInfo,
        ) : Event
    }
}
