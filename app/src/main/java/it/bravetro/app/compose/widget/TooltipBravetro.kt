/*
 * Draws a dismissible tooltip card: a full-width white row whose left, weighted column stacks an
 * orange title tab above the body text, and whose right slot holds a grey close icon. It keeps no
 * state of its own, and closing is only reported through onButtonClosePressed, so the caller
 * decides whether the tooltip stays on screen.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle

@Composable
fun TooltipBravetro(title: String, text: String, onButtonClosePressed: () -> Unit){
    Row (
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Weight 1f against the close button's 0.2f gives this column 1/1.2 of the row width,
        // about 83%, so long body text wraps before it reaches the close icon.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(Color.White),
            Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the bottom-end corner is rounded, so the tab sits flush against the card's
            // top-left edge and curves toward the body text; the Box wraps its content, so the
            // orange area grows with the title's length.
            Box(
                modifier = Modifier
                    .background(
                        BravetroColor.primary_orange, shape = RoundedCornerShape(
                        topStart = 0.dp, topEnd = 0.dp, bottomStart = 0.dp, bottomEnd = 10.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The 18dp end padding, larger than the 8dp start, keeps the title text clear of
                // the rounded bottom-end corner of the orange tab.
                BravetroText(title,
                    color = Color.White,
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = 3.dp,
                        end = 18.dp,
                        bottom = 2.dp
                    ),
                    style = BravetroTextStyle.bodyTextSemiboldWhite15PtRight,
                    textAlign = TextAlign.Start)
            }
            // End padding is zero because the close button's share of the row already separates
            // the text from the right edge.
            BravetroText(text, modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 0.dp,
                    bottom = 20.dp
                ))
        }

        // Takes the remaining 0.2 share of the row width; a tap only calls onButtonClosePressed
        // and never hides the tooltip itself.
        BravetroIconButton(
            R.drawable.ic_close_grey,
            modifier = Modifier
                .weight(0.2f)
                .width(5.dp),
            onClick = { onButtonClosePressed() } )

    }
}

@Preview
@Composable
private fun TooltipBravetroPreview(){
    // Uses a long, repeated body so the preview shows how the text wraps beside the close button.
    TooltipBravetro(title = "Scopri le iniziative per la sostenibilità!",
        text = "Accedi alla nuova sezione Offerte e visualizza le promozioni attive " +
                "nel tuo punto vendita preferito.Accedi alla nuova sezione Offerte " +
                "e visualizza le promozioni attive nel tuo punto vendita preferito." ,
        onButtonClosePressed = {})
}
