/*
 * Renders the detail body of one coupon as a scrollable ticket-shaped card, reading every text,
 * URL and code from a CouponListItemUIState. CouponCardDetailContent wraps CouponContent in the
 * card container. CouponContent stacks the usage counter, the barcode, the title, the description,
 * TutorialSection, the terms and the editorial block, in a fixed order. Barcode builds its bitmap
 * off the composition in a LaunchedEffect, sized from the screen width. User actions leave only
 * through the three callbacks; TutorialSection's chip click is turned into the seven-argument
 * onCouponCodeClick by CouponContent.
 */
package it.bravetro.app.view.couponing.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.shape.rememberTicketShape
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.CouponCardContainer
import it.bravetro.app.compose.widget.CouponCodeChip
import it.bravetro.app.view.common.barcode.BarCodeUtils
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState
import it.bravetro.app.view.couponing.modelview.CouponStateType
import java.util.Locale

@Composable
fun CouponCardDetailContent(
    item: CouponListItemUIState,
    isLandscape: Boolean,
    onCouponCodeClick: (
        type: String,
        couponState: String,
        coupondId: String,
        automaticCoupon: String?,
        usingMode: String,
        message: String,
        isFromTravel: Boolean,
    ) -> Unit,
    onCouponTermsAndConditionsClick: (url: String) -> Unit,
    onCouponMoreDetailClick: (url: String) -> Unit,
) {
    // Only DiscountType coupons pass 50f to the ticket shape, next to the fixed 150.dp; all other
    // types pass 0f.
    val discountProgress =
        if (item.typeSpecification is CouponListItemUIState.DiscountType) 50f else 0f
    // The same 10.dp serves as the ticket's corner size and as the horizontal padding around the
    // scrolled content.
    val topRadius = 10.dp

    // verticalScroll comes before padding in the chain, so the horizontal padding is inside the
    // scrolled area and moves with the content.
    CouponCardContainer(
        shape = rememberTicketShape(
            150.dp,
            discountProgress,
            cornerSize = topRadius,
        ),
        bonusValue = item.bonusLabel,
        bonusUnit = item.bonusLabelUnit,
        modifier = Modifier
            .verticalScroll(state = rememberScrollState())
            .padding(horizontal = topRadius),
    ) {
        CouponContent(
            item,
            isLandscape,
            onCouponCodeClick,
            onCouponTermsAndConditionsClick,
            onCouponMoreDetailClick
        )
    }
}

/**
 * Lays out the coupon body in one padded column; optional fields that are null are shown as empty
 * text rather than skipped, except where a let or a null check below hides a whole block.
 */
