/*
 * Filters the shared in-app rating state for one screen and drives a bottom sheet from it.
 * initUnderpage combines the global rating state with the user flow and drops states while the
 * user is a guest or absent. It copies sheet-triggering states into a private state flow collected
 * in the view model's scope, and on the home screen it also reports the home opening when remote
 * config enables it. The composable extension collects that flow and hands it to an effect that
 * expands or collapses the sheet. Dismissing the sheet resets the flow to null, and the flow stays
 * null until initUnderpage has run.
 */
package it.bravetro.app.view.inapprating.helper

import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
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

/**
 * Exposes the in-app rating bottom sheet state to an underpage, ignoring global state changes
 * while the user is a guest (or missing).
 */
class InAppRatingUnderpageHelper @Inject constructor(
    private val inAppRatingHelper: InAppRatingHelper,
    private val userRepository: UserRepository,
    val remoteConfig: RemoteConfig,
) {

    /**
     * Each instance takes the current companion counter value and then increments it, so instances
     * created in order get 0, 1, 2 and so on.
     */
    val helperId = count++

    companion object {
        private var count = 0
    }

    /**
     * Null means no sheet should show; the collector in initUnderpage sets it and
     * hideInAppRatingSheet clears it.
     */
    private val _inAppRatingVisibleFlow = MutableStateFlow<InAppRatingGlobalState.CanTriggerBottomSheetState?>(null)
    val inAppRatingVisibleFlow: StateFlow<InAppRatingGlobalState.CanTriggerBottomSheetState?> = _inAppRatingVisibleFlow.asStateFlow()

    /**
     * Both collections run in viewModelScope, so they stop when that scope is cancelled.
     */
    fun initUnderpage(viewModelScope: CoroutineScope, isInHome: Boolean = false) {
        val _selectedFlow = inAppRatingHelper.inAppRatingGlobalStateFlow
        // combine emits whenever either flow emits, once both have emitted at least once, and
        // pairs the latest rating state with the latest user result.
        val selectedFlow = _selectedFlow.combine(
            userRepository.getUserResultFlow()
        ) { inAppRatingState, user ->
            if (user.data?.isGuest != false) {
                // isGuest != false holds for a guest, for null data and for a null isGuest, so
                // only a user known not to be a guest lets the state through.
                Timber.d("InAppRating - ignored global state change because the user is guest (or null)")
                return@combine null
            }
            inAppRatingState
        }
           .filterNotNull()

        // States that are not CanTriggerBottomSheetState stop here, so the last visible value
        // stays in place.
        selectedFlow
            .filterIsInstance<InAppRatingGlobalState.CanTriggerBottomSheetState>()
            .onEach {
                _inAppRatingVisibleFlow.value = it
            }
            .filterOnlySuccess()
            .launchIn(viewModelScope)

        // Each config emission that has in-app rating settings with the start trigger enabled
        // calls notifyHomeOpened again.
        if (isInHome) {
            remoteConfig.flow
                .mapNotNull { it.inAppRating }
                .onEach {
                    if (it.isInHomeAtStartTriggerEnabled()) {
                        inAppRatingHelper.notifyHomeOpened()
                    } else {
                        Timber.d("InAppRating - not triggering in home at start because it's disabled in config")
                    }
                }
                .filterOnlySuccess()
                .launchIn(viewModelScope)
        }
    }

    fun hideInAppRatingSheet() {
        // Null makes the visibility effect collapse the sheet.
        _inAppRatingVisibleFlow.value = null
    }

}

@Composable
fun InAppRatingUnderpageViewModel.InAppRatingSheet(
    navController: NavController? = localNavController.current,
) {
    // The value is collected only while the lifecycle is at least STARTED, and it starts from the
    // flow's current value.
    val global by inAppRatingUnderpageHelper.inAppRatingVisibleFlow
        .collectAsStateWithLifecycle()
    val sheetState = rememberInAppRatingSheetState()
    HandleInAppRatingVisibilityEffect(sheetState, global, navController)
    InAppRatingSheet(
        sheetState = sheetState,
        onDismiss = inAppRatingUnderpageHelper::hideInAppRatingSheet
    )
}

@Composable
fun InAppRatingSheet(viewModel: InAppRatingUnderpageViewModel) = viewModel.InAppRatingSheet()

@Composable
private fun HandleInAppRatingVisibilityEffect(
    sheetState: InAppRatingSheetState,
    visibility: InAppRatingGlobalState.CanTriggerBottomSheetState?,
    navController: NavController?
) {
    val context = LocalContext.current
    // The effect restarts whenever visibility changes by equality and cancels the previous run; a
    // non-null value expands the sheet only when the current screen matches the case.
    LaunchedEffect(visibility) {
        if (visibility != null) {
            val sectionName = visibility.sectionName
            when (visibility) {
                is InAppRatingGlobalState.VisibleInUnderpageManual -> {
                    when (visibility.case) {
                        InAppRatingGlobalState.InAppRatingManualCase.MiPremioProductDetail -> {
                            // The sheet expands only when the top back stack entry is the MiPremio
                            // product detail route; with no controller or entry nothing happens.
                            navController
                                ?.currentBackStackEntry
                                ?.destination
                                ?.takeIf {
                                    it.hasRoute<BravetroGraph.MiPremioGraph.ProductDetail>()
                                }
                                ?.let {
                                    sheetState.setSectionNameAndExpand(sectionName)
                                }
                        }

                        InAppRatingGlobalState.InAppRatingManualCase.StoreDetailToStoreLocator -> {
                            // The sheet expands only when the composition is hosted in a
                            // StoreLocatorActivity.
                            if (context.findClosestActivity() is StoreLocatorActivity) {
                                sheetState.setSectionNameAndExpand(sectionName)
                            }
                        }
                    }
                }

                is InAppRatingGlobalState.VisibleInUnderpageAfterNavigation -> {
                    navController?.let {
                        // The sheet shows only while the entry recorded in the state is still on
                        // top, so it does not appear after further navigation.
                        if (it.currentBackStackEntry?.id == visibility.backStackEntryId) {
                            sheetState.setSectionNameAndExpand(sectionName)
                        }
                    }
                }

                is InAppRatingGlobalState.VisibileInHomeAtStart -> {}
            }
        } else {
            // A null visibility collapses the sheet, whether it was hidden through onDismiss or
            // never set.
            sheetState.collapse()
        }
    }
}
