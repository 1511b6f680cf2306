/*
 * Turns an upstream flow into a Boolean visibility flow for one field, re-collecting the upstream
 * through FieldVisibilityCollector on each collect.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FieldVisibilityFlow(private val flow: Flow<Any?>, private val field: RegistrationStep1LightField): Flow<Boolean>{
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FieldVisibilityCollector(collector, field))
    }
}
