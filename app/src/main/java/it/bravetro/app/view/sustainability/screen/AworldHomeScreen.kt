/*
 * Renders AworldHomeUIState inside a Scaffold that takes its top bar from the state and has a
 * white background. The single scrolling, centred column holds the remote image, the state's text
 * and one filled button. That button's click is forwarded unchanged as onButtonClicked. Apart from
 * the remembered scroll position, no state is kept here.
 */
package it.bravetro.app.view.sustainability.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.sustainability.state.AworldHomeUIState

/**
 * The section's image and text, with one button that opens the partner's page.
 */
@Composable
fun AworldHomeScreen(
    state: AworldHomeUIState,
    onButtonClicked: () -> Unit,
) {
    // The column has no horizontal padding, so the image runs edge to edge while the text and the
    // button each add their own 20 dp side padding.
    Scaffold(
        topBar = { BravetroTopBar(state = state.topBarState) },
        containerColor = BravetroColor.neutral_white,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // FillWidth scales the image uniformly until its width matches the box, e.g. a 1200 by
            // 600 image in a 360-wide box is drawn at 360 by 180. The null description marks it as
            // decorative.
            BravetroAsyncImage(
                model = state.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The padding sits on the text itself rather than on the column, so long lines wrap 20
            // dp short of each edge.
            BravetroText(
                text = state.text,
                style = BravetroTextStyle.bodyTextRegularGrey15PtCenter,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 20.dp),
            )
            // These are fixed gaps: 30 dp before the button and another 30 dp after it, so the
            // button clears the bottom edge when scrolled.
            Spacer(modifier = Modifier.height(30.dp))
            // The button gets the same 20 dp side padding as the text, so both line up even though
            // the image above them is full width.
            BravetroButton.Filled(
                state = state.button,
                modifier = Modifier.padding(horizontal = 20.dp),
                onClick = onButtonClicked,
            )
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
