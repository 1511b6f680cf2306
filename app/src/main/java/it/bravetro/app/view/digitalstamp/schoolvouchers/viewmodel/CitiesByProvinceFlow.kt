/*
 * Groups the schools' cities under their provinces, giving one list per province with no repeated
 * city.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.model.remote.data.SchoolVouchersSchool
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolCity
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolProvince

/**
 * The mutable lists are returned typed as List. Provinces and cities keep the order in which they
 * are first met.
 */
private suspend fun citiesByProvinceFlow(
    schools: Map<String, SchoolVouchersSchool>
): Map<SchoolProvince, List<SchoolCity>> = buildMap<SchoolProvince, MutableList<SchoolCity>> {
    schools
        .values
        .forEach { school ->
            val provinceName = school.province ?: return@forEach
            val cityName = school.city ?: return@forEach
            val province = SchoolProvince(name = provinceName)
            val city = SchoolCity(name = cityName, provinceName = provinceName)
            val cities = getOrPut(province) { mutableListOf() }
            // Linear membership check: two schools in the same city of one province add a single
            // SchoolCity to that province's list.
            if (city !in cities) {
                cities.add(city)
            }
        }
}
