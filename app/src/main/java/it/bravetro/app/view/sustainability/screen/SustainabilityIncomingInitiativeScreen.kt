/*
 * Shows an incoming initiative from a valid UI state as a scrolling, centred column under a top
 * bar: an optional image, an optional title, then a description. Only the Valid state is taken, so
 * callers must handle any other state before calling. Scaffold's inner padding is applied to the
 * column so its content starts below the top bar.
 */
package it.bravetro.app.view.sustainability.screen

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
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.sustainability.state.SustainabilityIncomingInitiativeUIState

/**
 * Padding is applied before verticalScroll, so the scrolling area itself stays clear of the top
 * bar.
 */
@Composable
fun SustainabilityIncomingInitiativeScreen(
    state: SustainabilityIncomingInitiativeUIState.Valid,
) = Scaffold(
    topBar = { BravetroTopBar(state = state.topBarState) },
    content = { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(10.dp))

            // A null imageUrl drops only the image; both surrounding spacers still render, leaving
            // a 38dp gap. FillWidth at 0.3 width fraction lets the height follow the image's
            // aspect ratio.
            state.imageUrl?.let { imageUrl ->
                BravetroAsyncImage(
                    model = imageUrl,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.fillMaxWidth(fraction = 0.3f),
                )
            }

            Spacer(Modifier.height(28.dp))

            state.title?.let { title ->
                BravetroText(
                    modifier = Modifier.padding(horizontal = 28.dp),
                    text = title,
                    style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter2,
                    textAlign = TextAlign.Center,
                )

                // This spacer sits inside the title block, so without a title the description
                // follows the 28dp spacer directly.
                Spacer(Modifier.height(20.dp))
            }

            // The description is always shown, whatever the optional fields hold.
            BravetroText(
                modifier = Modifier.padding(horizontal = 28.dp),
                text = state.description,
                style = BravetroTextStyle.bodyTextSemiboldGrey15PtCenter,
                textAlign = TextAlign.Center,
            )
        }
    }
)
