/*
 * Builds the coupon list screen in Compose from a state object and reports user actions back
 * through callbacks, so it holds no state of its own. CouponingListScreen lays out a Scaffold with
 * top bar and snackbar host, then an optional gamification banner built from an XML binding, then
 * one of three bodies chosen by the state's concrete type: nothing, an empty placeholder, or a
 * lazy list of coupon cards. Each card is CouponCardItem, which wraps CouponListCardContent in a
 * ticket-shaped container. The shouldBeGreyScale extension decides whether a card's content column
 * is drawn in gray.
 */
package it.bravetro.app.view.couponing.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.modifier.grayScale
import it.bravetro.app.compose.shape.rememberTicketShape
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.CouponCardContainer
import it.bravetro.app.compose.widget.CouponCodeBar
import it.bravetro.app.databinding.ViewCouponingSvGamificationBannerBinding
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState.DiscountType
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState.OfferType
import it.bravetro.app.view.couponing.modelview.CouponStateType
import it.bravetro.app.view.couponing.state.CouponingEmptyListUISTate
import it.bravetro.app.view.couponing.state.CouponingListUIState
import it.bravetro.app.view.couponing.state.ICouponingListUIState
import it.bravetro.app.view.couponing.state.SVGamificationCardUIState
import it.bravetro.app.view.couponing.state.UninitializedCouponingListUIState
import it.bravetro.app.view.utils.image.ImageLoader
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import java.util.Locale

/**
 * The caller owns both the state and the SnackbarHostState. The screen only reads them and
 * forwards clicks, passing the clicked CouponListItemUIState back for coupon events.
 */
