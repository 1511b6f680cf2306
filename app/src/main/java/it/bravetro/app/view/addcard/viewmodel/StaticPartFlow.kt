/*
 * Wraps a Boolean flow so that each value becomes a StaticPart through StaticPartCollector. Every
 * collect re-collects the upstream and repeats the remote lookups.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.state.AddPhysicalCardCredentialsUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StaticPartFlow(
    private val upstream: Flow<Boolean>,
    private val viewModel: AddPhysicalCardCredentialsViewModel,
) : Flow<AddPhysicalCardCredentialsUIState.StaticPart> {

    override suspend fun collect(collector: FlowCollector<AddPhysicalCardCredentialsUIState.StaticPart>) {
        upstream.collect(StaticPartCollector(collector, viewModel))
    }
}
