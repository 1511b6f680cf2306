/*
 * Defines the app's shared set of Compose TextStyle constants, plus three extension helpers that
 * add a strike-through, an underline or trimmed padding to any style. Each constant is built from
 * a size in sp, a weight, the generic sans-serif family and a color taken from BravetroColor or from
 * Compose's Color. The object creates its vals once, in declaration order, on first access, and
 * every caller shares the same immutable instances. Fields a style leaves out stay Unspecified, so
 * alignment, line height, letter spacing and, for one style, color come from the Text call, the
 * ambient style or platform defaults. Derived styles are built with +, which keeps the base's
 * settings and replaces only the fields the right-hand style sets.
 */
package it.bravetro.app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroColor.grey_scale_primary
import it.bravetro.app.compose.BravetroColor.grey_scale_txtcolor
import it.bravetro.app.compose.BravetroColor.neutral_white
import it.bravetro.app.compose.BravetroColor.primary_orange
import it.bravetro.app.compose.BravetroColor.primary_red
import it.bravetro.app.compose.BravetroColor.secondary_inactive_cta

/**
 * Holds only vals and member extension functions. The extensions use the object as their dispatch
 * receiver, so code outside the object must bring it into scope before calling lineThrough,
 * underline or trimTextPadding, either with with(BravetroTextStyle) or by importing the function.
 */
