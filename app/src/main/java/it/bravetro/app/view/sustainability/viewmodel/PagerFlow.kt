/*
 * Sets the home pager's page order: Initiatives at index 0, then Credits at index 1.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState

private fun pagerFlow(
    pageInitiatives: SustainabilityHomeUIState.Enabled.Page.Initiatives,
    pageCredits: SustainabilityHomeUIState.Enabled.Page.Credits,
): List<SustainabilityHomeUIState.Enabled.Page> {
    return listOf(pageInitiatives, pageCredits)
}
