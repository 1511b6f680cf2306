package it.bravetro.app.view.refreshCampaign.viewModel

import it.bravetro.app.view.agreements.states.Agreement

/**
 * Compares only the selected radio id at each index; any extra entries in newList are ignored.
 */
fun List<Agreement>.equalsNewList(newList: List<Agreement>): Boolean {
    forEachIndexed { index, agreement ->
        if (
            agreement.radioButtons?.items?.firstOrNull { it.selected }?.id != newList.getOrNull(index)?.radioButtons?.items?.firstOrNull { it.selected }?.id
        ) {
            return false
        }
    }
    return true
}
