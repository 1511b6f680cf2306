/*
 * Maps each order status to a fixed badge made of a label, a background colour, a text style and a
 * drawable icon. The sealed parent holds these four values as public properties, and each of the
 * twelve data subclasses passes its caller-given `l` up as the label and hard-codes the other
 * three. Code that draws a badge can read the same four properties from any OrderState without
 * knowing its subtype, while a `when` over the sealed type still sees every case. All subclasses
 * use the same text settings: 14sp, bold, normal style, sans-serif. They differ only in colours
 * and icon, and each constructor call builds a new TextStyle instance.
 */
package it.bravetro.app.view.ecommerce.state

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import it.bravetro.app.R

/**
 * Each subclass supplies its own fixed colours, text style and icon, so a state's look is chosen by its
 * type and only the label text comes from the caller. An empty label is passed through unchanged.
 */
sealed class OrderState(
    val label: String,
    val backgroundColor: Color,
    val textStyle: TextStyle,
    @DrawableRes val iconResId: Int,
) {

    /**
     * Data-class equality and hashCode use only `l` and the subclass type. Two states with the
     * same label but different types stay unequal, and the inherited colour and style never affect
     * comparison.
     */
    data class InPreparation(
        val l: String,
    ) : OrderState(
        label = l,
        backgroundColor = Color(0xFFFFF8E6),
        textStyle = TextStyle(
            color = Color(0xFFFFB602),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = androidx.compose.ui.text.font.FontFamily.SansSerif,
        ),
        iconResId = R.drawable.ic_clock_grey,
    )

    /**
     * Red (0xFFFFE6E6 background, 0xFFFB0000 text) is shared with NotWithdrawn and NotDelivered.
     */
    data class Canceled(
        val l: String,
    ) : OrderState(
        label = l,
        backgroundColor = Color(0xFFFFE6E6),
        textStyle = TextStyle(
            color = Color(0xFFFB0000),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = androidx.compose.ui.text.font.FontFamily.SansSerif,
        ),
        iconResId = R.drawable.icona_esito_negativo,
    )

    /**
     * Blue is used by this state alone.
     */
    data class Confirmed(
        val l: String,
    ) : OrderState(
        label = l,
        backgroundColor = Color(0xFFE6F1FA),
        textStyle = TextStyle(
            color = Color(0xFF0072CA),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = androidx.compose.ui.text.font.FontFamily.SansSerif,
        ),
        iconResId = R.drawable.ic_check_grey,
    )

    /**
     * Uses the same two colours and clock icon as InPreparation, so on screen only the label tells
     * the two apart. In code they stay distinct: ReadyForPickUp("a") is not equal to
     * InPreparation("a"), because data-class equality also compares the type.
     */
    data class ReadyForPickUp(
        val l: String,
    ) : OrderState(
        label = l,
        backgroundColor = Color(0xFFFFF8E6),
        textStyle = TextStyle(
            color = Color(0xFFFFB602),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = androidx.compose.ui.text.font.FontFamily.SansSerif,
        ),
        iconResId = R.drawable.ic_clock_grey,
    )

    /**
     * Green (0xFFEFF8E9 background, 0xFF5EB223 text) is shared with Delivered.
     */
    data class Withdrawn(
        val l: String,
    ) : OrderState(
        label = l,
        backgroundColor = Color(0xFFEFF8E9),
        textStyle = TextStyle(
            color = Color(0xFF5EB223),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = androidx.compose.ui.text.font.FontFamily.SansSerif,
        ),
        iconResId = R.drawable.icona_esito_positivo,
    )

    /**
     * Uses the same red colours and negative-outcome icon as Canceled and NotDelivered. It is the
     * counterpart of Withdrawn, which uses the green colours and the positive-outcome icon.
     */
    data class NotWithdrawn(
        val l: String,
    ) : OrderState(
        label = l,
        backgroundColor = Color(0xFFFFE6E6),
        textStyle = TextStyle(
            color = Color(0xFFFB0000),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = androidx.compose.ui.text.font.FontFamily.SansSerif,
        ),
        iconResId = R.drawable.icona_esito_negativo,
    )

    /**
     * Shares its background colour, text colour and clock icon with InPreparation, ReadyForPickUp,
     * ToReschedule and Delayed. Changing the look of one of these means editing each class
     * separately, since nothing is shared between them.
     */
    data class ReadyForDelivery(
        val l: String,
    ) : OrderState(
        label = l,
        backgroundColor = Color(0xFFFFF8E6),
        textStyle = TextStyle(
            color = Color(0xFFFFB602),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = androidx.compose.ui.text.font.FontFamily.SansSerif,
        ),
        iconResId = R.drawable.ic_clock_grey,
    )

    /**
     * Uses the same colour pair as the clock-icon states but is the only subclass with the
     * delivery icon. Apart from the label, the icon is its only visual difference from those
     * waiting states.
     */
    data class Delivering(
        val l: String,
    ) : OrderState(
        label = l,
        backgroundColor = Color(0xFFFFF8E6),
        textStyle = TextStyle(
            color = Color(0xFFFFB602),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = androidx.compose.ui.text.font.FontFamily.SansSerif,
        ),
        iconResId = R.drawable._1icons16pxdelivery,
    )

    /**
     * Matches Withdrawn in both colours and icon. For example, Delivered("x") and Withdrawn("x")
     * have equal label, backgroundColor, textStyle and iconResId, yet they compare unequal because
     * the types differ.
     */
    data class Delivered(
        val l: String,
    ) : OrderState(
        label = l,
        backgroundColor = Color(0xFFEFF8E9),
        textStyle = TextStyle(
            color = Color(0xFF5EB223),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = androidx.compose.ui.text.font.FontFamily.SansSerif,
        ),
        iconResId = R.drawable.icona_esito_positivo,
    )

    /**
     * This is the third subclass with the red colours and negative-outcome icon, after Canceled
     * and NotWithdrawn. A screen that shows these states side by side separates them only through
     * the label text.
     */
    data class NotDelivered(
        val l: String,
    ) : OrderState(
        label = l,
        backgroundColor = Color(0xFFFFE6E6),
        textStyle = TextStyle(
            color = Color(0xFFFB0000),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = androidx.compose.ui.text.font.FontFamily.SansSerif,
        ),
        iconResId = R.drawable.icona_esito_negativo,
    )

    /**
     * Looks exactly like Delayed and the other clock-icon states. Callers that need to react
     * differently to rescheduling must test the type, since no property marks it apart.
     */
    data class ToReschedule(
        val l: String,
    ) : OrderState(
        label = l,
        backgroundColor = Color(0xFFFFF8E6),
        textStyle = TextStyle(
            color = Color(0xFFFFB602),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = androidx.compose.ui.text.font.FontFamily.SansSerif,
        ),
        iconResId = R.drawable.ic_clock_grey,
    )

    /**
     * This is the fifth subclass that combines this colour pair with the clock icon; Delivering
     * shares the colours but not the icon. As with every subclass, an empty `l` gives an empty
     * label and the badge keeps its colours and icon.
     */
    data class Delayed(
        val l: String,
    ) : OrderState(
        label = l,
        backgroundColor = Color(0xFFFFF8E6),
        textStyle = TextStyle(
            color = Color(0xFFFFB602),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = androidx.compose.ui.text.font.FontFamily.SansSerif,
        ),
        iconResId = R.drawable.ic_clock_grey,
    )
}
