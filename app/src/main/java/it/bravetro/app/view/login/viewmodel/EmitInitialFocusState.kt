/*
 * Seeds a nullable focus flow with null, a third state distinct from true and false.
 */
package it.bravetro.app.view.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitInitialFocusState(
    collector: FlowCollector<Boolean?>
) = collector
    .emit(value = null)
