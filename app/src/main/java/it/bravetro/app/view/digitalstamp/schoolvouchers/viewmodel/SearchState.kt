/*
 * Picks the search state shown on screen from the criteria, the result list and the pressed result
 * id. Empty criteria win over any results. After that, an empty list gives a not-found state with
 * an image and a text. Otherwise the results are wrapped as found, with the pressed entry marked
 * as selected.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolSearchResultEntry
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolSearchState.Found
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolSearchState.NoSearchYet
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolSearchState.NotFound
import it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.DonateSchoolVouchersSelectSchoolViewModel.SchoolSearchCriteria
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal fun searchState(
    list: List<SchoolSearchResultEntry>,
    criteria: SchoolSearchCriteria,
    idResultPressed: String?,
    dictionaryWrapper: DictionaryWrapper,
    appConfigurationWrapper: DictionaryWrapper
) = when {

    // This is checked before the list, so empty criteria with an empty list show the first-search
    // prompt, not the not-found message.
    criteria.isEmpty -> {
        NoSearchYet(dictionaryWrapper.get("mobileapp_label_search_first_search_text"))
    }

    list.isEmpty() -> {

        // The image comes from the app configuration wrapper and the text from the dictionary.
        // Both are looked up by key on every call.
        val imageUrl = appConfigurationWrapper.getImageUrl("communityVouchersSearchEmptyIco")
        val notFoundText = dictionaryWrapper.get("mobileapp_label_search_error_search_text")

        NotFound(imageUrl, notFoundText)

    }

    else -> {

        // The list keeps the order it arrived in, since no sorting happens here.
        Found(

            idResultPressed?.let {

                // Entries whose id equals idResultPressed get selected = true. A null
                // idResultPressed leaves the list unchanged.
                list.findAndReplace(

                    findBy = { it.id == idResultPressed },

                    replaceWith = { it.copy(selected = true) }

                )

            } ?: list

        )

    }

}
