/*
 * Returns a FiscalCodeHelper built from the cities only when the list is non-empty and opened is
 * true, and null otherwise.
 */
package it.bravetro.app.view.addcard.viewmodel

import com.jalvirix.fiscalcode.FiscalCodeHelper
import com.jalvirix.fiscalcode.FiscalCodeUtils

import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState

internal fun fiscalCodeHelperFactory(cities: List<FormDatum>, opened: Boolean): FiscalCodeHelper? =
    if(cities.isNotEmpty() && opened) {
        val dataset = cities.mapNotNull(NewDematerializedCardDataUIState.FormEntry.BirthCity::castData)
        // Groups codes under their city name, so two cities sharing a name give one key holding
        // both codes.
        val mapping = dataset.fold(mutableMapOf<String, MutableList<String>>()) {dict, city -> dict.also { (dict.getOrPut(city.name ?: "") { mutableListOf() }) += city.code ?: "" } }

        FiscalCodeUtils.clearFiscalCodeConfiguration()
        FiscalCodeHelper(mapping)
    } else null
