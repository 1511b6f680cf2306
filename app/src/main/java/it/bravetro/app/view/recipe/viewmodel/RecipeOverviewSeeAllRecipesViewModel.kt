/*
 * Builds the state of a screen that lists every recipe for one mode, which the caller sets through
 * init. Nothing is loaded and the top bar keeps its default title until init runs, because the
 * mode stays null until then. Last reads recipes from the recipe repository, while Popular and
 * Suggested read them from recommendations. The recipe list is merged with the favourite keys into
 * card states, and those are merged with the top bar into uiState. Cookbook actions go to the
 * cookbook helper inside launchCoroutineWithLoading, and a card click loads the recipe by URL and
 * emits a navigation event.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.commons.rx.toSingle
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RecommendationRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.EventsFlow
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.recipe.destination.RecipeSeeAllMode
import it.bravetro.app.view.recipe.dialog.CookBookChooserDialogFragment
import it.bravetro.app.view.recipe.helper.CookBooksViewModelHelper
import it.bravetro.app.view.recipe.helper.ICookBooksViewModelHelper
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView
import it.bravetro.app.view.recipe.state.RecipeOverviewSeeAllRecipesUIState
import it.bravetro.app.view.recipe.trackings.RecipeOverviewSeeAllSuggestedFragmentTrackingHelper

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

class RecipeOverviewSeeAllRecipesViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val cookBookHelper: CookBooksViewModelHelper,
    private val recipeRepository: RecipeRepository,
    private val recommendationRepository: RecommendationRepository
) : AComposeViewModel<RecipeOverviewSeeAllRecipesUIState, RecipeOverviewSeeAllRecipesViewModel.Event>(),
    ICookBooksViewModelHelper {

    //_______preparazione di parametri per layout_______
    private val _modeFlow = MutableStateFlow<RecipeSeeAllMode?>(value = null)

    /**
     * filterNotNull drops the starting null, so nothing downstream emits before init sets a mode.
     */
    private val modeFlow: Flow<RecipeSeeAllMode> =
        _modeFlow
            .asStateFlow()
            .filterNotNull()

    private val trackingHelper by lazy {
        RecipeOverviewSeeAllSuggestedFragmentTrackingHelper()
    }

    /**
     * Each new mode maps to a fresh list. runCatching turns any failure from the chosen source
     * into an empty list, so a failed load shows no recipes instead of raising the error.
     */
    private val recipesFlow = modeFlow
        .map { mode ->
            runCatching {
                when (mode) {
                    // Only the first value of the repository flow is taken, so later emissions are
                    // not followed while the mode stays the same.
                    RecipeSeeAllMode.Last -> recipeRepository.recipeByLastYearFlow.first()

                    // Popular and Suggested pass the same section argument and differ only in the
                    // list key.
                    RecipeSeeAllMode.Popular ->
                        recommendationRepository.getRecipeListObservable(
                            "POPULAR_RECIPES",
                            "SEZIONE_RICETTE"
                        ).toSingle().await()

                    RecipeSeeAllMode.Suggested ->
                        recommendationRepository.getRecipeListObservable(
                            "SUGGESTED_RECIPES",
                            "SEZIONE_RICETTE"
                        ).toSingle().await()
                }

            }.getOrDefault(defaultValue = emptyList())
        }
        .stateInViewModelScopeLazily(initialValue = emptyList())

    /**
     * The title is recomputed whenever the dictionary or the mode emits. Each mode picks its own
     * dictionary key.
     */
    private val topBarFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        modeFlow
    ) { dictionary, mode ->
        val key = when (mode) {
            RecipeSeeAllMode.Last -> "mobileapp_label_latest_recipes_loaded"
            RecipeSeeAllMode.Popular -> "mobileapp_label_popular_recipes"
            RecipeSeeAllMode.Suggested -> "mobileapp_label_suggested_recipes"
        }

        BravetroTopBarState(
            title = dictionary[key]
        )
    }
        .stateInViewModelScopeWhileSubscribed(initialValue = BravetroTopBarState())

    //preferiti
    private val favoriteRecipeKeysListFlow: StateFlow<List<String>> =
        recipeRepository.getCookBookRecipeKeyListObservable()
            .asFlow()
            .manageLoading()
            .manageErrorBottomSheet()
            .stateInViewModelScopeLazily(initialValue = emptyList())

    /**
     * Rebuilds every card whenever the recipe list or the favourite keys change. For example, with
     * favourites ["a","c"] and recipes a and b, a gets isFav true and b gets false.
     */
    private val recipesStatesFlow = combine(
        recipesFlow,
        favoriteRecipeKeysListFlow
    ) { list, favorites ->
        list.map { recipe ->
            val recipeKey = recipe.recipeKey
            // Missing title, image, level, quantity and time become empty strings. tag1 and tag2
            // are the first and second tags, null when absent or blank, so tags ["", "vegan"] give
            // tag1 null and tag2 "vegan".
            RecipeOverviewSeeAllRecipesUIState.OverviewRecipe(
                key = recipeKey,
                recipeUrl = recipe.recipeShareUrl,
                name = recipe.title.orEmpty(),
                image = recipe.cookBookImage.orEmpty(),
                isFav = favorites.contains(recipeKey),
                cookingDifficulty = recipe.level.orEmpty(),
                cookingQuantity = recipe.quantity.orEmpty(),
                cookingTime = recipe.time.orEmpty(),
                tag1 = recipe.tags?.firstOrNull()?.takeIf { it.isNotBlank() },
                tag2 = recipe.tags?.getOrNull(1)?.takeIf { it.isNotBlank() }
            )
        }
    }
        .stateInViewModelScopeWhileSubscribed(initialValue = emptyList())

    /**
     * The screen state exposed to the UI. It starts from an empty default until both the top bar
     * and the cards emit.
     */
    override val uiState =
        combine(
            topBarFlow,
            recipesStatesFlow
        ) { topBar, recipesStates ->
            RecipeOverviewSeeAllRecipesUIState(
                topBarState = topBar,
                recipes = recipesStates
            )
        }
            .stateInViewModelScopeWhileSubscribed(initialValue = RecipeOverviewSeeAllRecipesUIState())

    /**
     * Runs the helper's snackbar action inside a loading coroutine and returns its Job.
     */
    override fun onCookbookSnackbarActionJob(snackBarState: CookBooksViewModelHelper.SnackBarState): Job =
        launchCoroutineWithLoading { cookBookHelper.onSnackbarActionSuspend(snackBarState) }


    /**
     * Handles the two buttons of the cookbook chooser dialog on behalf of this screen.
     */
    override val multiChoiceFragmentListener =
        object : CookBookChooserDialogFragment.ICookBookChooserDialogListener {
            override fun onCreateNewCookBookButtonClick(currentCookBookSize: Int, recipe: Recipe) {
                cookBookHelper.navigateToRecipesCookBookAddOrRename(recipe)
            }

            // Adds the recipe to the cookbook picked in the dialog, with loading shown while the
            // helper works.
            override fun onAddRecipeToSelectedListButtonClick(
                selectedCookBook: RecipeCookBookAddRecipeModelView, recipe: Recipe
            ) {
                launchCoroutineWithLoading {
                    cookBookHelper.performRecipeFavouriteAddAfterMultiSelectionSuspend(
                        selectedCookBook,
                        recipe
                    )
                }
            }
        }

    /**
     * Cookbook events come straight from the helper, so the screen observes them next to its own
     * events.
     */
    override val cookbooksEventsFlow: EventsFlow<CookBooksViewModelHelper.Event> =
        cookBookHelper.eventsFlow

    override fun cookbookHeartClickedJob(key: String): Job =
        launchCoroutineWithLoading {

            // The key must match a recipe in the current list. If it does not, the non-null
            // assertion throws inside the launched coroutine.
            val recipe =
                recipesFlow
                    .first()
                    .firstOrNull { it.recipeKey == key }!!

            cookBookHelper.performRecipeFavouriteToggleSuspend(recipe)
        }

    override fun deleteRecipeJob(recipe: Recipe): Job =
        launchCoroutineWithLoading { cookBookHelper.deleteRecipeSuspend(recipe) }

    //_______inizio metodi di ricette_______
    /**
     * recupero ricetta dall'url
     */
    fun onRecipeCardClicked(recipeUrl: String?) =
        launchCoroutineWithLoading {
            // A null URL throws IllegalArgumentException with this message before any loading
            // happens.
            requireNotNull(recipeUrl) { "Missing url in clicked recipe" }

            // A null result ends the coroutine quietly, and no navigation event is sent.
            val recipe = recipeRepository.getRecipeByUrlSingle(recipeUrl).await()
                ?: return@launchCoroutineWithLoading

            propagateEvent(Event.NavigateToRecipeDetail(recipe))
        }

    /**
     * Setting the same mode again does not re-trigger loading, since a StateFlow ignores equal
     * values. The Suggested tracking call still runs on every init with that mode.
     */
    fun init(mode: RecipeSeeAllMode) {
        _modeFlow.value = mode

        if (mode == RecipeSeeAllMode.Suggested) {
            trackingHelper.trackState_VisualizzazioneRicetteSuggerite()
        }
    }

    /**
     * Funzione per ricevere l'azione della snackbar comune e inviare l'azione alla cookbooks helper
     */
    fun onSnackbarAction(snackBarState: BravetroSnackBarState) {
        // Only cookbook snackbar states are acted on; any other snackbar state is ignored.
        when (snackBarState) {
            is CookBooksViewModelHelper.SnackBarState -> onCookbookSnackbarActionJob(snackBarState)
        }
    }


    /**
     * Eventi propagati dal ViewModel
     */
    interface Event {
        /**
         * Carries the recipe already loaded by URL, so the detail screen receives the full object.
         */
        data class NavigateToRecipeDetail(val recipe: Recipe) : Event
    }
}
