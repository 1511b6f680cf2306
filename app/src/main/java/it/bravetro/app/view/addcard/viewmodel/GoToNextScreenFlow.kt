/*
 * Wraps the upstream so that collecting it yields GoToNextScreen events built from the upstream
 * values and the stored screen inputs.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GoToNextScreenFlow(
    private val upstream: Flow<Any?>,
    private val email: String,
    private val password: String,
    private val emailSet: Set<String>,
    private val isAddCard: Boolean,
    private val viewModel: AddPhysicalCardCredentialsViewModel,
) : Flow<AddPhysicalCardCredentialsViewModel.UIEvent.GoToNextScreen> {
    override suspend fun collect(collector: FlowCollector<AddPhysicalCardCredentialsViewModel.UIEvent.GoToNextScreen>) {
        // Every collect starts a separate upstream collection with a new GoToNextScreenCollector.
        upstream.collect(GoToNextScreenCollector<Any?>(collector, email, password, emailSet, isAddCard, viewModel))
    }
}
