/*
 * Groups the schools' provinces under their regions, giving one list per region with no repeated
 * province.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.model.remote.data.SchoolVouchersSchool
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolProvince
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolRegion

private suspend fun provincesByRegionFlow(
    schools: Map<String, SchoolVouchersSchool>
): Map<SchoolRegion, List<SchoolProvince>> = buildMap<SchoolRegion, MutableList<SchoolProvince>> {
    schools
        .values
        .forEach { school ->
            val regionName = school.region ?: return@forEach
            val provinceName = school.province ?: return@forEach
            val region = SchoolRegion(name = regionName)
            val province = SchoolProvince(name = provinceName)
            val provinces = getOrPut(region) { mutableListOf() }
            // Linear membership check: several schools in the same province of one region add a
            // single SchoolProvince to that region's list.
            if (province !in provinces) {
                provinces.add(province)
            }
        }
}
