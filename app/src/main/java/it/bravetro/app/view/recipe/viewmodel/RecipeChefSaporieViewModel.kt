package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.recipe.state.ChefCircleUIState
import it.bravetro.app.view.recipe.state.RecipeChefSaporieUIState
import it.bravetro.app.view.recipe.trackings.RecipeChefSaporieTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * ViewModel for the recipe chef saporie view.
 * @param recipeRepository repository for recipe data.
 * @param remoteConfig service for remote config.
 */
class RecipeChefSaporieViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    errorPlaceholderHelper: ErrorPlaceholderHelper,
    val trackingHelper: RecipeChefSaporieTrackingHelper,
    private val recipeRepository: RecipeRepository
) : AComposeViewModel<RecipeChefSaporieUIState, Unit>() {

    /**
     * The top bar uses a default BravetroTopBarState until the remote label arrives.
     */
    private val topBarStateFlow: StateFlow<BravetroTopBarState> = remoteTextRepository
        .getLabelFlow("mobileapp_label_chef_saporie")
        .map { BravetroTopBarState(title = it) }
        .stateInViewModelScopeWhileSubscribed(BravetroTopBarState())

    /**
     * A missing name or image becomes an empty string, so the UI gets no nulls for those fields;
     * authorPath is passed through unchanged.
     */
    private val chefsFlow: StateFlow<List<ChefCircleUIState>?> =
        recipeRepository.chefSaporieFlow
            .map { chefs ->
                chefs.map { chef ->
                    ChefCircleUIState(
                        name = chef.fullName ?: "",
                        imageUrl = chef.chefImage ?: "",
                        authorPath = chef.authorPath
                    )
                }
            }
            .manageLoading()
            .stateInViewModelScopeLazily(null)

    /**
     * combine emits only after all three flows have produced a value, so the state stays
     * Uninitialized until the placeholder flow emits at least once, and while the chefs load. A
     * failed load gives no chefs, which shows the error placeholder.
     */
    override val uiState: StateFlow<RecipeChefSaporieUIState> = combine(
        chefsFlow,
        topBarStateFlow,
        errorPlaceholderHelper.placeholderFlow
    ) { chefs, topBar, placeholder ->
        if (chefs == null) {
            RecipeChefSaporieUIState.Uninitialized
        } else if (chefs.isEmpty()) {
            RecipeChefSaporieUIState.Error(topBar, placeholder)
        } else {
            RecipeChefSaporieUIState.Filled(topBar, chefs)
        }
    }.stateInViewModelScopeWhileSubscribed(RecipeChefSaporieUIState.Uninitialized)
}
