/*
 * Shows a login bottom sheet telling the user they have made too many attempts, with a looping
 * animation, a title, a description, a retry button and a footer password-recovery action. The
 * composable returns at once while the sheet state is hidden. Otherwise it gets a Hilt view model,
 * records a tracking state when the sheet becomes visible, and lets the view model's manageUiState
 * hand a dialog state to the content lambda, whose fields fill each widget. Clicks and dismissal
 * go to the caller's callbacks, and this code keeps no state of its own beyond the Lottie
 * composition and its progress.
 */
package it.bravetro.app.view.login.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.login.viewmodel.TooManyAttemptsBottomSheetViewModel

@Composable
internal fun TooManyAttemptsBottomSheet(
    sheetState: BravetroSheetState,
    onRetry: () -> Unit,
    onDismiss:() -> Unit,
    onPasswordRecoveryClicked: () -> Unit,
) {

    // Returning here means a hidden sheet creates no view model and sends no tracking event; when
    // isVisible changes, recomposition runs this function again and passes the check.
    if(sheetState.isVisible.not()){
        return
    }

    val viewModel: TooManyAttemptsBottomSheetViewModel = hiltViewModel()

    // Keyed on isVisible, so the tracking call runs when the sheet becomes visible rather than on
    // every recomposition.
    LaunchedEffect(sheetState.isVisible){
        if(sheetState.isVisible){
            TrackingManager.trackState(stateName = "PSW_Dialog max tentativi")
        }
    }

    // Everything inside reads from dialogState, so the text, the animation and both button states
    // come from the view model, not from this function's parameters.
    viewModel.manageUiState { dialogState ->

        BravetroBottomSheet(sheetState = sheetState, onDismiss = onDismiss, false) {

            // Loads the animation from the raw resource id carried by the dialog state.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(dialogState.animationResId))
            // IterateForever keeps the animation looping for as long as the sheet stays composed.
            val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)

            Spacer(modifier = Modifier.height(30.dp))

            BravetroText(
                dialogState.title,
                style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 28.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Draws a short grab-handle bar: 14% of the sheet width and 5dp thick, with rounded
            // ends from the circle clip.
            HorizontalDivider(
                modifier = Modifier
                    .clip(CircleShape)
                    .fillMaxWidth(0.14f)
                    .align(Alignment.CenterHorizontally),
                thickness = 5.dp,
                color = BravetroColor.grey_scale_greyline,
            )

            Spacer(modifier = Modifier.height(26.dp))


            // Takes 37% of the sheet width, and aspectRatio(1f) makes it square; progress is
            // passed as a lambda, so it is read each frame.
            LottieAnimation(
                modifier = Modifier
                    .fillMaxWidth(0.37f)
                    .background(colorResource(id = R.color.trasparentWhite))
                    .aspectRatio(1f)
                    .align(Alignment.CenterHorizontally),
                composition = composition,
                progress = { progress },
                contentScale = ContentScale.FillWidth
            )

            Spacer(modifier = Modifier.height(24.dp))

            BravetroText(
                dialogState.description,
                style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 21.dp)
            )

            Spacer(modifier = Modifier.height(34.dp))

            // Takes its label and state from dialogState.bottomButton, and the click goes straight
            // to the caller's onRetry.
            BravetroButton.Filled(
                state = dialogState.bottomButton,
                modifier = Modifier.padding(horizontal = 15.dp),
                onClick = onRetry
            )

            Spacer(modifier = Modifier.height(30.dp))

            // A full-width grey footer band with 20dp vertical padding, centring the
            // password-recovery text button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BravetroColor.grey_scale_greylight)
                    .padding(vertical = 20.dp),
                contentAlignment = Alignment.Center,
            ){
                BravetroButton.Text(
                    dialogState.footerButton,
                    onClick = onPasswordRecoveryClicked
                )
            }

        }

    }

}
