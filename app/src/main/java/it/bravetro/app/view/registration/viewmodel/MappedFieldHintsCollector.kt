/*
 * For each dictionary it receives, builds a map from every RegistrationStep1LightField entry to
 * the dictionary value under its hintLabelCode. It then forwards the map downstream and suspends
 * until downstream accepts it.
 */
package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

class MappedFieldHintsCollector<T>(private val downstream: FlowCollector<Map<RegistrationStep1LightField, String?>>) : FlowCollector<T> {

    /**
     * The type parameter is not checked: any value that is not a DictionaryWrapper throws
     * ClassCastException here.
     */
    override suspend fun emit(value: T) {

        (value as DictionaryWrapper).let { dictionaryWrapper ->

            RegistrationStep1LightField
                .entries
                .associateWith { dictionaryWrapper[it.hintLabelCode] }
                .let { emittableMap ->

                    downstream.emit(emittableMap)

                }

        }

    }

}
