/*
 * Builds the "your stores" destination for Compose navigation. A NavController extension opens it.
 * The composable gets a Hilt view model and renders YourStoresScreen from its UI state, drawing
 * nothing while that state is null. User taps go to view model calls, some after a tracking
 * action. The view model answers with events that a remembered handler turns into an activity
 * start, a navigation step or a dialog. The handler is registered through manageUiEvents after the
 * screen is set up, and the in-app rating sheet is composed last.
 */
package it.bravetro.app.view.yourstores.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.inapprating.helper.InAppRatingSheet
import it.bravetro.app.view.storehandler.StoreHandlerDialogFragment
import it.bravetro.app.view.storelocator.StoreLocatorActivity
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.utils.toFragmentActivitySafe
import it.bravetro.app.view.yourstores.manageStoreHandlerRedirection
import it.bravetro.app.view.yourstores.navigation.navigateToStoreDetail
import it.bravetro.app.view.yourstores.screen.YourStoresScreen
import it.bravetro.app.view.yourstores.viewmodel.YourStoresViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Pushes the YourStores route of BravetroGraph with default navigation options, so no single-top
 * or pop behaviour is applied here.
 */
internal fun NavController.navigateToYourStores() {
    navigate(BravetroGraph.YourStores)
}

@Composable
internal fun YourStoresDestination() {

    // Taken from the composition local and used only inside the event handler, for the store
    // detail and store handler redirects.
    val navController = localNavController.current
    // Used to start the store locator activity and to look up a FragmentActivity for the bottom
    // sheet dialog.
    val context = LocalContext.current

    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // gets back the same view model rather than a new one.
    val viewModel = hiltViewModel<YourStoresViewModel>()

    // Read once per composition and captured by the heart and footer click lambdas below.
    val trackingHelper = viewModel.trackingHelper

    // Both heart taps open the same sheet and differ only in the tracking action sent before it.
    viewModel.manageUiState { uiState ->
        YourStoresScreen(
            state = uiState ?: return@manageUiState,
            onFavoriteHeartClicked = {
                trackingHelper.trackActionTapSuIconaCuorePdvReplaceAdd()
                viewModel.showStoreHandlerBottomSheet(it)
            },
            onFavoriteArrowClicked = viewModel::redirectToFavoriteStoreJob,
            onSavedHeartClicked = {
                trackingHelper.trackActionTapSuIconaCuorePdvReplaceRemove()
                viewModel.showStoreHandlerBottomSheet(it)
            },
            onSavedArrowClicked = viewModel::redirectToSavedStoreJob,
            onFooterButtonClicked = {
                trackingHelper.trackActionCercaIlNegozio()
                viewModel.redirectToStoreLocatorJob()
            },
            onMapClickedListener = viewModel::redirectToStoreLocatorJob
        )
    }

    // Keyed on context, navController and viewModel so the handler is rebuilt when any of them
    // changes instead of keeping a stale one.
    val uiEventHandler = remember<suspend CoroutineScope.(YourStoresViewModel.Event) -> Unit>(
        context,
        navController,
        viewModel
    ) {
        { event ->
            when (event) {

                is YourStoresViewModel.Event.RedirectToStoreLocator -> {
                    // Without a pinned store the map page gets null extras.
                    val extras = event.pinnedStore?.let {
                        // bundleOf throws at runtime if the pinned store's type cannot be stored
                        // in a Bundle, so that type must stay Bundle-compatible.
                        bundleOf("bundle_key_pinned_store" to it)
                    }
                    // The map page comes before the list page.
                    StoreLocatorActivity.start(
                        context,
                        listOf(
                            StoreLocatorPagerItem.Map(bundle = extras),
                            StoreLocatorPagerItem.List()
                        )
                    )
                }

                is YourStoresViewModel.Event.RedirectToStoreDetail -> {
                    // A null anacanId is passed on as an empty string.
                    navController.navigateToStoreDetail(
                        event.shopResponse.anacanId.orEmpty()
                    )
                }

                is YourStoresViewModel.Event.OpenStoreHandlerBottomSheet -> {
                    // When the context does not resolve to a FragmentActivity, no dialog is shown
                    // and the event has no effect.
                    context.toFragmentActivitySafe()?.let { activity ->
                        StoreHandlerDialogFragment.newInstance(
                            event.modelView,
                            activity,
                            fragmentListenerCallback = {
                                viewModel.handleStoreHandlerActionJob(
                                    it,
                                    event.modelView.selectedAnacanId
                                )
                            }
                        )
                            .show(activity.supportFragmentManager, "StoreHandlerDialogFragment")
                    }
                }

                is YourStoresViewModel.Event.StoreHandlerRedirect -> {
                    // The redirect carried by the event is handed unchanged to
                    // manageStoreHandlerRedirection on the same NavController used for store
                    // detail.
                    navController.manageStoreHandlerRedirection(event.redirect)
                }
            }
        }
    }

    // The handler gets one event at a time as a suspend function with a CoroutineScope receiver.
    viewModel.manageUiEvents(uiEventHandler)

    // The rating sheet is an extension composable on this view model, composed after the screen
    // and the event wiring.
    viewModel.InAppRatingSheet()
}
