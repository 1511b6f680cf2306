/*
 * Connects the store detail screen to its Hilt view model. It draws the UI state and sends user
 * actions to the view model's job methods. Contact items open mail, phone or a web page directly.
 * One-shot view model events become navigation, a bottom-sheet dialog, external intents or an
 * activity launch. In a NavActivity host, back presses first run a view model step and then
 * continue with normal back handling.
 */
package it.bravetro.app.view.yourstores.destination

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.ecommerce.common.manageHeyBravetroRedirection
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEffect
import it.bravetro.app.view.leaflets.destination.navigateToLeafletPicker
import it.bravetro.app.view.leaflets.destination.navigateToLeafletProducts
import it.bravetro.app.view.navigation.NavActivity
import it.bravetro.app.view.storehandler.StoreHandlerDialogFragment
import it.bravetro.app.view.storelocator.StoreLocatorActivity
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.utils.ExternalIntentUtils
import it.bravetro.app.view.utils.toFragmentActivitySafe
import it.bravetro.app.view.yourstores.manageStoreHandlerRedirection
import it.bravetro.app.view.yourstores.navigation.navigateToStoreDetail
import it.bravetro.app.view.yourstores.screen.StoreDetailScreen
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import it.bravetro.app.view.yourstores.viewmodel.StoreDetailViewModel
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch

