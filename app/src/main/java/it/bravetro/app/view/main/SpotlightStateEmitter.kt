/*
 * Builds the spotlight banner state for the enabled sections. It combines six flows: the title
 * label, the favorite-store flag, collections hub visibility, gamification visibility, entry-point
 * visibility and whether a dressing is active. Their latest values go to spotlightState, and every
 * result is emitted into the given collector.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.repository.CollectionsRepository
import it.bravetro.app.view.common.spotlightBanner.modelview.SpotlightModelView
import it.bravetro.app.utils.combine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class SpotlightStateEmitter(
    private val model: HomeViewModel,
    private val collectionsRepository: CollectionsRepository
) : suspend (FlowCollector<Any?>, List<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, enabledSections: List<*>) {

        // The title text is read from its remote label key and reaches spotlightState as header.
        val spotlightTitleFlow =
            model.remoteTextRepository.getLabelFlow("mobileapp_label_spotlight_title")

        // True for a favorite store that is not a CAD store; repeated values are skipped so
        // combine does not re-run for unchanged visibility.
        val favoriteStoreFlow =
            HomeViewModelSpotlightShopCadFlow(model.userRepository.favoriteStoreFlow)
                .distinctUntilChanged()

        val collectionsEnabledFlow =
            collectionsRepository.isCollectionsHubVisibleForUserFlow

        // Touchpoint visibility is paired with the latest profile result through spotlightFlag,
        // and distinctUntilChanged drops repeated results so the final combine does not re-run for
        // them.
        val gamificationVisibilityFlow =
            model.sustainabilityRepository.gamificationTouchpointVisibilityFlow { it.value }
                .combine(
                    model.svGamificationRepository.profileFlow,
                    Boolean::spotlightFlag
                ).distinctUntilChanged()

        val entryPointsVisibilityFlow =
            model.digitalPreferencesRepository.areEntryPointsVisibleFlow

        // Only whether a dressing is active matters, so the value becomes a Boolean and repeated
        // values are skipped.
        val activeDressingFlow =
            model.activeDressingFlow
                .map { it != null }
                .distinctUntilChanged()

        // enabledSections stays fixed for this invocation and is cast unchecked to a spotlight
        // list, and each combined update rebuilds the state with it.
        combine(
            spotlightTitleFlow,
            favoriteStoreFlow,
            collectionsEnabledFlow,
            gamificationVisibilityFlow,
            entryPointsVisibilityFlow,
            activeDressingFlow,
            { header, miPremio, stampsCollection, gamification, digitalPreferences, dressingMode ->
                @Suppress("UNCHECKED_CAST")
                spotlightState(header, miPremio, stampsCollection, gamification, digitalPreferences, dressingMode, enabledSections as List<SpotlightModelView>)
            }
        ).let { collector.emitAll(it) }
    }
}
