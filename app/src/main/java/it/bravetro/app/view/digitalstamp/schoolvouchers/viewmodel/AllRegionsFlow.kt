/*
 * Builds the region picker options: a leading NotSelected entry followed by one Selected entry for
 * each distinct non-null region among the schools.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.model.remote.data.SchoolVouchersSchool
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolRegion
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory

/**
 * Regions keep the order they are first seen in the map values. An empty map, or one where no
 * school has a region, yields only NotSelected.
 */
private suspend fun allRegionsFlow(
    schools: Map<String, SchoolVouchersSchool>
) = listOf(
    SelectableTerritory.NotSelected
) + schools
    .values
    .mapNotNull { it.region }
    .distinct()
    .map { region ->
        SelectableTerritory.Selected(
            SchoolRegion(name = region)
        )
    }