object BravetroTextStyle {
    /**
     * Sets every typographic field. The letterSpacing is an absolute sp value and does not scale
     * with the font size. With 13 sp text and an 18 sp lineHeight, each line gets 5 sp of leading.
     * trimTextPadding centres that leading, giving 2.5 sp above and below each line, and then
     * trims it at the edges of the block, so two lines shrink from 36 sp to 31 sp. LineHeightStyle
     * only acts when lineHeight is set, as it is here.
     */
    val bodyTextRegularGrey13PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = (-0.08).sp,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp,
    )

    /**
     * Bold is weight 700. TextAlign.Center centres each line within the Text's own width, so the
     * centring only shows when the Text is wider than its content, for example with fillMaxWidth.
     * The 28 sp lineHeight leaves 8 sp of leading at 20 sp.
     */
    val bodyBodyBoldBlack20PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.02.sp,
        textAlign = TextAlign.Center,
        lineHeight = 28.sp,
    )

    /**
     * Medium is weight 500. Because fontStyle is not set, merging this style onto an italic style
     * keeps the italic, unlike the styles below that set FontStyle.Normal.
     */
    val titleTitleBlack22PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 28.sp,
    )

    /**
     * Takes neutral_white from BravetroColor rather than Color.White, so it follows whatever that
     * palette entry holds. With no lineHeight, line spacing comes from the font's own ascent and
     * descent.
     */
    val titleTitleSemiboldWhite44PtCenter = TextStyle(
        color = neutral_white,
        fontSize = 40.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Setting FontStyle.Normal explicitly means that adding this style after an italic one gives
     * upright text, because a set field on the right side of a merge replaces the left side's
     * value.
     */
    val bodyBodySemiboldBlack15PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Uses a 13 sp size with a 17 sp lineHeight. The small negative letterSpacing makes each glyph
     * advance 0.01 sp less than the font's metrics specify.
     */
    val captionFootnoteBoldBlack12Pt = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = (-0.01).sp,
        textAlign = TextAlign.Center,
        lineHeight = 17.sp
    )

    /**
     * The 28 sp size with no lineHeight lets each line's height follow the font's metrics, which
     * scale with the size.
     */
    val titleTitleBold28Pt = TextStyle(
        color = grey_scale_primary,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * lineHeight and textAlign are both left unset, so line spacing follows the font and alignment
     * falls back to the Text call or its default start alignment.
     */
    val captionFootnoteBoldBlack13ptCenterLine15 = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Holds the same values as bodyBodyRegularBlack17PtLeft but is a separate instance, so editing
     * one leaves the other unchanged.
     */
    val bodyBodyRegularBlack2 = TextStyle(
        color = grey_scale_primary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Sets no text transform or letter case, so any upper-casing has to be applied to the string
     * by the caller.
     */
    val captionFootnoteRegularUpperCaseGrey13PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * primary_red comes from BravetroColor. Changing that palette entry restyles this and every other
     * red style together.
     */
    val captionFootnoteBoldRed13PtLeft = TextStyle(
        color = primary_red,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val captionFootnoteBoldGray11PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * The letterSpacing adds 0.05 sp after each glyph, which spreads a ten-character title by
     * about 0.5 sp at 40 sp.
     */
    val titleTitleBoldBlack40ptLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 40.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.05.sp
    )

    /**
     * Renders at 14 sp and weight 700. The style adds no link decoration, so any underline must
     * come from underline() or another style.
     */
    val linkLinkSemibold13PtRight = TextStyle(
        color = grey_scale_primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyBodyRegularBlack17PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Carries no lineHeight, so the gap between lines comes from the font's metrics rather than a
     * fixed multiple.
     */
    val titleTitleBoldOrange22PtLeftLinespacing242 = TextStyle(
        color = primary_orange,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val bodyTextSemiboldBlack15PtRight = TextStyle(
        color = grey_scale_primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Set to 13 sp; callers choosing a style by the number in its name should check fontSize here.
     */
    val bodyBodyRegularBlack12PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val captionFootnoteRegularBlack10Center = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Same size and weight as titleTitleBoldBlack22PtCenter and
     * titleTitleBoldBlack22PtLeftLinespacing242 apart from fontStyle; each is its own instance.
     */
    val titleTitleBoldBlack22PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val titleTitleBoldBlack17PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Holds 20 sp at weight 700, and titleTitleBoldBlack28PtLeft below carries identical values.
     */
    val titleTitleBoldBlack20PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val titleTitleBoldBlack28PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * (-0.14).sp gives a negative sp value in the same parenthesised form as (-0.08).sp above.
     * Each glyph's advance is reduced by 0.14 sp.
     */
    val titleTitleHeavyBlack40ptLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 40.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = (-0.14).sp
    )

    /**
     * Medium weight 500 with no textAlign, so placement comes from the Text call.
     */
    val titleTitleBoldBlack17PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val bodyBodySemiboldBlack17PtCenter2 = TextStyle(
        color = grey_scale_primary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * primary_orange from BravetroColor, at 17 sp and weight 700.
     */
    val bodyBodySemiboldOrange17PtRight = TextStyle(
        color = primary_orange,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val bodyTextSemiboldBlack15PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Color.White is the fixed Compose constant, unlike the neutral_white entry used elsewhere, so
     * a change to the BravetroColor palette does not reach this style.
     */
    val bodyBodySemiboldWhite13PtLeft = TextStyle(
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val bodyBodySemiboldWhite13Pt = TextStyle(
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val titleTitleBoldWhite17PtLeft = TextStyle(
        color = Color.White,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Same values as captionFootnoteRegular13Pt and captionFootnoteRegularGray13PtCenter, each
     * kept as an independent instance.
     */
    val captionFootnoteRegularGray13PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val captionFootnoteSemiboldUpperCaseGrey13PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Sets weight 400 explicitly, so merging it onto a bold style brings the text back to regular.
     */
    val bodyTextRegularGrey15PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val captionFootnoteSemiboldWhite13PtLeft = TextStyle(
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Same values as captionFootnoteSemiboldUpperCaseGrey13PtCenter.
     */
    val captionFootnoteBoldGray13PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val captionFootnoteRegular13Pt = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val captionFootnoteRegularGray13PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Medium weight 500 at 15 sp, matching bodyTextSemiboldGrey15PtCenter and
     * bodyTextSemiboldBlack15PtCenter.
     */
    val bodyTextSemibold15Pt = TextStyle(
        color = grey_scale_primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * The family is the generic sans-serif family, which resolves to the platform's default
     * sans-serif typeface rather than a bundled font.
     */
    val cardTitleRobotoRegular14PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val bodyTextSemiboldGrey15PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Its name differs from captionFootnoteRegularBlack13PtLeft further down only in letter case.
     * Kotlin names are case-sensitive, so both exist. This one sets fontWeight, while the other
     * sets fontStyle instead.
     */
    val captionFootnoteRegularBlack13ptLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * A 16 sp lineHeight at 13 sp leaves 3 sp of leading per line.
     */
    val captionFootnoteBoldBlack13Left = TextStyle(
        color =grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 16.sp,
        fontFamily = FontFamily.SansSerif
    )

    val bodyTextRegularGrey15PtLeft = TextStyle(
        color =grey_scale_primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Uses Color.White rather than neutral_white, so a palette change does not affect it.
     */
    val bodyTextRegularWhite15PtLeft = TextStyle(
        color =Color.White,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Centre alignment is built in here, so callers get centred lines without passing textAlign to
     * Text.
     */
    val bodyBodyRegularWhite15PtCenter = TextStyle(
        color =Color.White,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Center
    )

    val bodyBodyRegularWhite17PtCenter = TextStyle(
        color =Color.White,
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Center
    )

    val bodyBodyRegularGrey15PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * A 21 sp lineHeight at 14 sp is 1.5 times the font size, leaving 7 sp of leading per line.
     */
    val textSemiBoldOrange13PtCenter = TextStyle(
        color = primary_orange,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 21.sp,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * fontWeight is not set, so text renders at the default regular weight unless a merged style
     * supplies one. The 25 sp lineHeight leaves 8 sp of leading at 17 sp.
     */
    val bodyBodyRegular17Pt = TextStyle(
        color =grey_scale_primary,
        fontSize = 17.sp,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 25.sp,
    )

    /**
     * Adds 3 sp after every character, so a ten-character string grows by about 30 sp in width.
     */
    val bodyBodyRegularSpacingGrey20PtCenter = TextStyle(
        color =grey_scale_primary,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 3.sp
    )

    val bodyBodyRegularSpacingGrey22PtCenter = TextStyle(
        color =grey_scale_primary,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val bodyBodyRegularSpacingGrey15PtCenter = TextStyle(
        color =grey_scale_primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Center
    )

    val bodyBodySemiboldGrey17PtLeft = TextStyle(
        color =grey_scale_primary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * A 30 sp lineHeight at 17 sp leaves 13 sp of leading per line. This is one of the few styles
     * where trimTextPadding would noticeably change the block's height.
     */
    val bodyBodyRegularGreyLine3017PtCenter = TextStyle(
        color =grey_scale_primary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Center,
        lineHeight = 30.sp,
    )

    val bodyTextSemiboldBlack15PtCenter = TextStyle(
        color =grey_scale_primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Weight 700 at 14 sp, with no fontStyle, so an inherited italic survives a merge.
     */
    val bodyTextBoldGrey14PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyTextBoldRed14PtLeft = TextStyle(
        color = primary_red,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val titleTitleBoldOrange28Pt = TextStyle(
        color = primary_orange,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )


    /**
     * A 44 sp size with no lineHeight; titleTitleBoldOrange88Pt below carries the same values.
     */
    val titleTitleBoldOrange44Pt = TextStyle(
        color = primary_orange,
        fontSize = 44.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val titleTitleBoldOrange88Pt = TextStyle(
        color = primary_orange,
        fontSize = 44.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val titleTitleBoldWhite28Pt = TextStyle(
        color = Color.White,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val titleTitleBoldGrey28Pt = TextStyle(
        color = grey_scale_primary,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * No fontWeight, so weight stays unspecified and renders as regular by default.
     */
    val bodyTextRegularBlack15PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 15.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyTextBoldOrange15PtLeft = TextStyle(
        color = primary_orange,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * SemiBold is weight 600. TextAlign.End follows layout direction: right-aligned in
     * left-to-right locales and left-aligned in right-to-left ones.
     */
    val bodyTextSemiboldWhite15PtRight = TextStyle(
        color = neutral_white,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.End,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyTextBoldBlack15PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyBodySemiboldBlack17PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyTextRegularGrey14PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 14.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyTextRegularGrey14PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 14.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Center
    )

    /**
     * Weight 700 with no textAlign, so centring must come from the Text call or its layout.
     */
    val bodyTextSemiboldWhite15PtCenter = TextStyle(
        color = Color.White,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyTextSemiboldWhite17PtCenter = TextStyle(
        color = Color.White,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val titleTitleBoldWhite22Pt = TextStyle(
        color = Color.White,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyTextSemiboldOrange17PtCenter = TextStyle(
        color = primary_orange,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * secondary_inactive_cta from BravetroColor gives the same 17 sp bold text in the palette's
     * inactive colour, so the two styles can be swapped as state changes without affecting layout.
     */
    val bodyTextSemiboldInactiveOrange17PtCenter = TextStyle(
        color = secondary_inactive_cta,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyTextSemiboldGreyScaleTxt17PtCenter = TextStyle(
        color = grey_scale_txtcolor,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val titleTitleBoldBlack22PtLeftLinespacing242 = TextStyle(
        color = grey_scale_primary,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Sets no letter case, so the caller must upper-case the string itself.
     */
    val bodyBodyRegularUpperCaseBlack17ptLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 17.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyBodyBoldBlack17PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Sets fontStyle but not fontWeight, so merging onto a bold style keeps the bold.
     */
    val captionFootnoteRegularBlack13PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val captionFootnoteSemiboldOrange13PtLeft = TextStyle(
        color = primary_orange,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * The underline is set directly here, whereas captionFootnoteBoldOrange13PtLeftUnderlined
     * derives its underline from a base style using underline().
     */
    val captionFootnoteBoldOrangeUndelines14PtLeft = TextStyle(
        color = primary_orange,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
        textDecoration = TextDecoration.Underline,
    )

    val captionFootnoteBoldOrange13PtLeft = TextStyle(
        color = primary_orange,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val captionFootnoteBoldGrey13PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Must stay below captionFootnoteBoldOrange13PtLeft. Object vals initialise in declaration
     * order, so moving this line above it would read the base before it exists. The result keeps
     * the base's orange, 14 sp bold settings and adds only the underline.
     */
    val captionFootnoteBoldOrange13PtLeftUnderlined = captionFootnoteBoldOrange13PtLeft.underline()

    val captionFootnoteSemiboldUpperCaseGrey13PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val titleTitleBoldBlack22PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * A 24 sp size in primary_red at weight 700.
     */
    val titleTitleBoldRed24PtLeft = TextStyle(
        color = primary_red,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyBodyRegularGrey15PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 17.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyBodyRegularGrey17PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 17.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyBodyRegularGrey17PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 17.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyBodyRegularGrey13PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val captionFootnoteRegularGrey13PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Weight 700 at 13 sp in Color.White.
     */
    val captionFootnoteSemiboldWhite12PtCenter = TextStyle(
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val captionFootnoteRegularWhite13PtLeft = TextStyle(
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Same values as bodyTextBoldRed14PtLeft.
     */
    val captionFootBoldRed14PtLeft = TextStyle(
        color = primary_red,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val captionFootBoldOrange13PtLeft = TextStyle(
        color = primary_orange,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * The only orange caption that sets TextAlign.Center itself.
     */
    val captionFootBoldOrange13PtCenter = TextStyle(
        color = primary_orange,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Center
    )

    val captionFootRegularRed13PtLeft = TextStyle(
        color = primary_red,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val captionFootBoldGrey14PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val captionFootBoldRed15PtLeft = TextStyle(
        color = primary_red,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Medium weight 500, lighter than the bold caption styles above.
     */
    val captionFootnoteSemibold13Pt = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
    )

    val captionFootnoteSemiboldWhite13Pt = TextStyle(
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Uses Color.Black directly rather than a palette entry, so it ignores BravetroColor changes.
     */
    val ecommerceProductCardPrice = TextStyle(
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val ecommerceProductCardQuantity = TextStyle(
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyBodySemiboldBlack17PtCenter = TextStyle(
        color = grey_scale_primary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    val titleTitleHeavyBlack30ptLeft = TextStyle(
        color =grey_scale_primary,
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyTextRegularGrey13PtLeft = TextStyle(
        color = grey_scale_primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Takes an inline ARGB literal instead of a BravetroColor entry, so the colour stays fixed even
     * if the palette changes.
     */
    val bodyTextBoldBlue14PtLeft = TextStyle(
        color = Color(0xFF0072CA),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    val bodyBodySemiboldBlack17PtLeft2 = TextStyle(
        color =grey_scale_primary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Sets no color and no fontFamily, so both come from the caller, for example Text's color
     * parameter or the local content color. With lineHeight equal to the 40 sp font size, no
     * leading is added.
     */
    val bravetroDaysBottomCardValue = TextStyle(
        fontSize = 40.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 40.sp,
    )

    /**
     * A 12 sp size, centred, with no fontFamily, so the family falls back to the default one.
     */
    val captionCaptionSemiboldBlack1 = TextStyle(
        color =grey_scale_primary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )

    /**
     * + merges the two styles, and a set textDecoration on the right replaces the receiver's one
     * rather than combining with it. For example,
     * captionFootnoteBoldOrange13PtLeftUnderlined.lineThrough() ends up with only a
     * strike-through. The receiver itself is not modified; a new TextStyle is returned.
     */
    fun TextStyle.lineThrough() = this + TextStyle(textDecoration = TextDecoration.LineThrough)

    /**
     * Merges in the same way as lineThrough, so applying it to a struck-through style swaps the
     * strike-through for an underline. Both lines together would need TextDecoration.combine.
     */
    fun TextStyle.underline() = this + TextStyle(textDecoration = TextDecoration.Underline)

    // Drops the font padding and trims the line height space above the first and below the last line
    fun TextStyle.trimTextPadding() = this + TextStyle(
        platformStyle = PlatformTextStyle(
        includeFontPadding = false
    ), lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.Both
    ))
}
