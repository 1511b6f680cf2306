/*
 * Yields the shared empty dressing when the flag is set, otherwise passes the given dressing
 * through, null included.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.settings.state.Dressing

@Suppress("CanConvertToMultiDollarString")
class ActiveDressingFlowTransform : suspend (Dressing?, Boolean) -> Dressing? {
    override suspend operator fun invoke(dressing: Dressing?, useEmptyDressing: Boolean): Dressing? {
        return if (useEmptyDressing) Dressing.emptyDressing else dressing
    }
}
