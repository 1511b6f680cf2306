/*
 * Turns each upstream Recipe into a Boolean that is true only when its cookBookPhases is non-null
 * and has at least one element.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe

import kotlinx.coroutines.flow.FlowCollector

class HasCookBookPhasesMapCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        var recipe = value as Recipe
        downstream.emit(recipe.cookBookPhases.orEmpty().isNotEmpty())
    }
}