@Composable
fun CouponContent(
    item: CouponListItemUIState,
    isLandscape: Boolean,
    onCouponCodeClick: (
        type: String,
        couponState: String,
        coupondId: String,
        automaticCoupon: String?,
        usingMode: String,
        message: String,
        isFromTravel: Boolean,
    ) -> Unit,
    onCouponTermsAndConditionsClick: (url: String) -> Unit,
    onCouponMoreDetailClick: (url: String) -> Unit,
) {
    Column(modifier = Modifier.padding(20.dp)) {
        // The used label and usage count show only in portrait and only when usageNumber is
        // positive; landscape, or a count of zero or less, gets a 15.dp gap instead.
        if (!isLandscape && item.usageNumber > 0) {
            BravetroText(
                item.usedLabel.uppercase(Locale.getDefault()),
                style = BravetroTextStyle.captionFootnoteRegularGrey13PtLeft
            )
            Spacer(Modifier.height(2.dp))
            BravetroText(
                (item.usageNumberLabel ?: "").uppercase(Locale.getDefault()),
                style = BravetroTextStyle.captionFootnoteBoldGrey13PtLeft
            )
        } else {
            Spacer(Modifier.height(15.dp))
        }
        if (item.typeSpecification is CouponListItemUIState.DiscountType) {
            // The divider, barcode and printed EAN appear only for a DiscountType that has a
            // non-null eanCode, while the trailing 10.dp spacer is added for every DiscountType.
            item.typeSpecification.eanCode?.let { eanCode ->
                Spacer(Modifier.height(10.dp))
                BravetroHorizontalDivider(Modifier.fillMaxWidth(0.5f))
                Spacer(Modifier.height(10.dp))
                Barcode(eanCode, isLandscape)
                Spacer(Modifier.height(10.dp))
                BravetroText(
                    eanCode,
                    modifier = Modifier.fillMaxWidth(),
                    style = BravetroTextStyle.bodyBodyRegularSpacingGrey15PtCenter
                )
            }
            Spacer(Modifier.height(10.dp))
        }
        Spacer(Modifier.height(30.dp))
        // EXPIRING coupons get a red uppercase label above the title and a red dot after it; every
        // other state shows the title alone.
        when (item.state) {
            CouponStateType.EXPIRING -> {
                BravetroText(
                    item.expiringLabel.uppercase(Locale.getDefault()),
                    color = BravetroColor.primary_red,
                    style = BravetroTextStyle.captionFootnoteSemiboldWhite12PtCenter
                )
                Spacer(Modifier.height(5.dp))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BravetroText(
                        item.title ?: "",
                        fontSize = 15.sp,
                        style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft
                    )
                    ColoredPoint()
                }
            }
            else -> {
                BravetroText(
                    item.title ?: "",
                    fontSize = 15.sp,
                    style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft
                )
            }
        }
        Spacer(Modifier.height(5.dp))
        BravetroText(
            item.description ?: "",
            lineHeight = 23.sp,
            style = BravetroTextStyle.bodyTextRegularGrey15PtLeft
        )
        Spacer(Modifier.height(25.dp))
        BravetroHorizontalDivider()
        Spacer(Modifier.height(25.dp))
        BravetroText(
            item.tutorialSectionTitle ?: "",
            letterSpacing = 1.15.sp,
            style = BravetroTextStyle.captionFootnoteRegularBlack13ptLeft
        )
        // TutorialSection's chip calls a no-argument lambda, and this closure fills in all seven
        // values. Null id and codes become "" except automaticCoupon, which gets the DiscountType
        // eanCode and is null for other types. couponCooperativeCode goes to usingMode and
        // ecommerceCouponCode goes to message.
        TutorialSection(
            item,
            onCouponCodeClick =
            {
                onCouponCodeClick(
                    item.typeSpecification.type,
                    item.state.name,
                    item.idCoupon ?: "",
                    (item.typeSpecification as? CouponListItemUIState.DiscountType)?.eanCode,
                    item.couponCooperativeCode ?: "",
                    item.ecommerceCouponCode ?: "",
                    item.travel,
                )
            }
        )
        Spacer(Modifier.height(20.dp))
        BravetroText(
            item.termsAndConditionsTitle ?: "",
            letterSpacing = 1.15.sp,
            style = BravetroTextStyle.captionFootnoteRegularBlack13ptLeft
        )
        Spacer(Modifier.height(15.dp))
        BravetroText(
            item.termsAndConditions ?: "",
            lineHeight = 23.sp,
            style = BravetroTextStyle.bodyTextRegularGrey15PtLeft
        )
        // The terms link is drawn only when a URL exists; a missing label still yields a clickable
        // empty-text button.
        item.termsAndConditionsUrl?.let { termsAndConditionsUrl ->
            BravetroButton.Text(
                text = item.termsAndConditionsLabel ?: "",
                style = BravetroTextStyle.linkLinkSemibold13PtRight,
                onClick = {
                    onCouponTermsAndConditionsClick(termsAndConditionsUrl)
                },
            )
        }

        Spacer(Modifier.height(15.dp))
        BravetroHorizontalDivider()
        Spacer(Modifier.height(25.dp))
        BravetroText(
            item.editorialContentTitle ?: "",
            style = BravetroTextStyle.bodyBodySemiboldBlack17PtLeft
        )
        Spacer(Modifier.height(15.dp))
        BravetroText(
            item.editorialContentDescription ?: "",
            lineHeight = 23.sp,
            style = BravetroTextStyle.bodyTextRegularGrey15PtLeft
        )
        BravetroAsyncImage(
            item.editorialContentImageUrl,
            null,
            modifier = Modifier
                .padding(top = 44.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(Modifier.height(30.dp))
        // A null, empty or whitespace-only URL hides the button, and the isNullOrBlank check is
        // also what lets moreDetailUrl be passed to the callback as a non-null String.
        if (!item.moreDetailUrl.isNullOrBlank()) {
            BravetroButton.Filled(
                state = ButtonState(
                    label = item.moreDetailsLabel
                ),
                onClick = {
                    onCouponMoreDetailClick(item.moreDetailUrl)
                },
            )
        }
    }
    // This spacer is emitted after the Column, in the caller's content scope, not inside the
    // padded column.
    Spacer(Modifier.height(5.dp))
}

/**
 * Draws a filled dot. The padding is applied before clip and background, so it stays transparent.
 * With the defaults, the dot is a 6.dp circle in a 16.dp by 6.dp box.
 */
@Composable
fun ColoredPoint(
    color: Color = BravetroColor.primary_red,
    size: Dp = 6.dp,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .padding(horizontal = 5.dp)
            .clip(CircleShape)
            .background(color)
            .size(size),
        contentAlignment = Alignment.TopStart,
    ) {
    }
}

/**
 * Sizes a barcode image from the screen width and generates it asynchronously, showing nothing
 * until the first successful generation.
 */
