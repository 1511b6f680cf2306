/*
 * Loads the recipes of one chef, whose path, name and image come from the navigation route, and
 * handles cookbook (favourite) actions on them. The chef's recipes are fetched once and combined
 * with the stream of favourite recipe keys, so each mapped item carries its own favourite flag.
 * That list is then combined with the error placeholder and an error flag to build the screen
 * state. API errors from either source raise the flag instead of ending the flow. Cookbook actions
 * go to the cookbook helper inside loading coroutines, each with a tracking call, and tapping a
 * recipe fetches its detail before emitting a navigation event.
 */
package it.bravetro.app.view.recipe.viewmodel

import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import it.bravetro.app.utils.EventsFlow
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.recipe.dialog.CookBookChooserDialogFragment
import it.bravetro.app.view.recipe.helper.CookBooksViewModelHelper
import it.bravetro.app.view.recipe.helper.ICookBooksViewModelHelper
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView
import it.bravetro.app.view.recipe.state.RecipeChefSaporieDetailUIState
import it.bravetro.app.view.recipe.trackings.RecipeChefSaporieDetailFragmentTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

@HiltViewModel
class RecipeChefSaporieDetailViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    errorPlaceholderHelper: ErrorPlaceholderHelper,
    private val savedStateHandle: SavedStateHandle,
    private val cookBookHelper: CookBooksViewModelHelper,
    private val trackingHelper: RecipeChefSaporieDetailFragmentTrackingHelper,
    private val recipeRepository: RecipeRepository
) : AComposeViewModel<RecipeChefSaporieDetailUIState, RecipeChefSaporieDetailViewModel.Event>(),
    ICookBooksViewModelHelper {

    sealed interface Event {
        data class NavigateToRecipeDetail(val recipe: Recipe) : Event
    }

    /**
     * The route is read from the saved state, and its author path, name and image URL may each be
     * null; every use below checks for that.
     */
    private val route = savedStateHandle.toRoute<BravetroGraph.RecipesGraph.ChefSaporieDetail>()

    private val authorPath = route.authorPath

    private val chefName = route.name

    private val chefImage = route.imageUrl

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so the route
        // fields above are already set here; a null chef name is tracked as an empty string.
        trackingHelper.trackState_RicetteChefSaporie(chefName ?: "")
    }

    /**
     * Set to true only inside manageApiErrorWithPlaceholder; while true, uiState is Error whatever
     * the recipe list holds.
     */
    private val _isErrorStateFlow = MutableStateFlow(false)
    private val isErrorStateFlow = _isErrorStateFlow.asStateFlow()

    /**
     * The favourite keys come from an Rx observable turned into a flow and start as an empty list,
     * so every recipe shows as not favourite until the first keys arrive.
     */
    private val favoriteRecipeKeysListFlow =
        manageApiErrorWithPlaceholder(
            recipeRepository.getCookBookRecipeKeyListObservable().asFlow().manageLoading()
        ).stateInViewModelScopeLazily(emptyList())

    private val recipesFromAuthorPath = manageApiErrorWithPlaceholder(
            flow {
                // With no author path nothing is fetched, and uiState shows Error for this case
                // anyway.
                if (authorPath == null) {
                    emit(emptyList<Recipe>())
                } else {
                    // Both the call and its response may be null; either case yields an empty
                    // list, not an error.
                    val response = recipeRepository.getChefRecipeSaporie(authorPath)?.await()
                    emit(response?.recipes ?: emptyList())
                }
            }.manageLoading()
    ).stateInViewModelScopeLazily(emptyList())

    /**
     * Decodes Base64 text written without padding or line breaks, then reads the bytes as UTF-8.
     */
    private fun decodeBase64NoPadding(source: String): String {
        return Base64.decode(source, Base64.NO_PADDING or Base64.NO_WRAP).decodeToString()
    }

    /**
     * combine re-emits whenever either source changes, so a change in favourites re-maps the whole
     * list. Example: recipes a and b with favourite keys [a] give a marked favourite and b not.
     */
    private val chefRecipeListFlow = combine(
        recipesFromAuthorPath,
        favoriteRecipeKeysListFlow
    ) { recipes, favoriteKeys ->
        recipes.map {
            RecipeChefSaporieDetailUIState.ChefSaporieRecipe(
                it.recipeKey,
                it.title.orEmpty(),
                it.time.orEmpty(),
                it.level.orEmpty(),
                it.quantity.orEmpty(),
                it.tags?.firstOrNull().orEmpty(),
                it.cookBookImage.orEmpty(),
                favoriteKeys.contains(it.recipeKey),
                it.nodeName
            )
        }
    }.stateInViewModelScopeWhileSubscribed(emptyList())

    /**
     * combine waits until all three sources have emitted once, so the state stays Uninitialized
     * until then. After that, a missing author path or a raised error flag selects Error with the
     * current placeholder, and anything else selects Filled.
     */
    override val uiState = combine(
        errorPlaceholderHelper.placeholderFlow,
        chefRecipeListFlow,
        isErrorStateFlow
    ) { state, list, isError ->
        if (authorPath == null || isError) {
            RecipeChefSaporieDetailUIState.Error(state)
        } else {
            RecipeChefSaporieDetailUIState.Filled(
                chefName.orEmpty(),
                chefImage.orEmpty(),
                list
            )
        }
    }
        .stateInViewModelScopeWhileSubscribed(RecipeChefSaporieDetailUIState.Uninitialized)

    override val cookbooksEventsFlow: EventsFlow<CookBooksViewModelHelper.Event> =
        cookBookHelper.eventsFlow

    override val multiChoiceFragmentListener =
        object : CookBookChooserDialogFragment.ICookBookChooserDialogListener {
            // Tracks the choice of an existing cookbook, then adds the recipe to it inside the
            // loading coroutine.
            override fun onAddRecipeToSelectedListButtonClick(
                selectedCookBook: RecipeCookBookAddRecipeModelView,
                recipe: Recipe
            ) {
                launchCoroutineWithLoading {
                    trackingHelper.trackAction_CTAAggiungiARicettarioEsistente(
                        ProductDataTrackingBundle.fromRecipe(recipe, "Saporie"),
                        selectedCookBook.name
                    )
                    cookBookHelper.performRecipeFavouriteAddAfterMultiSelectionSuspend(selectedCookBook, recipe)
                }
            }

            override fun onCreateNewCookBookButtonClick(
                currentCookBookSize: Int,
                recipe: Recipe
            ) {
                // Tracks with an empty cookbook name, then navigates straight to the create or
                // rename screen without a coroutine.
                trackingHelper.trackAction_CTACreaARicettarioEsistente(
                    ProductDataTrackingBundle.fromRecipe(recipe, "Saporie"),
                    ""
                )
                cookBookHelper.navigateToRecipesCookBookAddOrRename(recipe)
            }
        }

    override fun onCookbookSnackbarActionJob(snackBarState: CookBooksViewModelHelper.SnackBarState) =
        launchCoroutineWithLoading {
            cookBookHelper.onSnackbarActionSuspend(snackBarState)
        }

    /**
     * The key must match a recipe in the currently loaded list; otherwise the non-null assertion
     * throws inside the coroutine.
     */
    override fun cookbookHeartClickedJob(key: String) = launchCoroutineWithLoading {
        val recipe = recipesFromAuthorPath.first().find {
            it.recipeKey == key
        }!!
        // The action tag of the toggle result picks the tracking event; a null result or an
        // unknown tag tracks nothing.
        cookBookHelper.performRecipeFavouriteToggleSuspend(recipe)?.actionTag.let {
            when (it) {
                "cookbook_selection_single" -> {
                    trackingHelper.trackActionSalvaRicettaPreferitiDaChefSaporieUnRicettario(
                        ProductDataTrackingBundle.fromRecipe(recipe, "Saporie"),
                        ""
                    )
                }

                "cookbook_selection_multiple" -> {
                    trackingHelper.trackActionSalvaRicettaPreferitiDaChefSaporieMoltiRicettari(
                        ProductDataTrackingBundle.fromRecipe(recipe, "Saporie")
                    )
                    // With several cookbooks the chooser also opens, so its screen state is
                    // tracked as well.
                    trackingHelper.trackState_SceltaRicettario()
                }

                "cookbook_selection_none" -> {
                    trackingHelper.trackActionSalvaRicettaPreferitiDaChefSaporieNoRicettario(
                        ProductDataTrackingBundle.fromRecipe(recipe, "Saporie"),
                        ""
                    )
                }

                else -> Unit

            }
        }
    }

    override fun deleteRecipeJob(recipe: Recipe) = launchCoroutineWithLoading {
        cookBookHelper.deleteRecipeSuspend(recipe)
    }

    // API errors switch the screen to its error state; any other error is rethrown
    private fun <T> manageApiErrorWithPlaceholder(source: Flow<T>) =
        source.catch { error ->
            if (error is ApiErrorException) {
                _isErrorStateFlow.value = true
            } else throw error
        }

    fun onSnackbarAction(
        snackBarState: BravetroSnackBarState
    ) {
        // Only cookbook snackbar states are handled here; any other state is ignored.
        if (snackBarState is CookBooksViewModelHelper.SnackBarState) {
            onCookbookSnackbarActionJob(snackBarState)
        }
    }

    fun onRecipeDetailClicked(nodeName: String?) = launchCoroutineWithLoading {
        // A recipe without a node name cannot be fetched, so this fails the launched coroutine
        // before any request.
        if (nodeName == null) {
            throw IllegalArgumentException("Missing nodeName in clicked recipe")
        }

        // Both the call and its response may be null, which leads to no tracking and no
        // navigation.
        val response = recipeRepository.getRecipeDetailSaporie(nodeName)?.await()

        // Tracking and navigation happen only when the response carries a non-empty recipes list;
        // only its first entry is used.
        val recipe = response?.recipes?.firstOrNull()

        if (recipe != null) {
            trackingHelper.trackActionVisualizzaRicettaPreferitiDaChefSaporie(
                ProductDataTrackingBundle.fromRecipe(recipe, "Saporie")
            )

            // The event carries the freshly fetched recipe, not the list item that was clicked.
            propagateEvent(
                Event.NavigateToRecipeDetail(
                    recipe = recipe
                )
            )
        }
    }
}
