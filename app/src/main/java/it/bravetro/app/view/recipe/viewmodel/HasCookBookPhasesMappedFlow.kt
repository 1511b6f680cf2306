/*
 * Exposes a Recipe flow as a Boolean flow. Each collect call wraps the downstream collector in
 * HasCookBookPhasesMapCollector, so the check runs once for every emitted recipe.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasCookBookPhasesMappedFlow(private val upstream: Flow<Recipe>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasCookBookPhasesMapCollector<Recipe>(collector))
    }
}
