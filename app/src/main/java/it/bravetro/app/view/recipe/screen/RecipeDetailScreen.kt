/*
 * Renders a recipe detail page as a single scrolling list inside a Scaffold. The list holds a
 * full-screen header image with the name and cooking details, then the ingredients, then one of
 * several bottom sections chosen by the state's type. The top bar starts transparent and fades to
 * black with white content once the header has scrolled up to within one app-bar height of its
 * end. Scroll position is derived from a shared LazyListState, which the header's arrow button
 * also drives. Every click is forwarded to a caller-supplied callback; the screen keeps no state
 * besides scroll and coroutine scope.
 */
package it.bravetro.app.view.recipe.screen

import android.content.res.Configuration
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.recipe.state.RecipeCookingDetailsUIState
import it.bravetro.app.view.recipe.state.RecipeDetailUIState
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import kotlinx.coroutines.launch

/**
 * Treated as dp and subtracted from the screen height to get the scroll offset where the header
 * counts as passed; for example, an 800dp screen gives a 736dp threshold, or 1472px at density 2.
 */
private const val TOP_APP_BAR_HEIGHT = 64.0

@Composable
fun RecipeDetailScreen(

    state: RecipeDetailUIState,
    snackbarHostState: SnackbarHostState,
    onTopBarAction: CustomToolbar.ToolbarAction,
    fabClicked: () -> Unit,
    goToSaporieWebSiteClicked: () -> Unit,
    goToHeyBravetroButtonClicked: () -> Unit,
    onScrollButtonClicked: () -> Unit,
    relatedRecipeCardClicked: (recipeKey: String) -> Unit,
    relatedRecipeHeartClicked: (recipeKey: String) -> Unit,
    onSnackBarAction: (BravetroSnackBarState) -> Unit
) {

    // Screen size in dp comes from here and sizes both the header image and the scroll threshold,
    // so they stay in step.
    val configuration = LocalConfiguration.current
    // The density converts dp to pixels, because LazyListState reports scroll offsets in pixels.
    val density = LocalDensity.current
    // The scope launches the animated scroll from a click handler, which cannot suspend.
    val coroutineScope = rememberCoroutineScope()
    // The list and the top-bar color check share this state; the header button writes it and
    // imageScrolled reads it.
    val lazyListState = rememberLazyListState()
    // derivedStateOf recomputes on every scroll change but notifies readers only when the boolean
    // flips, so the top bar recomposes only at the crossing point.
    val imageScrolled by remember {
        derivedStateOf {
            (lazyListState.firstVisibleItemIndex > 0) || (lazyListState.firstVisibleItemScrollOffset > density.run { configuration.screenHeightDp.dp.toPx() } - density.run {
                TOP_APP_BAR_HEIGHT.dp.toPx()
            })
        }
    }

    // The content lambda ignores the Scaffold's inner padding, and the container is transparent,
    // so the header image draws behind the top bar.
    Scaffold(
        topBar = {
            val topBarColor = if (imageScrolled) Color.Black else Color.Transparent
            val topBarContentColor = if (imageScrolled) Color.White else Color.Transparent

            val containerColor by animateColorAsState(targetValue = topBarColor, label = "")
            val titleContentColor by animateColorAsState(
                targetValue = topBarContentColor, label = ""
            )

            BravetroTopBar(
                state = state.topBarState,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = containerColor, titleContentColor = titleContentColor
                ),
                action = onTopBarAction
            )
        },
        snackbarHost = {
            BravetroSnackBar(
                snackbarHostState = snackbarHostState,
                onRightAction = onSnackBarAction
            )
        },
        floatingActionButton = {
            if (state.isFabVisible) {
                // Shown only when the state's isFabVisible flag is set; a tap goes straight to
                // fabClicked.
                FloatingActionButton(
                    onClick = fabClicked,
                    shape = CircleShape,
                    containerColor = BravetroColor.grey_scale_primary,
                ) {

                    // contentDescription is null, so accessibility services get no label for this
                    // button's icon.
                    Icon(
                        imageVector = Icons.Default.Favorite,
                        contentDescription = null,
                        tint = BravetroColor.neutral_white
                    )
                }
            }
        },
        containerColor = Color.Transparent
    ) { _ ->

        LazyColumn(modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(
                bottom = if (state.header.showSaporieLogo) 0.dp else 100.dp
            ),
            content = {
                header(
                    header = state.header,
                    configuration = configuration,
                    onScrollButtonClicked = {
                        // Scroll past the header image, leaving room for the top bar
                        coroutineScope.launch {
                            // The target is an offset inside item 0, the header, not a later item
                            // index. It is the same screen-minus-bar distance the imageScrolled
                            // check uses. launch returns at once, so the callback below runs
                            // before the animation ends.
                            lazyListState.animateScrollToItem(
                                index = 0, scrollOffset = with(density) {
                                    // roundToPx gives whole pixels; for example, 800dp and 64dp at
                                    // density 2.5 give 2000 − 160 = 1840px.
                                    configuration.screenHeightDp.dp.roundToPx() - TOP_APP_BAR_HEIGHT.dp.roundToPx()
                                })
                        }
                        onScrollButtonClicked()
                    })
                ingredients(ingredientsSection = state.ingredientsSection)

                bottomSection(
                    section = state.bottomSection,
                    goToSaporieWebSiteClicked = goToSaporieWebSiteClicked,
                    goToHeyBravetroButtonClicked = goToHeyBravetroButtonClicked,
                    relatedRecipeCardClicked = relatedRecipeCardClicked,
                    relatedRecipeHeartClicked = relatedRecipeHeartClicked

                )
            })
    }
}

