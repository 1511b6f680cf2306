package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.recipe.state.RecipesUIState

// Card for a cookbook: title, image collage with an optional "+N" badge, and an options button.
@Composable
private fun CookbookItem(
    item: RecipesUIState.CookbooksTab.Content.Filled.Item,
    itemFallbackImage: FallbackPainter,
    onClick: () -> Unit,
    onCookbookMenuClick: () -> Unit
) {
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 18.dp),
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            // minLines equal to maxLines keeps every title three lines tall, so cards line up
            // whatever the title length; longer titles end in an ellipsis.
            BravetroText(
                modifier = Modifier.weight(1f),
                text = item.title,
                style = BravetroTextStyle.titleTitleBold28Pt,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                minLines = 3
            )
            Spacer(modifier = Modifier.width(15.dp))
            // The Box has no size of its own. It takes the collage's size plus padding, and the
            // badge is placed at that corner.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // Leave room for the badge in the bottom-end corner
                ImagesCollage(
                    item.collage,
                    itemFallbackImage,
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(end = 15.dp, bottom = 10.dp)
                )
                // The badge shows only when plusLabel is non-null. At 30dp it is wider than the
                // 15dp end and 10dp bottom padding, so it overlaps the collage by 15dp across and
                // 20dp down.
                item.plusLabel?.let { label ->
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .align(Alignment.BottomEnd)
                    ) {
                        // The circle is decorative, so it has no content description; the label
                        // drawn over it carries the text.
                        Image(
                            painter = painterResource(id = R.drawable.cerchio),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                        )
                        BravetroText(
                            modifier = Modifier.align(Alignment.Center),
                            text = label,
                            style = BravetroTextStyle.captionFootnoteBoldBlack12Pt
                        )
                    }
                }
            }
            // This has its own click handler, separate from the card's onClick.
            BravetroIconButton(
                resId = R.drawable.ic_more_grey,
                contentDescription = stringResource(R.string.alt_text_cookbook_options),
                onClick = onCookbookMenuClick
            )
        }
    }
}
