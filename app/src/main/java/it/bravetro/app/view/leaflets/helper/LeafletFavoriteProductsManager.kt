/*
 * Toggles a leaflet product as favorite for a store and turns the resulting errors into bottom
 * sheets. manageLeafletFavoriteProductsSuspend checks the user and store, then deletes the product
 * on the server if it is already saved, or posts it otherwise. Its three error types feed
 * manageErrorBottomSheetSuspend, which builds a sheet holding the error's reqCode and the product
 * uuid in a bundle. The two extension functions read that code and uuid back to log tracking,
 * navigate, or, for an unsaved store, call manageAddStoreToSavedAndAddProductJob.
 */
package it.bravetro.app.view.leaflets.helper

import android.os.Bundle

import androidx.navigation.NavController

import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsError.InvalidStoreException
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsError.TooManySavedStoresException
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsError.UserNotAllowedException
import it.bravetro.app.view.login.destination.navigateToLoginManual
import it.bravetro.app.view.yourstores.destination.navigateToYourStores
import androidx.core.os.bundleOf
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.model.repository.LeafletFavoritePostException
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.model.repository.UserRepository
import javax.inject.Inject

/**
 * Routes an error sheet's primary button by reqCode; returns 0 once handled and the incoming
 * reqCode unchanged otherwise.
 */
fun ILeafletFavoriteProductsViewModel.manageOnSheetPrimaryButtonReqCode(
    navController: NavController,
    reqCode: Int,
    anacanId: String,
    leafletId: String,
    bundle: Bundle?
): Int =
    when (reqCode) {
        InvalidStoreException.reqCode -> {
            // The literal matches LEAFLET_FAVORITE_PRODUCTS_ERROR_BUNDLE_KEY; with no bundle or no
            // uuid the branch falls back to reqCode, so 110 stays 110.
            bundle?.getString("leaflet_favorite_products_error_bundle_key")?.let {
                // The returned Job is not joined, so tracking doesn't wait for the store save and
                // product post.
                manageAddStoreToSavedAndAddProductJob(anacanId, it)
                trackingHelper.tapAggiungiORimuoviAPreferiti(
                    uuid = it,
                    leafletIdParam = leafletId,
                    anacanIdParam = anacanId,
                    isFromLeaflet = true,
                    isAddFromDialog = true
                )
                0
            } ?: reqCode
        }

        TooManySavedStoresException.reqCode -> {
            navController.navigateToYourStores()
            0
        }

        UserNotAllowedException.reqCode -> {
            navController.navigateToLoginManual()
            0
        }

        else -> reqCode
    }

/**
 * Logs tracking when an error sheet is shown; with a null bundle or no uuid every code, even 111
 * or 112, comes back unchanged, and 110 has no event here.
 */
fun ILeafletFavoriteProductsViewModel.manageTSOnSheetShown(
    reqCode: Int,
    bundle: Bundle?,
    anacanId: String,
    leafletId: String
): Int =
    bundle?.getString("leaflet_favorite_products_error_bundle_key")?.let { uuid ->
        when (reqCode) {
            TooManySavedStoresException.reqCode -> {
                trackingHelper.tapIconaCuoreLimiteNegoziSalvati(uuid, leafletId, anacanId)
                0
            }

            UserNotAllowedException.reqCode -> {
                trackingHelper.tapIconaCuoreGuest(uuid, leafletId, anacanId)
                0
            }

            else -> reqCode
        }
    } ?: reqCode

