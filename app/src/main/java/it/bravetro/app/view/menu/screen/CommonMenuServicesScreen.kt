/*
 * Builds a menu services screen from a CommonMenuServicesUIState: a top bar, an optional header
 * image, a centred description and an elevated white card. The card can hold a label, a link-style
 * button and images at its left and right. Each image slot takes a URL, loaded through
 * BravetroAsyncImage, or a drawable resource, and the URL wins when both are set. The screen keeps
 * no state of its own, and its only interaction is the card button, which calls onAction.
 */
package it.bravetro.app.view.menu.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.menu.state.CommonMenuServicesUIState

/**
 * Stateless: the same state always draws the same tree. If state.card is null, the card still
 * appears, as an empty elevated white box.
 */
@Composable
fun CommonMenuServicesScreen(
    state: CommonMenuServicesUIState,
    onAction: () -> Unit
) {
    // paddingValues from the Scaffold is applied to the Column so the content starts below the top
    // bar rather than under it.
    Scaffold(topBar = { BravetroTopBar(state = state.topBarState) }, content = { paddingValues ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(40.dp))
             // The elvis branch runs only when topImageUrl is null, because let returns Unit
             // (non-null) after drawing the async image. A URL image takes half the width and a
             // resource image a third. If both are null, nothing is drawn, but the 40dp and 60dp
             // spacers still leave a 100dp gap.
             state.topImageUrl?.let { url ->
                 BravetroAsyncImage(
                     model = url,
                     modifier = Modifier.fillMaxWidth(0.5f),
                     contentScale = ContentScale.FillWidth
                 )
             }?: state.topImage?.let { res ->
                 Image(
                     painter = painterResource(res),
                     contentDescription = null,
                     modifier = Modifier.fillMaxWidth(0.33f)
                 )
             }

            Spacer(modifier = Modifier.height(60.dp))
            // The 0.89 width matches the card below so the text and card edges line up. textAlign
            // Center sets the alignment here, whatever the style's name suggests.
            BravetroText(
                modifier = Modifier
                    .fillMaxWidth(0.89f)
                    .padding(horizontal = 10.dp),
                text = state.description,
                style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(40.dp))
            Card(
                modifier = Modifier.fillMaxWidth(0.89f),
                shape = RoundedCornerShape(4.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 4.dp
                )
            ) {
                // The Box layers its children: the left image is drawn first at bottom-start, and
                // the Row is then painted over it.
                Box(modifier = Modifier.fillMaxWidth()) {

                    // Same priority as the header image: the resource is used only when
                    // leftImageUrl is null.
                    state.card?.leftImageUrl?.let { url ->
                        BravetroAsyncImage(
                            model = url,
                            modifier = Modifier.align(Alignment.BottomStart),
                        )
                    } ?: state.card?.leftImage?.let { res ->
                        Image(
                            painter = painterResource(res),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.BottomStart)
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives this column all the width the right image does not use,
                        // so the label and button wrap before reaching that image.
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.Start
                        ) {

                            // The label and the button are independent, so either one can be
                            // missing without affecting the other.
                            state.card?.label?.let {
                                BravetroText(
                                    text = it,
                                    modifier = Modifier.padding(start = 28.dp, top = 10.dp),
                                    style = BravetroTextStyle.bodyBodySemiboldBlack17PtLeft,
                                )
                            }

                            state.card?.button?.let {
                                // Every tap calls the screen's single onAction.
                                // with(BravetroTextStyle) brings underline() into scope, so it is
                                // applied on top of the caption style.
                                BravetroButton.Text(
                                    state = it,
                                    onClick = onAction,
                                    modifier = Modifier.padding(start = 16.dp),
                                    style = with(BravetroTextStyle) { BravetroTextStyle.captionFootnoteBoldOrangeUndelines14PtLeft.underline() }
                                )
                            }

                        }
                        // A URL image is held to 69dp and scaled to fill that height. A resource
                        // image keeps its intrinsic size, so the card's height can differ between
                        // the two cases.
                        state.card?.rightImageUrl?.let { url ->

                            BravetroAsyncImage(
                                model = url,
                                modifier = Modifier.height(69.dp),
                                contentScale = ContentScale.FillHeight
                            )
                        } ?: state.card?.rightImage?.let { res ->
                            Image(
                                painter = painterResource(res),
                                contentDescription = null,
                            )
                        }

                    }
                }
            }
        }
    })
}
