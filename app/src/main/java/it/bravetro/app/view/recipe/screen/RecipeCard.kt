/*
 * Draws recipe cards in three layouts that share the same helpers and inputs. The popular card
 * puts a 200dp text column left of a 116dp image, the recent card mirrors that with the image
 * first and no tags, and the vertical card splits its height between an image on top and text
 * below. Each card reads one RecipeCardUIState and takes two callbacks: the whole card calls
 * cardClicked, while the heart button calls heartClicked. Over every image the gradient, heart,
 * tags and optional logo are stacked by Box draw order. The footer shows time, difficulty and
 * quantity in three equal columns.
 */
package it.bravetro.app.view.recipe.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.recipe.state.RecipeCardUIState
import it.bravetro.app.view.recipe.state.RecipeCookingDetailsUIState

/**
 * Preview-only data. It does not override cookingTimeShortened or cookingQuantityShortened, so
 * those come from the interface.
 */
private val mockRecipe = object : RecipeCardUIState {
    override val name = "Castagnaccio: ricetta del dolce autunnale"
    override val image = ""
    // With isDigital false, RecipeHeart shows the heart in the previews, and isFav false picks the
    // unselected icon.
    override val isDigital = false
    override val isFav = false
    // False here, so the vertical preview omits the logo image.
    override val showSaporieLogo = false
    // One tag set and the other null lets the previews show a single tag with no spacer under it.
    override val tag1: String? = "Cena"
    override val tag2: String? = null
    override val cookingTime = "30'"
    override val cookingDifficulty = "Facile"
    override val cookingQuantity = "3"
}

/**
 * Each preview renders one layout with mockRecipe and empty callbacks, so tapping the card or
 * heart in the preview does nothing.
 */
@Composable
@Preview
private fun PreviewPopularRecipeCard() {
    PopularRecipeCard(
        recipe = mockRecipe,
        heartClicked = { },
        cardClicked = { }
    )
}

@Composable
@Preview
private fun PreviewRecentRecipeCard() {
    RecentRecipeCard(
        recipe = mockRecipe,
        heartClicked = { },
        cardClicked = { }
    )
}

@Composable
@Preview
private fun PreviewRecipeVerticalCard() {
    RecipeVerticalCard(
        recipe = mockRecipe,
        heartClicked = { },
        cardClicked = { }
    )
}


/**
 * Horizontal card with the recipe name, divider and cooking footer on the left and the image,
 * heart and tags on the right.
 */
