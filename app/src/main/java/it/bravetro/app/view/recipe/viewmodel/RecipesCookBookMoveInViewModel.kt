package it.bravetro.app.view.recipe.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.recipe.state.RecipesCookBookMoveInUIState
import it.bravetro.app.view.recipe.state.RecipesCookBookMoveInUIState.MoveInCookBook
import it.bravetro.app.view.recipe.trackings.RecipeCookBookManageMoveInFragmentTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/**
 * Moves recipes from one cookbook into another. Digital cookbooks can only receive recipes
 * from digital cookbooks and standard cookbooks only from standard ones, which is ensured by
 * comparing the flags.
 *
 * Example: CookBooks A and B are digital, C and D are not. From A only B can be selected as a
 * destination for move, while from C only D can be selected.
 *
 * @property cookBookId id of the source cookbook, taken from the route
 * @property selectedRecipes keys of the recipes to move
 */
@HiltViewModel
class RecipesCookBookMoveInViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val recipeRepository: RecipeRepository,
) : AComposeViewModel<RecipesCookBookMoveInUIState, RecipesCookBookMoveInViewModel.Event>() {

    sealed interface Event {
        /**
         * Pops back to the cookbook detail, passing on the outcome of the move.
         *
         * @property result transfer channel between screens
         */
        data class PopUpToCookBookDetail(val result: RecipesCookBookManageResult) : Event
    }

    private val args: BravetroGraph.RecipesGraph.CookBookGraph.MoveIn = savedStateHandle.toRoute()
    private val cookBookId = args.cookBookId
    private val selectedRecipes = args.selectedRecipesKeys

    private val trackingHelper = RecipeCookBookManageMoveInFragmentTrackingHelper()

    init {
        trackingHelper.trackState_SpostaRicette()
    }

    private val topBarFlow = remoteTextRepository
        .getLabelFlow("mobileapp_label_move_into")
        .map(::BravetroTopBarState)

    /**
     * On duplicate ids, the digital entry replaces the standard one, because the right-hand map
     * wins in "+". Cookbooks with a null id all share the "" key, so only one of them survives.
     */
    private val cookBooksFlow = combine(
        recipeRepository.getCookBookWithDetailListObservable().asFlow(),
        recipeRepository.getCookBookDigitalWithDetailListObservable().asFlow(),
    ) { standardCookBooks, digitalCookBooks ->
        standardCookBooks.associateBy { it.cookBook.id.orEmpty() } +
                digitalCookBooks.associateBy { it.cookBook.id.orEmpty() }
    }.stateInViewModelScopeWhileSubscribed(emptyMap())

    /**
     * Tracks the selected destination cookbook. On confirm, this value is read together
     * with [cookBooksFlow] and the selected recipes are moved into it.
     */
    private val _selectedCookBookFlow = MutableStateFlow<String?>(null)
    private val selectedCookBookFlow = _selectedCookBookFlow.asStateFlow()

    private val availableCookBooksFlow = cookBooksFlow
        .combine(selectedCookBookFlow) { cookBooks, selectedCookBook ->
            val isDigital = cookBooks[cookBookId]?.cookBook?.isDigital

            // the source cookbook cannot be a destination.
            // We also prohibit mixing digital with standard cookbooks, so they're separated
            // with [isDigital] flag.
            cookBooks
                .filter { (key, value) -> key != cookBookId && value.cookBook.isDigital == isDigital }
                .map { (_, cookbook) ->
                    cookbook.cookBook.id?.let { id ->
                        cookbook.cookBook.name?.let { name ->
                            MoveInCookBook(id, name, id == selectedCookBook)
                        }
                    }
                }
                .filterNotNull()
        }
        .stateInViewModelScopeWhileSubscribed(emptyList())

    private val bottomButtonFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        selectedCookBookFlow,
    ) { dictionaryWrapper, selectedCookBook ->
        ButtonState(
            label = dictionaryWrapper
                .get("mobileapp_button_merge_list_confirm"),
            isEnabled = selectedCookBook != null,
        )
    }.stateInViewModelScopeWhileSubscribed(ButtonState("", false))

    override val uiState = combine(
        topBarFlow,
        availableCookBooksFlow,
        bottomButtonFlow,
        ::RecipesCookBookMoveInUIState,
    ).stateInViewModelScopeWhileSubscribed(RecipesCookBookMoveInUIState())

    fun selectCookBook(id: String) {
        trackingHelper.trackAction_BoxSelezionaRicetta()
        // Only one destination is kept; a new selection replaces the previous one.
        _selectedCookBookFlow.value = id
    }

    /**
     * Moves the selected recipes from the source cookbook into the selected one, then pops
     * back to the cookbook detail with the result.
     */
    fun confirmButtonJob() = launchCoroutineWithLoading {
        trackingHelper.trackAction_CTAConfermaSpostaRicette()
        // Without a destination nothing happens; the confirm button is already disabled in that
        // case.
        val selectedCookId = selectedCookBookFlow.first() ?: return@launchCoroutineWithLoading
        // If the source cookbook is not yet in the current map value, for example while it still
        // holds the initial emptyMap(), nothing is moved.
        val sourceCookBook = cookBooksFlow
            .first()[cookBookId]
            ?: return@launchCoroutineWithLoading
        // Selected keys that are not in the source's recipe list are dropped. An empty result
        // still goes through both repository calls.
        val recipes = sourceCookBook.recipeList.filter { it.recipeKey in selectedRecipes }

        // Digital recipes are posted to the destination before they are deleted from the source,
        // while standard ones are deleted first and then posted. flatMap starts the second call
        // only after the first succeeds. If either call fails, await throws and no event is sent.
        if (sourceCookBook.cookBook.isDigital) {
            recipeRepository
                .performDoCookBookDigitalRecipeListPost(recipes, selectedCookId)
                .flatMap {
                    recipeRepository.performDoCookBookDigitalRecipeDelete(*recipes.toTypedArray())
                }
                .await()
        } else {
            recipeRepository.performDoCookBookRecipeDelete(*recipes.toTypedArray())
                .flatMap {
                    recipeRepository.performDoCookBookRecipeListPost(recipes, selectedCookId)
                }
                .await()
        }

        // The result carries the destination id, not the source one.
        propagateEvent(Event.PopUpToCookBookDetail(RecipesCookBookManageResult.Moved(selectedCookId)))
    }
}
