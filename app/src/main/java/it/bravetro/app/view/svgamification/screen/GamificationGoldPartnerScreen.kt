/*
 * Renders a scrollable partner detail page from a GamificationGoldPartnerState and shows each
 * brand field only when its string or list is non-empty. GamificationGoldPartnerScreen builds a
 * Scaffold whose app bar and content share one scroll behavior, then passes the state and two
 * click callbacks to PartnerInfo. PartnerInfo lays the fields out top to bottom in one vertically
 * scrolling Column. The two link buttons hand their stored URL back to the caller instead of
 * opening it themselves.
 */
package it.bravetro.app.view.svgamification.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.AppBarLayout
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroChip
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.rememberBravetroScrollBehavior
import it.bravetro.app.view.svgamification.state.GamificationGoldPartnerState

/**
 * Holds no state of its own beyond scroll behavior, so every link click reaches the caller through
 * onWebLinkClicked or onEcommerceLinkClicked.
 */
@Composable
fun GamificationGoldPartnerScreen(
    state: GamificationGoldPartnerState,
    onWebLinkClicked: (String) -> Unit,
    onEcommerceLinkClicked: (String) -> Unit,
) {

    // This single behavior is given both to the Scaffold's nestedScroll modifier and to
    // AppBarLayout, so scrolling the content is what drives the app bar; two separate instances
    // would leave the bar unaffected by scrolling.
    val scrollBehavior = rememberBravetroScrollBehavior()

    // The top and bottom app bar slots are empty Rows, so the bar shows only its large background.
    // The innerPadding from the Scaffold is forwarded so the content starts below the bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppBarLayout(
                scrollBehavior = scrollBehavior,
                largeBg = true,
                topContent = {
                    Row {

                    }
                },
                bottomContent = {
                    Row {

                    }
                }
            )
        },
        content = { innerPadding ->

            PartnerInfo(
                state = state,
                modifier = Modifier.padding(innerPadding),
                onWebLinkClicked = onWebLinkClicked,
                onEcommerceLinkClicked = onEcommerceLinkClicked
            )
        },
        containerColor = BravetroColor.very_light_grey
    )
}


@Composable
fun PartnerInfo(
    state: GamificationGoldPartnerState,
    modifier: Modifier = Modifier,
    onWebLinkClicked: (String) -> Unit,
    onEcommerceLinkClicked: (String) -> Unit,
) {

    // Remembered so the scroll position survives recomposition when the state changes.
    val scrollState = rememberScrollState()

    // The caller's modifier, which carries innerPadding, is applied first, then fillMaxSize and
    // verticalScroll.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        BravetroText(
            text = state.staticPart.overTitle,
            style = BravetroTextStyle.bodyTextBoldBlack15PtLeft,
            modifier = Modifier.padding(horizontal = 15.dp)
        )

        BravetroShortLineDivider(
            modifier = Modifier.padding(
                horizontal = 15.dp
            ),
            width = 20.dp,
            thickness = 1.8.dp,
            color = BravetroColor.grey_scale_primary
        )

        // Each optional block uses ifEmpty { null } followed by ?.let, so an empty value skips the
        // whole block, spacer included; for example, partnerName "" emits neither the 10.dp spacer
        // nor the title.
        state.brandInfo.partnerName
            .ifEmpty { null }
            ?.let {
                Spacer(modifier = Modifier.height(10.dp))
                BravetroText(
                    text = it,
                    style = BravetroTextStyle.titleTitleBoldGrey28Pt,
                    modifier = Modifier.padding(horizontal = 15.dp)
                )
            }

        // Unlike the other blocks, the subtitle's spacer comes after its text, so an empty
        // subtitle also removes the 8.dp gap above the tags.
        state.brandInfo.subtitle
            .ifEmpty { null }
            ?.let {
                BravetroText(
                    text = it,
                    style = BravetroTextStyle.bodyBodyRegularGrey15PtLeft,
                    modifier = Modifier.padding(horizontal = 15.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

        // ifEmpty here works on the tag collection: an empty list skips the FlowRow entirely.
        state.brandInfo.tags
            .ifEmpty { null }
            ?.let {

                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    it.forEach { tag ->
                        BravetroChip(
                            label = tag,
                            containerColor = Color.White,
                            borderColor = BravetroColor.grey_scale_primary,
                            cornerRadius = 10.dp,
                            borderWidth = 1.8.dp
                        )

                        // A 17.dp spacer follows every chip, including the last one. FlowRow wraps
                        // chips and spacers onto a new line when the width runs out.
                        Spacer(modifier = Modifier.width(17.dp))
                    }
                }
            }

        state.brandInfo.description
            .ifEmpty { null }
            ?.let {
                Spacer(modifier = Modifier.height(20.dp))
                BravetroText(
                    text = it,
                    style = BravetroTextStyle.bodyBodyRegularGrey17PtLeft,
                    modifier = Modifier.padding(horizontal = 15.dp)
                )
            }

        // This button has no spacer before it and uses 3.dp side padding instead of 15.dp. Its
        // label comes from staticPart, while the URL comes from brandInfo.
        state.brandInfo.webviewUrl.ifEmpty { null }
            ?.let { webur ->
                BravetroButton.TextIcon(
                    text = state.staticPart.labelUrl,
                    modifier = Modifier.padding(horizontal = 3.dp)
                ) {
                    // The lambda captures the non-empty URL checked above, so the callback never
                    // receives an empty string.
                    onWebLinkClicked(webur)
                }
            }

        state.brandInfo.firstText
            .ifEmpty { null }
            ?.let {
                Spacer(modifier = Modifier.height(20.dp))
                BravetroText(
                    text = it,
                    style = BravetroTextStyle.bodyBodyRegularGrey17PtLeft,
                    modifier = Modifier.padding(horizontal = 15.dp)
                )
            }

        // ContentScale.FillWidth scales the image to the padded width, with height following the
        // image's aspect ratio.
        state.brandInfo.inlineImageUrl
            .ifEmpty { null }
            ?.let { uri ->
                Spacer(modifier = Modifier.height(10.dp))
                BravetroAsyncImage(
                    model = uri,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp),
                    contentScale = ContentScale.FillWidth,
                )
            }

        state.brandInfo.secondText
            .ifEmpty { null }
            ?.let {
                Spacer(modifier = Modifier.height(20.dp))
                BravetroText(
                    text = it,
                    style = BravetroTextStyle.bodyBodyRegularGrey17PtLeft,
                    modifier = Modifier.padding(horizontal = 15.dp)
                )
            }

        // Unlike the web link, this button is preceded by a 20.dp spacer.
        state.brandInfo.ecommerceUrl.ifEmpty { null }
            ?.let { url ->
                Spacer(modifier = Modifier.height(20.dp))
                BravetroButton.TextIcon(
                    text = state.staticPart.labelEcommerceUrl,
                    modifier = Modifier.padding(horizontal = 3.dp)
                ) {
                    // As with the web link, only the non-empty URL reaches the callback.
                    onEcommerceLinkClicked(url)
                }
            }

        // This spacer is always emitted, so the last visible item keeps a 20.dp margin at the
        // bottom even when every optional block is skipped.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
