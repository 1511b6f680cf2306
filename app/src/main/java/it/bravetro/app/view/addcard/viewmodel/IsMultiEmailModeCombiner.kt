/*
 * Returns true when two or more emails are present, or when a physical-card state exists and at
 * least one email is present.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.state.IAddCardSharedState

internal class IsMultiEmailModeCombiner {
    suspend fun emit(emailSet: Set<String>, addCardState: IAddCardSharedState.AddPhysicalCardSharedState?): Boolean {
        return (emailSet.size > 1 || (addCardState != null && emailSet.isNotEmpty()))
    }
}
