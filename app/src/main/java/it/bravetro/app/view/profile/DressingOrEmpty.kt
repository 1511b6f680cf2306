/*
 * Returns the empty dressing when isEnabled is true, otherwise the receiver unchanged.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.view.settings.state.Dressing

private fun Dressing.getOrEmpty(
    isEnabled: Boolean,
): Dressing = if (isEnabled) Dressing.emptyDressing else this
