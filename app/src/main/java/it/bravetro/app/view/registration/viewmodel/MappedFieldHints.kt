/*
 * Wraps a DictionaryWrapper flow so that each dictionary becomes a map from every field to the
 * value stored under that field's hintLabelCode.
 */
package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFieldHints(private val upstream: Flow<DictionaryWrapper>) : Flow<Map<RegistrationStep1LightField, String?>> {

    override suspend fun collect(flowCollector: FlowCollector<Map<RegistrationStep1LightField, String?>>) {

        upstream.collect(MappedFieldHintsCollector(flowCollector))

    }

}