@Composable
fun PopularRecipeCard(
    recipe: RecipeCardUIState,
    heartClicked: () -> Unit,
    cardClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The two horizontal paddings add up, giving 2 + 16 = 18dp on each side, plus 5dp above and
    // 10dp below. They come before clickable, so those margins are not part of the tap area.
    Card(
        modifier = modifier
            .padding(horizontal = 2.dp)
            .padding(top = 5.dp, bottom = 10.dp)
            .padding(horizontal = 16.dp)
            .clickable(onClick = cardClicked),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = BravetroColor.neutral_white
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
    ) {
        // The row has a fixed height, so the weighted divider below gets whatever is left after
        // the spacers, the two-line name and the footer.
        val cardHeight = 108.dp
        Row(
            modifier = Modifier.height(cardHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only the divider uses this weight, which makes it absorb the spare column height.
            val fullWeight = 1f
            // The text column has a fixed 200dp width and the image 116dp, so this layout needs a
            // 316dp row. Any extra card width stays empty after the image.
            Column(
                modifier = Modifier
                    .width(200.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.size(9.dp))
                // Setting minLines equal to maxLines gives a one-line name the same two-line
                // height as a long name, so the divider and footer sit at the same place on every
                // card.
                BravetroText(
                    text = recipe.name,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft,
                    fontSize = 15.sp,
                    letterSpacing = (-0.02).sp,
                    maxLines = 2,
                    minLines = 2
                )
                Spacer(modifier = Modifier.size(9.dp))
                // Because the divider is weighted and comes before the footer, the footer is
                // pushed to the bottom of the 108dp column.
                HorizontalDivider(
                    modifier = Modifier
                        .weight(fullWeight)
                        .heightIn(min = 0.5.dp)
                        .padding(horizontal = 8.dp),
                    thickness = 0.5.dp,
                    color = BravetroColor.very_light_pink
                )
                // The card state is passed as RecipeCookingDetailsUIState, so RecipeCardUIState
                // must be a subtype of it.
                RecipeCookingDetailFooter(
                    recipeCookingDetails = recipe,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp)
                )
            }
            val imageWidth = 116.dp
            // TopStart is only the default placement. The heart and tag helpers align themselves
            // to the top and bottom end corners.
            Box(
                modifier = Modifier
                    .width(imageWidth)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // Box children draw in order: the image, then the darkening gradient, then the
                // heart and tags. Keeping the heart after the gradient keeps it on top and able to
                // receive taps.
                BravetroAsyncImage(
                    model = recipe.image,
                    modifier = Modifier.matchParentSize(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                // matchParentSize sizes the gradient to the box after the box is measured, so the
                // overlay covers exactly the cropped image area.
                RecipeGradientRect(Modifier.matchParentSize())
                RecipeHeart(recipe, heartClicked)
                // Tags are drawn last, so they sit above the gradient in the bottom-end corner.
                TagColumn(recipe)
            }
        }
    }
}

/**
 * Mirrored horizontal card with the image on the left. It draws the heart but no tags, and its
 * name padding is 12dp rather than 16dp.
 */
@Composable
fun RecentRecipeCard(
    recipe: RecipeCardUIState,
    heartClicked: () -> Unit,
    cardClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same margins as the popular card: 18dp a side, 5dp top and 10dp bottom, all outside the tap
    // area.
    Card(
        modifier = modifier
            .padding(horizontal = 2.dp)
            .padding(top = 5.dp, bottom = 10.dp)
            .padding(horizontal = 16.dp)
            .clickable(onClick = cardClicked),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = BravetroColor.neutral_white
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
    ) {
        val cardHeight = 108.dp
        Row(
            modifier = Modifier.height(cardHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val fullWeight = 1f
            val imageWidth = 116.dp
            Box(
                modifier = Modifier
                    .width(imageWidth)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                BravetroAsyncImage(
                    model = recipe.image,
                    modifier = Modifier.matchParentSize(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                RecipeGradientRect(Modifier.matchParentSize())
                // Unlike the popular card, no TagColumn is drawn here, so tag1 and tag2 are never
                // shown by this layout.
                RecipeHeart(recipe, heartClicked)
            }
            // Because the image is placed first with a fixed width, fillMaxWidth here takes only
            // the row width left after the image.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.size(9.dp))
                BravetroText(
                    text = recipe.name,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft,
                    fontSize = 15.sp,
                    letterSpacing = (-0.02).sp,
                    maxLines = 2,
                    minLines = 2
                )
                Spacer(modifier = Modifier.size(9.dp))
                // As in the popular card, the weighted divider takes the spare height and keeps
                // the footer at the bottom.
                HorizontalDivider(
                    modifier = Modifier
                        .weight(fullWeight)
                        .heightIn(min = 0.5.dp)
                        .padding(horizontal = 8.dp),
                    thickness = 0.5.dp,
                    color = BravetroColor.very_light_pink
                )
                RecipeCookingDetailFooter(
                    recipeCookingDetails = recipe,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp)
                )
            }
        }
    }
}

/**
 * Vertical card whose height is split evenly between image and text. The default modifier carries
 * the width, 220dp height and padding, so a caller passing its own modifier replaces all three and
 * must set a size itself.
 */
@Composable
fun RecipeVerticalCard(
    recipe: RecipeCardUIState,
    heartClicked: () -> Unit,
    cardClicked: () -> Unit,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(220.dp)
        .padding(
            horizontal = 8.5.dp,
            vertical = 5.5.dp,
        )
) {
    // clickable is appended after the caller's modifier, so any padding in it, such as the default
    // 8.5dp and 5.5dp, stays outside the tap area.
    Card(
        modifier = modifier.clickable(onClick = cardClicked),
        colors = CardDefaults.cardColors(
            containerColor = BravetroColor.neutral_white
        ),
        shape = RoundedCornerShape(CornerSize(5.dp)),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 3.dp
        ),
    ) {
        val fullWeight = 1f

        // The image box and the text column below both have weight 1, so each gets half of the
        // card height. With the default modifier, the card is 220 - 11 = 209dp tall, giving about
        // 104.5dp each.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(fullWeight),
            contentAlignment = Alignment.TopStart
        ) {
            // The weighted box has a fixed size, so fillMaxSize here fills it the same way
            // matchParentSize does in the horizontal cards.
            BravetroAsyncImage(
                model = recipe.image,
                modifier = Modifier.fillMaxSize(),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            RecipeGradientRect(Modifier.fillMaxSize())
            // Heart and tags are drawn after the gradient, so they appear on top of it.
            RecipeHeart(recipe, heartClicked)
            TagColumn(recipe)
            // The logo is only laid out when showSaporieLogo is true. Its padding shrinks the
            // height that fillMaxHeight sees: with a 104.5dp box, the height is (104.5 - 12) ×
            // 0.268 ≈ 24.8dp, and FillHeight scales the drawable to that height.
            if (recipe.showSaporieLogo) {
                Image(
                    modifier = Modifier
                        .padding(top = 12.dp, end = 8.dp)
                        .fillMaxHeight(0.268f).align(Alignment.TopStart),
                    painter = painterResource(id = R.drawable.icona_logo_saporie_chef),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight,
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(fullWeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The name block and the footer block are both weighted, so they split the space left
            // after the unweighted divider equally.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(fullWeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Ellipsis marks a name cut at the second line, and minLines 2 keeps the divider
                // in place for short names.
                BravetroText(
                    text = recipe.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .padding(top = 5.dp)
                        .padding(bottom = 6.dp),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    letterSpacing = (-0.02).sp,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    color = BravetroColor.grey_scale_primary,
                    lineHeight = 20.sp
                )

                // Extra 2dp gap between the name and the divider.
                Spacer(modifier = Modifier.size(2.dp))
            }

            // Unweighted, so it is measured first at its own thickness before the two weighted
            // blocks share the rest.
            BravetroHorizontalDivider(
                modifier = Modifier.padding(horizontal = 9.dp)
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(fullWeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This 5dp gap plus the footer's own 5dp vertical padding separates the divider
                // from the icons.
                Spacer(modifier = Modifier.size(5.dp))
                RecipeCookingDetailFooter(
                    recipeCookingDetails = recipe,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp)
                )
            }
        }
    }
}

/**
 * Being a BoxScope extension lets the button align itself to the top-end corner of whichever image
 * box calls it.
 */
@Composable
private fun BoxScope.RecipeHeart(
    state: RecipeCardUIState,
    onClick: () -> Unit
) {
    // The favourite toggle is hidden for digital recipes, so heartClicked is never offered for
    // them.
    if (!state.isDigital) {
        // The icon follows state.isFav at each recomposition. The button only calls onClick and
        // changes nothing itself, so the heart flips only when a new state with the other isFav
        // value arrives. It is 48dp square.
        BravetroIconButton(
            resId = if (state.isFav) R.drawable.ic_heart_white_selected
            else R.drawable.ic_heart_white_unselected,
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.TopEnd),
            onClick = onClick
        )
    }
}

/**
 * Stacks the tags in the image's bottom-end corner, 14dp from the end and 10dp from the bottom.
 */
@Composable
private fun BoxScope.TagColumn(state: RecipeCardUIState) {
    // The column is omitted when both tags are null, so no empty padded box is laid out.
    if (state.tag1 != null || state.tag2 != null) {
        // End alignment keeps tags of different widths flush on their right edge.
        Column(
            modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(end = 14.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End
        ) {
            // With tag1 "Cena" and tag2 null, as in mockRecipe, only this tag is drawn and the
            // spacer is skipped.
            state.tag1?.let { RecipeTag(it) }
            // The gap only appears between two tags, never before or after a single one.
            if (state.tag1 != null && state.tag2 != null) Spacer(modifier = Modifier.size(4.dp))
            state.tag2?.let { RecipeTag(it) }
        }
    }
}

/**
 * Public footer typed on RecipeCookingDetailsUIState, so it can take any state of that type, not
 * only card states. The modifier has no default and must be passed.
 */
@Composable
fun RecipeCookingDetailFooter(
    recipeCookingDetails: RecipeCookingDetailsUIState,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each part takes weight 1, so the time, difficulty and quantity each get one third of the
        // row width, whatever their text length.
        RecipeCookingDetailFooterPart(
            text = recipeCookingDetails.cookingTimeShortened,
            iconId = R.drawable.icona_tempo
        )
        // Difficulty is shown as given, while time and quantity use their shortened properties.
        RecipeCookingDetailFooterPart(
            text = recipeCookingDetails.cookingDifficulty,
            iconId = R.drawable.icona_facilit
        )
        RecipeCookingDetailFooterPart(
            text = recipeCookingDetails.cookingQuantityShortened,
            iconId = R.drawable.icona_dosi
        )
    }
}

/**
 * A RowScope extension, so it can take weight 1 inside the footer row.
 */
@Composable
private fun RowScope.RecipeCookingDetailFooterPart(text: String, @DrawableRes iconId: Int) {
    // fillMaxHeight with centered arrangement puts the icon and text in the vertical middle of the
    // footer's height.
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The icon is drawn at its drawable's own size, with no scaling or description.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null
        )

        Spacer(modifier = Modifier.size(4.dp))

        // Single-line, centered text inside a fixed 15dp height, so every footer part lines up at
        // the same height.
        BravetroText(
            text = text,
            modifier = Modifier.height(15.dp),
            letterSpacing = (-0.01).sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
            fontSize = 13.sp,
            color = BravetroColor.grey_scale_primary,
            lineHeight = 18.sp
        )

    }
}

/**
 * A white-bordered label for one tag string, drawn over the darkened image.
 */
@Composable
private fun RecipeTag(text: String) {
    // wrapContentSize lets the tag fit its text, and widthIn caps that width at 120dp.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .widthIn(max = 120.dp)
            .border(1.8.dp, BravetroColor.neutral_white, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding sits inside the border, keeping the text clear of the 1.8dp white outline.
        BravetroText(
            text = text,
            modifier = Modifier
                .padding(horizontal = 5.2.dp, vertical = 1.2.dp),
            style = BravetroTextStyle.bodyBodySemiboldWhite13Pt,
        )
    }
}

/**
 * Darkening overlay that goes from 0.1 alpha black at the bottom-start corner to 0.4 at the
 * top-end corner, where the heart button sits.
 */
@Composable
fun RecipeGradientRect(modifier: Modifier = Modifier) {
    Canvas(modifier = modifier) {
        // Without a size, drawRect fills the whole canvas. On a canvas 300px wide and 280px tall,
        // the gradient starts at (0, 280) and ends at (300, 0).
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(
                    Color.Black.copy(alpha = 0.1f),
                    Color.Black.copy(alpha = 0.4f),
                ),
                start = Offset.Zero.copy(y = size.height),
                end = Offset.Zero.copy(x = size.width),
            )
        )
    }
}
