package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.widget.CardIconWithLabels
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import it.bravetro.app.view.yourstores.viewmodel.DepartmentType

private fun LazyListScope.specializedDepartments(
    departments: StoreDetailUIState.Page.Services.SpecializedDepartments,
    onSpecializedDepartmentClick: (storeId: String, departmentType: DepartmentType, link: String) -> Unit
) {
    title(departments.title)

    items(departments.items.size) {
        val item = departments.items[it]

        SpecializedDepartment(item, onSpecializedDepartmentClick)
    }
}

private fun LazyListScope.expandableList(
    sectionTitle: String,
    list: List<StoreDetailUIState.Page.Services.Expandable.Item>,
    expanded: Boolean,
    onStateChanged: () -> Unit
) {
    val listSize = list.size
    // don't have more item that the one that will be seen in closed state
    val areThereHiddenItems = listSize > 5

    title(sectionTitle)

    // The first 5 items are always shown, whether expanded or not.
    val visibleItems = if (areThereHiddenItems) list.subList(0, 5) else list

    items(visibleItems.size) {
        val item = visibleItems[it]

        // A SeeMoreOrLess draws nothing here, so with 5 or fewer items the whole list passes
        // through and no toggle is shown.
        when (item) {
            is StoreDetailUIState.Page.Services.Expandable.Item.Generic -> ExpandableListItem(item)

            is StoreDetailUIState.Page.Services.Expandable.Item.SeeMoreOrLess -> Unit
        }
    }

    if (areThereHiddenItems) {
        if (expanded) {
            // The end bound leaves out the last entry, which is drawn below as the toggle row.
            // With 8 items, expanded adds indices 5 and 6, and index 7 becomes the toggle.
            val hiddenItems = list.subList(5, listSize - 1)

            items(hiddenItems.size) {
                val item = hiddenItems[it]

                when (item) {
                    is StoreDetailUIState.Page.Services.Expandable.Item.Generic -> ExpandableListItem(item)

                    is StoreDetailUIState.Page.Services.Expandable.Item.SeeMoreOrLess -> Unit
                }
            }
        }

        // The toggle row appears only when there are more than 5 items and the last one is a
        // SeeMoreOrLess. Otherwise this item stays empty.
        item {
            (list.lastOrNull() as? StoreDetailUIState.Page.Services.Expandable.Item.SeeMoreOrLess)?.let {
                SeeMoreOrLessRow(it, expanded, onStateChanged)
            }
        }
    }

}

private fun LazyListScope.featuredServices(
    services: StoreDetailUIState.Page.Services.FeaturedServices,
    onFeaturedServiceClicked: (StoreDetailUIState.Page.Services.FeaturedServices.Item) -> Unit
) {
    title(services.title)

    items(services.items.size) {
        val item = services.items[it]

        CardIconWithLabels(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .padding(bottom = 15.dp),
            iconResId = item.iconResId,
            title = item.title,
            description = item.description,
            onClick = { onFeaturedServiceClicked(item) }
        )
    }
}
