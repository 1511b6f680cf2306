/*
 * Holds a shared composable lambda that draws a red, full-width box 120 dp tall. It is an
 * extension on ColumnScope, so it can only be invoked inside a Column's content.
 */
package it.bravetro.app.compose.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    /**
     * Held in a val, so every caller reuses the same lambda instance.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit =
        {
            Box(
                modifier =
                    Modifier
                        .background(Color.Red)
                        .fillMaxWidth()
                        .height(height = 120.dp),
            )
        }
}
