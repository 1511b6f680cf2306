package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Utility that aggregates the per-field flows into a map keyed by
 * [RegistrationStep1LightField], taking each value at the field's ordinal.
 */
private fun registrationStep1AssociatedFieldFlows(
    flows: Array<Flow<Any?>>
): Flow<Map<RegistrationStep1LightField, Any?>> = combineAggregatedFieldFlows(flows) { values ->
    RegistrationStep1LightField.entries.associateWith { values[it.ordinal] }
}

/**
 * [Flow] exposing the aggregated per-field snapshot.
 */
internal class AssociatedFieldFlows(
    private val flowArray: Array<Flow<Any?>>
) : Flow<Map<RegistrationStep1LightField, Any?>> {
    /**
     * Nothing is emitted until every flow has produced a value. Flow i must feed the field with
     * ordinal i, and an array shorter than the field entries throws when indexed.
     */
    override suspend fun collect(
        collector: FlowCollector<Map<RegistrationStep1LightField, Any?>>
    ) = registrationStep1AssociatedFieldFlows(flowArray).collect(collector)
}
