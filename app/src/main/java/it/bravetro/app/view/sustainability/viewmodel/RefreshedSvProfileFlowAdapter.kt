/*
 * Suspend function object that pairs the daisies counter mode with the gamification settings,
 * giving the Pair that emitSvProfileFlow destructures into counterMode and gamificationSettings;
 * null settings stay null.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlin.Pair

private object RefreshedSvProfileFlowAdapter :
    suspend (
        SustainabilityHomeViewModel.DaisiesCounterMode,
        SustainabilityInitiative.Gamification?,
    ) -> Pair<
            SustainabilityHomeViewModel.DaisiesCounterMode,
            SustainabilityInitiative.Gamification?
            > {
    override suspend fun invoke(
        counterMode: SustainabilityHomeViewModel.DaisiesCounterMode,
        gamificationSettings: SustainabilityInitiative.Gamification?,
    ) = counterMode to gamificationSettings
}
