package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.state.IAddCardSharedState

internal class IsMultiEmailModeFlow1 {
    suspend fun emit(p1: Set<String>, p2: IAddCardSharedState.AddPhysicalCardSharedState?): Boolean {
        // True for two or more emails, or for one email when shared state exists.
        return (p1.size > 1 || (p2 != null && p1.isNotEmpty()))
    }
}
