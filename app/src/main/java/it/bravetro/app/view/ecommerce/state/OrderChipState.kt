/*
 * Models the two kinds of order chip as immutable values. Each subclass passes its four
 * constructor arguments up to the base class, so a caller can read label, iconResId, textStyle and
 * the nullable redirect from any OrderChipState.
 */
package it.bravetro.app.view.ecommerce.state

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.model.remote.data.config.UrlInfo

/**
 * The private constructor allows only the subclasses nested here, so a when over OrderChipState
 * needs just two branches.
 */
sealed class OrderChipState private constructor(
    val label: String,
    val iconResId: Int,
    val textStyle: TextStyle,
    val redirect: UrlInfo?
) {


    /**
     * The defaults give a bold orange 14sp style with matching line height and a null redirect;
     * OrderAgain has identical defaults, so with the same arguments only the type tells them
     * apart.
     */
    data class ManageOrder(
        val l: String,
        val i: Int = R.drawable._1icons16pxtextfielddropdown,
        val t: TextStyle = TextStyle(
            color = it.bravetro.app.compose.BravetroColor.primary_orange,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 14.sp
        ),
        val r: UrlInfo? = null
    ) : OrderChipState(l, i, t, r)

    data class OrderAgain(
        val l: String,
        val i: Int = R.drawable._1icons16pxtextfielddropdown,
        val t: TextStyle = TextStyle(
            color = BravetroColor.primary_orange,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 14.sp
        ),
        val r: UrlInfo? = null
    ) : OrderChipState(l, i, t, r)

}
