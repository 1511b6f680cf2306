/*
 * Returns the school keyed by the given VAT code, or null when that key is absent.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.model.remote.data.SchoolVouchersSchool

private suspend fun lastSchoolSelectedFlow(
    schools: Map<String, SchoolVouchersSchool>,
    vatCode: String?,
): SchoolVouchersSchool? = schools[vatCode]
