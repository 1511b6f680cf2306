/*
 * Stacks a related product's image above its name inside the caller's column, each spanning the
 * full width.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.recipe.state.RecipeDetailUIState

@Composable
private fun ColumnScope.RelatedProductCardContent(
    product: RecipeDetailUIState.BottomSection.RelatedSection.Products.Card
){
    // Height is applied before padding, so the 15dp top and bottom padding sits inside the 117dp
    // box, leaving 87dp for the image; Inside only shrinks the image to fit and never enlarges it.
    BravetroAsyncImage(
        model = product.imageUrl,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(117.dp)
            .padding(vertical = 15.dp),
        contentScale = ContentScale.Inside
    )

    // Equal minLines and maxLines make the name always take five lines of height, and longer names
    // are cut with an ellipsis.
    BravetroText(
        text = product.name,
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        style = BravetroTextStyle.bodyTextSemibold15Pt,
        maxLines = 5,
        minLines = 5,
        overflow = TextOverflow.Ellipsis
    )

}
