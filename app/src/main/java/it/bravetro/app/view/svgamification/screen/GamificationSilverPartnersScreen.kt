/*
 * Renders silver-tier partners as a two-column grid of fixed-height cards, inside a scaffold whose
 * top bar and button label come from the state's static part. The screen reads each entry of
 * listBrandInfo as GamificationPartner.Silver and passes it to SilverBrandCard. That card draws a
 * centered logo and caption for Empty entries, and a darkened image with logo, caption and a text
 * button for NotEmpty entries. A button click sends the entry's webviewUrl upward, and the screen
 * adds the partner name before calling its own callback.
 */
package it.bravetro.app.view.svgamification.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.svgamification.state.GamificationPartner
import it.bravetro.app.view.svgamification.state.GamificationSilverPartnerState

@Composable
fun GamificationSilverPartnersScreen(
    state: GamificationSilverPartnerState,
    onWebLinkClicked: (webviewUrl: String, partnerName: String?) -> Unit,
) {
    // The grid gets the scaffold's inner padding, so the first row starts below the top bar.
    Scaffold(
        topBar = {
            BravetroTopBar(
                state = state.staticPart.topBarState
            )
        },
        containerColor = BravetroColor.very_light_grey,
        content = {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(it),
                contentPadding = PaddingValues(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 25.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                reverseLayout = false
            ) {
                // Cells are emitted by index in list order, two per row, so five entries give
                // three rows with one card in the last. An empty list shows no cards.
                items(state.listBrandInfo.size) {
                    // Every entry must be a Silver, because any other subtype makes this cast
                    // throw ClassCastException during composition.
                    val item = state.listBrandInfo[it] as GamificationPartner.Silver
                    SilverBrandCard(
                        state = item,
                        ctaLabel = state.staticPart.ctaLabel,
                        onWebLinkClicked = {
                            onWebLinkClicked(it, (item as? GamificationPartner.Silver.NotEmpty)?.partnerName)
                        },
                    )
                }
            }
        }
    )
}

/**
 * Chooses the card body by the runtime subtype of state inside a 180dp card. Only the NotEmpty
 * branch has a button that calls onWebLinkClicked.
 */
@Composable
fun SilverBrandCard(
    state: GamificationPartner.Silver,
    ctaLabel: String,
    onWebLinkClicked: (webviewUrl: String) -> Unit
) {
    Card(
        modifier = Modifier
            .height(180.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
        content = {
            when (state) {
                is GamificationPartner.Silver.Empty -> {
                    // The 25dp vertical padding leaves 130dp of the 180dp card for the logo, gap
                    // and caption.
                    Column(
                        modifier = Modifier
                            .padding(vertical = 25.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This spacer and the one at the end share the leftover height equally, so
                        // the content is centered vertically even though the arrangement is Top.
                        Spacer(modifier = Modifier.weight(1f))
                        // The fraction applies to the column's available height, so the logo gets
                        // at most about 91dp (0.7 × 130dp).
                        BravetroAsyncImage(
                            modifier = Modifier
                                .fillMaxHeight(0.7f),
                            model = state.logoSmallUrl,
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // Setting minLines and maxLines both to 2 keeps the caption block the same
                        // height for every description. A null description becomes an empty string
                        // and still takes two lines of space.
                        BravetroText(
                            text = state.description ?: "",
                            modifier = Modifier
                                .padding(start = 20.dp, end = 20.dp),
                            color = BravetroColor.grey_scale_primary,
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                            minLines = 2,
                            style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
                is GamificationPartner.Silver.NotEmpty -> {
                    // The image area takes 75% of the card height (135dp of 180dp). The button
                    // below fills the remaining 45dp.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.75f),
                        contentAlignment = Alignment.Center
                    ) {
                        // FillBounds stretches the image to the box in both directions, so its
                        // aspect ratio is not kept.
                        BravetroAsyncImage(
                            modifier = Modifier.fillMaxSize(),
                            model = state.imageUrl,
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds
                        )
                        // Dark overlay with logo and description on top of the partner image
                        Column(
                            modifier = Modifier
                                .background(Color.Black.copy(alpha = 0.45f))
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Paired with the spacer after the caption, this centers the logo and
                            // caption within the overlay.
                            Spacer(modifier = Modifier.weight(1f))
                            // The logo is limited to 40% of the overlay height (about 54dp) and
                            // 60% of its width.
                            BravetroAsyncImage(
                                modifier = Modifier
                                    .fillMaxHeight(0.4f)
                                    .fillMaxWidth(0.6f),
                                model = state.logoSmallUrl,
                                contentDescription = null
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            // Up to three lines, cut off with an ellipsis. Unlike the Empty
                            // caption it has no minLines, so its height varies and the spacers
                            // keep it centered.
                            BravetroText(
                                text = state.description ?: "",
                                modifier = Modifier
                                    .padding(horizontal = 10.dp),
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                maxLines = 3,
                                overflow = TextOverflow.Ellipsis,
                                style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft
                            )
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }

                    // Card content is a column, so the button sits below the Box. It is centered
                    // horizontally and fills the height left under the image.
                    BravetroButton.Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .fillMaxHeight(),
                        text = ctaLabel,
                        onClick = { onWebLinkClicked(state.webviewUrl) }
                    )
                }
            }
        })
}

/**
 * Preview of the grid alone, without scaffold or top bar, using sample data.
 */
@Preview
@Composable
fun GridPreview() {

    // Fields not given here, such as the image, logo and webview URLs, fall back to the
    // constructor's defaults.
    val stateNotEmpty = GamificationPartner.Silver.NotEmpty(
        partnerName = "CocaCola",
        description = "www.partner-site.example",
    )

    // One Empty entry followed by the same NotEmpty instance three times gives four cards in two
    // rows.
    val listItems = listOf(
        GamificationPartner.Silver.Empty(
            description = "*Scopri di più sui nostri partner"
        ),
        stateNotEmpty,
        stateNotEmpty,
        stateNotEmpty,
    )

    // The spacing here is 15dp vertical and 13dp horizontal, while the screen uses 10dp for both.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier,
        contentPadding = PaddingValues(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 25.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalArrangement = Arrangement.spacedBy(13.dp),
        reverseLayout = false
    ) {
        // Clicks do nothing in the preview.
        items(listItems.size) {
            SilverBrandCard(
                state = listItems[it],
                ctaLabel = "*VISITA IL SITO WEB",
                onWebLinkClicked = {}
            )
        }
    }
}
