/*
 * Draws the splash screen from a SplashUIState: a Lottie animation taken from the state's raw
 * resource, a small loading spinner and, unless the state reports no card, a quick-access card
 * footer. SplashScreen stacks these in one centered Box and passes the card part of the state and
 * the click callback to QuickAccessCardFooter. The footer renders background artwork, an optional
 * card image, an arrow and a label, and only the card image reacts to taps.
 */
package it.bravetro.app.view.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.splash.state.SplashUIState

/**
 * All three children share one full-size Box inset by the safe-drawing area, so they overlap
 * rather than stack, and each later child draws over the earlier ones.
 */
@Composable
internal fun SplashScreen(
    state: SplashUIState,
    onQuickAccessCardClick: () -> Unit
) {
    // The delegate reads a State, so composition is null until the raw resource has been parsed,
    // and the screen recomposes once it is ready.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = state.animResId
        )
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        contentAlignment = Alignment.Center
    ) {
        // Takes the full Box height but only three quarters of its width, and the Box's center
        // alignment keeps it horizontally centered.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.75f)
        )
        // The 60dp offset moves the spinner below the center of the animation without changing the
        // space it takes in the layout.
        CircularProgressIndicator(
            modifier = Modifier
                .size(24.dp)
                .offset(y = 60.dp),
            color = BravetroColor.very_light_pink,
            strokeWidth = 3.dp
        )
        // This align overrides the Box's center alignment, pinning the footer to the bottom edge.
        QuickAccessCardFooter(
            access = state.cardQuickAccess,
            modifier = Modifier.align(Alignment.BottomCenter),
            onQuickAccessCardClick = onQuickAccessCardClick
        )
    }
}

@Composable
private fun QuickAccessCardFooter(
    access: SplashUIState.CardQuickAccess,
    modifier: Modifier = Modifier,
    onQuickAccessCardClick: () -> Unit
) {
    // For NoCard nothing is emitted, so the footer takes no space at all.
    if (access !is SplashUIState.CardQuickAccess.NoCard) {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Scales to the full width, and its height follows the drawable's aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.wallpaper_splash_card_access),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // The content column sits on top of the artwork, 55% wide and raised 43dp from the
            // bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.55f)
                    .padding(bottom = 43.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With no imageResId both the card image and its click target are left out, so
                // only the arrow and label show and nothing in the footer is tappable.
                access.imageResId?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().clickable(onClick = onQuickAccessCardClick),
                        contentScale = ContentScale.FillWidth
                    )
                }
                BravetroIcon(
                    resId = R.drawable.ic_mini_arrow_up_white,
                    modifier = Modifier.padding(vertical = 20.dp)
                )
                BravetroText(
                    text = access.label,
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.bodyTextSemiboldWhite17PtCenter
                )
            }
        }
    }
}
