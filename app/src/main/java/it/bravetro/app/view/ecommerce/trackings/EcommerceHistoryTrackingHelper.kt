/*
 * Tracks the online order history: page and filter screen states, tab taps, CTA taps and filter
 * results. tapSuTab and risultatiFiltroOrdini run on the injected analytics scope and share the
 * current tab through a StateFlow, so the filter-results event reports the order total of the tab
 * tapped last. The first tab tap only updates that tab and is not sent, and a mutex guards this
 * check. The other methods call TrackingManager directly and share no state.
 */
package it.bravetro.app.view.ecommerce.trackings

import it.bravetro.app.model.di.AnalyticsScope
import it.bravetro.app.model.repository.EcommerceOrdersRepository
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackState
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.tracking.abstracts.fromBravetroApp
import it.bravetro.app.view.ecommerce.state.EcommerceOrderState
import it.bravetro.app.view.ecommerce.state.EcommerceOrdersFilterState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Classe di helper per il tracking delle funzionalità dello storico degli ordini
 */
class EcommerceHistoryTrackingHelper @Inject constructor(
    @AnalyticsScope
    val analyticsScope: CoroutineScope,
    private val ecommerceOrdersRepository: EcommerceOrdersRepository
) {

    /**
     * Serialises the read and clear of isFirstTapOnTab, so two tab taps launched at the same
     * moment cannot both see the first tap and both skip tracking.
     */
    private var isFirstTapOnTabMutex = Mutex()

    /**
     * Starts true for each helper instance; the first tapSuTab clears it and nothing sets it back.
     */
    private var isFirstTapOnTab = true

    /**
     * Starts at 0, so filter results sent before any tab tap report the receive total.
     */
    private val _tabFlow = MutableStateFlow(0)

    private val tabFlow = _tabFlow.asStateFlow()

    fun paginaOrdiniSpesaOnline() {
        TrackingManager.trackState(
            EcommerceTrackingConstants.STATE_ORDINI_SPESA_ONLINE
        )
    }

    /**
     * Launched on analyticsScope and returns its Job; inside the coroutine the tab update always
     * comes before the tracking step.
     */
    fun tapSuTab(item: EcommerceOrderState) = analyticsScope.launch {

        // This is set before the first-tap check, so even the untracked first tap sets the tab
        // used by risultatiFiltroOrdini. Receive.Filled, Receive.Empty and Receive.Error give 0;
        // every other state gives 1.
        _tabFlow.emit(
            when (item) {
                is EcommerceOrderState.Receive.Filled, is EcommerceOrderState.Receive.Empty,
                is EcommerceOrderState.Receive.Error -> 0
                else -> 1
            }
        )

        isFirstTapOnTabMutex.withLock {
            // Example: tapping Withdraw.Filled and then Receive.Empty means the first tap only
            // sets the tab to 1, while the second sets it to 0 and sends the "Ordina e Ricevi"
            // action.
            if (isFirstTapOnTab) {
                isFirstTapOnTab = false
                // Returning from the launch lambda inside withLock still releases the mutex,
                // because withLock unlocks in a finally block.
                return@launch // Il primo tap sulla tab non viene tracciato
            }

            // Error states send nothing, even though the tab index was already updated above.
            when (item) {
                is EcommerceOrderState.Receive.Filled, is EcommerceOrderState.Receive.Empty ->
                    TrackingManager.trackAction(
                        actionName = EcommerceTrackingConstants.ACTION_TAB_ORDINA_E_RICEVI
                    )

                is EcommerceOrderState.Withdraw.Filled, is EcommerceOrderState.Withdraw.Empty ->
                    TrackingManager.trackAction(
                        actionName = EcommerceTrackingConstants.ACTION_TAB_ORDINA_E_RITIRA
                    )

                is EcommerceOrderState.Receive.Error, is EcommerceOrderState.Withdraw.Error -> {}
            }
        }
    }

    fun tapSuCtaVaiSuHeyBravetro(
        isReceive: Boolean,
        isEmpty: Boolean,
        url: String?
    ) {
        // isEmpty picks the spesa online CTA, otherwise My Bravetro. A null url is passed to
        // fromBravetroApp as an empty string.
        TrackingManager.trackAction(
            if (isEmpty) EcommerceTrackingConstants.ACTION_CTA_VAI_A_SPESA_ONLINE else
                EcommerceTrackingConstants.ACTION_CTA_VAI_A_MY_BRAVETRO, contextData = arrayOf(
                EcommerceTrackingConstants.CDN_NOME_SEZIONE to if (isReceive) EcommerceTrackingConstants.CDV_TAB_ORDINA_E_RICEVI
                else EcommerceTrackingConstants.CDV_TAB_ORDINA_E_RITIRA,
                EcommerceTrackingConstants.CDN_EXIT_LINK to url.orEmpty().fromBravetroApp()
            )
        )
    }

    fun tapSuCtaDettaglioOrdine(
        isReceive: Boolean,
        state: String,
        orderId: String
    ) {
        // isReceive chooses which tab is sent as the section name; state and orderId are passed
        // through unchanged.
        TrackingManager.trackAction(
            EcommerceTrackingConstants.ACTION_CTA_DETTAGLIO_ORDINE,
            contextData = arrayOf(
                EcommerceTrackingConstants.CDN_NOME_SEZIONE
                        to if (isReceive) EcommerceTrackingConstants.CDV_TAB_ORDINA_E_RICEVI
                else EcommerceTrackingConstants.CDV_TAB_ORDINA_E_RITIRA,
                EcommerceTrackingConstants.CDN_STATO_ORDINE to state,
                EcommerceTrackingConstants.CDN_ID_ORDINE to orderId
            )
        )
    }

    fun tapSuCtaGestisciOrdine(
        isReceive: Boolean,
        isOrderAgain: Boolean,
        state: String,
        orderId: String,
        exitLink: String
    ) {
        // Uses the same section choice as tapSuCtaDettaglioOrdine; isOrderAgain switches only the
        // action name, and the context keys stay the same.
        TrackingManager.trackAction(
            if (isOrderAgain) EcommerceTrackingConstants.ACTION_CTA_ORDINA_DI_NUOVO
            else EcommerceTrackingConstants.ACTION_CTA_GESTISCI_ORDINE,
            contextData = arrayOf(
                EcommerceTrackingConstants.CDN_NOME_SEZIONE
                        to if (isReceive) EcommerceTrackingConstants.CDV_TAB_ORDINA_E_RICEVI
                else EcommerceTrackingConstants.CDV_TAB_ORDINA_E_RITIRA,
                EcommerceTrackingConstants.CDN_STATO_ORDINE to state,
                EcommerceTrackingConstants.CDN_ID_ORDINE to orderId,
                EcommerceTrackingConstants.CDN_EXIT_LINK to exitLink
            )
        )
    }

    fun tapSuIconaFiltro() {
        TrackingManager.trackAction(
            EcommerceTrackingConstants.ACTION_ITEM_FILTRI_ORDINE
        )
    }

    fun paginaFiltroOrdini() {
        TrackingManager.trackState(
            EcommerceTrackingConstants.STATE_FILTRI_ORDINE
        )
    }

    fun tapSuCtaApplicaFiltro(filters: List<EcommerceOrdersFilterState>) {
        // Only the label of the first selected filter is sent, even if more than one is selected.
        TrackingManager.trackAction(
            actionName = EcommerceTrackingConstants.ACTION_CTA_APPLICA_FILTRO_ORDINI,
            contextData = arrayOf(
                EcommerceTrackingConstants.CDN_FILTRO_ORDINE to filters.getAppliedFilter()
            )
        )
    }

    /**
     * Reads the current tab without waiting, since a StateFlow always holds a value. It then
     * suspends until the matching repository total flow emits and sends that first value as text.
     */
    fun risultatiFiltroOrdini(filters: List<EcommerceOrdersFilterState>) =
        analyticsScope.launch {
            when (tabFlow.first()) {
                // Tab 0 reports the receive total under the receive key; tab 1 below uses the
                // withdraw total and key under the same state name.
                0 -> TrackingManager.trackState(
                    stateName = EcommerceTrackingConstants.STATE_RISULTATI_FILTRO_ORDINI,
                    contextData = arrayOf(
                        EcommerceTrackingConstants.CDN_FILTRO_ORDINE to filters.getAppliedFilter(),
                        EcommerceTrackingConstants.CDN_NUMERO_RISULTATI_RICERCA_RICEVI
                                to ecommerceOrdersRepository.receiveTotalOrdersFlow.first()
                            .toString()
                    )
                )

                1 -> TrackingManager.trackState(
                    stateName = EcommerceTrackingConstants.STATE_RISULTATI_FILTRO_ORDINI,
                    contextData = arrayOf(
                        EcommerceTrackingConstants.CDN_FILTRO_ORDINE to filters.getAppliedFilter(),
                        EcommerceTrackingConstants.CDN_NUMERO_RISULTATI_RICERCA_RITIRA
                                to ecommerceOrdersRepository.withdrawTotalOrdersFlow.first()
                            .toString()
                    )
                )

                else -> {}
            }
        }

    /**
     * Returns the label of the first selected filter, or an empty string if none is selected or
     * its label is null; for example [A off, B on, C on] gives "B".
     */
    private fun List<EcommerceOrdersFilterState>.getAppliedFilter(): String =
        firstOrNull { it.isSelected }?.label.orEmpty()
}
