/*
 * Shows a full-screen dialog where the user picks a coupon from a list and then continues.
 * RefreshCampaignCouponChoiceScreen reads everything from a RefreshCampaignConfirmChoiceState and
 * draws a header image, a bold title, one CouponTicket per coupon item, and optional continue and
 * back buttons. The screen keeps no selection of its own: a ticket tap only reports the item's
 * type through onCouponClick, and the highlight changes only when a state with a different
 * selected flag is passed in. Back press, an outside tap and the back button all call
 * onBackButtonClick.
 */
package it.bravetro.app.view.refreshCampaign.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.toBold
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.shape.DrawableShape
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.OverlappedLabel
import it.bravetro.app.view.refreshCampaign.destination.BackButton
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignConfirmChoiceState

@Composable
fun RefreshCampaignCouponChoiceScreen(
    state: RefreshCampaignConfirmChoiceState,
    onCouponClick: (RefreshCampaignConfirmChoiceState.CouponItemStateType) -> Unit,
    onContinueButtonClick: () -> Unit,
    onBackButtonClick: () -> Unit,
) {

    // usePlatformDefaultWidth = false lets the content span the whole window instead of the
    // default dialog width, and decorFitsSystemWindows = false lets it draw under the system bars.
    Dialog(
        onDismissRequest = onBackButtonClick,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // The white box fills the dialog, so nothing behind the dialog shows through.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(BravetroColor.neutral_white),
            contentAlignment = Alignment.TopStart
        ) {
            // verticalScroll comes before fillMaxSize, so the column scrolls when the tickets are
            // taller than the screen.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .padding(horizontal = 15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(48.dp))
                // The header image takes a third of the column width, and FillWidth scales its
                // height to match.
                BravetroAsyncImage(
                    model = state.imageUrl,
                    modifier = Modifier.fillMaxWidth(0.33f),
                    contentScale = ContentScale.FillWidth
                )
                BravetroText(
                    text = state.title.toBold(),
                    style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242,
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp)
                )
                // Tickets follow list order, each followed by a 20dp gap. An empty list shows only
                // the header.
                state.coupon.forEach {
                    CouponTicket(it) {
                        // An item whose type is null is still drawn and clickable, but its tap is
                        // ignored.
                        val couponType = it.type
                        if (couponType != null) {
                            onCouponClick(couponType)
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // With no bottomButton there is no continue button and no bottom spacing. Whether
                // it is enabled comes only from the state's isEnabled.
                state.bottomButton?.let {
                    Spacer(modifier = Modifier.height(10.dp))
                    BravetroButton.Filled(
                        it.label,
                        onClick = onContinueButtonClick,
                        enabled = it.isEnabled
                    )
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }

        }

        // The back button is composed after the box, so it is drawn over the scrolling content.
        state.backButtonLabel?.let {
            BackButton(
                text = it,
                onClick = onBackButtonClick,
            )
        }
    }
}

/**
 * Draws one coupon as a tappable card with its image, title and description, plus a label with its
 * value overlapping the top-right corner.
 */
@Composable
fun CouponTicket(
    state: RefreshCampaignConfirmChoiceState.CouponItemState,
    onCouponClick: () -> Unit
) {
    val context = LocalContext.current
    // The shape is built once and reused across recompositions. The shadow and the card share it,
    // so the shadow follows the ticket outline.
    val shape = remember {
        DrawableShape(
            context = context,
            resId = R.drawable.pathcardbuono
        )
    }

    // Shadow and border highlight the selected coupon
    val elevation by remember(state.selected) {
        // Keying remember on selected rebuilds the derived value when the flag changes. For
        // example, true gives 6dp and false gives 0dp, so no shadow is drawn.
        derivedStateOf {
            if (state.selected) 6.dp
            else 0.dp
        }
    }
    // An unselected ticket still has a 1dp light grey outline. Selecting it switches to a 2dp
    // orange one.
    val borderStroke by remember(state.selected) {
        derivedStateOf {
            if (state.selected) {
                BorderStroke(2.dp, BravetroColor.primary_orange)
            } else {
                BorderStroke(1.dp, BravetroColor.grey_scale_lightmedium)
            }
        }
    }

    Box(
        modifier = Modifier
            .padding(horizontal = 30.dp)
    ) {
        // The whole card is the tap target. The ambient shadow color is a fixed light grey.
        Card(
            onClick = onCouponClick,
            modifier = Modifier
                .shadow(
                    elevation = elevation,
                    shape = shape,
                    ambientColor = Color(0xFFEBEBEB)
                ),
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = BravetroColor.grey_scale_light
            ),
            border = borderStroke
        ) {
            // The image area is 112dp tall. FillBounds scales the image's width and height
            // independently, so the image is not kept at its aspect ratio.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(112.dp),
                contentAlignment = Alignment.Center
            ) {
                BravetroAsyncImage(
                    model = state.imageUrl,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillBounds
                )
            }

            // The fixed spacers of 15, 6 and 15dp set the spacing of the text block below the
            // image.
            Spacer(modifier = Modifier.height(15.dp))
            BravetroText(
                text = state.title,
                style = BravetroTextStyle.titleTitleBoldBlack17PtCenter,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
            )
            Spacer(modifier = Modifier.height(6.dp))
            BravetroText(
                text = state.description,
                style = BravetroTextStyle.captionFootnoteRegular13Pt,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
            )
            Spacer(modifier = Modifier.height(15.dp))
        }
        // Aligned to the top end of the padded outer box, the label sits at the card's right edge,
        // 9dp below its top, and is drawn over the card.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
        ) {
            OverlappedLabel(
                containerColor = BravetroColor.secondary_etichette,
                modifier = Modifier.padding(top = 9.dp),
            ) {
                // The value is shown as given, in bold 23sp text.
                BravetroText(
                    text = state.value,
                    fontSize = 23.sp,
                    color = BravetroColor.grey_scale_primary,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
