/*
 * Turns a stream of shared card-request states into a stream of Int values; each state goes to an
 * AddCardPlusStep3ViewModelMapTotalStepsCollector, which wraps the caller's collector.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.IAddCardPlusSharedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold: every collect reruns the source through a fresh AddCardPlusStep3ViewModelMapTotalStepsCollector.
 */
public class AddCardPlusStep3ViewModelMapTotalStepsFlow<T : IAddCardPlusSharedState.AddCardPlusSharedState>(
    private val upstream: Flow<T>
) : Flow<Int> {
  public override suspend fun collect(collector: FlowCollector<Int>) {
    // Suspends until the source completes, and any failure in the source propagates to the caller.
    upstream.collect(AddCardPlusStep3ViewModelMapTotalStepsCollector(collector))
  }
}
