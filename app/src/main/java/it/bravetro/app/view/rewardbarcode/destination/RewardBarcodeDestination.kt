/*
 * Provides the navigation entry points to a reward barcode screen and the composable that hosts
 * it. The two extensions push a Barcode route carrying the reward id onto either the MiPremio or
 * the DigitalStamps graph. The destination gets a view model of the reified type through Hilt,
 * applies BrightnessEffect, and changes its layout in landscape. Landscape back presses and the
 * view model's NavigateBack event both go through resetOrientationAndPopBackStack.
 */
package it.bravetro.app.view.rewardbarcode.destination

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import it.bravetro.app.compose.effect.BrightnessEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.extensions.isLandscape
import it.bravetro.app.view.extensions.rotateActivity
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEffect
import it.bravetro.app.view.rewardbarcode.screen.RewardBarcodeScreen
import it.bravetro.app.view.rewardbarcode.viewmodel.ARewardBarcodeViewModel
import it.bravetro.app.view.utils.toFragmentActivitySafe

fun NavController.navigateToMiPremioRewardBarcode(
    rewardId: String,
) {
    navigate(BravetroGraph.MiPremioGraph.Barcode(rewardId))
}

fun NavController.navigateToDigitalStampsRewardBarcode(
    rewardId: String,
) {
    navigate(BravetroGraph.DigitalStampsGraph.Barcode(rewardId))
}

@Composable
inline fun <reified VM : ARewardBarcodeViewModel> RewardBarcodeDestination() {
    val navController = localNavController.current
    val viewModel: ARewardBarcodeViewModel = hiltViewModel<VM>()

    val context = LocalContext.current
    val localConfig = LocalConfiguration.current
    BrightnessEffect()

    val isLandscape by remember {
        derivedStateOf { localConfig.orientation == Configuration.ORIENTATION_LANDSCAPE }
    }
    // In landscape the box fills the screen on white. Otherwise it only fills the width, with a
    // transparent background.
    val boxModifier by remember {
        derivedStateOf {
            if (isLandscape) Modifier
                .background(Color.White)
                .fillMaxSize()
            else Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
        }
    }

    // The handler is enabled only in landscape, so in portrait the system back press keeps its
    // default behaviour.
    BackHandler(
        enabled = isLandscape,
        onBack = navController::resetOrientationAndPopBackStack,
    )

    viewModel.manageUiState { state ->
        Box(
            modifier = boxModifier,
        ) {
            // If the context can't be resolved to a FragmentActivity, the rotate request does
            // nothing.
            RewardBarcodeScreen(
                state = state,
                isLandscape = isLandscape,
                onRotateScreenRequest = {
                    context.toFragmentActivitySafe()?.rotateActivity()
                },
            )
        }
    }

    viewModel.manageUiEvents { event ->
        when (event) {
            ARewardBarcodeViewModel.Event.NavigateBack -> {
                navController.resetOrientationAndPopBackStack()
            }
        }
    }

    InAppRatingTriggerEffect(viewModel)
}

fun NavController.resetOrientationAndPopBackStack() {
    // The rotate call runs before the pop, and only when the activity is in landscape.
    context.toFragmentActivitySafe()?.let {
        if (it.isLandscape()) it.rotateActivity()
    }
    // A NavHostController is popped through NavigationController; any other controller uses its
    // own popBackStack.
    if (this !is NavHostController) popBackStack() else NavigationController.popBackStack(this)
}
