package it.bravetro.app.view.inapprating.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.inapprating.bottomsheet.InAppRatingSheet
import it.bravetro.app.view.inapprating.bottomsheet.InAppRatingSheetState
import it.bravetro.app.view.inapprating.bottomsheet.rememberInAppRatingSheetState
import it.bravetro.app.view.storelocator.StoreLocatorActivity

@Composable
fun InAppRatingUnderpageViewModel.InAppRatingSheet(
    navController: NavController? = localNavController.current,
) {
    // Updates are not collected while the lifecycle is below STARTED.
    val global by inAppRatingUnderpageHelper.inAppRatingVisibleFlow
        .collectAsStateWithLifecycle()
    val sheetState = rememberInAppRatingSheetState()
    HandleInAppRatingVisibilityEffect(sheetState, global, navController)
    InAppRatingSheet(
        sheetState = sheetState,
        closeClick = inAppRatingUnderpageHelper::hideInAppRatingSheet
    )
}

@Composable
private fun HandleInAppRatingVisibilityEffect(
    sheetState: InAppRatingSheetState,
    visibility: InAppRatingGlobalState.CanTriggerBottomSheetState?,
    navController: NavController?
) {
    val context = LocalContext.current
    // Keyed on the state, so the effect restarts on every change. A null state collapses the
    // sheet.
    LaunchedEffect(visibility) {
        if (visibility != null) {
            val sectionName = visibility.sectionName
            when (visibility) {
                is InAppRatingGlobalState.VisibleInUnderpageManual -> {
                    when (visibility.case) {
                        InAppRatingGlobalState.InAppRatingManualCase.MiPremioProductDetail -> {
                            // With a null navController, neither route-based case can expand the
                            // sheet.
                            navController
                                ?.currentBackStackEntry
                                ?.destination
                                ?.takeIf {
                                    // Expands only while the product detail route is current. Any
                                    // other destination leaves the sheet as it is.
                                    it.hasRoute<BravetroGraph.MiPremioGraph.ProductDetail>()
                                }
                                ?.let {
                                    sheetState.setSectionNameAndExpand(sectionName)
                                }
                        }

                        InAppRatingGlobalState.InAppRatingManualCase.StoreDetailToStoreLocator -> {
                            // This case expands only when hosted inside StoreLocatorActivity.
                            if (context.findClosestActivity() is StoreLocatorActivity) {
                                sheetState.setSectionNameAndExpand(sectionName)
                            }
                        }
                    }
                }

                is InAppRatingGlobalState.VisibleInUnderpageAfterNavigation -> {
                    navController?.let {
                        // Expands only when the current back stack entry is the one recorded in
                        // the state, so if the user has already navigated elsewhere the sheet
                        // stays hidden.
                        if (it.currentBackStackEntry?.id == visibility.backStackEntryId) {
                            sheetState.setSectionNameAndExpand(sectionName)
                        }
                    }
                }

                is InAppRatingGlobalState.VisibileInHomeAtStart -> {}
            }
        } else {
            sheetState.collapse()
        }
    }
}
