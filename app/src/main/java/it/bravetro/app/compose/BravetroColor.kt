/*
 * Defines the app's fixed Compose color palette as Color values built from literals packed as
 * 0xAARRGGBB, so the first two hex digits are the opacity and 0xFF is fully opaque.
 */
package it.bravetro.app.compose

import androidx.compose.ui.graphics.Color

object BravetroColor {

    val primary_orange = Color(0xFFEB530C)
    val primary_orange_dark = Color(0xFFF14626)
    val primary_red = Color(0xFFF2273B)
    val cherry_red = Color(0xFFE20714)
    val default_green = Color(0xFF5C9700)
    val default_green_dark = Color(0xFF4A7803)
    val green_light = Color(0xFF01C120)
    val grey_scale_light = Color(0xFFF8F6EF)
    val grey_scale_lightmedium = Color(0xFFCCC7B7)
    val grey_scale_txtcolor = Color(0xFF6A6A6A)
    val grey_scale_primary = Color(0xFF545454)
    val grey_scale_greyline = Color(0xFFE7E7E7)
    val grey_scale_greylight = Color(0xFFF9F9F9)
    val secondary_etichette = Color(0xFFFED404)
    val secondary_inactive_cta = Color(0xFFFAB57F)
    val secondary_disabled_cta = Color(0xFFEEEBE6)
    val dusty_orange = Color(0xFFF68429)
    val very_light_pink = Color(0xFFEBEBEB)
    /**
     * Alpha 0x4C is 76 of 255, about 30% opacity over the same RGB as very_light_pink.
     */
    val very_light_pink_30 = Color(0x4CEBEBEB)
    val brown_grey = Color(0xFF898989)
    val very_light_grey = Color(0xFFF8F8F8)
    val neutral_white = Color(0xFFFFFFFF)
    val lighterBlue = Color(0xFF4BACC6)
    val lightBlue = Color(0xFF0072CA)
    val blue_facebook = Color(0xFF3B5998)
    /**
     * Alpha 0x3D is 61 of 255, about 24% opacity over the greyline RGB.
     */
    val bg_grey = Color(0x3DE7E7E7)
    /**
     * Alpha 0x80 is 128 of 255, about 50% opacity, on a darker RGB than very_light_pink.
     */
    val very_light_pink_50 = Color(0x80DADADA)
    val bg_grey_light = Color(0xFFFCFBF8)
    val bg_grey_light_google = Color(0xFFF2F2F2)
    val home_page_card_hey_bravetro_background = Color(0xFFFFFAE1)
    val in_app_msg_bg_cerulean = Color(0xFF007CA1)
    /**
     * Alpha 0x99 is 153 of 255, exactly 60% opacity over brown_grey's RGB.
     */
    val transparent_grey_60 = Color(0x99898989)
    val white_40 = Color(0xFF65F0F0F0)
    val off_white_two = Color(0xFFF9F6EF)
    val off_white_three = Color(0xFFFCFBF7)
    val grey_44 = Color(0xFF707070)
}
