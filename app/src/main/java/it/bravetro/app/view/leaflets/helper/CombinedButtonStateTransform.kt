/*
 * Turns one snapshot of the combined filter values into a button state. It reads eight slots by
 * position, counts the matching stores, decides whether the button is enabled, and puts the count
 * into a remote label before emitting.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.leaflets.state.LeafletFilter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LeafletFilterViewModelHelper.transformCombined(
    collector: FlowCollector<ButtonState>,
    os: Array<Any?>
) {
    // Slot order is fixed: the categories list, then six sets of applied ids, then the
    // online-assortment flag. A slot of another runtime type, including a Set that is not a
    // HashSet, falls back to empty or false.
    val categoriesList =
        os[0] as? List<LeafletFilter.Category> ?: emptyList()
    val categoriesApplied = os[1] as? HashSet<String> ?: hashSetOf()
    val brandsApplied = os[2] as? HashSet<String> ?: hashSetOf()
    val promotionsApplied = os[3] as? HashSet<String> ?: hashSetOf()
    val bravetroCardsApplied = os[4] as? HashSet<String> ?: hashSetOf()
    val advantagesApplied = os[5] as? HashSet<String> ?: hashSetOf()
    val ordersApplied = os[6] as? HashSet<String> ?: hashSetOf()
    val onlineAssortmentApplied = os[7] as? Boolean ?: false

    // Applied categories are left out on purpose, so categories alone never enable the button.
    val hasFilters =
        brandsApplied.isNotEmpty() ||
                promotionsApplied.isNotEmpty() ||
                bravetroCardsApplied.isNotEmpty() ||
                advantagesApplied.isNotEmpty() ||
                ordersApplied.isNotEmpty()
    // Without any applied filter or category the whole list is counted
    val storeCount =
        if (categoriesApplied.isEmpty() && !hasFilters) {
            categoriesList.size
        } else
            applyFilters(
                categoriesList, categoriesApplied, brandsApplied,
                promotionsApplied, bravetroCardsApplied, advantagesApplied,
                ordersApplied
            ).size

    // Example: a brand filter matching 3 stores enables it, and so does online assortment even
    // with 0 matches, while a filter matching 0 stores without online assortment leaves it
    // disabled.
    var enabled = (hasFilters && storeCount != 0) || onlineAssortmentApplied

    // With no filters and 12 stores, the button is disabled and the count shows as empty. With a
    // filter matching 0 stores and online assortment off, it shows "0".
    val countFormatted = when {
        enabled -> storeCount.toString()
        storeCount == 0 -> "0"
        else -> ""
    }

    // Every "$n_pdv" in the fetched label is replaced by the formatted count.
    val text =
        remoteTextRepository.getLabelSuspend("mobileapp_button_store_locator_filter_show_result")
            .replace("\$n_pdv", countFormatted)
    collector.emit(
        ButtonState(
            isEnabled = enabled,
            label = text
        )
    )
}