@Composable
fun Barcode(
    number: String,
    isLandscape: Boolean,
) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // The width fraction depends on orientation. At screenWidthDp 400 in portrait it is 400 × 0.89
    // = 356.dp; in landscape it is 400 × 0.6 = 240.dp.
    val barcodeWidthDp by remember {
        derivedStateOf {
            (configuration.screenWidthDp * (if (isLandscape) 0.6 else 0.89)).dp
        }
    }
    // The pixel width takes 81% of the dp width before rounding. At 356.dp and density 2.0 this is
    // 288.36.dp, which is 576.72 px and rounds to 577.
    val barcodeWidth by remember {
        derivedStateOf {
            with(density) {
                (barcodeWidthDp.value * 0.81).dp.roundToPx()
            }
        }
    }
    // The height is fixed per orientation; 100.dp in portrait at density 2.0 gives 200 px.
    val barcodeHeight by remember {
        derivedStateOf {
            with(density) {
                (if (isLandscape) 140.dp else 100.dp).roundToPx()
            }
        }
    }
    // Holds the last bitmap that was generated; it survives recomposition through remember.
    var bitmap by remember { mutableStateOf<ImageBitmap?>(null) }

    // A change to the number or either pixel size cancels any running generation and starts a new
    // one with the new inputs.
    LaunchedEffect(number, barcodeWidth, barcodeHeight) {
        // Keep the previous image when the barcode cannot be generated
        runCatching {
            // The Android bitmap returned here is converted for Compose; if it throws, getOrNull
            // yields null and the assignment is skipped.
            BarCodeUtils.createBarCodeImageSuspend(
                number, barcodeWidth,
                barcodeHeight
            ).asImageBitmap()
        }.getOrNull()?.let { bitmap = it }
    }

    // While bitmap is still null, nothing is drawn, so the barcode takes no height.
    bitmap?.let {
        Image(
            bitmap = it,
            contentDescription = number,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * A bold grey 14.sp heading shared by the store and online tutorial blocks.
 */
@Composable
private fun TutorialSectionTitle(title: String) {
    BravetroText(
        title,
        color = BravetroColor.grey_scale_primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 14.sp
    )
}

/**
 * Shows up to two centered how-to blocks, one for in-store use and one for online use. Each block
 * appears only when its code exists; the 22.dp gap between them is always emitted.
 */
@Composable
fun TutorialSection(
    bundle: CouponListItemUIState,
    onCouponCodeClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only DiscountType coupons can supply an EAN; any other type hides the in-store block.
        val eanCode =
            if (bundle.typeSpecification is CouponListItemUIState.DiscountType) bundle.typeSpecification.eanCode else null
        if (eanCode != null) {
            // A null or empty image URL falls back to the bundled store icon, so the image is
            // given either a String URL or a drawable resource id.
            val storeUrl =
                when (val imageUrl = bundle.tutorialSectionStoreImageURL) {
                    null, "" -> R.drawable.icons_store
                    else -> imageUrl
                }
            BravetroAsyncImage(
                storeUrl,
                null,
                modifier = Modifier
                    .size(80.dp),
            )
            Spacer(Modifier.height(10.dp))
            TutorialSectionTitle(bundle.tutorialSectionStoreTitle ?: "")
            Spacer(Modifier.height(6.dp))
            BravetroText(
                bundle.tutorialSectionStoreDescription ?: "",
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter
            )
        }
        Spacer(Modifier.height(22.dp))
        val ecommerceCouponCode = bundle.ecommerceCouponCode
        // The online block, with its cart-icon fallback and the copyable code chip, appears only
        // when an e-commerce code is present; an empty string still counts as present.
        if (ecommerceCouponCode != null) {
            BravetroAsyncImage(
                bundle.tutorialSectionOnlineImageURL.let {
                    when (it) {
                        null, "" -> R.drawable.icons_carrello
                        else -> it
                    }
                },
                null,
                modifier = Modifier
                    .size(80.dp),
            )
            Spacer(Modifier.height(10.dp))
            TutorialSectionTitle(bundle.tutorialSectionOnlineTitle ?: "")
            Spacer(Modifier.height(6.dp))
            BravetroText(
                bundle.tutorialSectionOnlineDescription ?: "",
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter
            )
            Spacer(Modifier.height(8.dp))
            // The chip reports its click without arguments; the caller's lambda decides which
            // coupon fields to forward.
            CouponCodeChip(ecommerceCouponCode) {
                onCouponCodeClick()
            }
        }
    }
}


/**
 * The preview renders only a white, full-width Surface with an empty body.
 */
@Preview
@Composable
fun PreviewTutorialSection() {
    Surface(
        modifier = Modifier
            .background(BravetroColor.neutral_white)
            .fillMaxWidth()
    ) {
    }
}
