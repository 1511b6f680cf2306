/*
 * Holds one shared composable lambda that draws the indicazione drawable through BravetroIcon,
 * padded only on its end side.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.widget.BravetroIcon

object ComposableSingletonsStoreDetailScreen {
    /**
     * Start, top and bottom padding are zero, so the 5 dp end padding is the only gap, placed
     * between the icon and whatever follows it.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        BravetroIcon(R.drawable.indicazione, Modifier.padding(start =
                0.0.dp, top = 0.0.dp, end = 5.0.dp, bottom = 0.0.dp))
    }
}
