/*
 * Sends analytics events for the favorite-products screen through TrackingManager: the page view,
 * tab switches, call-to-action taps and heart-icon removals. Tab and flyer-section events run on
 * the injected analytics coroutine scope and hand back the launched Job, while the page and
 * online-shopping events are tracked directly on the caller's thread. Flyer events look up the
 * store by anacanId to attach a cooperative code. The flyer removal also loads the product and
 * four cached configurations to build a product string. The state shared between calls is the
 * first-tap flag, guarded by a mutex, and the last tab index.
 */
package it.bravetro.app.view.favoriteProducts

import android.os.Bundle
import it.bravetro.app.constants.asCooperativeOrCND
import it.bravetro.app.model.di.AnalyticsScope
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.repository.CacheRepository
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsScreenState
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsScreenState.FromEcommerce
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsScreenState.FromFlyer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The first-tap flag lives on each instance, so every instance skips only its own first tab tap.
 */
class FavoriteProductTrackingHelper
@Inject
constructor(
    @AnalyticsScope
    private val analyticsScope: CoroutineScope,
    private val storesRepository: StoresRepository,
    private val cacheRepository: CacheRepository,
    private val leafletFavoriteProductsRepository: LeafletFavoriteProductsRepository
) {

    // Launches on analyticsScope may run concurrently, so the lock makes checking and clearing the
    // flag one step; without it two quick taps could both read true and both go untracked.
    private var isFirstTapOnTabMutex = Mutex()
    private var isFirstTapOnTab = true

    // Starts at 0 and is written before the first-tap check, so even the untracked first tap
    // updates it.
    private val _tabFlow = MutableStateFlow(0)
    private val tabFlow = _tabFlow.asStateFlow()

    fun tapSuTab(item: FavoriteProductsScreenState) = analyticsScope.launch {
        // 0 for the filled or empty online shopping tab, 1 otherwise
        _tabFlow.emit(
            when (item) {
                is FromEcommerce.Filled,
                is FromEcommerce.Empty,
                -> 0

                else -> 1
            }
        )

        // The flag is consumed before the label is chosen, so an Error state arriving first still
        // uses up the untracked first tap.
        isFirstTapOnTabMutex.withLock {
            // The first tab selection is not tracked
            if (isFirstTapOnTab) {
                // Example: taps on Volantino, then Spesa online, then Volantino send only the last
                // two events.
                isFirstTapOnTab = false
                return@launch
            }

            // Error states leave without tracking, but only after the flag and the tab index have
            // been updated.
            val label = when (item) {
                is FromEcommerce.Empty,
                is FromEcommerce.Filled,
                -> ACTION_TAP_SU_TAB_SPESA_ONLINE

                is FromFlyer.Empty,
                is FromFlyer.Filled,
                -> ACTION_TAP_SU_TAB_VOLANTINO

                is FromFlyer.Error,
                is FromEcommerce.Error,
                -> return@launch
            }

            TrackingManager.trackAction(label)
        }
    }

    // A null bundle means the screen is created fresh, so recreation with saved state does not
    // send the page view again.
    fun paginaProdottiPreferiti(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) TrackingManager.trackState(STATE_PAGINA_PRODOTTI_PREFERITI)
    }

    // Tracked in the online-shopping section with the destination url as the exit link; only the
    // action name differs from tapSuCTAVaiSuMyBravetro.
    fun tapSuCTAVaiSuSpesaOnline(url: String) {
        TrackingManager.trackAction(
            actionName = ACTION_CTA_VAI_A_SPESA_ONLINE,
            contextData = *arrayOf(
                CDV_NOME_SEZIONE to CDV_SPESA_ONLINE,
                CDV_EXIT_LINK to url
            )
        )
    }

    fun tapSuCTAVaiSuMyBravetro(url: String) {
        TrackingManager.trackAction(
            actionName = ACTION_CTA_VAI_A_MY_BRAVETRO,
            contextData = *arrayOf(
                CDV_NOME_SEZIONE to CDV_SPESA_ONLINE,
                CDV_EXIT_LINK to url
            )
        )
    }

    // The product string comes ready-made from the caller; the action text equals the flyer
    // removal's, and only the section value tells the two apart.
    fun tapSuIconaCuore(product: String) {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_ICONA_CUORE,
            contextData = *arrayOf(
                CDV_NOME_SEZIONE to CDV_SPESA_ONLINE,
                CDN_PRODUCTS to product
            )
        )
    }

    fun tapVoceSelectNegozio(anacanId: String) = analyticsScope.launch {
        // asCooperativeOrCND is called on a nullable receiver, so an unknown anacanId still
        // gives a cooperative code and the event is still sent.
        val coopCode =
            storesRepository.getStoreFromAnacanIdSuspend(anacanId = anacanId)
                ?.cooperativeCode.asCooperativeOrCND.code
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SELECT_NEGOZIO,
            contextData = *arrayOf(
                CDV_NOME_SEZIONE to CDV_VOLANTINO,
                CDV_ID_NEGOZIO to anacanId,
                CDV_ID_COOPERATIVA to coopCode
            )
        )
    }

    // As in tapVoceSelectNegozio, an unknown store still yields a cooperative code and the event
    // is always sent.
    fun tapSuCTAVaiAVolantiniEPromozioni(anacanId: String) = analyticsScope.launch {
        val coopCode =
            storesRepository.getStoreFromAnacanIdSuspend(anacanId = anacanId)
                ?.cooperativeCode.asCooperativeOrCND.code
        TrackingManager.trackAction(
            actionName = ACTION_CTA_VAI_A_VOLANTINI_E_PROMOZIONI,
            contextData = *arrayOf(
                CDV_NOME_SEZIONE to CDV_VOLANTINO,
                CDV_ID_NEGOZIO to anacanId,
                CDV_ID_COOPERATIVA to coopCode
            )
        )
    }

    fun tapSuIconaCuoreVolantino(uuid: String, anacanId: String) = analyticsScope.launch {
        val coopCode =
            storesRepository.getStoreFromAnacanIdSuspend(anacanId = anacanId)
                ?.cooperativeCode.asCooperativeOrCND.code
        // The store lookup has already run by this point; if no product matches the uuid, nothing
        // is tracked.
        val product = leafletFavoriteProductsRepository.getProductFromProductsDetailWithIdSuspend(
            uuid
        )
            ?: return@launch
        val productString = product.toAnalyticProductSuspend()
        val idVolantino = product.leafletId
        TrackingManager.trackAction(
            actionName = ACTION_ITEM_RIMUOVI_PRODOTTO_DA_PREFERITI,
            contextData = *arrayOf(
                CDV_NOME_SEZIONE to CDV_VOLANTINO,
                CDN_PRODUCTS to productString,
                CDV_ID_NEGOZIO to anacanId,
                CDV_ID_COOPERATIVA to coopCode,
                CDV_ID_VOLANTINO to (idVolantino ?: "")
            )
        )
    }

    // Each async is awaited at once, so the four cache reads run one after another; inside
    // coroutineScope, a failure in any of them rethrows here and the event is not sent.
    private suspend fun Product.toAnalyticProductSuspend() = coroutineScope {
        ProductDataTrackingBundle.fromProduct(
            product = this@toAnalyticProductSuspend,
            leafletConfig = async { cacheRepository.getLeafletConfigSuspend() }.await(),
            filterConfig = async {
                // Null filter or category lists become empty lists, so a missing configuration
                // still yields a product string.
                cacheRepository.getProductsFilterSuspend().productFilterList ?: emptyList()
            }.await(),
            categoriesConfig = async { cacheRepository.getProductCategoriesSuspend().categories ?: emptyList() }.await(),
            categoriesTranscoding = async { cacheRepository.getConfigCategoryTranscodingSuspend() }.await()
        )
            .toStringForProduct()
    }

    companion object {
        private const val CDN_PRODUCTS = "&&products"
        private const val CDV_NOME_SEZIONE = "Nome Sezione"
        private const val CDV_ID_NEGOZIO = "IDNegozio"
        private const val CDV_ID_COOPERATIVA = "IDCooperativa"
        private const val CDV_ID_VOLANTINO = "IDVolantino"
        private const val CDV_SPESA_ONLINE = "Prodotti preferiti_Spesa online"
        private const val CDV_VOLANTINO = "Prodotti preferiti_Volantino"
        private const val CDV_EXIT_LINK = "Exit Link"
        private const val ACTION_TAP_SU_TAB_SPESA_ONLINE = "Prodotti preferiti_TAB Spesa online"
        private const val ACTION_TAP_SU_TAB_VOLANTINO = "Prodotti preferiti_TAB Volantino"
        private const val ACTION_CTA_VAI_A_SPESA_ONLINE = "CTA Vai a spesa online"
        private const val ACTION_CTA_VAI_A_MY_BRAVETRO = "CTA Vai a My Bravetro"
        private const val ACTION_TAP_SU_ICONA_CUORE = "ITEM Rimuovi prodotto da preferiti"
        private const val ACTION_TAP_SELECT_NEGOZIO = "VOCE Select Negozio"
        private const val ACTION_CTA_VAI_A_VOLANTINI_E_PROMOZIONI = "CTA Vai a Volantini e promozioni"
        private const val ACTION_ITEM_RIMUOVI_PRODOTTO_DA_PREFERITI = "ITEM Rimuovi prodotto da preferiti"
        private const val STATE_PAGINA_PRODOTTI_PREFERITI = "Prodotti preferiti"
    }
}