@Composable
fun CouponingListScreen(
    state: ICouponingListUIState,
    snackbarHostState: SnackbarHostState,
    onCouponClick: (CouponListItemUIState) -> Unit,
    onCouponCodeClicked: (CouponListItemUIState) -> Unit,
    onSVGamificationClick: () -> Unit,
    onTutorialIconClicked: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BravetroTopBar(
                state = state.topBarState,
                action = CustomToolbar.ToolbarAction {
                    // The toolbar reports actions by string id. This when is a statement with no
                    // else, so any id other than the tutorial one is silently ignored.
                    when (it) {
                        "top_bar_action_tutorial" -> {
                            onTutorialIconClicked()
                        }
                    }
                }
            )
        },
        snackbarHost = {
            BravetroSnackBar(snackbarHostState = snackbarHostState)
        },
        content = { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The banner sits above the state branch, so it is drawn in all three branches,
                // including the uninitialized one, whenever gamificationState enables it.
                SVGamificationBanner(
                    state = state.gamificationState,
                    onSVGamificationClick = onSVGamificationClick
                )
                // Branches on the runtime type of state. Because this when is a statement, an
                // implementation matched by no branch simply shows only the banner.
                when (state) {
                    is UninitializedCouponingListUIState -> {
                        // no-op
                    }


                    is CouponingEmptyListUISTate -> {
                        // The empty placeholder stacks an icon, a title and a body text, all
                        // centered, starting 40dp below the banner.
                        Column(
                            modifier = Modifier.fillMaxSize().padding(top = 40.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.icona_coupon),
                                contentDescription = null,
                                alignment = Alignment.Center,
                            )
                            Spacer(modifier = Modifier.size(26.dp))
                            BravetroText(
                                text = state.placeholderTitle,
                                modifier = Modifier.fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = 38.dp),
                                style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter,
                                textAlign = TextAlign.Center
                            )

                            Spacer(modifier = Modifier.size(16.dp))

                            // The body text is styled inline with color, size and family rather
                            // than through a BravetroTextStyle like the title above it.
                            BravetroText(
                                text = state.placeholderText,
                                modifier = Modifier.fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = 38.dp),
                                color = BravetroColor.grey_scale_primary,
                                fontSize = 13.sp,
                                fontStyle = FontStyle.Normal,
                                fontFamily = FontFamily.SansSerif,
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    is CouponingListUIState -> {
                        // Only visible cards are composed. Cards are spaced 12dp apart, with about
                        // 6dp of side padding on the list.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(top = 15.dp),
                            contentPadding = PaddingValues(start = 5.9.dp, end = 5.9.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // The list is read once into a local so the key, contentType and item
                            // lambdas all index into the same list instance.
                            val couponList = state.couponList
                            // The key is the coupon uuid, which keeps each card's state attached
                            // to its coupon when the list reorders. LazyColumn throws if two items
                            // share a key, so uuids must be unique within the list. contentType
                            // groups cards by typeSpecification.type so compositions are reused
                            // between cards of the same type.
                            items(
                                count = couponList.size,
                                key = { i -> couponList[i].uuid },
                                contentType = { i -> couponList[i].typeSpecification.type }
                            ) { i ->
                                CouponCardItem(
                                    item = couponList[i],
                                    onCouponClick = { onCouponClick(couponList[i]) },
                                    onCouponCodeClicked = { onCouponCodeClicked(couponList[i]) }
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * When isSVGamificationEnabled is false, nothing is composed here and the banner takes no space.
 */
@Composable
private fun SVGamificationBanner(
    state: SVGamificationCardUIState,
    onSVGamificationClick: () -> Unit
) {
    if (state.isSVGamificationEnabled) {
        // The factory inflates the binding once. The update block runs after inflation and again
        // on each recomposition, so text, image and listener follow the latest state.
        AndroidViewBinding(
            factory = ViewCouponingSvGamificationBannerBinding::inflate,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 15.9.dp),
            update = {
                with(svGamificationCard) {
                    with(gamificationTextView) {
                        text = state.cardText
                    }
                    // An empty cardImageUrl skips loading entirely, so gamificationImageView is
                    // left as it is rather than cleared.
                    with(state.cardImageUrl) {
                        if (isNotEmpty()) {
                            ImageLoader.loadImage(
                                imageView = gamificationImageView,
                                imgUrl = this,
                                maxDimen = 150
                            )
                        }
                    }
                }
                root.setOnClickListener {
                    // The listener is set again on every update, so a click always calls the most
                    // recent onSVGamificationClick lambda.
                    onSVGamificationClick()
                }
            })
    }
}

/**
 * Wraps one coupon in a ticket shape. Side holes appear only for DiscountType: radius 50F, against
 * 0F for offers. The holes sit 120dp from the top, which matches the 120dp image band in
 * CouponListCardContent, so they fall on the seam between image and text.
 */
@Composable
internal fun CouponCardItem(
    item: CouponListItemUIState,
    onCouponClick: () -> Unit,
    onCouponCodeClicked: () -> Unit
) {
    CouponCardContainer(
        shape = rememberTicketShape(
            cornerSize = 10.dp,
            holeDistanceFromTop = 120.dp,
            holeRadius = if (item.typeSpecification is DiscountType) {
                50F
            } else {
                0F
            },
            holeConcave = 40F,
        ),
        bonusValue = item.bonusLabel,
        bonusUnit = item.bonusLabelUnit,
        boxContent = {
            if (item.used == true) {
                // Shown only when used is exactly true; a null used counts as not used. The label
                // is placed 28dp from the left and 106dp from the top, just above the 120dp seam.
                Image(
                    painter = painterResource(R.drawable.etichetta_utilizzato),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                        .align(Alignment.TopStart)
                        .padding(start = 28.dp, top = 106.dp),
                )
            }
        },
        content = {
            CouponListCardContent(
                item = item,
                onCouponClick = onCouponClick,
                onCouponCodeClicked = onCouponCodeClicked
            )
        }
    )
}


/**
 * A Box stacks two layers. Underneath is a column with the image band, the text and an optional
 * code bar. On top is a type badge row drawn over the image. Only the column is clickable and
 * grayed.
 */
@Composable
fun CouponListCardContent(
    item: CouponListItemUIState,
    onCouponClick: () -> Unit,
    onCouponCodeClicked: () -> Unit
) {
    Box {
        // The tap is enabled only for VALID or EXPIRING coupons. For example, an ARRIVING coupon
        // is drawn normally but ignores taps. grayScale covers the whole column, but not the badge
        // row outside it.
        Column(
            modifier = Modifier.clickable(
                enabled = item.state == CouponStateType.VALID || item.state == CouponStateType.EXPIRING,
                onClick = onCouponClick
            ).grayScale(item.shouldBeGreyScale),
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().height(120.dp)
            ) {
                BravetroAsyncImage(
                    model = item.imageUrl,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                // The gradient drawable is drawn over the coupon image and stretched with
                // FillBounds to fill the band. This keeps the white badge text readable.
                BravetroAsyncImage(
                    model = R.drawable.gradient_coupon_card_image,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillBounds
                )
            }

            Column(modifier = Modifier.padding(15.dp)) {
                // EXPIRING adds a red uppercase label and a ColoredPoint with its default color.
                // ARRIVING adds a green label and a green point. Every other state shows the title
                // alone.
                when (item.state) {
                    CouponStateType.EXPIRING -> {
                        // Uppercasing uses the device locale here, unlike the badge label below,
                        // which uses Locale.ROOT.
                        BravetroText(
                            text = item.expiringLabel.uppercase(Locale.getDefault()),
                            color = BravetroColor.primary_red,
                            style = BravetroTextStyle.captionFootnoteSemiboldWhite12PtCenter
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null title is shown as an empty string, so the row still lays out
                            // with only the point.
                            BravetroText(
                                text = item.title ?: "",
                                fontSize = 15.sp,
                                style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft
                            )
                            ColoredPoint()
                        }
                    }

                    CouponStateType.ARRIVING -> {
                        BravetroText(
                            text = item.arrivingLabel.uppercase(Locale.getDefault()),
                            color = BravetroColor.default_green,
                            style = BravetroTextStyle.captionFootnoteSemiboldWhite12PtCenter
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            BravetroText(
                                text = item.title ?: "",
                                fontSize = 15.sp,
                                style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft
                            )
                            ColoredPoint(BravetroColor.default_green)
                        }
                    }

                    else -> {
                        BravetroText(
                            text = item.title ?: "",
                            fontSize = 15.sp,
                            style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft
                        )
                    }
                }
                // The description is capped at three lines with an ellipsis. A null description
                // renders empty.
                BravetroText(
                    text = item.description ?: "",
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = BravetroTextStyle.bodyBodyRegularGrey15PtLeft
                )
            }

            // The code bar appears only when ecommerceCouponBarState is non-null. Its own onClick
            // reports onCouponCodeClicked, separate from the card's onCouponClick.
            item.ecommerceCouponBarState?.let { couponBarState ->
                CouponCodeBar(
                    state = couponBarState,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onCouponCodeClicked
                )
            }
        }

        // Declared after the column inside the Box, so it is drawn on top, at the top-left, with
        // 10dp padding.
        Row(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The when is used as a value with no else, so the compiler requires DiscountType and
            // OfferType to cover every typeSpecification. The icon is tinted white regardless of
            // its drawable colors.
            BravetroAsyncImage(
                model = when (item.typeSpecification) {
                    is DiscountType -> R.drawable.ic_scan_code
                    is OfferType -> R.drawable.coupon_icon_card
                },
                modifier = Modifier.height(23.dp),
                colorFilter = ColorFilter.tint(BravetroColor.neutral_white)
            )

            Spacer(modifier = Modifier.width(5.dp))

            // Locale.ROOT keeps the badge uppercasing the same on every device locale.
            BravetroText(
                text = item.typeSpecification.label.uppercase(Locale.ROOT),
                style = BravetroTextStyle.bodyTextRegularWhite15PtLeft
            )
        }
    }
}

/**
 * True only when expired or used is exactly true; null counts as false. For example, expired =
 * null with used = true gives true, while expired = false with used = null gives false.
 */
val CouponListItemUIState.shouldBeGreyScale: Boolean
    get() = expired == true || used == true
