/*
 * Draws a full-size card that stacks a top image and five centred text lines, all read from a
 * SchoolVouchersSharedImageState, plus a preview that fills that state with sample values. Data
 * flows one way: fields are read in a fixed top-to-bottom order, with no callbacks and no
 * remembered state, so the output depends only on the state passed in.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.SchoolVouchersSharedImageState

/**
 * Preview sample. Title and receiver carry <br>, and the footnote carries <u>; these strings are
 * passed to BravetroText unchanged.
 */
@Composable
@Preview
fun PreviewDonatedStampsSharedImage() {
    // Named arguments keep this sample independent of the state's parameter order; toString here
    // is a field of the state, not Kotlin's toString().
    DonatedSchoolVouchersSharedImage(
        SchoolVouchersSharedImageState(
            topImage = R.drawable.ico_sostenibilita,
            title = "Grazie a Bravetro<br>ho appena donato",
            subTitle = "10 buoni per la Scuola",
            toString = "A",
            receiverName = "Liceo Scientifico P.Levi<br>Via Pescatori 123, Pescara (PE)",
            footNoteString = "Vai su <u>Bravetro.it</u> per scoprire di più sull'iniziativa",
        )
    )
}

@Composable
fun DonatedSchoolVouchersSharedImage(state: SchoolVouchersSharedImageState) {
    // fillMaxSize makes the card take whatever size the caller's constraints allow, tinted with
    // the secondary_disabled_cta colour.
    Card(modifier = Modifier
        .fillMaxSize(),
        colors = CardDefaults.cardColors(containerColor = BravetroColor.secondary_disabled_cta)
    ) {
        // Fixed vertical space before any text is 50+50 padding, 200 image and 24+24+18+18+18
        // spacers, so 402dp; the column has no scroll modifier, so the five texts must fit in what
        // remains.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(50.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
                // A null contentDescription marks the image as decorative for accessibility
                // services, and the size is fixed at 200 by 200 dp whatever the drawable's own
                // size.
                Image(
                    painter = painterResource(state.topImage),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp, 200.dp)
                )
                Spacer(
                    modifier = Modifier.size(24.dp)
                )
                // Title uses the grey bold 28pt style and the subtitle below the orange one; both
                // are centred and sized by their style.
                BravetroText(
                    text = state.title,
                    letterSpacing = 0.sp,
                    style = BravetroTextStyle.titleTitleBoldGrey28Pt,
                    textAlign = TextAlign.Center,
                )
                Spacer(
                    modifier = Modifier.size(24.dp)
                )
                BravetroText(
                    text = state.subTitle,
                    letterSpacing = 0.sp,
                    style = BravetroTextStyle.titleTitleBoldOrange28Pt,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.size(18.dp))

                // Without parentheses this reads the state's toString property, the text line
                // between subtitle and receiver, not Any.toString().
                BravetroText(
                    style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
                    text = state.toString,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.size(18.dp))

                // The toString line, receiver and footnote all share the same centred grey 17pt
                // body style.
                BravetroText(
                    text = state.receiverName,
                    letterSpacing = 0.sp,
                    style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.size(18.dp))

                BravetroText(
                    text = state.footNoteString,
                    letterSpacing = 0.sp,
                    style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
                    textAlign = TextAlign.Center,
                )
        }
    }
}
