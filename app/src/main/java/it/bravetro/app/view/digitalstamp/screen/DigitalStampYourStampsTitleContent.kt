/*
 * Draws a full-width header with a background image and a centred title overlaid on it, as a
 * composable lambda object. The title's fade comes from a Float state supplied by the caller.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.digitalstamp.state.DigitalStampYourStampsState

private class DigitalStampYourStampsTitleContent(
    private val state: DigitalStampYourStampsState,
    private val topBarTextAlpha: State<Float>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The image has no content description, so accessibility services skip it. FillWidth
            // scales it to the box width, and its height follows the image's aspect ratio.
            BravetroAsyncImage(
                model = state.topBarState.backgroundImageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // The two paddings add up to 20dp at start and end, 54dp on top and 20dp at the
            // bottom. The alpha state is read inside graphicsLayer, so a change only redraws the
            // layer and does not recompose the text. The title is cut to two lines with an
            // ellipsis, and the added style overrides only the letter spacing.
            BravetroText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(
                        start = 0.dp,
                        top = 54.dp,
                        end = 0.dp,
                        bottom = 20.dp,
                    )
                    .graphicsLayer { alpha = topBarTextAlpha.value },
                text = state.topBarState.pinnedTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = BravetroTextStyle.titleTitleBoldWhite22Pt + TextStyle(letterSpacing = 0.7.sp),
            )
        }
    }
}
