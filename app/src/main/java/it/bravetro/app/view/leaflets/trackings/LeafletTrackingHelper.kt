/*
 * Turns leaflet page views and taps into analytics events sent through TrackingManager. Page views
 * are sent as states and taps as actions. Most public methods launch a coroutine on the injected
 * analytics scope and load the product by uuid and the store by anacanId from the repositories.
 * They then choose an event name and a context-data array from their flags and from whether the
 * product's EAN code is in the leaflet's personalized list. Shared private helpers build the
 * products string, the mechanic label and the promotion-holder label, so every event that carries
 * a product describes it the same way. Two methods send synchronously on the caller's thread
 * instead of returning a Job.
 */
package it.bravetro.app.view.leaflets.trackings

import it.bravetro.app.constants.asCooperativeOrCND
import it.bravetro.app.model.di.AnalyticsScope
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.repository.CacheRepository
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackState
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.tracking.abstracts.fromBravetroApp
import it.bravetro.app.view.leaflets.state.LeafletFilter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every suspending lookup and send runs inside analyticsScope, so the caller never waits for
 * repository reads. The launch-based methods return that coroutine's Job, which the caller may
 * join or cancel. The repositories are only read here.
 */
class LeafletTrackingHelper @Inject constructor(
    @AnalyticsScope
    private val analyticsScope: CoroutineScope,
    internal val leafletRepository: LeafletRepository,
    internal val cacheRepository: CacheRepository,
    internal val storesRepository: StoresRepository,
    private val remoteTextRepository: RemoteTextRepository,
    internal val leafletFavoriteProductsRepository: LeafletFavoriteProductsRepository
) : ILeafletTrackingHelper {
    /**
     * The CDN_ constants are used as context-data keys and the CDV_ constants as their values. The
     * ACTION_ constants are action names shared by the two add-to-list methods, so both report
     * identical names for the personalized branches.
     */
    companion object {
        private const val CDV_VOLANTINO_BASSI_E_FISSI = "Volantino Bassi e Fissi"
        private const val CDV_VOLANTINO = "Volantino"
        private const val CDV_HOMEPAGE = "HOMEPAGE"
        private const val ACTION_TAP_SU_ITEM_AGGIUNGI_PRODOTTO_SCELTO_PER_TE_DA_DETTAGLIO_PRODOTTO =
            "ITEM Aggiungi Prodotto Scelto per te da scheda prodotto"
        private const val ACTION_TAP_SU_ITEM_AGGIUNGI_PRODOTTO_SCELTO_PER_TE =
            "ITEM Aggiungi Prodotto Scelto per te"
        private const val CDN_NOME_SEZIONE = "NOME SEZIONE"
        private const val CDV_BASSI_FISSI = "BassiFissi"
        private const val CDN_MECCANICA_PROMOZIONALE = "Meccanica Promozionale"
        private const val CDN_EV_CREAZIONE_LISTA_AUTO = "evCreazioneListaAuto"
        private const val CDN_TITOLARITA_PROMOZIONE = "TitolaritaPromozione"
    }

    /**
     * lowFixed picks the state name. Only the regular leaflet view adds the
     * "evVisualizzazioneVolantino" flag set to "1". When no store matches anacanId, the null code
     * still goes through asCooperativeOrCND, and the event is sent with whatever cooperative that
     * yields.
     */
    fun paginaVolantino(leafletId: String, anacanId: String, lowFixed: Boolean = false) =
        analyticsScope.launch {
            val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
            val cooperative = store?.cooperativeCode.asCooperativeOrCND

            if (lowFixed) {
                TrackingManager.trackState(
                    "Volantino prodotti bassi e fissi",
                    contextData = arrayOf(
                        "IDNegozio" to anacanId,
                        "IDCooperativa" to cooperative.code,
                        "IDVolantino" to leafletId,
                    )
                )
            } else {
                TrackingManager.trackState(
                    "Volantino", contextData = arrayOf(
                        "IDNegozio" to anacanId,
                        "IDCooperativa" to cooperative.code,
                        "evVisualizzazioneVolantino" to "1",
                        "IDVolantino" to leafletId,
                    )
                )
            }
        }

    /**
     * A product sheet view is sent as one of two states. Only the personalized state carries
     * store, cooperative and leaflet ids. Only the regular state carries the promotion-holder
     * label from getTitolaritaPromozione.
     */
    fun paginaSchedaProdotto(uuid: String, leafletId: String, anacanId: String) =
        analyticsScope.launch {
            val product = leafletRepository.getProductFromIdSuspend(uuid)

            val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
            val cooperative = store?.cooperativeCode.asCooperativeOrCND

            // An unknown uuid sends nothing. The store lookup above has already run by this point.
            if (product == null) return@launch

            // The products value is ";" followed by the EAN code: for example, EAN 8001234567890
            // gives ";8001234567890", and a null EAN gives just ";".
            val analyticProducts = product.toAnalyticProductSuspend()

            // isPersonalized reads the personalized EAN list for this leaflet and store on each
            // call, so the choice reflects the repository at send time.
            if (isPersonalized(product, leafletId, anacanId)) {
                TrackingManager.trackState(
                    "Scheda Prodotto Scelto per te",
                    contextData = arrayOf(
                        "&&products" to analyticProducts,
                        "IDNegozio" to anacanId,
                        "IDCooperativa" to cooperative.code,
                        "IDVolantino" to leafletId,
                    )
                )
            } else {
                TrackingManager.trackState(
                    "Scheda prodotto",
                    contextData = arrayOf(
                        "&&products" to analyticProducts,
                        CDN_TITOLARITA_PROMOZIONE to getTitolaritaPromozione(product),
                    ),
                )
            }
        }

    /**
     * The category is sent as LeafletFilter's toString() text, so changing that toString changes
     * the tracked value.
     */
    fun tapSuCtaCategoriaProdotto(isLowFixed: Boolean, category: LeafletFilter) =
        analyticsScope.launch {
            TrackingManager.trackAction(
                "CTA Categoria prodotto", contextData = arrayOf(
                    CDN_NOME_SEZIONE to if (isLowFixed) CDV_VOLANTINO_BASSI_E_FISSI else CDV_VOLANTINO,
                    "CategoriaProdotto" to category.toString(),
                )
            )
        }

    /**
     * The label comes from getMechanicsLabelFromIdSuspend, so an unknown mechanic id is sent as an
     * empty string rather than skipping the event.
     */
    fun paginaCustomizzataPerMeccanica(mechanicId: String) = analyticsScope.launch {
        val mechanicLabel = getMechanicsLabelFromIdSuspend(mechanicId)
        TrackingManager.trackState(
            "Pagina meccanica promozionale", contextData = arrayOf(
                CDN_MECCANICA_PROMOZIONALE to mechanicLabel
            )
        )
    }

    /**
     * The personalizedProducts flag only switches the action name; the context data is the same in
     * both cases.
     */
    fun tapSuCtaVediTutti(mechanicId: String, personalizedProducts: Boolean) =
        analyticsScope.launch {
            val mechanicLabel = getMechanicsLabelFromIdSuspend(mechanicId)
            TrackingManager.trackAction(
                if (personalizedProducts) "CTA Vedi tutti Scelti per te" else "CTA Vedi tutti",
                contextData = arrayOf(
                    CDN_MECCANICA_PROMOZIONALE to mechanicLabel
                )
            )
        }

    /**
     * A product card tap is reported with one of two actions. isLowFixed replaces the mechanic
     * lookup with the fixed "BassiFissi" value and skips the repository call. The mechanic label
     * is sent only in the non-personalized action.
     */
    override fun tapSuCardProdotto(
        uuid: String,
        leafletId: String,
        anacanId: String,
        isLowFixed: Boolean,
    ) = analyticsScope.launch {
        // Without a product there is no EAN code to report, so the event is dropped.
        val product = leafletRepository.getProductFromIdSuspend(uuid) ?: return@launch

        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND

        // Example: isLowFixed = true gives "BassiFissi". With isLowFixed = false and a
        // mechanicalPromotion the leaflet config does not know, the label is "".
        val mechanicLabel =
            if (isLowFixed) CDV_BASSI_FISSI else getMechanicsLabelFromIdSuspend(product.mechanicalPromotion)
        val analyticProducts = product.toAnalyticProductSuspend()

        if (isPersonalized(product, leafletId, anacanId)) {
            TrackingManager.trackAction(
                "ITEM Prodotto Scelto per te", contextData = arrayOf(
                    "&&products" to analyticProducts,
                    "IDNegozio" to anacanId,
                    "IDCooperativa" to cooperative.code,
                    "IDVolantino" to leafletId
                )
            )
        } else {
            TrackingManager.trackAction(
                "ITEM Visualizzazione prodotto da volantino",
                contextData = arrayOf(
                    "&&products" to analyticProducts,
                    "IDNegozio" to anacanId,
                    "IDCooperativa" to cooperative.code,
                    "IDVolantino" to leafletId,
                    CDN_MECCANICA_PROMOZIONALE to mechanicLabel,
                    CDN_TITOLARITA_PROMOZIONE to getTitolaritaPromozione(product)
                )
            )
        }
    }

    /**
     * An aggregator card tap always sends the product name, with "" when the name is null, plus
     * the promotion-holder label and the products string. The personalized variant also adds
     * store, cooperative and leaflet ids.
     */
    fun tapSuProdottoAggregatore(
        uuid: String,
        leafletId: String,
        anacanId: String,
    ) = analyticsScope.launch {
        val product = leafletRepository.getProductFromIdSuspend(uuid) ?: return@launch

        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND
        // Computed once before branching because both actions carry the same value.
        val titolarita = getTitolaritaPromozione(product)
        val analyticProducts = product.toAnalyticProductSuspend()

        // The condition is negated, so the first branch is the regular card and the else branch is
        // the personalized one.
        if (!isPersonalized(product, leafletId, anacanId)) {
            TrackingManager.trackAction(
                "ITEM Card Prodotto Aggregatore", contextData = arrayOf(
                    "CardProdottoAggregatore" to (product.name ?: ""),
                    CDN_TITOLARITA_PROMOZIONE to titolarita,
                    "&&products" to analyticProducts
                )
            )
        } else {
            TrackingManager.trackAction(
                "ITEM Card Prodotto Aggregatore Scelto per te", contextData = arrayOf(
                    "CardProdottoAggregatore" to (product.name ?: ""),
                    CDN_TITOLARITA_PROMOZIONE to titolarita,
                    "&&products" to analyticProducts,
                    "IDNegozio" to anacanId,
                    "IDCooperativa" to cooperative.code,
                    "IDVolantino" to leafletId
                )
            )
        }
    }

    /**
     * Adding to an existing list maps two flags onto four actions. Only the non-personalized
     * product-detail action carries the "scAdd" event and leaves out store, cooperative and
     * leaflet ids. Only the non-personalized leaflet action carries the mechanic label. The
     * mechanic lookup runs in every case, even when the chosen branch does not send it.
     */
    fun tapSuCtaAggiungiProdottoListaEsistente(
        uuid: String,
        leafletId: String,
        anacanId: String,
        listName: String,
        isProductDetail: Boolean = false,
        isLowFixed: Boolean = false
    ) = analyticsScope.launch {
        val product = leafletRepository.getProductFromIdSuspend(uuid) ?: return@launch

        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND

        val mechanics =
            if (isLowFixed) CDV_BASSI_FISSI else getMechanicsLabelFromIdSuspend(product.mechanicalPromotion)
        val analyticProducts = product.toAnalyticProductSuspend()

        // isProductDetail is tested first, so the personalized check runs once on whichever branch
        // is taken.
        if (isProductDetail) {
            if (isPersonalized(product, leafletId, anacanId)) {
                TrackingManager.trackAction(
                    ACTION_TAP_SU_ITEM_AGGIUNGI_PRODOTTO_SCELTO_PER_TE_DA_DETTAGLIO_PRODOTTO,
                    contextData = arrayOf(
                        "&&products" to analyticProducts,
                        "NomeLista" to listName,
                        "IDNegozio" to anacanId,
                        "IDCooperativa" to cooperative.code,
                        "IDVolantino" to leafletId
                    )
                )
            } else {
                // "&&events" = "scAdd" appears only in the product-detail non-personalized
                // actions, here and in the new-list method.
                TrackingManager.trackAction(
                    "ITEM Aggiungi prodotto da scheda prodotto",
                    contextData = arrayOf(
                        "&&events" to "scAdd",
                        "&&products" to analyticProducts,
                        "NomeLista" to listName,
                    )
                )
            }
        } else {
            // Personalized additions from the leaflet use the shared ACTION_ constant, so renaming
            // it also renames the event sent by tapSuCtaAggiungiProdottoNuovaLista.
            if (isPersonalized(product, leafletId, anacanId)) {
                TrackingManager.trackAction(
                    ACTION_TAP_SU_ITEM_AGGIUNGI_PRODOTTO_SCELTO_PER_TE, contextData = arrayOf(
                        "&&products" to analyticProducts,
                        "NomeLista" to listName,
                        "IDNegozio" to anacanId,
                        "IDCooperativa" to cooperative.code,
                        "IDVolantino" to leafletId
                    )
                )
            } else {
                TrackingManager.trackAction(
                    "ITEM Aggiungi prodotto da volantino",
                    contextData = arrayOf(
                        "&&products" to analyticProducts,
                        "NomeLista" to listName,
                        "IDNegozio" to anacanId,
                        "IDCooperativa" to cooperative.code,
                        "IDVolantino" to leafletId,
                        CDN_MECCANICA_PROMOZIONALE to mechanics,
                    )
                )
            }
        }
    }

    /**
     * This follows the same four-way branch as adding to an existing list. Every branch
     * additionally sends evCreazioneListaAuto = "1", which marks that the list was created by this
     * addition. The personalization result is computed once, before the store lookup, and reused
     * by both branch levels.
     */
    fun tapSuCtaAggiungiProdottoNuovaLista(
        uuid: String,
        leafletId: String,
        anacanId: String,
        listName: String,
        isProductDetail: Boolean = false,
        isLowFixed: Boolean = false
    ) = analyticsScope.launch {
        val product = leafletRepository.getProductFromIdSuspend(uuid) ?: return@launch

        val mechanics =
            if (isLowFixed) CDV_BASSI_FISSI else getMechanicsLabelFromIdSuspend(product.mechanicalPromotion)
        val analyticProducts = product.toAnalyticProductSuspend()
        // The local variable shadows the isPersonalized function for the rest of this coroutine,
        // so later uses read the stored Boolean.
        val isPersonalized = isPersonalized(product, leafletId, anacanId)

        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND

        if (isProductDetail) {
            if (isPersonalized) {
                TrackingManager.trackAction(
                    ACTION_TAP_SU_ITEM_AGGIUNGI_PRODOTTO_SCELTO_PER_TE_DA_DETTAGLIO_PRODOTTO,
                    contextData = arrayOf(
                        "&&products" to analyticProducts,
                        CDN_EV_CREAZIONE_LISTA_AUTO to "1",
                        "NomeLista" to listName,
                        "IDNegozio" to anacanId,
                        "IDCooperativa" to cooperative.code,
                        "IDVolantino" to leafletId
                    )
                )
            } else {
                TrackingManager.trackAction(
                    "ITEM Aggiungi prodotto da scheda prodotto",
                    contextData = arrayOf(
                        "&&events" to "scAdd",
                        "&&products" to analyticProducts,
                        CDN_EV_CREAZIONE_LISTA_AUTO to "1",
                        "NomeLista" to listName,
                    ),
                )
            }
        } else {
            if (isPersonalized) {
                TrackingManager.trackAction(
                    ACTION_TAP_SU_ITEM_AGGIUNGI_PRODOTTO_SCELTO_PER_TE, contextData = arrayOf(
                        "&&products" to analyticProducts,
                        CDN_EV_CREAZIONE_LISTA_AUTO to "1",
                        "NomeLista" to listName,
                        "IDNegozio" to anacanId,
                        "IDCooperativa" to cooperative.code,
                        "IDVolantino" to leafletId,
                    )
                )
            } else {
                TrackingManager.trackAction(
                    "ITEM Aggiungi prodotto da volantino",
                    contextData = arrayOf(
                        "&&products" to analyticProducts,
                        CDN_EV_CREAZIONE_LISTA_AUTO to "1",
                        "NomeLista" to listName,
                        "IDNegozio" to anacanId,
                        "IDCooperativa" to cooperative.code,
                        "IDVolantino" to leafletId,
                        CDN_MECCANICA_PROMOZIONALE to mechanics,
                    )
                )
            }
        }
    }

    /**
     * The filter icon tap identifies only store, cooperative and leaflet. No product is looked up,
     * so the action is sent even for an empty leafletId.
     */
    fun tapSuIconaFiltro(leafletId: String, anacanId: String) = analyticsScope.launch {
        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND
        TrackingManager.trackAction(
            "ITEM Filtra prodotti a volantino", contextData = arrayOf(
                "IDNegozio" to anacanId,
                "IDCooperativa" to cooperative.code,
                "IDVolantino" to leafletId,
            )
        )
    }

    /**
     * This sends the state counterpart of tapSuIconaFiltro with the same three ids.
     */
    fun modaleFiltriVolantino(leafletId: String, anacanId: String) = analyticsScope.launch {
        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND
        TrackingManager.trackState(
            "Filtri volantino", contextData = arrayOf(
                "IDNegozio" to anacanId,
                "IDCooperativa" to cooperative.code,
                "IDVolantino" to leafletId,
            )
        )
    }

    /**
     * No repository is read, so the action is sent directly on the caller's thread and no Job is
     * returned.
     */
    fun tapSuCtaMostraRisultati(
        leafletId: String,
        filterCategory: String,
        filterCategoryDetail: String,
    ) {
        TrackingManager.trackAction(
            "CTA Applica filtro volantino", contextData = arrayOf(
                "CategoriaFiltroVolantino" to filterCategory,
                "DettaglioCategoriaFiltroVolantino" to filterCategoryDetail,
                "IDVolantino" to leafletId,
            )
        )
    }

    /**
     * nResults is sent as given. Callers must format the count as a string themselves, for example
     * "12".
     */
    fun paginaRisultatiRicercaInternaVolantino(
        anacanId: String,
        leafletId: String,
        filterCategory: String,
        filterCategoryDetail: String,
        nResults: String,
    ) = analyticsScope.launch {
        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND
        TrackingManager.trackState(
            "Risultati ricerca interna volantino", contextData = arrayOf(
                "IDNegozio" to anacanId,
                "IDCooperativa" to cooperative.code,
                "IDVolantino" to leafletId,
                "CategoriaFiltroVolantino" to filterCategory,
                "DettaglioCategoriaFiltroVolantino" to filterCategoryDetail,
                "NumeroRisultatiRicerca" to nResults,
            )
        )
    }

    /**
     * The PDF address is passed through fromBravetroApp before being sent as the "Exit Link"
     * value. isLowFixed only switches the action name.
     */
    fun tapSuApriSfogliatore(
        anacanId: String,
        leafletId: String,
        pdfUrl: String,
        isLowFixed: Boolean,
    ) = analyticsScope.launch {
        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND

        TrackingManager.trackAction(
            if (isLowFixed) "ITEM Sfoglia volantino bassi e fissi" else "ITEM Sfoglia Volantino",
            contextData = arrayOf(
                "IDNegozio" to anacanId,
                "IDCooperativa" to cooperative.code,
                "Exit Link" to pdfUrl.fromBravetroApp(),
                "IDVolantino" to leafletId,
            )
        )
    }

    /**
     * The action is sent synchronously with no context data.
     */
    fun tapSuApriTutorial() {
        TrackingManager.trackAction(
            "CTA Tutorial volantino"
        )
    }

    /**
     * Both actions carry the same three ids; only the name differs by isLowFixed.
     */
    fun tapSuBarraDiRicerca(
        anacanId: String,
        leafletId: String,
        isLowFixed: Boolean = false,
    ) = analyticsScope.launch {
        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND
        if (isLowFixed) {
            TrackingManager.trackAction(
                "BARRA ricerca prodotti in volantino bassi e fissi",
                contextData = arrayOf(
                    "IDNegozio" to anacanId,
                    "IDCooperativa" to cooperative.code,
                    "IDVolantino" to leafletId,
                )
            )
        } else {
            TrackingManager.trackAction(
                "BARRA ricerca prodotti in volantino",
                contextData = arrayOf(
                    "IDNegozio" to anacanId,
                    "IDCooperativa" to cooperative.code,
                    "IDVolantino" to leafletId,
                )
            )
        }
    }

    /**
     * The search text is sent exactly as typed, including an empty string.
     */
    fun tapCTABarraDiRicerca(
        anacanId: String,
        leafletId: String,
        text: String,
        isLowFixed: Boolean = false,
    ) = analyticsScope.launch {
        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND
        TrackingManager.trackAction(
            if (isLowFixed) "CTA ricerca prodotti in volantino bassi e fissi" else "CTA ricerca prodotti in volantino",
            contextData = arrayOf(
                "TestoRicerca" to text,
                "IDNegozio" to anacanId,
                "IDCooperativa" to cooperative.code,
                "IDVolantino" to leafletId,
            )
        )
    }

    /**
     * Favourite toggles can come from screens that lack a store or leaflet context. In that case
     * empty parameters are filled from the product itself. isAddFromDialog picks the action name,
     * and isFromLeaflet picks the section value, either "Volantino" or "HOMEPAGE".
     */
    override fun tapAggiungiORimuoviAPreferiti(
        uuid: String,
        leafletIdParam: String,
        anacanIdParam: String,
        isFromLeaflet: Boolean,
        isAddFromDialog: Boolean
    ) = analyticsScope.launch {
        val product = leafletRepository.getProductFromIdSuspend(uuid) ?: return@launch
        // ifEmpty only replaces "". For example, anacanIdParam "" with product.mainShop "123"
        // gives "123", while a null mainShop leaves "". The store lookup below then uses that
        // value.
        val anacanId = anacanIdParam.ifEmpty { product.mainShop ?: "" }
        val leafletId = leafletIdParam.ifEmpty { product.leafletId ?: "" }

        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND
        val analyticProducts = product.toAnalyticProductSuspend()

        TrackingManager.trackAction(
            if (isAddFromDialog) "ITEM Aggiungi prodotto a preferiti da modale" else "ITEM Aggiungi o rimuovi prodotto a preferiti",
            contextData = arrayOf(
                CDN_NOME_SEZIONE to if (isFromLeaflet) CDV_VOLANTINO else CDV_HOMEPAGE,
                "&&products" to analyticProducts,
                "IDNegozio" to anacanId,
                "IDCooperativa" to cooperative.code,
                "IDVolantino" to leafletId
            )
        )
    }

    /**
     * A guest's heart tap sends one action followed by one state inside the same coroutine. The
     * state therefore always follows the action unless the Job is cancelled during the delay.
     */
    override fun tapIconaCuoreGuest(
        uuid: String,
        leafletIdParam: String,
        anacanIdParam: String,
    ) = analyticsScope.launch {

        val product = leafletRepository.getProductFromIdSuspend(uuid) ?: return@launch
        val anacanId = anacanIdParam.ifEmpty { product.mainShop ?: "" }
        val leafletId = leafletIdParam.ifEmpty { product.leafletId ?: "" }

        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND
        val analyticProducts = product.toAnalyticProductSuspend()

        TrackingManager.trackAction(
            "ITEM Aggiungi prodotto a preferiti_Guest", contextData = arrayOf(
                CDN_NOME_SEZIONE to CDV_VOLANTINO,
                "&&products" to analyticProducts,
                "IDNegozio" to anacanId,
                "IDCooperativa" to cooperative.code,
                "IDVolantino" to leafletId
            )
        )

        // The 100 ms suspension separates the action from the state. Cancelling analyticsScope
        // during this wait drops the state but not the action.
        delay(100)
        TrackingManager.trackState(
            "Modale accesso disaggregato_Guest"
        )

    }

    /**
     * This mirrors tapIconaCuoreGuest, with action and state names for the saved-stores limit
     * case.
     */
    override fun tapIconaCuoreLimiteNegoziSalvati(
        uuid: String,
        leafletIdParam: String,
        anacanIdParam: String,
    ) = analyticsScope.launch {

        val product = leafletRepository.getProductFromIdSuspend(uuid) ?: return@launch
        val anacanId = anacanIdParam.ifEmpty { product.mainShop ?: "" }
        val leafletId = leafletIdParam.ifEmpty { product.leafletId ?: "" }

        val store = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        val cooperative = store?.cooperativeCode.asCooperativeOrCND
        val analyticProducts = product.toAnalyticProductSuspend()

        TrackingManager.trackAction(
            "ITEM Aggiungi prodotto a preferiti_Limite pdv salvati",
            contextData = arrayOf(
                CDN_NOME_SEZIONE to CDV_VOLANTINO,
                "&&products" to analyticProducts,
                "IDNegozio" to anacanId,
                "IDCooperativa" to cooperative.code,
                "IDVolantino" to leafletId
            )
        )

        // The same 100 ms gap as the guest case keeps this state after its action.
        delay(100)
        TrackingManager.trackState(
            "Modale accesso disaggregato_Limite pdv salvati",
        )
    }

    // region private accessor

    private suspend fun Product.toAnalyticProductSuspend(): String = coroutineScope {
        ";${eanCode ?: ""}"
    }

    /**
     * This is true when the product's EAN code is in the personalized list returned for this
     * leaflet and store pair. It suspends on every call and is not cached between events.
     */
    private suspend fun isPersonalized(product: Product, leafletId: String, anacanId: String) =
        leafletRepository.getPersonalizedProductsEanCodesSuspend(leafletId, anacanId)
            .contains(product.eanCode)

    /**
     * This returns "" when the config has no mechanic for the id or the mechanic yields no title,
     * so callers can always send the value. A null id is passed to getTitleFromId as "". The
     * leaflet config is fetched for the lookup and again for getTitleFromId.
     */
    internal suspend fun getMechanicsLabelFromIdSuspend(mechanicsId: String?): String {
        return leafletRepository.getLeafletConfigSuspend().getMechanicFromId(mechanicsId)
            ?.getTitleFromId(
                mechanicsId ?: "",
                remoteTextRepository.getLabelDictionarySuspend(),
                leafletRepository.getLeafletConfigSuspend()
            ) ?: ""
    }

    /**
     * The promotion type is turned into a fixed label for the promotion-holder key. This runs
     * without suspending, so callers can use it in any branch.
     */
    internal fun getTitolaritaPromozione(product: Product): String {
        // The first promotion price's type wins. The product-level typePromo is used only when
        // that list is null or empty, or the first entry's type is null. A first entry whose type
        // is blank trims to "", does not fall back, and maps to "Nessuna".
        val promoType = product.promotionPrices?.getOrNull(0)?.typePromo?.trim()
            ?: product.typePromo?.trim()
        // Matching is exact and case-sensitive after trimming. For example, " FIDELITY " becomes
        // "FIDELITY" and maps to its label, while "fidelity" or null fall to "Nessuna".
        return when (promoType) {
            "FIDELITY" -> "CartaInsiemePiu_CartaInsieme"
            "FIDELITYDEM" -> "CartaInsiemePiu_CartaInsiemeDigitale"
            "CONADCARD" -> "CartaInsiemePiu"
            "CARTAINSIEMEDEM" -> "CartaInsiemeDigitale"
            "CARTAINSIEME" -> "CartaInsieme"

            else -> "Nessuna"
        }
    }

    // endregion
}
