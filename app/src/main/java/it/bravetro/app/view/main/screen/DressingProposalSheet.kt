/*
 * Shows a modal bottom sheet that proposes a dressing to the user. While the given sheet state is
 * visible, DressingProposalSheet passes the state's dressing to a Hilt view model and draws a
 * title, a preview card, a description and two buttons from the UI state that the view model
 * provides. Selecting calls dressingSelectedJob. Ignoring the proposal or dismissing the sheet
 * both call dressingIgnoredJob. A DressingDialogClosed event from the view model is forwarded to
 * onClose. rememberDressingProposalSheetState builds the state holder that pairs a coroutine scope
 * with a Material 3 sheet state.
 */
package it.bravetro.app.view.main.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import coil3.SingletonImageLoader

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.DressingCard
import it.bravetro.app.model.repository.preloadDressingBackgrounds
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.main.viewmodel.DressingProposalSheetViewModel

import kotlinx.coroutines.CoroutineScope

@Composable
internal fun DressingProposalSheet(
    sheetState: DressingProposalSheetState,
    onClose: () -> Unit,
) {
    // While the sheet is hidden, nothing below composes, so the view model lookup, both effects
    // and the event collection are all skipped.
    if (!sheetState.isVisible) return

    val viewModel = hiltViewModel<DressingProposalSheetViewModel>()
    // The view model receives the dressing carried by sheetState, and the state used below is
    // whatever the view model derives from it.
    UnitEffect { viewModel.initJob(sheetState.dressing) }

    // Dismissing the sheet calls the same handler as the ignore button, so a dismissal counts as
    // ignoring the dressing.
    viewModel.manageUiState { state ->
        BravetroBottomSheet(
            sheetState = sheetState,
            onDismiss = viewModel::dressingIgnoredJob,
            false,
            modifier = Modifier
                .padding(
                    horizontal = 15.dp,
                    vertical = 40.dp,
                ),
        ) {
            val context = LocalContext.current
            // SingletonImageLoader.get returns Coil's shared app-wide loader for this context.
            val imageLoader = SingletonImageLoader.get(context)
            UnitEffect {
                // Only preload once a dressing has actually been loaded
                if (state.dressing.id.isNotEmpty()) {
                    imageLoader.preloadDressingBackgrounds(context, state.dressing)
                }
            }

            BravetroText(
                text = state.title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
            )

            Spacer(modifier = Modifier.height(18.dp))

            // A short decorative bar, 5dp thick, clipped to CircleShape for rounded ends, 14% of
            // the available width and centred.
            HorizontalDivider(
                thickness = 5.dp,
                color = BravetroColor.grey_scale_greyline,
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .fillMaxWidth(fraction = 0.14f)
                    .align(Alignment.CenterHorizontally),
            )

            Spacer(modifier = Modifier.height(27.dp))

            // A null preview URL becomes an empty string. With a height of 244dp and a ratio of
            // 0.46, the card is about 112dp wide (244 × 0.46 = 112.24).
            DressingCard(
                state.dressing.previewBackgroundUrl.orEmpty(),
                true,
                false,
                true,
                modifier = Modifier
                    .height(244.dp)
                    .aspectRatio(0.46f)
                    .align(Alignment.CenterHorizontally),
            )

            Spacer(modifier = Modifier.height(30.dp))

            BravetroText(
                text = state.description,
                style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )

            Spacer(modifier = Modifier.height(30.dp))

            // The filled button confirms the proposal, and the stroked button below declines it.
            BravetroButton.Filled(
                text = state.enableButtonText,
                onClick = viewModel::dressingSelectedJob,
            )

            Spacer(modifier = Modifier.height(10.dp))

            BravetroButton.Stroke(
                text = state.ignoreButtonText,
                onClick = viewModel::dressingIgnoredJob,
            )
        }
    }

    // DressingDialogClosed is the only branch here, and it returns control to the caller through
    // onClose.
    viewModel.manageUiEvents {
        when (it) {
            DressingProposalSheetViewModel.Event.DressingDialogClosed -> onClose()
        }
    }
}

/**
 * The opt-in is required because rememberModalBottomSheetState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun rememberDressingProposalSheetState(
    scope: CoroutineScope = rememberCoroutineScope(),
): DressingProposalSheetState {
    // The sheet never changes value through user gestures
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false },
    )
    // remember has no keys, so the holder is created on first composition and kept afterwards. A
    // different scope passed later is ignored.
    return remember {
        DressingProposalSheetState(
            scope = scope,
            sheetState = sheetState,
        )
    }
}
