/*
 * Shows a gamification bottom sheet whose image, texts and button labels come from a UI model
 * supplied by a Hilt-provided HomeGamificationViewModel. Nothing is composed while the sheet state
 * reports it is not visible. Each time the sheet's type changes, the view model is initialised for
 * that type and a page view is tracked. Both buttons record a tracking event for the current type
 * before invoking their callbacks. A remembered factory builds the sheet state with a coroutine
 * scope and a SheetState that only moves between Hidden and Expanded.
 */
package it.bravetro.app.view.main.bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.OrDivider
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.main.trackings.HomeTrackingManager
import it.bravetro.app.view.main.viewmodel.HomeGamificationViewModel

@ExperimentalMaterial3Api
@Composable
fun HomeGamificationBottomSheet(
    sheetState: HomeGamificationBottomSheetState,
    trackingHelper: HomeTrackingManager,
    onFirstButtonClick: (url: String) -> Unit,
    onSecondButtonClickOrDismiss: () -> Unit,
) {
    // Returning before hiltViewModel and LaunchedEffect means neither the view model lookup nor
    // the effect runs while the sheet is hidden.
    if (!sheetState.isVisible) return

    val viewModel = hiltViewModel<HomeGamificationViewModel>()

    // Keyed on the type, so the effect reruns whenever a different type is set. A null type skips
    // both the view model initialisation and the page tracking.
    LaunchedEffect(sheetState.type) {
        sheetState.type?.let { type ->
            viewModel.initJob(type)
            trackingHelper.trackPageGamificationBottomSheet(type)
        }
    }

    // The sheet body is built inside the lambda passed to manageUiState, and every field it reads
    // comes from the model handed to that lambda.
    viewModel.manageUiState { model ->
        BravetroBottomSheet(
            sheetState = sheetState,
            onDismiss = onSecondButtonClickOrDismiss,
            false,
            modifier = Modifier.padding(12.dp)
        ) {
            BravetroAsyncImage(
                model = model.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(141.dp)
                    .align(alignment = Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(40.dp))
            BravetroText(text = model.title,
                style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(horizontal = 18.dp)
            )

            Spacer(modifier = Modifier.height(18.dp))
            // Draws a short 5 dp handle-like bar at 14% of the available width, clipped to a
            // circle shape and centred.
            HorizontalDivider(
                thickness = 5.dp,
                color = BravetroColor.very_light_pink_50,
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .fillMaxWidth(0.14f)
                    .align(alignment = Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(18.dp))
            BravetroText(
                text = model.description,
                style = BravetroTextStyle.bodyBodyRegularSpacingGrey15PtCenter,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(horizontal = 18.dp)
            )

            Spacer(modifier = Modifier.height(25.dp))
            BravetroButton.Filled(
                text = model.firstButtonText,
                modifier = Modifier.padding(horizontal = 3.dp)
            ) {
                // Tracking happens before the callback. If the type is null, tracking is skipped
                // but the URL callback still runs.
                sheetState.type?.let { type ->
                    trackingHelper.trackActionPrimaryCTAGamificationBottomSheet(type)
                }
                onFirstButtonClick(model.firstButtonUrl)
            }

            // An empty orLabel gives a 20 dp gap instead of 12 dp. For example, "" yields 20 dp,
            // while any non-empty label yields 12 dp.
            Spacer(modifier = Modifier.height(if (model.orLabel.isEmpty()) 20.dp else 12.dp))
            OrDivider(
                label = model.orLabel,
                modifier = Modifier.padding(horizontal = 3.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))
            BravetroButton.Stroke(
                text = model.secondButtonText,
                modifier = Modifier.padding(horizontal = 3.dp)
            ) {
                // The secondary button shares its callback with dismissal, so this tracking call
                // is what tells a button tap apart from a dismiss.
                sheetState.type?.let { type ->
                    trackingHelper.trackActionSecondaryCTAGamificationBottomSheet(type)
                }
                onSecondButtonClickOrDismiss()
            }
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

@Composable
@ExperimentalMaterial3Api
fun rememberHomeGamificationBottomSheetState(): HomeGamificationBottomSheetState {
    // The scope is tied to this composition and is cancelled when it leaves, so sheet animations
    // launched through it stop with the composable.
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // remember has no keys, so the state, including the density captured above, is created once
    // and is not rebuilt if LocalDensity later changes.
    return remember {
        // Partial expansion is both skipped and rejected by confirmValueChange, so the sheet only
        // moves between Hidden and Expanded.
        HomeGamificationBottomSheetState(
            sheetState = SheetState(
                skipPartiallyExpanded = true,
                density = density,
                initialValue = SheetValue.Hidden,
                confirmValueChange = { it != SheetValue.PartiallyExpanded },
                skipHiddenState = false
            ),
            scope = coroutineScope,
            dismissable = true
        )
    }
}
