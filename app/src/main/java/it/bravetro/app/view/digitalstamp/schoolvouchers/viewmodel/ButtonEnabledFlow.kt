/*
 * Decides whether the confirm button is enabled.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.model.remote.data.SchoolVouchersSchool
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolSearchState

/**
 * True only when the search state is Found, a first selected school exists, and at least one
 * result is marked selected; the Found check also allows results to be read.
 */
private suspend fun buttonEnabledFlow(
    schoolSearchResults: SchoolSearchState,
    firstSelectedResult: SchoolVouchersSchool?,
) = schoolSearchResults is SchoolSearchState.Found &&
    firstSelectedResult != null &&
    schoolSearchResults.results.any { it.selected }
