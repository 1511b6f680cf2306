/*
 * Displays the form's static title as the centred, bold heading row of the lazy list, padded 20 dp
 * above and below and 50 dp at each side.
 */
package it.bravetro.app.view.refreshCampaign.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignUpdateFormState

@Composable
fun LazyItemScope.UpdateFormTitleItem(state: RefreshCampaignUpdateFormState) {
    // A null title shows as empty text. The merged TextStyle replaces the base style's alignment
    // with centring.
    BravetroText(
        text = state.staticPart.title.orEmpty(),
        style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242 +
            TextStyle(textAlign = TextAlign.Center),
        modifier = Modifier.padding(
            vertical = 20.dp,
            horizontal = 50.dp,
        ),
    )
}
