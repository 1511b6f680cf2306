/*
 * Draws a group of radio buttons from a BravetroRadioButtonState, placing its items in a wrapping
 * row or a wrapping column according to the state's orientation. The widget keeps no selection of
 * its own. Each button shows its item's selected flag, and a click only passes the item's id to
 * onSelected, so the caller must supply a new state for the selection to change.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.BravetroRadioButtonState

/**
 * Componente [RadioButton]
 *
 * @param state [BravetroRadioButtonState] che rappresenta lo stato del componente
 * @param onSelected Function per gestire il click
 */
@Composable
fun BravetroRadioButton(
    state: BravetroRadioButtonState,
    modifier: Modifier = Modifier,
    onSelected: (String) -> Unit
) {
    when (state.orientation) {
        BravetroRadioButtonState.Orientation.HORIZONTAL ->
            FlowRow(
                modifier = modifier,
                verticalArrangement = Arrangement.Center
            ) {
                // In the horizontal layout each button and its label are added as two separate
                // children of the FlowRow, so when the row wraps, a label can end up on a
                // different line from its button.
                state.items.forEach { radioButton ->
                    RadioButton(
                        selected = radioButton.selected,
                        onClick = { onSelected(radioButton.id) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = BravetroColor.primary_orange,
                            unselectedColor = if (radioButton.error) {
                                // An item marked as error shows a red ring only while it is
                                // unselected. Once selected, it uses the orange selected color
                                // like the other items.
                                BravetroColor.primary_red
                            } else {
                                BravetroColor.grey_scale_primary
                            }
                        )
                    )

                    // The label is centered on its line so the text sits level with the button
                    // beside it.
                    BravetroText(
                        radioButton.label,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = BravetroTextStyle.bodyTextSemiboldBlack15PtCenter
                    )
                }
            }

        BravetroRadioButtonState.Orientation.VERTICAL ->
            FlowColumn(
                modifier = modifier,
                horizontalArrangement = Arrangement.Center
            ) {
                // Here each button and its label share one Row, so the pair always moves together
                // when the column wraps.
                state.items.forEach { radioButton ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(
                            selected = radioButton.selected,
                            onClick = { onSelected(radioButton.id) },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = BravetroColor.primary_orange,
                                unselectedColor = BravetroColor.grey_scale_primary
                            ),
                        )

                        BravetroText(
                            radioButton.label,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            style = BravetroTextStyle.bodyTextSemiboldBlack15PtCenter
                        )
                    }
                }
            }
    }
}

@Preview(showBackground = true)
@Composable
private fun RadioButtonPreview() {
    // Two items, with SI selected. The orientation is left to the state's default.
    val state = BravetroRadioButtonState(
     listOf(
         BravetroRadioButtonState.Item(id = "SI", label = "SI", selected = true),
         BravetroRadioButtonState.Item(id = "NO", label = "NO", selected = false)
     )
    )

    // The callback is empty, so clicks in the preview change nothing and SI stays selected.
    BravetroRadioButton(state) {

    }
}
