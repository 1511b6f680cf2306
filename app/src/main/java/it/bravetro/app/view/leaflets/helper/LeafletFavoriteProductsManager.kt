package it.bravetro.app.view.leaflets.helper

import android.os.Bundle

import androidx.navigation.NavController

import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsError.InvalidStoreException
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsError.TooManySavedStoresException
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsError.UserNotAllowedException
import it.bravetro.app.view.login.destination.navigateToLoginManual
import it.bravetro.app.view.yourstores.destination.navigateToYourStores

/**
 * Returns 0 once the code is handled, or reqCode unchanged when it is not.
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
            // If the bundle or its uuid is missing, nothing runs and reqCode comes back unhandled.
            bundle?.getString("leaflet_favorite_products_error_bundle_key")?.let {
                manageAddStoreToSavedAndAddProductJob(anacanId, it)
                trackingHelper.tapAggiungiORimuoviAPreferiti(
                    userUuid = it,
                    leafletId = leafletId,
                    storeId = anacanId,
                    isFavorite = true,
                    isFavoriteStore = true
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
 * Tracks the shown sheet. A missing bundle or uuid leaves reqCode unhandled, and
 * InvalidStoreException is never tracked here.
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
