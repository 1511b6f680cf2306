/*
 * Hilt view model for the recipe preparation screen: it reads the recipe from the navigation route
 * and turns the remote back-button label into the screen's UI state through
 * RecipePreparationStateFlow. It also tracks which pager step is being viewed.
 */
package it.bravetro.app.view.recipe.viewmodel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.recipe.state.RecipePreparationUIState
import it.bravetro.app.view.recipe.trackings.RecipePreparationTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class RecipePreparationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    val trackingHelper: RecipePreparationTrackingHelper,
) : AComposeViewModel<RecipePreparationUIState, Unit>() {

    /**
     * Decoded once at construction from the saved state, using the nav type map built from the
     * route's annotations; the collector reads it on every emission.
     */
    internal val recipe: Recipe = savedStateHandle.toRoute<BravetroGraph.RecipesGraph.Preparation>(
        BravetroGraph.RecipesGraph.Preparation::class.createNavTypeMapFromAnnotations()
    ).recipe

    /**
     * Starts as an empty string until the repository delivers the label, and that empty value
     * still produces a full state with title and pages.
     */
    private val goBackToRecipeButtonTextFlow: StateFlow<String> = remoteTextRepository
        .getLabelFlow("mobileapp_button_back_to_the_recipe")
        .stateInViewModelScopeWhileSubscribed(
            "",
        )

    /**
     * Must stay below the recipe and label flow declarations, because properties initialize in
     * order and the label flow is passed here as a constructor argument.
     */
    override val uiState: StateFlow<RecipePreparationUIState> = RecipePreparationStateFlow(
        flow = goBackToRecipeButtonTextFlow,
        model = this,
    ).stateInViewModelScopeWhileSubscribed(
        RecipePreparationUIState(),
    )

    /**
     * Tracks the preparation step the pager shows, 1-based like the close action, while the page
     * is visible.
     */
    fun handleEgift(pagerState: PagerState, isPageVisible: MutableState<Boolean>) {
        // For example, currentPage 0 is tracked as "1"; nothing is tracked while the page is
        // hidden.
        if (isPageVisible.value) {
            trackingHelper.trackState_StepPreparazioneRicetta((pagerState.currentPage + 1).toString())
        }
    }
}
