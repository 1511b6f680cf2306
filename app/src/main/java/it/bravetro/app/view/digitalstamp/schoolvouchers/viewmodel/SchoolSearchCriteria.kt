package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolCity
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolProvince
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolRegion
import it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.DonateSchoolVouchersSelectSchoolViewModel.SchoolSearchCriteria

/** Check the [SchoolSearchCriteria.isEmpty] property to understand if a search must be done or not */
suspend fun schoolSearchCriteria(
    searchText: String,
    selectedRegion: SchoolRegion?,
    selectedProvince: SchoolProvince?,
    selectedCity: SchoolCity?
) = SchoolSearchCriteria(searchText, selectedRegion, selectedProvince, selectedCity)
