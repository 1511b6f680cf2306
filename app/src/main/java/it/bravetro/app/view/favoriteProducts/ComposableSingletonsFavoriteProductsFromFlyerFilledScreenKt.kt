/*
 * Stores one composable content block that draws nothing and only takes up vertical room inside a
 * Column.
 */
package it.bravetro.app.view.favoriteProducts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$FavoriteProductsFromFlyerFilledScreenKt` {
  /**
   * The fixed 48 dp height pushes later Column children down by that amount.
   */
  internal var `lambda-1`: @Composable ColumnScope.() -> Unit = {
    Spacer(modifier = Modifier.height(48.dp))
  }
}
