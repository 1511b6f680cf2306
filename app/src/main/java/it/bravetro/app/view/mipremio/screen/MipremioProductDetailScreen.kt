/*
 * Renders the detail screen for a reward product from a single MiPremioProductDetailUiState: a
 * scaffold with a top bar, an optional bottom claim button and a vertically scrolling body. The
 * body stacks an optional red banner, a horizontally paged image gallery, the product's title,
 * category chips, description and delivery method, and then collapsible sections for technical
 * specifications and notes. A section is left out, not drawn blank, when its text is empty, its
 * value is null or the delivery method is None. The screen keeps no state of its own beyond pager
 * and scroll positions, and it passes claim clicks up through two callbacks that both receive the
 * product title.
 */
package it.bravetro.app.view.mipremio.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroAccordion
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroChip
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.mipremio.modelview.MiPremioProductDetailUiState

@Composable
fun MiPremioCardDetailScreen(
    state: MiPremioProductDetailUiState,
    onLocalAwardButtonClick: (awardLabel: String) -> Unit,
    onNationalAwardButtonClick: (awardLabel: String) -> Unit,
) {
    // The page count is read through a lambda, so the pager follows the size of galleryImages when
    // the state changes. An empty list gives zero pages and no images.
    val pagerState = rememberPagerState { state.galleryImages.size }
    // Remembered so the same shape instance is reused by every gallery page across recompositions.
    val contentsShape = remember { RoundedCornerShape(16.dp) }
    // Remembered so the body keeps its scroll position when the state is recomposed.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            BravetroTopBar(state.topBarState)
        },
        bottomBar = {
            state.bottomButton?.let {
                // The bar exists only when bottomButton is non-null. The background is applied
                // before the padding and the navigation bar inset, so the white fill also covers
                // the padded area and the system bar space.
                Column(
                    modifier = Modifier
                        .background(color = Color.White)
                        .padding(
                            horizontal = 15.dp,
                            vertical = 20.dp
                        )
                        .fillMaxWidth()
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The label comes from the claim type object, and the same object decides
                    // which callback fires on click.
                    BravetroButton.Filled(
                        state = ButtonState(it.buttonLabel),
                        onClick = {
                            if (it is MiPremioProductDetailUiState.RewardClaimType.Local) {
                                // Only the Local claim type reaches this callback. Both branches
                                // pass state.title, not the button label.
                                onLocalAwardButtonClick(state.title)
                            } else {
                                // Every claim type other than Local goes to the national callback.
                                onNationalAwardButtonClick(state.title)
                            }
                        },
                    )
                }
            }
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Gap between the top bar area and the first content, whether that is the banner or
            // the gallery.
            Spacer(modifier = Modifier.height(10.dp))

            // The banner is drawn only when bannerState is non-null. Its empty labels are filtered
            // inside TopRedBanner.
            state.bannerState?.let {
                TopRedBanner(
                    topLabel = it.title,
                    bottomLabel = it.description,
                )
            }

            // Each page index idx picks the image at the same position in galleryImages. The 10dp
            // content padding insets every page from both screen edges.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 10.dp),
                pageSpacing = 10.dp,
            ) { idx ->
                BravetroAsyncImage(
                    model = state.galleryImages[idx],
                    contentDescription = null,
                    modifier = Modifier
                        .clip(shape = contentsShape)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            }

            // Gap between the gallery and the text details.
            Spacer(modifier = Modifier.height(10.dp))
            ProductDetails(state)

            // Technical specifications
            state.technicalSpecifications.takeIf { it.isNotEmpty() }?.let {
                // Drawn only when the specifications text is non-empty, so an empty string gives
                // no accordion and no bottom padding.
                DetailAccordion(
                    accordionTitle = state.technicalSpecificationsLabel,
                    accordionDescription = it,
                )
            }

            state.notes.takeIf { it.isNotEmpty() }?.let {
                // The same rule as specifications: empty notes leave the section out.
                DetailAccordion(
                    accordionTitle = state.notesLabel,
                    accordionDescription = it,
                )
            }
            // Final bottom gap so the last accordion does not sit flush against the bottom bar.
            Spacer(modifier = Modifier.height(height = 20.dp))
        }
    }
}

