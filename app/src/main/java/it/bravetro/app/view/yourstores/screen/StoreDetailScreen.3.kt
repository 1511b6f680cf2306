package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.leaflets.widget.LeafletCardsList
import it.bravetro.app.view.storelocator.helper.StoreLocatorItemModelViewHelper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

@Composable
private fun OffersPage(
    offers: StoreDetailUIState.Page.Offers,
    onCardClick: (String) -> Unit,
    onCardDetailClick: (String) -> Unit,
) {
    LeafletCardsList(
        uiState = offers.leafletCards,
        cardSelected = onCardClick,
        detailClick = onCardDetailClick,
    ) {}
}

@Composable
private fun InfoPage(
    info: StoreDetailUIState.Page.Info,
    onNearestStoreClicked: () -> Unit,
    onContactClicked: (StoreDetailUIState.Page.Info.Contacts.Item) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 20.dp),
    ) {
        // Each section is skipped entirely, title included, when its value is null. The order of
        // these calls is the order on screen.
        info.topAlert?.let { topAlert(it) }
        info.schedules?.let { schedules(it) }
        info.contacts?.let { contacts(it, onContactClicked) }
        info.nearestStore?.let { nearestStore(it, onNearestStoreClicked) }
    }
}

/**
 * The title is its own lazy item, separate from the rows that follow it. An empty items list still
 * shows the title.
 */
private fun LazyListScope.title(title: String) {
    item {
        Title(title, modifier = Modifier.padding(horizontal = 15.dp))
    }
}

@Composable
private fun Title(text: String, modifier: Modifier = Modifier) {
    BravetroText(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 30.dp, bottom = 15.dp),
        style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242,
    )
}

private fun LazyListScope.topAlert(text: String) {
    // Spacer, alert and divider share one lazy item, so they always appear and scroll together.
    item {
        Spacer(modifier = Modifier.height(10.dp))

        Alert(
            text = text,
            style = BravetroTextStyle.bodyTextRegularGrey14PtLeft,
            iconRes = R.drawable.ic_info_grey,
        )

        BravetroHorizontalDivider()
    }
}

private fun LazyListScope.schedules(schedules: StoreDetailUIState.Page.Info.Schedules) {
    title(schedules.title)
    // The index counts every entry in the list, accordions and alerts included, so a Schedule row
    // gets its position in the whole list, not among schedules only.
    itemsIndexed(schedules.items) { index, content ->
        when (content) {
            is StoreDetailUIState.Page.Info.Schedules.Item.Schedule -> Schedule(content, index)
            is StoreDetailUIState.Page.Info.Schedules.Item.Accordion -> ScheduleAccordion(content)
            is StoreDetailUIState.Page.Info.Schedules.Item.Alert -> ScheduleAlert(content)
        }
    }
}

private fun LazyListScope.contacts(
    contacts: StoreDetailUIState.Page.Info.Contacts,
    onContactClicked: (StoreDetailUIState.Page.Info.Contacts.Item) -> Unit,
) {
    title(contacts.title)
    items(contacts.items) {
        Contact(it, onContactClicked)
    }
}

private fun LazyListScope.nearestStore(
    nearestStore: StoreDetailUIState.Page.Info.NearestStore,
    onNearestStoreClicked: () -> Unit,
) {
    title(nearestStore.title)

    item {
        StoreLocatorItemModelViewHelper.StoreLocatorCard(
            uiState = nearestStore.store,
            modifier = Modifier
                .padding(horizontal = 15.dp),
            onClick = {
                onNearestStoreClicked()
            },
        )
    }
}
