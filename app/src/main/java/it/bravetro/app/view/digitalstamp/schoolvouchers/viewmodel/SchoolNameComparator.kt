/*
 * Orders school search results by name alone. compareValues puts a null before any non-null value,
 * and equal names compare as 0.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolSearchResultEntry

import kotlin.comparisons.compareValues

internal class SchoolNameComparator : Comparator<SchoolSearchResultEntry> {
    override fun compare(o1: SchoolSearchResultEntry, o2: SchoolSearchResultEntry) = compareValues(o1.name, o2.name)
}
