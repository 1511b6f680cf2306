/*
 * Shows the favorite-products screen as a navigation destination. It gets a Hilt view model, logs
 * a page view, and routes each screen action to tracking calls and view-model jobs. Several steps
 * run only after the job before them succeeds. A local visibility flag is shared between the
 * screen and the sort dialog: the OpenFilter action sets it, and the dialog reads it.
 */
package it.bravetro.app.view.favoriteProducts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.onSuccess
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.ecommerce.common.manageHeyBravetroRedirection
import it.bravetro.app.view.leaflets.bottomsheet.LeafletFilterAction
import it.bravetro.app.view.leaflets.bottomsheet.LeafletSortAlertDialog
import it.bravetro.app.view.leaflets.destination.navigateToLeafletList

/**
 * Pushes the FavoriteProducts route onto this controller's back stack.
 */
fun NavController.navigateToFavoriteProducts(){
    navigate(BravetroGraph.FavoriteProducts)
}

@Composable
fun FavoriteProductsDestination(){
    val navController = localNavController.current
    val viewModel : FavoriteProductsViewModel = hiltViewModel()
    // Remembered across recompositions; it starts false, becomes true on OpenFilter, and is handed
    // to the sort dialog to drive its visibility.
    val sortAlertDialogVisibility = remember { mutableStateOf(false) }
    
    viewModel.ordersFlow.collectAsStateWithLifecycle().let { ordersFlow ->

        UnitEffect() { viewModel.trackingHelper.paginaProdottiPreferiti(savedInstanceState = null) }

        viewModel.manageHeyBravetroRedirection()

        // A null uiState returns from the lambda, so the screen is not drawn until a state is
        // available.
        viewModel.manageUiState { uiState ->

            FavoriteProductsScreen(state = uiState ?: return@manageUiState, onAction = {
                when (it) {
                    is FavoriteProductsActions.RemoveFavoriteProductEcommerce -> {
                        // Both identifiers are needed by the delete call; if either is null or
                        // empty the action is dropped before any tracking happens.
                        if(it.product.wishlistId.isNullOrEmpty() || it.product.productCode.isNullOrEmpty()){
                            return@FavoriteProductsScreen
                        }
                        viewModel.trackingHelper.tapSuIconaCuore(it.product.toProductData())
                        // The ecommerce list is refreshed only after the delete job succeeds, so a
                        // failed delete leaves the shown list unchanged.
                        viewModel.deleteProductJob(it.product.wishlistId, it.product.productCode).onSuccess {
                            viewModel.updateEcommerceProductListJob()
                        }
                    }
                    is FavoriteProductsActions.SendTSOpenSpesaOnline -> {
                        // A null URL is tracked as an empty string, while the redirect still
                        // receives the whole urlInfo.
                        viewModel.trackingHelper.tapSuCTAVaiSuMyBravetro(it.urlInfo.url ?: "")
                        viewModel.redirectToHeyBravetroJob(it.urlInfo)
                    }
                    is FavoriteProductsActions.GoToHeyBravetro -> {
                        viewModel.trackingHelper.tapSuCTAVaiSuSpesaOnline(it.urlInfo.url ?: "")
                        viewModel.redirectToHeyBravetroJob(it.urlInfo)
                    }
                    is FavoriteProductsActions.GoToLeafletsAndPromotions ->{
                        // Without an anacanId neither tracking nor navigation takes place.
                        it.anacanId?.let {anacanId ->
                            viewModel.trackingHelper.tapSuCTAVaiAVolantiniEPromozioni(anacanId = anacanId)
                            navController.navigateToLeafletList(anacanId)
                        }
                    }
                    is FavoriteProductsActions.StoreSelected -> {
                        viewModel.trackingHelper.tapVoceSelectNegozio(anacanId = it.anacanId)
                        // Tracking is sent before the store change, so it is recorded even if the
                        // update fails.
                        viewModel.updateSelectedStore(it.anacanId)
                    }

                    FavoriteProductsActions.OpenFilter -> {
                        sortAlertDialogVisibility.value = true
                    }

                    is FavoriteProductsActions.TabClicked -> {
                        viewModel.trackingHelper.tapSuTab(it.item)
                    }

                    is FavoriteProductsActions.RemoveFromFavoritesFlyer -> {
                        // Here the heart tap is tracked only after the removal job succeeds,
                        // unlike the ecommerce removal, which tracks first.
                        viewModel.removeLeafletFavoriteProductsJob(anacanId = it.anacanId, uuid = it.uuid)
                            .onSuccess {
                                viewModel.trackingHelper.tapSuIconaCuoreVolantino(uuid = it.uuid, anacanId = it.anacanId)
                            }
                    }
                }
            })
        }

        // The dialog is composed only once the orders flow holds non-null filters.
        ordersFlow.value?.let {
            LeafletSortAlertDialog(
                ordersVisibilityState = sortAlertDialogVisibility,
                filters = it,
                onAction = { action ->
                    when(action) {
                        is LeafletFilterAction.Clicked -> {
                            // Clicking a filter updates it and then applies it immediately, but
                            // only if the update succeeds.
                            viewModel.updateFilterJob(action.filter).onSuccess {
                                viewModel.applyFilterJob()
                            }
                        }
                        // Apply and Reset trigger nothing here, since filters are already applied
                        // on each click.
                        LeafletFilterAction.Apply -> {

                        }
                        LeafletFilterAction.Reset -> {

                        }
                        LeafletFilterAction.Dismiss -> {
                            viewModel.dismissFilterJob()
                        }
                    }
                }
            )
        }

    }
}
