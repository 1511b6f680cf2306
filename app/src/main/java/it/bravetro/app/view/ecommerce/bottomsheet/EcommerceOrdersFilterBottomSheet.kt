/*
 * Renders the filter sheet from its state and reports every user step to onAction, without holding
 * a selection of its own. A row tap sends Clicked with that filter's time, the button sends Apply,
 * the reset label sends Reset and dismissal sends Dismiss. The check mark moves only when the
 * caller passes a new state with different isSelected values, so a Clicked action that never
 * becomes new state leaves the sheet unchanged.
 */
package it.bravetro.app.view.ecommerce.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.ecommerce.state.EcommerceOrdersFilterBottomSheetState

/**
 * The time filters of the orders list: tapping a row selects it, the button applies the choice and
 * the reset label clears it.
 */
@Composable
fun EcommerceOrdersFilterBottomSheet(
    state: BravetroSheetState,
    filterState: EcommerceOrdersFilterBottomSheetState,
    onAction: (EcommerceOrdersFilterBottomSheetAction) -> Unit,
) {
    BravetroBottomSheet(
        sheetState = state,
        onDismiss = { onAction(EcommerceOrdersFilterBottomSheetAction.Dismiss) },
    ) {
        // A null title drops both the text and its 15 dp spacer, so the first filter row then
        // starts at the top of the sheet.
        filterState.title?.let {
            BravetroText(
                text = it,
                style = BravetroTextStyle.titleTitleBoldBlack20PtLeft,
                modifier = Modifier.padding(horizontal = 20.dp),
            )
            Spacer(modifier = Modifier.height(15.dp))
        }
        // clickable comes before padding in the chain, so the 20 dp side padding and the 12 dp
        // vertical padding lie inside each row's touch area.
        filterState.filterList.forEach { filter ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAction(EcommerceOrdersFilterBottomSheetAction.Clicked(filter.time)) }
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the label all spare width and pushes the check image to the
                // right edge. A row that is not selected draws only its label.
                BravetroText(
                    text = filter.label,
                    style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft,
                    modifier = Modifier.weight(1f),
                )
                if (filter.isSelected) {
                    Image(
                        painter = painterResource(filter.selectedImageResId),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // With a null button or a null resetLabel, the matching control is not drawn, and Apply or
        // Reset cannot then be sent from the sheet.
        filterState.button?.let {
            BravetroButton.Filled(
                state = it,
                modifier = Modifier.padding(horizontal = 20.dp),
                onClick = { onAction(EcommerceOrdersFilterBottomSheetAction.Apply) },
            )
        }
        filterState.resetLabel?.let {
            // textAlign centres the label across the full width, whatever alignment the style
            // itself carries.
            BravetroText(
                text = it,
                style = BravetroTextStyle.linkLinkSemibold13PtRight,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAction(EcommerceOrdersFilterBottomSheetAction.Reset) }
                    .padding(15.dp),
            )
        }
    }
}
