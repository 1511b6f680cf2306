package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

@Composable
private fun ExpandableListItem(
    item: StoreDetailUIState.Page.Services.Expandable.Item.Generic
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
    ) {
        // The 50dp minimum keeps short rows even, while longer text can still make a row taller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 4dp padding inside the 40dp box leaves a 32dp image area; with no description
            // and no error image, it is decorative only.
            BravetroAsyncImage(
                url = item.url,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(4.dp),
                errorResId = null,
                contentScale = ContentScale.FillWidth,
            )
            BravetroText(
                item.text,
                bravetroTextStyle = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
            )
        }
        BravetroHorizontalDivider()
    }
}

@Composable
private fun SeeMoreOrLessRow(
    item: StoreDetailUIState.Page.Services.Expandable.Item.SeeMoreOrLess,
    expanded: Boolean,
    onToggleExpanded: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .clickable(onClick = onToggleExpanded),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Equal weights on both spacers keep the label and icon centred in the row.
        Spacer(modifier = Modifier.weight(1f))
        // While collapsed this shows labelOpened and imgOpened; once expanded it switches to the
        // Closed pair, and the icon below follows the same rule.
        BravetroText(
            if (!expanded) item.labelOpened else item.labelClosed,
            bravetroTextStyle = BravetroTextStyle.bodyTextSemiboldBlack15PtRight,
        )
        // The icon and the whole row call the same toggle, so a tap on either flips the state
        // once.
        BravetroIconButton(
            if (!expanded) item.imgOpened else item.imgClosed,
            onClick = onToggleExpanded
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun GasPricesPage(
    page: StoreDetailUIState.Page.GasPrices,
) {
    LazyVerticalGrid(
            modifier = Modifier.fillMaxSize(),
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(start = 15.dp, end = 15.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // Header spans both columns
            item(span = { GridItemSpan(2) }) {
                GasPricesPageHeader(page.prices)
            }
            // Prices fill the two fixed columns left to right, with 5dp gaps.
            items(page.prices.items) { price ->
                GasPriceItem(price)
            }
        }
}
