/*
 * Shows an in-app rating bottom sheet with an animation and two buttons, and reports the page view
 * and each button action to tracking. The view model's UI state supplies the texts, and its UI
 * events either dismiss the sheet or redirect to the Play Store before dismissing. The caller gets
 * a state holder from rememberInAppRatingSheetState, which builds a sheet state that never stops
 * half-open.
 */
package it.bravetro.app.view.inapprating.bottomsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import it.bravetro.app.R
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroCommonBottomSheetContent
import it.bravetro.app.view.inapprating.viewmodel.InAppRatingSheetViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

@Composable
fun InAppRatingSheet(
    sheetState: InAppRatingSheetState,
    onDismiss: () -> Unit,
) {
    // Returning early while hidden means neither the view model nor the sheet is composed, and no
    // tracking fires.
    if (!sheetState.isVisible) return
    val viewModel: InAppRatingSheetViewModel = hiltViewModel()
    val context = LocalContext.current
    // The section name is read once per distinct value, and every tracking call below uses it as
    // the section.
    val sectionName = remember(sheetState.sectionName) { sheetState.sectionName }

    viewModel.manageUiState { state ->

        val animationComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ico_inappraiting))

        // When the sheet itself dismisses, it reports to the view model, not to the caller. The
        // caller's onDismiss is called only from the event handler below.
        BravetroBottomSheet(
            sheetState,
            viewModel::onDialogDismissed,
            false,
            Modifier.padding(23.dp)
        ) {
            // The primary button is the "not now" action and the secondary button opens the store,
            // so the tracking calls match that mapping and not the button order.
            BravetroCommonBottomSheetContent(
                title = state.title,
                content = { LottieAnimation(composition = animationComposition) },
                description = state.description,
                primaryButtonLabel = state.primaryButtonLabel,
                secondaryButtonLabel = state.secondaryButtonLabel,
                onPrimaryButtonClicked = {
                    viewModel.trackingHelper.actionNotNow(sectionName)
                    viewModel.onNotNowClicked()
                },
                onSecondaryButtonClicked = {
                    viewModel.onGoToStoreClicked()
                }
            )
        }

        // Page-view tracking is wrapped in UnitEffect instead of being called directly in the
        // composition body.
        UnitEffect {
            viewModel.trackingHelper.pageInAppRating(sectionName)
        }
    }

    viewModel.manageUiEvents { event ->
        when (event) {
            is InAppRatingSheetViewModel.Event.DoDismiss -> {
                // The sheet is hidden only by the caller's onDismiss, which presumably clears the
                // visibility this composable checks at the top.
                onDismiss()
            }
            is InAppRatingSheetViewModel.Event.GoToStore -> {
                // The label returned by the redirect is needed for tracking, so tracking runs only
                // after the redirect and before dismissing.
                val label = ExternalIntentUtils.redirectToPlayStore(context, "it.bravetro.mobileapp")
                viewModel.trackingHelper.actionGoToStore(sectionName, label)
                onDismiss()
            }
        }
    }
}

@Composable
fun rememberInAppRatingSheetState(): InAppRatingSheetState {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Created once without keys, so the coroutine scope and density from the first composition are
    // kept for the life of this state.
    return remember {
        // The first argument skips the partially expanded state, and confirmValueChange also
        // rejects PartiallyExpanded, so the sheet only moves between hidden and fully expanded.
        val sheetState = SheetState(true, density, confirmValueChange = {
            it != SheetValue.PartiallyExpanded
        })
        // The holder keeps the coroutine scope next to the sheet state.
        InAppRatingSheetState(scope = coroutineScope, sheetState = sheetState)
    }
}