/**
 * The header is a single list item, so the whole full-screen block scrolls as one unit and has
 * offset 0 at rest.
 */
private fun LazyListScope.header(
    header: RecipeDetailUIState.Header,
    configuration: Configuration,
    onScrollButtonClicked: () -> Unit
) {
    // Colors and sizes are computed inside the item, because LocalDensity must be read from a
    // composable scope.
    item {
        // A local density is needed here, because this extension runs in LazyListScope, not in the
        // screen's composable scope.
        val density = LocalDensity.current
        // Opaque black at top and bottom with a transparent middle darkens both edges of the
        // photo, behind the top bar and behind the white text anchored at the bottom.
        val brush = Brush.verticalGradient(
            listOf(
                Color.Black,
                Color(0x00FFFFFF),
                Color.Black
            )
        )
        // getTop returns the status-bar inset in pixels, and toDp converts it so it can be added
        // to the dp screen height.
        val statusBarHeight = with(density) {
            TopAppBarDefaults.windowInsets.getTop(density).toDp()
        }

        // The Box stacks children in order: the image first, the gradient over it, then the text
        // section on top.
        Box(contentAlignment = Alignment.TopStart) {
            // Screen height plus the status-bar inset makes the image reach the physical top,
            // because the Scaffold padding is ignored. FillHeight scales to that height and may
            // crop the sides.
            BravetroAsyncImage(
                model = header.image,
                contentDescription = null,
                modifier = Modifier.size(
                    width = configuration.screenWidthDp.dp,
                    height = configuration.screenHeightDp.dp + statusBarHeight
                ),
                contentScale = ContentScale.FillHeight
            )
            // This overlay has the same size as the image, so the gradient covers it exactly.
            Box(
                modifier = Modifier
                    .size(
                        width = configuration.screenWidthDp.dp,
                        height = configuration.screenHeightDp.dp + statusBarHeight
                    )
                    .background(brush)
            )
            // Anchored to the bottom center of the full-height Box, so the title and arrow sit at
            // the bottom of the first screen.
            NameAndPropertiesSection(
                modifier = Modifier.align(Alignment.BottomCenter),
                header = header,
                onScrollButtonClicked = onScrollButtonClicked
            )
        }
    }
}


/**
 * Stacks the optional logo, the recipe name, the cooking details and the scroll arrow, with 50dp
 * between each.
 */
@Composable
private fun NameAndPropertiesSection(
    modifier: Modifier,
    header: RecipeDetailUIState.Header,
    onScrollButtonClicked: () -> Unit
) {
    // The caller's modifier carries the bottom alignment, and the horizontal padding is added on
    // top of it.
    Column(
        modifier = modifier.padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.spacedBy(50.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same flag also sets the list's bottom padding to 0dp instead of 100dp.
        if (header.showSaporieLogo) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The logo is 40% of the column width, scaled by width to keep its proportions.
                Image(
                    painter = painterResource(id = R.drawable.icona_logo_saporie),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.4f),
                    contentScale = ContentScale.FillWidth
                )
                // The 20dp spacing of the inner column places the divider just below the logo.
                HorizontalDivider(color = BravetroColor.very_light_pink)
            }
        }

        // The header name is shown in the white 44pt centered style over the darkened image.
        BravetroText(
            text = header.name,
            style = BravetroTextStyle.titleTitleSemiboldWhite44PtCenter,
            textAlign = TextAlign.Center
        )

        // The header is passed where a RecipeCookingDetailsUIState is expected, so the Header type
        // must implement that interface.
        RecipeCookingHeaderDetails(state = header)
        // Calls the handler built in RecipeDetailScreen, which scrolls first and then notifies the
        // caller.
        BravetroIconButton(
            resId = R.drawable.ic_mini_arrow_down_white, onClick = onScrollButtonClicked
        )
    }
}