/**
 * Draws a full-width red block with a centred title and description. Either label may be empty,
 * and an empty label is skipped.
 */
@Composable
fun TopRedBanner(topLabel: String, bottomLabel: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BravetroColor.primary_red)
            .padding(vertical = 10.dp, horizontal = 46.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 5dp spacer is added only together with the title, so a banner with just a
        // description has no extra top gap.
        if (topLabel.isNotEmpty()) {
            BravetroText(
                text = topLabel,
                style = BravetroTextStyle.titleTitleBoldWhite22Pt,
            )
            Spacer(modifier = Modifier.height(5.dp))
        }

        // The description is centred explicitly, because its text style is a left-aligned one.
        if (bottomLabel.isNotEmpty()) {
            BravetroText(
                text = bottomLabel,
                color = BravetroColor.neutral_white,
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.cardTitleRobotoRegular14PtLeft,
            )
        }
    }
    // This spacer is emitted outside the Column into the caller's layout. Inside the screen's
    // Column it adds 10dp below the red block.
    Spacer(modifier = Modifier.height(height = 10.dp))
}

@Composable
fun ProductDetails(state: MiPremioProductDetailUiState) {
    // Shows title, categories, description and delivery method in order. Each block appears only
    // when its value is present.
    Column(
        modifier = Modifier.padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // title
        state.title.takeIf { it.isNotEmpty() }?.let { title ->
            BravetroText(
                text = title,
                style = BravetroTextStyle.titleTitleBoldGrey28Pt,
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        // categories
        state.productCategories.takeIf { it.isNotEmpty() }?.let { categories ->
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
            ) {
                // Each chip is followed by a 10dp spacer, including the last one. For example,
                // three categories emit six children into the FlowRow.
                categories.forEach {
                    BravetroChip(
                        it,
                        containerColor = Color.White,
                        borderColor = BravetroColor.grey_scale_primary,
                        textPadding = PaddingValues(horizontal = 20.dp, vertical = 2.dp),
                    )
                    Spacer(modifier = Modifier.width(width = 10.dp))
                }
            }
            // Added only when there are categories, separating the chips from the description.
            Spacer(modifier = Modifier.height(10.dp))
        }

        state.description.takeIf { it.isNotEmpty() }?.let { description ->
            BravetroText(
                text = description,
                style = BravetroTextStyle.bodyBodyRegularBlack17PtLeft,
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        // This 30dp gap is always present. When there is a description, its own 10dp spacer makes
        // the gap 40dp.
        Spacer(modifier = Modifier.height(height = 30.dp))

        // DeliveryMethod.None hides the whole row. Any other subtype supplies the iconResId and
        // label shown here.
        state.deliveryMethod.takeIf {
            it !is MiPremioProductDetailUiState.DeliveryMethod.None
        }?.let {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BravetroIcon(
                    it.iconResId,
                    modifier = Modifier.size(50.dp),
                )
                Spacer(Modifier.width(10.dp))
                BravetroText(
                    text = it.label,
                    style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft,
                )
            }
        }

        // Always added, so the accordions start 30dp below, with or without a delivery row.
        Spacer(modifier = Modifier.height(height = 30.dp))
    }
}

/**
 * Wraps BravetroAccordion with a text title and an indented body. Any modifier the caller passes
 * gets an extra 8dp of bottom padding.
 */
@Composable
fun DetailAccordion(
    accordionTitle: String,
    accordionDescription: String,
    modifier: Modifier = Modifier,
) {
    BravetroAccordion(
        title = {
            BravetroText(
                text = accordionTitle,
                style = BravetroTextStyle.bodyBodyRegularBlack17PtLeft,
            )
        },
        content = {
            BravetroText(
                text = accordionDescription,
                modifier = Modifier.padding(horizontal = 15.dp),
                style = BravetroTextStyle.bodyBodyRegularGrey15PtLeft,
            )
        },
        modifier = modifier.padding(bottom = 8.dp),
    )
}

@PreviewLightDark
@Composable
fun AccordionPreview() {
    // Placeholder strings let the accordion be previewed in light and dark themes without screen
    // state.
    DetailAccordion("*title", "*description")
}
