/*
 * Places a label at the start and a value at the end of a full-width row, both in the same
 * semibold 17pt style. The label and its optional info icon share an inner row, so SpaceBetween
 * keeps them together at the start edge and the trailing text at the end edge.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle

/**
 * A row with a text, an optional info icon and a trailing text. infoDialog holds the info text
 * and the action the icon runs.
 */
@Composable
fun BravetroInfoRow(
    text: String,
    trailingText: String,
    modifier: Modifier = Modifier,
    infoDialog: Pair<String, () -> Unit>? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 13.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BravetroText(text = text, style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter)
            // The pair's first element becomes the icon's content description and its second the
            // click action. With a null pair no icon is composed and the label stands alone.
            infoDialog?.let { (description, onClick) ->
                BravetroIconButton(resId = R.drawable.ic_info_grey, contentDescription = description, onClick = onClick)
            }
        }
        BravetroText(text = trailingText, style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter)
    }
}
