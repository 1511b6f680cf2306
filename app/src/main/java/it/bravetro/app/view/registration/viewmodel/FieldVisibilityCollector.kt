/*
 * Passes each upstream value, cast to Boolean, through field.shouldShowField to the wrapped
 * collector; a null or non-Boolean value makes the cast throw.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class FieldVisibilityCollector<T>(private val collector: FlowCollector<Boolean>, private val field: RegistrationStep1LightField): FlowCollector<T>{
    override suspend fun emit(value: T) {
        collector.emit(field.shouldShowField(value as Boolean))
    }
}
