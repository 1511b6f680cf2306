/*
 * Shows the campaign's static image as a full-width lazy-list item, loaded asynchronously from the
 * state's imageUrl and scaled to fill the width.
 */
package it.bravetro.app.view.refreshCampaign.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignUpdateFormState

@Composable
fun LazyItemScope.UpdateFormImageItem(state: RefreshCampaignUpdateFormState) {
    // The row is never shorter than 153 dp. The padding comes after the size constraints, so it
    // insets the image 5 dp on each side inside the full-width box.
    BravetroAsyncImage(
        model = state.staticPart.imageUrl,
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier = Modifier.fillMaxWidth()
            .heightIn(min = 153.dp)
            .padding(horizontal = 5.dp),
    )
}
