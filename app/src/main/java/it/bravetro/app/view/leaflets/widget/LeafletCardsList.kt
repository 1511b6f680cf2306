/*
 * Renders the leaflet screen by picking a layout from the variant of LeafletCardsListUIState: a
 * placeholder with an optional change-store button when empty, a placeholder for errors, or a
 * scrolling list of cards when filled. The empty and error states both go through one shared
 * Placeholder composable, so each must also be a LeafletCardsListUIState.Placeholder that supplies
 * an image, a title and a description. Nothing here holds state of its own; the click callbacks
 * are passed down unchanged. Each card calls the PDF or products callback with its own id, and the
 * store button calls onStoreSelectorClick with no argument.
 */
package it.bravetro.app.view.leaflets.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.leaflets.state.LeafletCardsListUIState

/**
 * Picks the layout from the state variant. Any variant other than Empty, Error or Filled falls
 * into the else branch and draws nothing, leaving the area blank.
 */
@Composable
fun LeafletCardsList(
    state: LeafletCardsListUIState,
    onShowPdfClick: (id: String) -> Unit,
    onShowProductsClick: (id: String) -> Unit,
    onStoreSelectorClick: () -> Unit,
) {
    when (state) {
        is LeafletCardsListUIState.Empty -> EmptyPlaceholder(state, onStoreSelectorClick)
        is LeafletCardsListUIState.Error -> LeafletCardsListError(state)
        is LeafletCardsListUIState.Filled -> {
            // This value is used only as the gap between cards; the content padding adds 15dp on
            // each side and 20dp at the top and bottom, so the first card starts 20dp below the
            // top of the list.
            val itemSpacing = 10.dp
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(itemSpacing),
            ) {
                // No key is passed, so each card is identified by its position in state.cards. The
                // list does not pass LeafletCard's padding parameter, so every card uses the 0dp
                // default.
                items(state.cards) { card ->
                    LeafletCard(
                        card,
                        onShowPdfClick = onShowPdfClick,
                        onShowProductsClick = onShowProductsClick
                    )
                }
            }
        }
        else -> {}
    }
}

/**
 * Draws a centred column with a decorative image, a title and a description. It is shared by the
 * empty and error states, and the caller's modifier is combined with fillMaxWidth.
 */
@Composable
private fun Placeholder(
    placeholder: LeafletCardsListUIState.Placeholder,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image takes 41% of the column width. For example, in a 360dp wide column it is about
        // 147.6dp wide, with 30dp of padding above and below.
        Image(
            painter = painterResource(placeholder.imageResId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.41f)
                .padding(vertical = 30.dp)
        )
        // The two chained padding modifiers add up, so the title wraps within the column width
        // minus 100dp and keeps 10dp of space below it.
        BravetroText(
            placeholder.title,
            modifier = Modifier
                .padding(bottom = 10.dp)
                .padding(horizontal = 50.dp),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter
        )
        BravetroText(
            placeholder.description,
            modifier = Modifier
                .padding(horizontal = 50.dp),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteRegular13Pt
        )
    }
}

/**
 * Shows the placeholder and, only when the state provides a button state, a filled button that
 * opens the store selector.
 */
@Composable
private fun EmptyPlaceholder(
    empty: LeafletCardsListUIState.Empty,
    onStoreSelectorClick: () -> Unit
) {
    // The vertical scroll keeps the placeholder and button reachable when together they are taller
    // than the available height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        Placeholder(empty, Modifier.weight(1f))
        // Copying the property into a local val lets the null check below smart-cast it to
        // non-null for the button call. When it is null, the empty screen shows no action at all.
        val changeStoreButtonState = empty.changeStoreButtonState
        if (changeStoreButtonState != null) {
            BravetroButton.Filled(
                state = changeStoreButtonState,
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 30.dp),
                onClick = onStoreSelectorClick
            )
        }
    }
}

/**
 * Shows the error state as a full-size, scrollable placeholder. It offers no button or callback,
 * so the user has no retry action from here.
 */
@Composable
fun LeafletCardsListError(
    state: LeafletCardsListUIState.Error,
) {
    Placeholder(
        state, Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    )
}