/**
 * Shows time, difficulty and quantity as three equally spaced icon-and-text columns.
 */
@Composable
private fun RecipeCookingHeaderDetails(state: RecipeCookingDetailsUIState) {
    // SpaceEvenly gives equal gaps before, between and after the three parts.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        // The shortened forms of the time and quantity values are used here, because each label is
        // capped at 65dp wide.
        RecipeCookingDetailHeaderPart(state.cookingTimeShortened, R.drawable.group_7)
        RecipeCookingDetailHeaderPart(state.cookingDifficulty, R.drawable.group_4)
        RecipeCookingDetailHeaderPart(state.cookingQuantityShortened, R.drawable.icona_persone_big)
    }
}

/**
 * The icon is a drawable resource id from the caller, loaded with painterResource.
 */
@Composable
private fun RecipeCookingDetailHeaderPart(value: String, icon: Int) {
    // Centers the icon over its label.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The icon is decorative, so it has no content description.
        Image(painter = painterResource(id = icon), contentDescription = null)
        // The spacer is square, but inside a Column only its 4dp height adds space.
        Spacer(modifier = Modifier.size(4.dp))
        // widthIn caps the text at 65dp, so longer values wrap onto more centered lines instead of
        // widening the column.
        BravetroText(
            text = value,
            modifier = Modifier.widthIn(max = 65.dp),
            style = BravetroTextStyle.bodyBodyRegularWhite15PtCenter,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Emits a title item and then one item per ingredient string, so long lists are composed lazily.
 */
private fun LazyListScope.ingredients(ingredientsSection: RecipeDetailUIState.IngredientsSection) {
    // No button is passed here, so the title row has text only.
    titleWithButton(title = ingredientsSection.title)
    // items is given no key, so each row is identified by its position in the list.
    items(ingredientsSection.ingredients) { ingredient ->
        BravetroText(
            text = ingredient,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 30.dp),
            style = BravetroTextStyle.bodyBodySemiboldBlack15PtCenter
        )
        // Every ingredient, including the last, is followed by a divider.
        BravetroHorizontalDivider(modifier = Modifier.padding(horizontal = 15.dp))
    }
}

/**
 * Used by the ingredients, related recipes and related products sections; only the products
 * section passes a button.
 */
private fun LazyListScope.titleWithButton(
    title: String,
    button: ButtonState? = null,
    onButtonClick: () -> Unit = {},
) {
    // The title row is its own list item, separate from the content items that follow it.
    item {
        // The padding separates the title from the previous section by 40dp and from its content
        // by 20dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 40.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Row weights are shared among weighted children. With the button present, the title
            // gets 60% and the button 40%. Without it, the title is the only weighted child and
            // takes the full width.
            BravetroText(
                text = title,
                modifier = Modifier.weight(0.6f),
                style = BravetroTextStyle.titleTitleBoldBlack22PtLeft
            )
            // With a null button, no button is composed and onButtonClick is never used.
            if (button != null) {
                // maxLines of 4 and end alignment let long button labels wrap within their 40%
                // share.
                BravetroButton.Text(
                    modifier = Modifier.weight(0.4f),
                    state = button,
                    textAlign = TextAlign.End,
                    maxLines = 4,
                    onClick = onButtonClick
                )
            }
        }
    }
}

/**
 * The when covers every subtype, so each new BottomSection subtype must get a branch here.
 */
private fun LazyListScope.bottomSection(
    section: RecipeDetailUIState.BottomSection,
    goToSaporieWebSiteClicked: () -> Unit,
    goToHeyBravetroButtonClicked: () -> Unit,
    relatedRecipeCardClicked: (recipeKey: String) -> Unit,
    relatedRecipeHeartClicked: (recipeKey: String) -> Unit
) {
    // Invalid adds no items, so the list ends after the ingredients.
    when (section) {
        // Unit is the explicit no-op for this branch.
        RecipeDetailUIState.BottomSection.Invalid -> Unit
        is RecipeDetailUIState.BottomSection.GoToSaporieWebsiteSection -> saporieBottomSection(
            section = section, goToSaporieWebSiteClicked = goToSaporieWebSiteClicked
        )

        is RecipeDetailUIState.BottomSection.RelatedSection -> relatedSection(
            section = section,
            goToHeyBravetroButtonClicked = goToHeyBravetroButtonClicked,
            relatedRecipeCardClicked = relatedRecipeCardClicked,
            relatedRecipeHeartClicked = relatedRecipeHeartClicked
        )
    }
}

/**
 * Builds a single item: a full-width background image with a label and a button centered over it.
 */
