package it.bravetro.app.view.card.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.card.state.CardDetailUIState

@Composable
private fun CardMovementsPlaceholder(
    placeholder: CardDetailUIState.Page.Movements.Tab.Section.Placeholder,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no imageResId, nothing is emitted here and the title becomes the first child with
        // no gap above it. The image takes 40% of the width inside the 15dp side padding and
        // scales its height to keep its aspect ratio.
        placeholder.imageResId?.let { imageResId ->
            Image(
                painter = painterResource(id = imageResId),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(fraction = .4f),
                contentScale = ContentScale.FillWidth,
            )
        }
        BravetroText(
            text = placeholder.title,
            style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter,
            textAlign = TextAlign.Center
        )
        // The title always renders; the description is emitted only when non-null.
        placeholder.description?.let { description ->
            BravetroText(
                text = description,
                style = BravetroTextStyle.captionFootnoteRegular13Pt,
                textAlign = TextAlign.Center
            )
        }
        // This follows the 20dp arrangement gap, so the last text gets 35dp of space below it in
        // total.
        Spacer(modifier = Modifier.height(15.dp))
    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewMovementsRow() {
    Surface(modifier = Modifier.fillMaxWidth()) {
        BravetroInfoRow(
            text = "movimento1",
            trailingText = "static_placeholders_card_movements_text",
            infoDialog = Pair("Dolor Sit amet"){}
        )
    }
}
