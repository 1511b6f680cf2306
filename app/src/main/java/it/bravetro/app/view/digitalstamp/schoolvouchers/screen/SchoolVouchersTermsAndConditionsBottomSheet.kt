/*
 * Shows the school vouchers terms and conditions in a bottom sheet, built entirely from a UI state
 * object plus a sheet state owned by the caller. The content is a scrolling column with a fixed
 * button below it. The title is always shown, while the body text, link label and image card
 * appear only when their state fields are non-null. Both the sheet's own dismissal and the bottom
 * button go through the single onDismiss callback.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.SchoolVouchersTermsAndConditionsUIState

/**
 * Reads sheetState but never changes it, so the caller must hide the sheet, for example from
 * onDismiss, or it stays on screen.
 */
@Composable
fun SchoolVouchersTermsAndConditionsBottomSheet(
    state: SchoolVouchersTermsAndConditionsUIState,
    sheetState: BravetroSheetState,
    onDismiss: () -> Unit
) {
    // When hidden, nothing is composed at all, so the remembered scroll state is dropped and the
    // text starts at the top each time the sheet reopens.
    if (sheetState.isVisible) {
        // Arguments are passed by position, so their order must match BravetroBottomSheet's
        // parameter order. onDismiss is given to the sheet as well as to the button below.
        BravetroBottomSheet(
            sheetState,
            onDismiss,
            false,
        ) {
            // The weight modifier makes the column take the height left over after the trailing
            // spacers and button, so only this part scrolls and the button stays in view. It also
            // means the sheet's content lambda must provide a column scope.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 35.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BravetroText(
                    text = state.termsAndConditionTitle,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 15.dp),
                    style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(40.dp))

                // The 40dp spacer sits inside the let block, so a null body leaves no extra gap
                // between the title and the link label.
                state.termsAndConditionsText?.let {
                    BravetroText(
                        text = it,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 35.dp),
                        style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
                        textAlign = TextAlign.Left
                    )

                    Spacer(Modifier.height(40.dp))
                }

                // The label is styled like a link, but no click handler is attached here, so it is
                // display text only.
                state.termsAndConditionsLinkLabel?.let {
                    BravetroText(
                        text = it,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 15.dp),
                        style = BravetroTextStyle.captionFootnoteBoldOrangeUndelines14PtLeft,
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(Modifier.size(20.dp))

                Spacer(Modifier.weight(1f))

                state.bottomText?.let { bottomText ->
                    Spacer(Modifier.size(20.dp))

                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp),
                        shape = RoundedCornerShape(20.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = BravetroColor.secondary_disabled_cta
                        )
                    ) {
                        // The row fills the card's width with its own background colour, which
                        // paints over the card's container colour inside the rounded shape.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(BravetroColor.very_light_pink_50)
                                .padding(horizontal = 30.dp, vertical = 20.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The content description is null, so screen readers skip the image as
                            // decorative. Crop keeps it filling the 50dp square whatever its
                            // aspect ratio.
                            BravetroAsyncImage(
                                model = state.bottomImageUrl,
                                contentDescription = null,
                                modifier = Modifier.size(50.dp),
                                contentScale = ContentScale.Crop,
                            )

                            Spacer(Modifier.size(20.dp))

                            BravetroText(
                                text = bottomText,
                                textAlign = TextAlign.Start,
                                fontWeight = FontWeight.Bold,
                                fontSize = 15.sp,
                                lineHeight = 17.sp
                            )
                        }
                    }
                }
            }

            Spacer(Modifier.size(20.dp))

            // The button sits outside the scrolling column, so it is visible even when the terms
            // are long. Tapping it only calls onDismiss, the same callback the sheet uses.
            BravetroButton.Filled(
                modifier = Modifier.padding(horizontal = 15.dp),
                text = state.bottomButtonLabel, onClick = onDismiss
            )

            Spacer(Modifier.size(25.dp))
        }
    }
}
