/*
 * Shows a bottom sheet for a user who still awaits validation, built from a UI state that a Hilt
 * view model supplies. The composable returns early while the sheet is hidden. Otherwise the
 * lambda given to manageUiState receives the state, logs its description for tracking and draws
 * each optional section only when its field is non-null. The resend button calls back into the
 * view model, while the bottom button and sheet dismissal both go to the caller's onDismiss.
 */
package it.bravetro.app.view.login.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.login.state.UserToBeValidatedBottomSheetState
import it.bravetro.app.view.login.viewmodel.UserToBeValidatedViewModel

@ExperimentalMaterial3Api
@Composable
fun UserToBeValidatedBottomSheet(
    sheetState: BravetroSheetState,
    onDismiss: () -> Unit
) {
    // Returning here means no view model is fetched and nothing is composed while hidden, so the
    // visibility check inside the effect below is always true when it runs.
    if (!sheetState.isVisible) return

    val viewModel = hiltViewModel<UserToBeValidatedViewModel>()

    viewModel.manageUiState {
        // Track the error description each time the sheet becomes visible
        LaunchedEffect(sheetState.isVisible) {
            if (sheetState.isVisible) {
                // Only a non-null description is tracked, and keying the effect on isVisible keeps
                // it from firing again on ordinary recompositions.
                it.description?.let { viewModel.trackingHelper.trackAction_ErrorSystemLogin(it) }
            }
        }

        BravetroBottomSheet(
            sheetState = sheetState,
            onDismiss = onDismiss,
            modifier = Modifier.padding(23.dp)
        ) {

            // Inside this block `it` is the title string, which shadows the state, and the 18dp
            // gap is added only when a title exists.
            it.title?.let {
                BravetroText(
                    text = it,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
                )

                Spacer(modifier = Modifier.height(18.dp))
            }

            // Clipping to a circle with 14% of the width and a 5dp thickness turns the divider
            // into a centred rounded handle bar. On a 300dp-wide column, for example, it is 42dp
            // long.
            HorizontalDivider(
                modifier = Modifier
                    .clip(CircleShape)
                    .fillMaxWidth(0.14f)
                    .align(Alignment.CenterHorizontally),
                thickness = 5.dp,
                color = BravetroColor.grey_scale_greyline
            )

            Spacer(modifier = Modifier.height(18.dp))

            // The image and its 35dp gap are omitted together when imageUrl is null.
            it.imageUrl?.let {

                BravetroAsyncImage(
                    model = it,
                    modifier = Modifier
                        .size(140.dp)
                        .align(Alignment.CenterHorizontally),
                )

                Spacer(modifier = Modifier.height(35.dp))
            }

            it.description?.let {
                BravetroText(
                    text = it,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter
                )

                Spacer(modifier = Modifier.height(10.dp))
            }

            it.resendEmailButton?.let {
                // Whether the button can be pressed comes only from the state's isEnabled, so
                // blocking repeated resends depends on what the view model puts there.
                BravetroButton.Text(
                    text = it.label,
                    enabled = it.isEnabled,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = { viewModel.resendEmailJob() }
                )
            }

            // The snack bar is drawn inline under the resend button as part of the sheet's
            // content, not as a floating snackbar.
            it.fakeSnackBar?.let {
                FakeSnackBar(it)
            }

            // The 30dp gap above and the 20dp gap below belong to this button and vanish with it.
            // Pressing it closes the sheet the same way a dismiss does.
            it.bottomButton?.let {
                Spacer(modifier = Modifier.height(30.dp))

                BravetroButton.Filled(
                    text = it.label,
                    enabled = it.isEnabled,
                    onClick = onDismiss
                )

                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Lays out an icon and a label spaced evenly across the full width and centred vertically.
 */
@Composable
private fun FakeSnackBar(
    progressData: UserToBeValidatedBottomSheetState.FakeSnackBar
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BravetroIcon(
            resId = progressData.iconResId
        )

        // The text style is built inline with a fixed green colour and a black weight at 13sp,
        // rather than taken from BravetroTextStyle.
        BravetroText(
            text = progressData.label,
            style = TextStyle(
                color = BravetroColor.default_green,
                fontSize = 13.sp,
                fontWeight = FontWeight.Black,
                fontStyle = FontStyle.Normal,
                fontFamily = FontFamily.SansSerif
            )
        )
    }
}
