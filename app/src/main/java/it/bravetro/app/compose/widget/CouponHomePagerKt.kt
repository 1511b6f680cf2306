/*
 * Renders a titled, horizontally scrolling row of coupon cards that shows two cards per viewport,
 * with a dots indicator only when there are more than two coupons. CouponHomePager reads the
 * title, the dressing-mode flag and the coupon list from its state. It wraps each coupon in a
 * ticket-shaped card whose content comes from HomeCouponContent. Both click callbacks pass
 * unchanged into every card, where the coupon's state decides whether a tap reaches them.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.params.TwoPagesPerViewport
import it.bravetro.app.compose.shape.rememberTicketShape
import it.bravetro.app.compose.state.CouponHomePagerUIState
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState
import it.bravetro.app.view.couponing.modelview.CouponStateType

import java.util.Locale

/**
 * Emits the title, an 8 dp gap, the pager and the optional indicator one after another into the
 * caller's layout. The caller's modifier applies only to the pager, not to the title or the
 * indicator.
 */
@Composable
fun CouponHomePager(
    state: CouponHomePagerUIState,
    modifier: Modifier = Modifier,
    onCouponClick: (CouponListItemUIState) -> Unit,
    onCouponCodeClick: (CouponListItemUIState) -> Unit,
) {
    BravetroText(
        text = state.title,
        modifier = Modifier.padding(start = 15.dp),
        color = if (state.dressingMode) {
            BravetroColor.neutral_white
        } else {
            BravetroColor.grey_scale_primary
        },
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 22.sp,
    )

    Spacer(modifier = Modifier.height(8.dp))

    // The same count drives both the pager and the indicator, so they agree on how many cards
    // exist.
    val pageCount = state.couponList.size
    val pagerState = rememberPagerState { pageCount }
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        pageSize = TwoPagesPerViewport,
        pageSpacing = 5.dp
    ) { index ->
        val item = state.couponList[index]
        CouponCardContainer(
            shape = rememberTicketShape(
                holeDistanceFromTop = 120.dp,
                holeRadius = if (item.typeSpecification is CouponListItemUIState.DiscountType)
                    50f else 0f,
                holeConcave = 40f,
                cornerSize = 10.dp,
            ),
            bonusValue = item.bonusLabel,
            bonusUnit = item.bonusLabelUnit
        ) {
            HomeCouponContent(
                item = item, onCouponCodeClick = onCouponCodeClick, onCouponClick = onCouponClick
            )
        }
    }
    // Two or fewer coupons fit in one viewport at two pages per view, so the dots appear only from
    // three coupons up. For example, 5 coupons show the indicator and 2 do not.
    if (pageCount > 2) {
        Spacer(modifier = Modifier.size(10.dp))
        DoublePageDotsIndicator(
            pageCount = pageCount,
            pagerState = pagerState,
            dotsColor = if (state.dressingMode) {
                BravetroColor.neutral_white
            } else {
                BravetroColor.grey_scale_primary
            },
            modifier = Modifier.padding(start = 15.dp),
        )
    }
}

/**
 * Lays out one card as a 120 dp image header, a padded text block (state label, title,
 * description) and an 80 dp coupon-code bar, all inside one clickable column.
 */
@Composable
fun HomeCouponContent(
    item: CouponListItemUIState,
    onCouponClick: (CouponListItemUIState) -> Unit,
    onCouponCodeClick: (CouponListItemUIState) -> Unit,
) {
    Column(
        modifier = Modifier.clickable {
            // A tap on the card reaches onCouponClick only for VALID or EXPIRING coupons; other
            // states, ARRIVING among them, ignore it.
            when (item.state) {
                CouponStateType.VALID, CouponStateType.EXPIRING -> onCouponClick(item)
                else -> {}
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            contentAlignment = Alignment.Center
        ) {
            BravetroAsyncImage(
                modifier = Modifier
                    .fillMaxWidth(),
                model = item.imageUrl,
                contentScale = ContentScale.Crop
            )
            // This gradient is drawn after the coupon image in the same 120 dp box, so it overlays
            // the cropped picture; reversing the order would hide it.
            BravetroAsyncImage(
                modifier = Modifier
                    .fillMaxWidth(),
                model = R.drawable.gradient_coupon_card_image,
                contentScale = ContentScale.FillBounds
            )
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label above the title is the expiring text in red or the arriving text in green,
            // uppercased with the default locale.
            when (item.state) {
                CouponStateType.EXPIRING -> {
                    BravetroText(
                        text = item.expiringLabel.uppercase(Locale.getDefault()),
                        color = BravetroColor.primary_red,
                        style = BravetroTextStyle.captionFootnoteSemiboldWhite12PtCenter,
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                }

                CouponStateType.ARRIVING -> {
                    BravetroText(
                        text = item.arrivingLabel.uppercase(Locale.getDefault()),
                        color = BravetroColor.default_green,
                        style = BravetroTextStyle.captionFootnoteSemiboldWhite12PtCenter,
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                }

                else -> {
                    // Other states still render an empty caption and the 5 dp spacer, so titles
                    // start at the same height on every card.
                    BravetroText(
                        text = "", style = BravetroTextStyle.captionFootnoteSemiboldWhite12PtCenter
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                }
            }
            BravetroText(
                text = item.title ?: "",
                fontSize = 15.sp,
                style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft,
            )
            // Setting both minLines and maxLines to 3 fixes the description block's height, and
            // longer text is cut with an ellipsis, so cards in the pager keep matching heights.
            BravetroText(
                text = item.description ?: "",
                fontSize = 15.sp,
                maxLines = 3,
                minLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = BravetroTextStyle.bodyBodyRegularGrey15PtLeft,
            )
        }
        // The bar's state may be null; the click forwards to onCouponCodeClick only when it is
        // non-null, so a card without a bar state never fires that callback.
        CouponCodeBar(
            item.ecommerceCouponBarState,
            Modifier
                .height(80.dp)
                .fillMaxWidth(),
            false,
            onClick = {
                if (item.ecommerceCouponBarState != null) onCouponCodeClick(item)
            },
        )
    }
}
