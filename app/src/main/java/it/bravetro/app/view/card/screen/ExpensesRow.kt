/*
 * Renders one expense entry from a card's movements as a Compose row, plus a preview that feeds it
 * a sample item in light and dark themes. ExpensesRow holds no state and only shows the
 * already-formatted day, hour, shop name and amount text carried by the item it receives.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.card.state.CardDetailUIState

/**
 * The Surface gives the preview a themed background, so the text colors show correctly in both
 * theme variants.
 */
@Composable
@PreviewLightDark
fun PreviewExpensesRow() {
  Surface(modifier = Modifier.fillMaxWidth()) {
    ExpensesRow(
      item = CardDetailUIState.Page.Movements.Tab.Expenses.Item(
        day = "oggi", hour = "13:13", shopName = "Il pastaio del pastaio",
        expense = "100,00€",
      ),
    )
  }
}

// One expense: day, hour and shop on the left, the amount on the right, then a divider.
@Composable
internal fun ExpensesRow(
  item: CardDetailUIState.Page.Movements.Tab.Expenses.Item,
) {
  Column(
    modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 13.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // weight(1f) gives this column the width left over after the spacer and the amount are
      // measured, so a long shop name is shortened instead of pushing the amount off the row.
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // Day and hour sit on one line, 6dp apart, each limited to a single line.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
          BravetroText(text = item.day, maxLines = 1, style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter)
          Spacer(modifier = Modifier.width(6.dp))
          BravetroText(text = item.hour, maxLines = 1, style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter)
        }
        Spacer(modifier = Modifier.height(1.dp))
        // A long name such as the preview's is cut with an ellipsis on its single line.
        BravetroText(
          text = item.shopName, overflow = TextOverflow.Ellipsis, maxLines = 1,
          style = BravetroTextStyle.captionFootnoteRegularUpperCaseGrey13PtLeft)
      }
      Spacer(modifier = Modifier.size(10.dp))
      // The amount keeps its natural width and stays on one line at the right edge.
      BravetroText(
        text = item.expense,
        textAlign = TextAlign.End,
        maxLines = 1,
        style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter,
      )
    }
    // The divider sits outside the row's 13dp horizontal padding and has 10dp of space above and
    // below.
    BravetroHorizontalDivider(modifier = Modifier.padding(vertical = 10.dp))
  }
}
