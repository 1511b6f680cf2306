/*
 * Shows a placeholder from a CommonPlaceholderUIState: an image, then a title and a smaller
 * description, all centred horizontally and stacked from the top, with side padding added on top
 * of the caller's modifier.
 */
package it.bravetro.app.compose.placeholder.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.widget.BravetroText

/**
 * The default fills the width and wraps the height; passing any modifier replaces this default
 * entirely, so callers must set the width themselves.
 */
@Composable
fun CommonPlaceholder(
    state: CommonPlaceholderUIState,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
) {
    // Padding comes after the caller's modifier, so the 50 dp insets fall inside the size it sets.
    Column(
        modifier = modifier.padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative; FillWidth scales it to the
        // padded width, keeping its aspect ratio.
        Image(
            painter = painterResource(state.imageResId),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )

        Spacer(Modifier.size(25.dp))

        BravetroText(
            text = state.title,
            color = BravetroColor.grey_scale_primary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )

        Spacer(Modifier.size(10.dp))

        BravetroText(
            text = state.description,
            color = BravetroColor.grey_scale_primary,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
    }
}
