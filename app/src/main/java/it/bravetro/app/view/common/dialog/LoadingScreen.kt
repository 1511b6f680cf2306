/*
 * Composable full-screen blocking loader: a dialog that loops a Lottie animation from the raw
 * loading_screen resource over a translucent white background. Back presses, outside taps and
 * dismiss requests are all ignored, so the overlay goes away only when the caller stops composing
 * it.
 */
package it.bravetro.app.view.common.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import it.bravetro.app.R

@Composable
fun LoadingScreen() {
    BackHandler(enabled = false) {
    }

    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.loading_screen))
    // Loops without end; progress stays at its start value until the composition has finished
    // loading.
    val progress by animateLottieCompositionAsState(composition = composition, iterations = LottieConstants.IterateForever)

    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // usePlatformDefaultWidth = false lets fillMaxSize cover the whole screen. The click
        // handler with no indication swallows taps without any visual feedback. Progress is passed
        // as a lambda so the animation reads the latest value itself each frame.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.trasparentWhite))
                .clickable(interactionSource = null, indication = null) { }
        )
    }
}
