/*
 * Error-flavoured placeholder state whose defaults are the offline image with empty title and
 * description, and which draws itself by handing itself to CommonPlaceholder as the state.
 */
package it.bravetro.app.compose.placeholder.error.state

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.bravetro.app.R
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder

data class ErrorCommonPlaceholderUIState(
    @DrawableRes
    override val imageResId: Int = R.drawable.icona_offline,
    override val title: String = "",
    override val description: String = ""
) : CommonPlaceholderUIState {

    @Composable
    fun composable(
        modifier: Modifier = Modifier
    ) {
        // Passes this instance as the state, so a copy() with other texts or image changes what is
        // drawn.
        CommonPlaceholder(
            state = this,
            modifier = modifier
        )
    }
}
