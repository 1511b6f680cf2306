/*
 * Emits a map pairing each RegistrationStep1LightField entry with the state at its ordinal in
 * fieldArray; a shorter array makes the lookup throw.
 */
package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import kotlinx.coroutines.flow.FlowCollector

class AssociatedFieldMapCollector{
    suspend operator fun invoke(collector: FlowCollector<Map<RegistrationStep1LightField, BravetroTextFieldStateImpl>>, fieldArray: Array<BravetroTextFieldStateImpl>) {
        collector.emit(RegistrationStep1LightField.entries.associateWith {
            fieldArray[it.ordinal]
        })
    }
}