@Composable
fun StoreDetailDestination() {

    val navController = localNavController.current
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val storeDetailViewModel: StoreDetailViewModel = hiltViewModel()
    // Read from the context on each recomposition; it decides whether the custom back interception
    // below is installed.
    val isNavActivity = context.findClosestActivity() is NavActivity

    // A null state makes the lambda return before calling StoreDetailScreen, so nothing is drawn
    // until a state arrives.
    storeDetailViewModel.manageUiState { uiState ->
        StoreDetailScreen(
            state = uiState ?: return@manageUiState,
            onTopBarAction = storeDetailViewModel::onTopBarClicked,
            onGoToHeyBravetroClicked = storeDetailViewModel::redirectToEcommerceJob,
            onMapClicked = storeDetailViewModel::openStoreLocatorJob,
            onShowLeafletPdfClick = storeDetailViewModel::openLeafletPdfJob,
            onShowLeafletProductsClick = storeDetailViewModel::openLeafletProductsJob,
            onTabChanged = storeDetailViewModel::onTabChangedJob,
            onIndicationButtonClicked = storeDetailViewModel::openIndicationsJob,
            onNearestStoreClicked = storeDetailViewModel::redirectToNearestStoreJob,
            onContactClicked = { item ->
                when (item) {
                    is StoreDetailUIState.Page.Info.Contacts.Item.Email ->
                        ExternalIntentUtils.performSendMail(
                            context,
                            item.value,
                            subject = "",
                            content = "",
                            isGmailPreferred = false
                        )
                    is StoreDetailUIState.Page.Info.Contacts.Item.Phone ->
                        ExternalIntentUtils.performPhoneCall(context, item.value)
                    is StoreDetailUIState.Page.Info.Contacts.Item.WebPage ->
                        uriHandler.openUri(item.value)
                }
            },
            onSpecializedDepartmentClick = storeDetailViewModel::openSpecializedDepartmentJob,
            onFeaturedServiceClicked = storeDetailViewModel::onFeaturedServiceClickedJob
        )
    }

    storeDetailViewModel.manageHeyBravetroRedirection()

    //manage digital ticketing events
    storeDetailViewModel.manageDigitalTicketingEvents()

    storeDetailViewModel.manageUiEvents { event ->
        when (event) {
            is StoreDetailViewModel.Event.OpenStoreHandlerBottomSheet -> {
                // The dialog fragment needs a FragmentActivity; if the context cannot be
                // converted, the event is dropped without any feedback.
                val activity = context.toFragmentActivitySafe() ?: return@manageUiEvents
                // The selection callback pairs the chosen index with the selectedAnacanId carried
                // by this event, so the action targets the store the dialog was built for.
                StoreHandlerDialogFragment.newInstance(
                    dialogModel = event.modelView,
                    activityListener = activity
                ) { index ->
                    storeDetailViewModel.handleStoreHandlerActionJob(
                        index,
                        event.modelView.selectedAnacanId
                    )
                }
                    .show(activity.supportFragmentManager, "StoreHandlerDialogFragment")
            }
            is StoreDetailViewModel.Event.StoreHandlerRedirect -> {
                // Redirect handling is delegated to the navController extension, passing the
                // event's redirect unchanged.
                navController.manageStoreHandlerRedirection(
                    redirect = event.redirect
                )
            }
            is StoreDetailViewModel.Event.OpenStoreLocator -> {
                // The locator opens with the map page first, with this event's shop passed under
                // the pinned-store bundle key, followed by an empty list page.
                StoreLocatorActivity.start(
                    context = context,
                    fragmentTagsList = listOf(
                        StoreLocatorPagerItem.Map(
                            bundle = bundleOf(
                                "bundle_key_pinned_store" to event.shopResponse
                            )
                        ),
                        StoreLocatorPagerItem.List()
                    )
                )
            }
            is StoreDetailViewModel.Event.OpenIndications -> {
                // Leaves the app for an external map app, handing it the event's position.
                ExternalIntentUtils.redirectToMapNavigation(context, event.position)
            }
            is StoreDetailViewModel.Event.OpenLeafletProducts -> {
                // Arguments are positional: leafletId first, then anacanId.
                navController.navigateToLeafletProducts(
                    event.leafletId,
                    event.anacanId,
                    event.mainMechanics,
                    event.pdfUrl
                )
            }
            is StoreDetailViewModel.Event.OpenLeafletPdf -> {
                // Positional arguments in a different order from the leaflet products call:
                // anacanId comes before leafletId here, so check the parameter list before
                // reordering.
                navController.navigateToLeafletPicker(
                    event.anacanId,
                    event.leafletId,
                    event.pdfUrl,
                    event.cooperative,
                    false
                )
            }
            is StoreDetailViewModel.Event.OpenNearestStore -> {
                // Opens another store detail with hideNearestStore set, so the new screen is told
                // to hide its own nearest-store entry.
                navController.navigateToStoreDetail(
                    anacanId = event.anacanId,
                    hideNearestStore = true
                )
            }
            is StoreDetailViewModel.Event.OpenDepartmentStore -> {
                navController.navigateToStoreDetailSpecializedDepartment(
                    anacanId = event.anacanId,
                    departmentType = event.departmentType
                )
            }
            is StoreDetailViewModel.Event.OpenWebview -> {
                navController.navigateToWebView(
                    urlInfo = event.urlInfo
                )
            }
            is StoreDetailViewModel.Event.OpenDigitalTicketing -> {
                // This event does not navigate here; it hands control back to the view model's
                // digital ticketing redirection.
                storeDetailViewModel.redirectToDigitalTicketingJob()
            }
        }
    }

    // Outside NavActivity no handler is registered, and back presses use the default dispatcher
    // chain.
    if (isNavActivity) {
        LaunchOnBackEffect {
            storeDetailViewModel.onBackToStoreLocatorActivity()
        }
    }

    // Attaches the in-app rating trigger to this view model after all other effects are set up.
    storeDetailViewModel.InAppRatingTriggerEffect()
}

/**
 * Intercepts a back press, runs the suspend action to completion, and then re-dispatches back so
 * the usual handling still happens.
 */
@Composable
private fun LaunchOnBackEffect(
    doOnBackPressed: suspend () -> Unit
) {
    // May be null when no dispatcher owner is provided; then the action still runs, but the back
    // press is never re-dispatched.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Guards against re-entry: while true, the handler is disabled, so the re-dispatched back
    // press skips it instead of looping forever.
    var triggerAction by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    BackHandler(!triggerAction) {
        // Runs in the composition's scope; if this composable leaves composition mid-action, the
        // coroutine is cancelled and no back press follows.
        coroutineScope.launch {
            doOnBackPressed()

            // Disables the handler only after the action returns, so a press during the action can
            // start a second launch of it.
            triggerAction = true

            coroutineScope.launch {
                // wait for the next frame so this BackHandler is disabled before dispatching back
                awaitFrame()

                backDispatcher?.onBackPressed()

                // Re-enables interception. Trace: press, action runs, flag true, one frame, back
                // goes to the next handler, flag false, ready for the next press.
                triggerAction = false
            }
        }
    }
}