private fun LazyListScope.saporieBottomSection(
    section: RecipeDetailUIState.BottomSection.GoToSaporieWebsiteSection,
    goToSaporieWebSiteClicked: () -> Unit
) {
    // The Box centers the column over the image, so the text sits in the middle of the artwork.
    item {
        // The Box sizes to its children, so its height follows the scaled image.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The image scales by width and sets the section's visual height.
            Image(
                painter = painterResource(id = R.drawable.group_12),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            // 73% of the width keeps the text and button inside the image's margins.
            Column(
                modifier = Modifier.fillMaxWidth(0.73f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The label spans the narrowed column and is centered.
                BravetroText(
                    text = section.label,
                    modifier = Modifier.fillMaxWidth(),
                    style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
                    textAlign = TextAlign.Center
                )
                // Tapping the button calls goToSaporieWebSiteClicked with no arguments.
                BravetroButton.Text(
                    state = section.buttonState,
                    onClick = goToSaporieWebSiteClicked
                )
            }
        }
    }
}

/**
 * Recipes come before products, and each subsection hides itself when its card list is empty.
 */
private fun LazyListScope.relatedSection(
    section: RecipeDetailUIState.BottomSection.RelatedSection,
    goToHeyBravetroButtonClicked: () -> Unit,
    relatedRecipeCardClicked: (recipeKey: String) -> Unit,
    relatedRecipeHeartClicked: (recipeKey: String) -> Unit
) {
    // When recipes is empty, products can still show, and the reverse holds as well.
    relatedRecipesSection(
        section = section.recipesSection,
        relatedRecipeCardClicked = relatedRecipeCardClicked,
        relatedRecipeHeartClicked = relatedRecipeHeartClicked
    )
    // Only this subsection's title row gets a button.
    relatedProductsSection(
        section = section.productsSection,
        goToHeyBravetroButtonClicked = goToHeyBravetroButtonClicked
    )
}

/**
 * Cards are laid out in one non-scrolling Row, so the list should hold only a few cards.
 */
private fun LazyListScope.relatedRecipesSection(
    section: RecipeDetailUIState.BottomSection.RelatedSection.Recipes,
    relatedRecipeCardClicked: (recipeKey: String) -> Unit,
    relatedRecipeHeartClicked: (recipeKey: String) -> Unit
) {
    // An empty list adds neither the title nor the row.
    if (section.cards.isNotEmpty()) {
        // The title row is added without a button.
        titleWithButton(title = section.title)
        // All cards share one list item, so they scroll as a group.
        item {
            // Cards are 15dp apart and 15dp in from each edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each card has weight 0.5 and a fixed 220dp height. With three cards the total
                // weight is 1.5, so each card gets a third of the width.
                section.cards.forEach { recipe ->
                    RecipeVerticalCard(
                        modifier = Modifier
                            .weight(0.5f)
                            .height(220.dp),
                        recipe = recipe,
                        heartClicked = { relatedRecipeHeartClicked(recipe.key) },
                        cardClicked = { relatedRecipeCardClicked(recipe.key) })
                }

                // With one card, this 0.5 spacer makes the total 1.0, so the card keeps half the
                // width instead of filling the row.
                if (section.cards.size == 1) {
                    Spacer(modifier = Modifier.weight(0.5f))
                }
            }
        }
    }
}

/**
 * Uses the same row layout as the recipes section. The title row's button calls
 * goToHeyBravetroButtonClicked.
 */
private fun LazyListScope.relatedProductsSection(
    section: RecipeDetailUIState.BottomSection.RelatedSection.Products,
    goToHeyBravetroButtonClicked: () -> Unit
) {
    // An empty product list hides both the title row and its button.
    if (section.cards.isNotEmpty()) {
        // The button state and its click handler are passed to the title row together.
        titleWithButton(
            title = section.title,
            button = section.heyBravetroButtonState,
            onButtonClick = goToHeyBravetroButtonClicked
        )

        // All product cards share one list item.
        item {
            // Products use the same 15dp padding and spacing as the recipe cards.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each card has weight 0.5 and no fixed height, so card heights follow their image
                // and name.
                section.cards.forEach { card ->
                    Card(modifier = Modifier.weight(0.5f),
                        shape = RoundedCornerShape(5.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                    ) {
                        // The image fills the card's width; its height comes from the loaded
                        // image.
                        BravetroAsyncImage(
                            model = card.imageUrl,
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth()
                        )
                        // The product name sits 10dp inside the card under the image.
                        BravetroText(
                            text = card.name,
                            modifier = Modifier.padding(10.dp),
                            style = BravetroTextStyle.bodyBodySemiboldBlack15PtCenter
                        )
                    }
                }

                // As in the recipes section, a single card is held to half width by the matching
                // spacer.
                if (section.cards.size == 1) {
                    Spacer(modifier = Modifier.weight(0.5f))
                }
            }
        }
    }
}
