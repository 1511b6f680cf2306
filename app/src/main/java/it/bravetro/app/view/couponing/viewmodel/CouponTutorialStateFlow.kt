package it.bravetro.app.view.couponing.viewmodel

import it.bravetro.app.view.common.tutorial.state.TutorialFullScreenState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each remote dictionary emitted upstream to the couponing tutorial screen state. */
class CouponTutorialStateFlow(private val upstream: Flow<DictionaryWrapper>) : Flow<TutorialFullScreenState> {

    /**
     * Each collect call starts a new collection of upstream, and states are emitted in the
     * collector's coroutine.
     */
    override suspend fun collect(collector: FlowCollector<TutorialFullScreenState>) {
        upstream.collect(CouponTutorialStateCollector(collector))
    }
}