class LeafletFavoriteProductsManager @Inject constructor(
    private val userRepository: UserRepository,
    private val remoteTextRepository: RemoteTextRepository,
    private val storesRepository: StoresRepository,
    private val leafletRepository: LeafletRepository,
    private val leafletFavoriteProductsRepository: LeafletFavoriteProductsRepository
) {
    companion object {
        /**
         * The extension functions above repeat this literal, so changing it means changing both
         * places.
         */
        const val LEAFLET_FAVORITE_PRODUCTS_ERROR_BUNDLE_KEY =
            "leaflet_favorite_products_error_bundle_key"
    }

    /**
     * Labels are loaded before the type check, so they are fetched even when the result is null
     * for an unrelated Throwable.
     */
    suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState? {
        val labels = remoteTextRepository.getLabelDictionarySuspend()
        return when (error) {
            is LeafletFavoriteProductsError.InvalidStoreException -> {
                // reqCode 110 makes the button save the store and add the product named by the
                // bundled uuid.
                BravetroBottomSheetCommonState(
                    title = labels["mobileapp_label_flyer_shop_not_saved_title"],
                    description = labels["mobileapp_label_flyer_shop_not_saved_description"],
                    primaryButtonLabel = labels["mobileapp_label_flyer_shop_not_saved_button"],
                    showCloseButton = true,
                    reqCode = InvalidStoreException.reqCode,
                    result = bundleOf(
                        LEAFLET_FAVORITE_PRODUCTS_ERROR_BUNDLE_KEY to error.uuid
                    )
                )
            }
            is LeafletFavoriteProductsError.TooManySavedStoresException -> {
                // reqCode 111 sends the button to the saved-stores screen and the shown event to
                // limit tracking.
                BravetroBottomSheetCommonState(
                    title = labels["mobileapp_label_flyer_favorite_max_shops_title"],
                    description = labels["mobileapp_label_flyer_favorite_max_shops_description"],
                    primaryButtonLabel = labels["mobileapp_label_flyer_favorite_max_shops_button"],
                    showCloseButton = true,
                    reqCode = TooManySavedStoresException.reqCode,
                    result = bundleOf(
                        LEAFLET_FAVORITE_PRODUCTS_ERROR_BUNDLE_KEY to error.uuid
                    )
                )
            }
            is LeafletFavoriteProductsError.UserNotAllowedException -> {
                // reqCode 112 sends the button to manual login and the shown event to guest
                // tracking.
                BravetroBottomSheetCommonState(
                    title = labels["mobileapp_label_flyer_save_favorite_product_guest_title"],
                    description = labels["mobileapp_label_flyer_save_favorite_product_guest_description"],
                    primaryButtonLabel = labels["mobileapp_label_flyer_save_favorite_product_guest_button"],
                    showCloseButton = true,
                    reqCode = UserNotAllowedException.reqCode,
                    result = bundleOf(
                        LEAFLET_FAVORITE_PRODUCTS_ERROR_BUNDLE_KEY to error.uuid
                    )
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Order matters: guest check, then store check, then server lookup, so a failing check stops
     * before any server change.
     */
    suspend fun manageLeafletFavoriteProductsSuspend(anacanId: String, uuid: String) {
        // A null result data throws NullPointerException here, not a favorite error.
        val currentUser = userRepository.getUserResultSuspend().data!!
        if (currentUser.isGuest) {
            throw LeafletFavoriteProductsError.UserNotAllowedException(uuid)
        }

        // With no favorite shop the function returns silently, changing nothing.
        val favoriteShopAnacanId =
            currentUser.favoriteShop?.anacanId ?: return
        val wishlistShopAnacanIds =
            currentUser.wishlistStores?.map { it.anacanId } ?: emptyList()
        // The store must be the favorite shop or a wishlist store; otherwise 5 or more wishlist
        // stores give 111 (e.g. 5 saved), and fewer give 110 (e.g. 2 saved).
        if (anacanId != favoriteShopAnacanId && !wishlistShopAnacanIds.contains(anacanId)) {
            if (wishlistShopAnacanIds.size >= 5) {
                throw LeafletFavoriteProductsError.TooManySavedStoresException(uuid)
            } else {
                throw LeafletFavoriteProductsError.InvalidStoreException(uuid)
            }
        }

        // An unknown uuid throws here; the product's leafletId scopes the server query.
        val product = leafletRepository.getProductFromIdSuspend(uuid)!!
        val leafletFavoriteProductsInfo = leafletFavoriteProductsRepository
            .getFavoriteProductsFromAnacanIdSuspend(
                anacanId,
                product.leafletId
            )
        // first. check if product is already saved on server
        val leafletFavoriteProductServer = leafletFavoriteProductsInfo
            .find { it.lsfId == product.eanCode || it.lsfId == product.variantCode }
        // A match on either EAN or variant code counts as saved; only its userShopProductId is
        // sent for deletion.
        if (leafletFavoriteProductServer != null) {
            // if product is already favorite then remove it on the server
            leafletFavoriteProductsRepository.deleteFavoriteProductsSuspend(
                listOf(
                    LeafletFavoriteProductLSFInfo(
                        userShopProductId = leafletFavoriteProductServer.userShopProductId
                    )
                ),
                anacanId
            )
            return
        }
        // second. product is not favorite yet, so add it as favorite on the server
        val favoriteProduct = LeafletFavoriteProductLSFInfo(
            product.eanCode ?: product.variantCode,
            anacanId,
            idFlyer = product.leafletId,
            startValidityInMillis = product.startValidityInMillis ?: product.onOfferFrom,
            endValidityInMilllis = product.endValidityInMilllis ?: product.onOfferTo,
        )
        // The product above prefers EAN over variant code, and explicit validity over offer dates.
        // The post is wrapped so its failure can be inspected.
        val exception = runCatching {
            leafletFavoriteProductsRepository.postFavoriteProductsSuspend(
                listOf(favoriteProduct),
                anacanId
            )
        }.exceptionOrNull()
        if (exception != null) {
            // Only error 91 is retried, once: the favorite shop, not anacanId, is saved, then the
            // same product is posted again, and a second failure propagates.
            if (exception is LeafletFavoritePostException.FavoriteNotAddedError91Exception) {
                // error 91: save the favorite store, then post the product once again
                val latestSelectedStore = storesRepository.getStoreFromAnacanIdSuspend(
                    favoriteShopAnacanId
                )
                // A null store lookup skips the save, but the retry post still runs.
                latestSelectedStore?.let {
                    userRepository.addSavedStoreSuspend(it)
                }

                leafletFavoriteProductsRepository.postFavoriteProductsSuspend(
                    listOf(favoriteProduct),
                    anacanId
                )
            } else {
                // any other error is rethrown to the caller
                throw exception
            }
        }
    }

    /**
     * Button action for 110: saves store anacanId, then posts the product. Unlike the toggle, it
     * skips the guest, limit and already-saved checks.
     */
    suspend fun manageAddStoreToSavedAndAddProductSuspend(anacanId: String, uuid: String) {
        // first, add the store to the saved stores
        val latestSelectedStore = storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        latestSelectedStore?.let {
            userRepository.addSavedStoreSuspend(it)
        }

        // second, add the product as favorite
        val product = leafletRepository.getProductFromIdSuspend(uuid)!!
        val favoriteProduct = LeafletFavoriteProductLSFInfo(
            product.eanCode ?: product.variantCode,
            anacanId,
            idFlyer = product.leafletId,
            startValidityInMillis = product.startValidityInMillis ?: product.onOfferFrom,
            endValidityInMilllis = product.endValidityInMilllis ?: product.onOfferTo
        )
        // Any post error, including error 91, reaches the caller unretried.
        leafletFavoriteProductsRepository.postFavoriteProductsSuspend(
            listOf(favoriteProduct),
            anacanId
        )
    }
}
