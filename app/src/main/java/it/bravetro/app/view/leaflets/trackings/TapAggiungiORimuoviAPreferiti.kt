/*
 * Sends one analytics action for a product's favourite toggle when the instance is invoked from a
 * coroutine. It loads the product by uuid and fills a blank store or leaflet id from that product.
 * It then checks the favourites stored for that store and leaflet, and gathers the cooperative,
 * analytic product and mechanics label through the shared helper.
 */
package it.bravetro.app.view.leaflets.trackings

import it.bravetro.app.constants.asCooperativeOrCND
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction

/**
 * Gestisce il tracking per l'aggiunta o rimozione di un prodotto dai preferiti.
 */
internal class TapAggiungiORimuoviAPreferiti(
    private val uuid: String,
    private val helper: LeafletTrackingHelper,
    private val anacanIdParam: String,
    private val leafletIdParam: String,
    private val isAddFromDialog: Boolean,
    private val isFromLeaflet: Boolean,
){
    suspend operator fun invoke(){
        // An empty uuid, or one with no matching product, ends the call without tracking.
        if (uuid.isEmpty()) return
        val product = helper.leafletRepository.getProductFromIdSuspend(uuid) ?: return
        // A blank param falls back to the product's value, and to an empty string when that value
        // is null.
        val anacanId = anacanIdParam.ifEmpty { product.mainShop ?: "" }
        val leafletId = leafletIdParam.ifEmpty { product.leafletId ?: "" }
        // True when any stored favourite's lsfId equals the product's EAN or variant code. For
        // dialog adds the lookup is skipped and the value stays false.
        val isFavorite = !isAddFromDialog && helper.leafletFavoriteProductsRepository
            .getFavoriteProductsFromAnacanIdSuspend(anacanId, leafletId)
            .any { favoriteProduct -> (favoriteProduct.lsfId == product.eanCode || favoriteProduct.lsfId == product.variantCode) }

        val negozio = helper.storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        // A missing store gives a null code, which is passed on to asCooperativeOrCND as it is.
        val cooperative = negozio?.cooperativeCode.asCooperativeOrCND

        val analyticProduct = helper.toAnalyticProductSuspend(product)
        val mechanicsLabel = helper.getMechanicsLabelFromIdSuspend(product.mechanicalPromotion)

        // A dialog add always takes its own label. Otherwise a match gives the add label and no
        // match gives the remove label.
        TrackingManager.trackAction(
            if (isAddFromDialog) "ITEM Aggiungi prodotto a preferiti_Aggiunta da modale"
            else if (isFavorite) "ITEM Aggiungi prodotto a preferiti" else "ITEM Rimuovi prodotto da preferiti",
            contextData = arrayOf(
                "NOME SEZIONE" to if (isFromLeaflet) "Volantino" else "HOMEPAGE",
                "&&products" to analyticProduct,
                "IDNegozio" to anacanId,
                "IDCooperativa" to cooperative.code,
                "IDVolantino" to leafletId,
                "Meccanica Promozionale" to mechanicsLabel,
                "TitolaritaPromozione" to helper.getTitolaritaPromozione(product)
            )
        )
    }
}
