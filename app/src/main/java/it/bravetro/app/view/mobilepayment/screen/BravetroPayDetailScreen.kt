/*
 * Renders the payment service details page from BravetroPayDetailsState inside one scrolling
 * column: an optional centered header built by TopDetail, an optional user type line, then each
 * section's title followed by its paragraphs drawn by Paragraph as an icon beside a title and
 * description. All text and icons come from the state; the two private composables only lay them
 * out.
 */
package it.bravetro.app.view.mobilepayment.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.mobilepayment.state.BravetroPayDetail
import it.bravetro.app.view.mobilepayment.state.BravetroPayDetailsState

/**
 * What the payment service offers: the top description, then each section with its paragraphs.
 */
@Composable
fun BravetroPayDetailScreen(state: BravetroPayDetailsState) {
    // The column applies the Scaffold's inner padding before verticalScroll, so the content
    // scrolls beneath the fixed top bar inset rather than under the bar.
    Scaffold(
        topBar = { BravetroTopBar(state = state.topBarState) },
        containerColor = BravetroColor.neutral_white,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {
            // A null topDetail skips the header together with its 20 dp top padding, so the page
            // then opens on the first section's spacer.
            state.topDetail?.let { TopDetail(it) }
            // userType is a string resource id resolved here; null hides the line.
            state.userType?.let {
                BravetroText(
                    text = stringResource(it),
                    style = BravetroTextStyle.bodyTextRegularGrey15PtCenter,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                )
            }
            // Spacing per section: 20 dp, title, then 15 dp before each paragraph. One section
            // with two paragraphs gives 20 + title + 15 + paragraph + 15 + paragraph; an empty
            // sections list leaves only the header and the final 30 dp.
            state.sections.forEach { section ->
                Spacer(modifier = Modifier.height(20.dp))
                BravetroText(text = section.title, style = BravetroTextStyle.titleTitleBoldBlack20PtLeft)
                section.paragraphs.forEach { paragraph ->
                    Spacer(modifier = Modifier.height(15.dp))
                    Paragraph(paragraph)
                }
            }
            // Keeps the last paragraph 30 dp clear of the bottom edge when scrolled to the end.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * Centered header: icon, description, then the sub-line, separated by 15 dp and 10 dp.
 */
@Composable
private fun TopDetail(detail: BravetroPayDetail.TopDetail) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(detail.iconResId), contentDescription = null)
        Spacer(modifier = Modifier.height(15.dp))
        BravetroText(
            text = detail.description,
            style = BravetroTextStyle.bodyTextRegularGrey15PtCenter,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(10.dp))
        BravetroText(
            text = detail.subLine,
            style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun Paragraph(paragraph: BravetroPayDetail.Paragraph) {
    // Top alignment keeps the icon level with the title when the description wraps onto several
    // lines.
    Row(verticalAlignment = Alignment.Top) {
        // The icon is sized to 40 dp whatever the drawable's own size, so every paragraph's text
        // starts at the same indent.
        Image(
            painter = painterResource(paragraph.iconResId),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
        Spacer(modifier = Modifier.width(15.dp))
        Column {
            BravetroText(text = paragraph.title, style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft)
            Spacer(modifier = Modifier.height(5.dp))
            BravetroText(text = paragraph.description, style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft)
        }
    }
}
