/*
 * Renders the test-features menu and maps each tapped item to an action: sharing a displayed
 * value, invalidating caches, or a forced logout. The view model comes from Hilt and is seeded
 * once with the app name, then manageUiState supplies the state that CommonMenuScreen draws. On
 * success, each cache action uses the composition's coroutine scope to show a toast and call
 * KillerActivity.stopAndClean, and the BFF action chains into the app-cache action.
 */
package it.bravetro.app.view.menu.destination

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.R
import it.bravetro.app.commons.extensions.onSuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.common.KillerActivity
import it.bravetro.app.view.menu.screen.CommonMenuScreen
import it.bravetro.app.view.menu.state.TestFeaturesMenuItem
import it.bravetro.app.view.test.TestFeatureViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun NavController.navigateToTestFeatures() {
    this.navigate(BravetroGraph.ProfileGraph.MenuServicesGraph.TestFeatures)
}

@Composable
fun MenuTestFeaturesDestination() {
    val viewModel = hiltViewModel<TestFeatureViewModel>()
    val context: Context = LocalContext.current
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so the app-name label is passed once when the destination enters composition,
    // not on every recomposition.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.initAppVersion(context.resources.getString(R.string.app_name))
    })

    // A null state hits the early return, so nothing is drawn for that pass. The listener is
    // remembered against context, view model and scope, so the same lambda survives recomposition
    // until one of them changes.
    viewModel.manageUiState { uiState ->
        CommonMenuScreen(
            state = uiState ?: return@manageUiState,
            listener = remember(context, viewModel, coroutineScope) {
                { item: TestFeaturesMenuItem ->
                    when (item) {
                        // share the item
                        is TestFeaturesMenuItem.AppVersion ->
                            shareText(context, item.secondaryLabel)
                        is TestFeaturesMenuItem.UserId ->
                            shareText(context, item.secondaryLabel)
                        is TestFeaturesMenuItem.DeviceId ->
                            shareText(context, item.secondaryLabel)
                        is TestFeaturesMenuItem.PushToken ->
                            shareText(context, item.secondaryLabel)
                        // invalidate cache
                        is TestFeaturesMenuItem.InvalidateAppCache ->
                            invalidateAppCacheJob(viewModel, coroutineScope, context)
                        is TestFeaturesMenuItem.InvalidateBFFCache ->
                            invalidateBffCacheJob(viewModel, coroutineScope, context)
                        // feature toggle
                        is TestFeaturesMenuItem.MobilePaymentEnabled -> {}
                        is TestFeaturesMenuItem.MobilePaymentVersion -> {}
                        // forced logout
                        is TestFeaturesMenuItem.ForcedLogout ->
                            viewModel.forcedLogoutJob()
                    }
                }
            }
        )
    }
}

/**
 * A missing secondary label is shared as an empty string rather than skipped.
 */
private fun shareText(context: Context, text: String?) {
    ExternalIntentUtils.shareText(context, text ?: "")
}

private fun invalidateAppCacheJob(
    testFeatureViewModel: TestFeatureViewModel,
    coroutineScope: CoroutineScope,
    context: Context
) =
    testFeatureViewModel.invalidateAppCacheJob().onSuccess {
        // Runs in the scope from rememberCoroutineScope, so this work is tied to the screen's time
        // in composition.
        coroutineScope.launch {
            Toast.makeText(
                context,
                "App Cache Invalidated, restarting...",
                Toast.LENGTH_LONG
            ).show()
            // Called after show(), so the toast is already queued when stopAndClean runs.
            KillerActivity.stopAndClean(context)
        }
    }

// after the BFF cache is cleared, the app cache is invalidated as well
private fun invalidateBffCacheJob(
    testFeatureViewModel: TestFeatureViewModel,
    coroutineScope: CoroutineScope,
    context: Context
) =
    testFeatureViewModel.invalidateBffCacheJob().onSuccess {
        // Reuses the app-cache path, so the BFF action ends with the same toast and stopAndClean,
        // reached only from its own onSuccess block.
        invalidateAppCacheJob(testFeatureViewModel, coroutineScope, context)
    }