/**
 * Draws one leaflet as a card 140dp tall. The outer padding is applied after the height, so it
 * shrinks the content inside the 140dp instead of making the card taller. The buttons pass
 * item.id, not the button data, to their callbacks.
 */
@Composable
fun LeafletCard(
    item: LeafletCardsListUIState.Card,
    values: PaddingValues = PaddingValues(0.dp),
    onShowPdfClick: (leafletId: String) -> Unit,
    onShowProductsClick: (leafletId: String) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp)
            .padding(values),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights split the row 30/70 between the image and the text column. For example,
            // a 330dp wide card gives the image 99dp and the text 231dp. The image is fitted
            // inside that space rather than cropped.
            BravetroAsyncImage(
                model = item.imageUrl,
                modifier = Modifier
                    .weight(0.3f)
                    .fillMaxHeight()
                    .padding(horizontal = 13.dp, vertical = 5.dp),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
            // The 10dp of vertical padding leaves 120dp for the labels, the divider and the
            // buttons, which is why the buttons are capped in height further down.
            Column(
                modifier = Modifier
                    .weight(0.7f)
                    .fillMaxHeight()
                    .padding(vertical = 10.dp)
                    .padding(end = 10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                BravetroText(
                    text = item.topLabel,
                    style = BravetroTextStyle.captionFootnoteBoldGray13PtCenter
                )
                BravetroText(
                    text = item.fromToLabel,
                    style = BravetroTextStyle.captionFootnoteRegularBlack13ptLeft
                )
                // The divider's own vertical padding makes it take up 37dp in total: 18dp above,
                // 1dp of line and 18dp below.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 18.dp),
                    color = BravetroColor.grey_scale_greyline,
                    thickness = 1.dp
                )
                // This spacer takes up whatever height is left, so the button row always sits at
                // the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The PDF button is always shown. With a weight of 1 it shares the row equally
                    // with the products button, or with the spacer in the else branch, after the
                    // 6dp gap between them. Its height is capped at 30dp.
                    OutlinedButton(
                        onClick = {
                            onShowPdfClick(item.id)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(max = 30.dp),
                        enabled = true,
                        shape = RoundedCornerShape(80.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = Color.White,
                            contentColor = BravetroColor.primary_orange,
                        ),
                        border = BorderStroke(2.dp, BravetroColor.primary_orange),
                        contentPadding = PaddingValues(
                            start = 6.dp,
                            top = 7.dp,
                            end = 9.dp,
                            bottom = 7.dp
                        )
                    ) {
                        BravetroIcon(
                            resId = R.drawable.leaflet_detail_icon,
                            modifier = Modifier.size(16.dp),
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        // The label is limited to one line and cut off with an ellipsis, so a long
                        // label cannot make the button taller.
                        Text(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            text = item.showPdfButtonLink.label,
                            color = BravetroColor.primary_orange,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily.SansSerif,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    // The products button is drawn only when the card provides one. Its label
                    // comes from that object, but the click still reports the card's id.
                    if (item.showProductsButton != null) {
                        // This button uses the same weight, height cap and padding as the PDF
                        // button, so the two pills line up and match in size. The disabled colour
                        // is never used, because enabled is fixed to true.
                        Button(
                            onClick = {
                                onShowProductsClick(item.id)
                            },
                            modifier = Modifier
                                .weight(1f)
                                .heightIn(max = 30.dp),
                            enabled = true,
                            shape = RoundedCornerShape(80.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = BravetroColor.primary_orange,
                                disabledContainerColor = BravetroColor.secondary_inactive_cta,
                            ),
                            contentPadding = PaddingValues(
                                start = 6.dp,
                                top = 7.dp,
                                end = 9.dp,
                                bottom = 7.dp
                            )
                        ) {
                            BravetroIcon(
                                resId = R.drawable.leaflet_list_icon,
                                modifier = Modifier.size(16.dp),
                            )
                            Spacer(modifier = Modifier.width(3.dp))
                            Text(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                text = item.showProductsButton.label,
                                color = Color.White,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily.SansSerif,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    } else {
                        // Keeps the PDF button at half width when there is no products button
                        Spacer(
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}
