/*
 * getData looks up an entry's stored FormDatum and converts it with the entry's castData.
 * regexValidate checks a string against regexes.
 */
@file:JvmName("NewDematerializedCardDataUIStateKt")

package it.bravetro.app.view.addcard.state

import it.bravetro.app.compose.state.BravetroTextFieldState

/**
 * The !! means an entry absent from the map throws NullPointerException.
 */
internal inline fun <reified C> Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, FormDatum>.getData(
    entry: NewDematerializedCardDataUIState.FormEntry<*, C>
): C = entry.castData(this[entry]!!)

// Returns labelCode if any of the regexes doesn't match, null otherwise.
internal inline fun String.regexValidate(labelCode: String, vararg regexes: String): String? =
    if (regexes.all { regex -> matches(Regex(regex)) }) {
        // With no regexes, all() is true, so the result is null.
        null
    } else {
        labelCode
    }
