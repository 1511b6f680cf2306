/*
 * Builds and draws a header showing a user's points balance and cooperative. The companion's new()
 * reads localized strings from a DictionaryWrapper and fields from a User into an immutable state,
 * and Content() renders those fields as two rows split by a divider. The default instance holds
 * only empty strings and no icon, so useful text appears only when the state comes from new(). The
 * only behaviour passed in is the onClick callback, which only the cooperative row's icon button
 * can trigger.
 */
package it.bravetro.app.view.mipremio.state

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Every field is display-ready text or a drawable id, so Content() does no formatting of its own;
 * a null cooperativeIconResId hides the icon button.
 */
data class MipremioHeaderUIState(
    val pointsLabel: String = "",
    val pointsValue: String = "",
    val mipremioLabel: String = "",
    val cooperativeLabel: String = "",
    @DrawableRes val cooperativeIconResId: Int? = null,
    val cooperativeValue: String = "",
) {
    companion object {
        /**
         * Pure mapping with no side effects: four dictionary lookups, one placeholder substitution
         * and a null-safe walk through the user's favorite shop.
         */
        fun new(dictionary: DictionaryWrapper, user: User): MipremioHeaderUIState {
            val pointsLabel =
                dictionary.get("mobileapp_label_mi_premio_balance_points")
            // Kotlin replace swaps every "$num" in the template for the balance, so a template
            // like "$num points" with a balance of 120 becomes "120 points".
            val pointsValue =
                dictionary.get("mobileapp_label_mi_premio_points")
                    .replace("\$num", user.balancePoints.orZero().toString())
            val cooperativeLabel =
                dictionary.get("mobileapp_label_mi_premio_cooperative")
            // Falls back to an empty string when the shop, its cooperative, updatedValue or code
            // is null, so the row still renders with a blank value.
            val cooperativeValue =
                user.favoriteShop?.cooperative?.updatedValue?.code ?: ""
            // The info icon is shown for every cooperative except CAD
            val cooperativeIconResId =
                R.drawable.ic_info_grey.takeIf {
                    // With no favorite shop this compares null with CAD, which is true, so the
                    // icon is still shown.
                    user.favoriteShop?.cooperative != Cooperative.CAD
                }
            val mipremioLabel =
                dictionary.get("mobileapp_label_mi_premio")

            return MipremioHeaderUIState(
                pointsLabel = pointsLabel,
                pointsValue = pointsValue,
                mipremioLabel = mipremioLabel,
                cooperativeLabel = cooperativeLabel,
                cooperativeIconResId = cooperativeIconResId,
                cooperativeValue = cooperativeValue,
            )
        }
    }

    @Composable
    fun Content(onClick: () -> Unit = {}) {
        Column(
            modifier = Modifier
                .background(BravetroColor.grey_scale_light),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Points Section
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                BravetroText(
                    text = pointsLabel,
                    style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
                )
                // The weighted spacer takes all leftover width, pushing the balance and label to
                // the right edge.
                Spacer(modifier = Modifier.weight(1f))
                BravetroText(
                    text = pointsValue,
                    textAlign = TextAlign.End,
                    style = BravetroTextStyle.captionFootBoldRed15PtLeft,
                )
                Spacer(modifier = Modifier.width(8.dp))
                BravetroText(
                    text = mipremioLabel,
                    textAlign = TextAlign.End,
                    style = BravetroTextStyle.linkLinkSemibold13PtRight,
                )
            }

            // The 15dp horizontal inset lines the divider up with the points row's padding.
            BravetroHorizontalDivider(
                modifier = Modifier
                    .padding(
                        horizontal = 15.dp,
                    ),
            )

            // Cooperative Section
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // This row has no padding of its own, so this spacer gives the left margin.
                Spacer(modifier = Modifier.width(15.dp))
                BravetroText(
                    text = cooperativeLabel,
                    style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
                )
                Spacer(modifier = Modifier.weight(1f))
                BravetroText(
                    text = cooperativeValue,
                    textAlign = TextAlign.End,
                    style = BravetroTextStyle.linkLinkSemibold13PtRight,
                )
                // Without an icon, a 15dp spacer takes the button's place so the value keeps a
                // right margin that matches the left one.
                cooperativeIconResId?.let { resId ->
                    BravetroIconButton(
                        resId = resId,
                        onClick = onClick,
                    )
                } ?: Spacer(modifier = Modifier.width(15.dp))
            }
        }
    }
}
