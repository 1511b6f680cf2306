/*
 * Builds a centered vertical header: a top gap, a remote image, an optional title and a
 * description whose link taps go to the caller. Fixed spacers set the vertical spacing, and the
 * title block with its own trailing gap appears only when title is non-null.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle

@Composable
fun HeaderWithImageAndText(
    imageUrl: String,
    title: String?,
    description: String,
    modifier: Modifier = Modifier,
    onHeaderDescriptionLinkClicked: (title: String, urlLink: String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // fillMaxWidth(0.68f) on a 400 dp wide column gives a 272 dp wide image, and FillWidth
        // scales its height to keep the aspect ratio.
        BravetroAsyncImage(
            model = imageUrl,
            modifier = Modifier.fillMaxWidth(0.68f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(51.dp))
        // A null title skips both the text and its 15 dp spacer, so the description sits directly
        // after the 51 dp gap.
        title?.let {
            BravetroText(
                text = it,
                style = BravetroTextStyle.bodyTextSemiboldBlack15PtCenter,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding( horizontal = 38.dp)
            )
            Spacer(modifier = Modifier.height(15.dp))
        }
        // Only the description forwards link taps, passing the title and URL to
        // onHeaderDescriptionLinkClicked.
        BravetroText(
            text = description,
            style = BravetroTextStyle.bodyTextRegularGrey15PtCenter,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding( horizontal = 38.dp),
            onLinkClick = onHeaderDescriptionLinkClicked
        )
    }
}
