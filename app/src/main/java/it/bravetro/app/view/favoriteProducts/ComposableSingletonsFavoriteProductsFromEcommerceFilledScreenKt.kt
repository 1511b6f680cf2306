/*
 * Stores three composable content blocks, each meant to run inside a Column. The first is empty.
 * The other two each show one short label as centered caption text, padded 8 dp on the sides and 1
 * dp above and below. The fields are `var`, so a caller can swap a block at runtime.
 */
package it.bravetro.app.view.favoriteProducts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText

object `ComposableSingletons$FavoriteProductsFromEcommerceFilledScreenKt` {
  // Empty content slot of the leaflet product card
  internal var `lambda-1`: @Composable ColumnScope.() -> Unit = {
  }

  /**
   * Orange bold caption announcing five extra points.
   */
  internal var `lambda-2`: @Composable ColumnScope.() -> Unit = {
    BravetroText(
      text = "*+5 Punti extra",
      modifier = Modifier.padding(horizontal = 8.dp, vertical = 1.dp),
      textAlign = TextAlign.Center,
      style = BravetroTextStyle.captionFootBoldOrange13PtLeft,
    )
  }

  /**
   * Same padding and alignment as `lambda-2`, but grey, stating Italian origin.
   */
  internal var `lambda-3`: @Composable ColumnScope.() -> Unit = {
    BravetroText(
      text = "*100% Italiano",
      modifier = Modifier.padding(horizontal = 8.dp, vertical = 1.dp),
      textAlign = TextAlign.Center,
      style = BravetroTextStyle.captionFootnoteBoldGrey13PtLeft,
    )
  }
}
