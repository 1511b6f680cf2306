/*
 * Shows a bottom sheet with one expandable card for each rule in a DigitalStampRulesState, an
 * optional highlighted note, and a button. DigitalStampsRulesBottomSheet reads the state and lays
 * out the sheet. It hands onDismiss both to the sheet and to the button, so either one closes it
 * the same way. RegulationCard keeps each card's expanded flag and arrow rotation in its own
 * remembered state, so expansion never reaches the shared state object.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.digitalstamp.state.DigitalStampRulesState

/**
 * The caller owns the sheetState and onDismiss, and this composable only reflects them.
 */
@Composable
fun DigitalStampsRulesBottomSheet(
    state: DigitalStampRulesState,
    sheetState : BravetroSheetState,
    onDismiss : () -> Unit,
){
    // Returning before BravetroBottomSheet drops everything remembered inside it, so the scroll
    // position and each card's expanded state reset every time the sheet is hidden and shown
    // again.
    if(!sheetState.isVisible) return

    BravetroBottomSheet(
        sheetState,
        onDismiss,
        false,
    ){


        // The column takes the height left over in the sheet, so only the cards and note scroll.
        // The button below stays fixed beneath them.
        Column(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(top = 35.dp)
            .verticalScroll(rememberScrollState()),
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start
        ){
            // Cards are emitted in list order without keys. Each card's remembered expanded state
            // is therefore tied to its position in the list, not to the card's data.
            for (card in state.cards) {
                RegulationCard(card)
            }

            Spacer(modifier = Modifier.weight(1f))

            val shape = RoundedCornerShape(20.dp)

            val bottomText = state.bottomText
            // The local copy lets the compiler smart-cast bottomText to non-null. When it is null,
            // the whole note block is skipped, including its spacer and image, so bottomImageUrl
            // is only shown alongside text.
            if (bottomText != null){

                Spacer(modifier = Modifier.size(20.dp))

                Card(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp),
                     shape = shape){
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .background(BravetroColor.very_light_pink_50)
                        .padding(30.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // The image is capped at 25dp wide and is passed a null content
                        // description.
                        BravetroAsyncImage(
                            state.bottomImageUrl,
                            null,
                            Modifier.widthIn(max = 25.dp),
                            contentScale = ContentScale.Fit
                        )

                        Spacer(modifier = Modifier.size(20.dp))

                        BravetroText(text = bottomText,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            lineHeight = 17.sp)
                    }
                }
            }

            // This gap stays inside the scroll area, so it follows the last item when the content
            // scrolls.
            Spacer(modifier = Modifier.size(10.dp))
        }

        Spacer(modifier = Modifier.size(10.dp))

        // Tapping the button runs the same onDismiss that the sheet itself receives.
        BravetroButton.Filled(text = state.bottomButtonLabel,
                           modifier = Modifier.padding(horizontal = 15.dp),
                           onClick = onDismiss)

        Spacer(modifier = Modifier.size(25.dp))
    }
}

@Composable
private fun RegulationCard(card : DigitalStampRulesState.Card){
    // Every card starts collapsed, and its state lives only as long as the card stays in
    // composition.
    var isExpanded by remember { mutableStateOf(false) }
    // The rotation starts at 0, which matches the collapsed state, so the first effect run does
    // not animate anything visible.
    val iconRotation = remember { Animatable(0f) }

    // Rotates the arrow icon whenever the card is expanded or collapsed
    LaunchedEffect(isExpanded) {
        // Each toggle restarts the effect and cancels any running animation. animateTo then
        // continues from the current angle. For example, tapping again halfway to 180 turns the
        // arrow back from about 90 toward 0.
        iconRotation.animateTo(if (isExpanded) 180f else 0f)
    }

    val elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    val shape = RoundedCornerShape(20.dp)

    // animateContentSize is placed before the padding, so the card animates its height when the
    // description's line limit changes.
    val modifier = Modifier
        .fillMaxWidth()
        .animateContentSize()
        .padding(horizontal = 15.dp, vertical = 10.dp)

    // The whole card surface toggles expansion, not just the arrow.
    Card(onClick = { isExpanded = !isExpanded },
         modifier = modifier,
         shape = shape,
         elevation = elevation
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start){

                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically)
                {

                    BravetroText(text = card.title,
                              fontSize = 15.sp,
                              fontWeight = FontWeight.Bold,
                              textAlign = TextAlign.Start)

                    // This weighted spacer pushes the arrow to the end of the row, however short
                    // the title is.
                    Spacer(modifier = Modifier.weight(1f))

                    BravetroIcon(resId = R.drawable.ic_mini_arrow_down_orange,
                              modifier = Modifier
                                  .size(16.dp)
                                  .rotate(iconRotation.value))
                }

            Spacer(modifier = Modifier.size(15.dp))

            // A collapsed card shows at most 4 lines of description. Int.MAX_VALUE removes the
            // limit once the card is expanded.
            BravetroText(text = card.description,
                      modifier = Modifier.fillMaxWidth(),
                      fontSize = 15.sp,
                      textAlign = TextAlign.Start,
                      maxLines = if (isExpanded) Int.MAX_VALUE else 4)
        }
    }
}
