/*
 * Groups schools from an id-keyed map into lists per city, where a city is the pair of city and
 * province names. Schools lacking either name are skipped, and an equal school appears at most
 * once per city.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.model.remote.data.SchoolVouchersSchool
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolCity

internal fun schoolsByCity(schools: Map<String, SchoolVouchersSchool>): Map<SchoolCity, List<SchoolVouchersSchool>> {

    return buildMap<SchoolCity, MutableList<SchoolVouchersSchool>> {

        schools.values.forEach { school ->

            if (school.city == null || school.province == null) return@forEach

            // The same city name in two provinces gives two separate keys.
            val schoolCity = SchoolCity(name = school.city, provinceName = school.province)

            val schoolsList = getOrPut(schoolCity) { mutableListOf() }

            // The set is rebuilt from the current list for each school, so the check covers every
            // school already added to that city.
            val schoolsSet = schoolsList.toHashSet()

            if (!schoolsSet.contains(school)) schoolsList.add(school)

        }

    }

}
