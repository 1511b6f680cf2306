/*
 * Draws a full-width filter option that calls onAction when tapped. Its label fills the free
 * width. When selected, the label turns bold and the icon appears. A thin grey divider closes the
 * row.
 */
package it.bravetro.app.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle

@Composable
fun CommonFilterSelectableRow(
    label: String,
    selected: Boolean,
    @DrawableRes
    icon: Int = R.drawable.ic_check_grey,
    onAction: () -> Unit,
) {
    // The clickable sits on the Column, so taps on the padded area and the divider both call
    // onAction.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onAction),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The end padding is 14 dp instead of 20 dp, on the side where the icon appears.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 14.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all the width the icon leaves, which pins the icon to the
            // end edge.
            BravetroText(
                text = label,
                modifier = Modifier.weight(1f),
                style = if (selected) BravetroTextStyle.bodyBodyBoldBlack17PtLeft else BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft
            )
            // Unselected rows omit the icon rather than hiding it, so the label can reach the end
            // padding. The icon has a null description.
            if (selected) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = BravetroColor.grey_scale_greyline
        )
    }
}
