/*
 * Renders the first description row of the refresh-campaign update form as a centred, horizontally
 * padded text item in a lazy list, then leaves a 10 dp gap below it. Any link tapped in the text
 * is routed to the form's action callback.
 */
package it.bravetro.app.view.refreshCampaign.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignUpdateFormState
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

@Composable
fun LazyItemScope.UpdateFormDescriptionItem(
    state: RefreshCampaignUpdateFormState,
    onAction: (RefreshCampaignUpdateFormActions) -> Unit,
) {
    // A null descriptionRow1 shows as empty text. The added TextStyle is merged onto the base
    // style, so its centre alignment overrides the base style's own alignment.
    BravetroText(
        text = state.staticPart.descriptionRow1.orEmpty(),
        style = BravetroTextStyle.bodyTextRegularGrey15PtLeft +
            TextStyle(textAlign = TextAlign.Center),
        onLinkClickListener = remember(onAction) {
            // Remembered with onAction as the key, so a new listener is built only when the
            // callback changes. Every link tapped in the text becomes an OpenBravetroItLink
            // action.
            LinkInterceptorHelper.OnLinkClickListener {
                onAction(RefreshCampaignUpdateFormActions.OpenBravetroItLink(it))
                // The listener returns true for every link, whatever its target.
                true
            }
        },
        modifier = Modifier.padding(
            horizontal = 30.dp,
        ),
    )
    Spacer(Modifier.height(10.dp))
}
