/*
 * Builds a FiscalCodeBundle from name, surname, birth date, birth city and gender only when isPac
 * is true, and returns null otherwise. Any empty or missing field also yields null.
 */
package it.bravetro.app.view.addcard.viewmodel

import com.jalvirix.fiscalcode.FiscalCodeBundle

import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import it.bravetro.app.view.registration.viewmodel.RegistrationLightCardDataValues

internal fun fiscalCodeBundleFlow(isPac: Boolean, pair: Pair<String, String>, birthDate: FormDatum, birthCity: FormDatum, gender: FormDatum): FiscalCodeBundle? {
    val (name, surname) = pair

    return if (!isPac) null else {
        val timestamp = NewDematerializedCardDataUIState.FormEntry.BirthDate.castData(birthDate)
        val citizenship = NewDematerializedCardDataUIState.FormEntry.BirthCity.castData(birthCity)?.name ?: ""
        // The cast gender is a key into genders, and a key with no entry becomes empty, which
        // makes the check below return null.
        val childGender = RegistrationLightCardDataValues.genders[NewDematerializedCardDataUIState.FormEntry.Gender.castData(gender)] ?: ""

        if(name.isEmpty() || surname.isEmpty() || timestamp == null || citizenship.isEmpty() || childGender.isEmpty())
            null
        else
            FiscalCodeBundle(surname, name, timestamp.asJavaDate, citizenship, childGender)
    }
}
