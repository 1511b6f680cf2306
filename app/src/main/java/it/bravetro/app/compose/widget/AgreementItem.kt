/*
 * AgreementItem remembers nothing itself. Every value it shows is read from the Agreement, and
 * every tap is turned into an AgreementsAction tagged with agreement.id. The choice, the accordion
 * and the switches therefore change on screen only when the caller sends back an updated
 * Agreement. The sections stack in one Column in a fixed order, and each optional section is
 * skipped when its field is null.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.view.agreements.states.Agreement

/**
 * One consent of the agreements page: its texts, the yes/no choice, the error under it and the
 * contact channels accordion with a switch per channel. The card background fades from [gradient]
 * at the top to white. Every choice is reported to [onAction] with the agreement's id.
 */
@Composable
fun AgreementItem(
    agreement: Agreement,
    gradient: Color = Color.White,
    onAction: (AgreementsAction) -> Unit,
) {
    // background comes before padding in the chain, so the gradient covers the padded area as well
    // as the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(gradient, Color.White)))
            .padding(horizontal = 15.dp, vertical = 20.dp),
    ) {
        // The title has no top padding because it is the first section. When it is null, the
        // subtitle's 5dp top padding becomes the first gap.
        agreement.title?.let {
            BravetroText(
                text = it,
                style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft,
            )
        }
        agreement.subTitle?.let {
            BravetroText(
                text = it,
                modifier = Modifier.padding(top = 5.dp),
                style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft,
            )
        }
        // A null description emits nothing, so no 10dp gap is left behind.
        agreement.description?.let {
            BravetroText(
                text = it,
                modifier = Modifier.padding(top = 10.dp),
                style = BravetroTextStyle.bodyTextRegularGrey15PtLeft,
            )
        }
        // The radio callback gives only the chosen button's id. It is paired with agreement.id
        // here, so one handler can serve every item in the list.
        agreement.radioButtons?.let { radioButtons ->
            BravetroRadioButton(
                state = radioButtons,
                modifier = Modifier.padding(top = 10.dp),
            ) { radioButtonId ->
                onAction(AgreementsAction.Consent(agreement.id, radioButtonId))
            }
        }
        // Unlike the other sections, the error line depends on the isError flag rather than on a
        // null check, so errorLabel is shown whenever the flag is set.
        if (agreement.isError) {
            BravetroText(
                text = agreement.errorLabel,
                modifier = Modifier.padding(top = 5.dp),
                style = BravetroTextStyle.captionFootnoteBoldRed13PtLeft,
            )
        }
        agreement.suggestionLabel?.let {
            BravetroText(
                text = it,
                modifier = Modifier.padding(top = 10.dp),
                style = BravetroTextStyle.captionFootnoteRegularGrey13PtLeft,
            )
        }
        // expanded is read from the model and a click only sends ContactChannelAccordion. The
        // accordion opens only after the caller flips isExpanded.
        agreement.contactChannels?.let { contactChannels ->
            ExpandableRow(
                expanded = contactChannels.isExpanded,
                onClick = { onAction(AgreementsAction.ContactChannelAccordion(agreement.id)) },
                enabled = true,
                modifier = Modifier.padding(top = 10.dp),
                leftContent = { rowModifier ->
                    BravetroText(
                        text = contactChannels.title,
                        modifier = rowModifier,
                        style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft,
                    )
                },
                bottomContent = { contentModifier ->
                    Column(modifier = contentModifier) {
                        BravetroText(
                            text = contactChannels.description,
                            style = BravetroTextStyle.bodyTextRegularGrey14PtLeft,
                        )
                        // In each row the label takes weight(1f), which pushes the switch to the
                        // end edge whatever the label length.
                        contactChannels.switchList.forEach { switch ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                BravetroText(
                                    text = switch.label,
                                    modifier = Modifier.weight(1f),
                                    style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
                                )
                                // onCheckedChange ignores the new value and reports only the
                                // switch id, so the handler decides the new checked state.
                                BravetroSwitchButton(
                                    checked = switch.isChecked,
                                    onCheckedChange = {
                                        onAction(AgreementsAction.ContactChannelSwitch(agreement.id, switch.id))
                                    },
                                    enabled = switch.isEnabled,
                                )
                            }
                        }
                    }
                },
            )
        }
    }
}
