/*
 * Backs the recipe detail screen. It reads the recipe and its group from the navigation route held
 * in SavedStateHandle, then builds one UI state by combining separate section flows: top bar,
 * header, ingredients, bottom section and FAB visibility. Those sections are derived from the
 * recipe, the dictionary texts, the cookbook key list and the related products. User actions are
 * methods that launch coroutines, record tracking calls and emit Event values for the screen.
 * Cookbook toggling, snackbar actions and dialog callbacks go through CookBooksViewModelHelper.
 * Property initializers run top to bottom, so each flow may only use flows declared above it.
 */
package it.bravetro.app.view.recipe.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.EcommerceRepository
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import it.bravetro.app.utils.EventsFlow
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper
import it.bravetro.app.view.ecommerce.common.IHeyBravetroViewModel
import it.bravetro.app.view.recipe.dialog.CookBookChooserDialogFragment
import it.bravetro.app.view.recipe.helper.CookBooksViewModelHelper
import it.bravetro.app.view.recipe.helper.ICookBooksViewModelHelper
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView
import it.bravetro.app.view.recipe.state.RecipeDetailUIState
import it.bravetro.app.view.recipe.trackings.RecipeDetailTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/*
 * EVENTS
 * - NavigateToWebView (payload UrlInfo)
 * - ShareRecipe (payload Recipe URL)
 * - StartPreparationActivity (payload Recipe)
 * - NavigateToRecipeDetail (payload Recipe and group)
 * */
@HiltViewModel
class RecipeDetailViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    private val savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    override val heyBravetroRedirectHelper: HeyBravetroViewModelHelper,
    val cookBookHelper: CookBooksViewModelHelper,
    private val ecommerceRepository: EcommerceRepository,
    val recipeRepository: RecipeRepository,
) : AComposeViewModel<RecipeDetailUIState, RecipeDetailViewModel.Event>(),
    IHeyBravetroViewModel, ICookBooksViewModelHelper {

    /**
     * Decodes the typed route from the saved state. The NavType map built from the route's
     * annotations is what lets its non-primitive fields be read back.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.RecipesGraph.Detail>(
        BravetroGraph.RecipesGraph.Detail::class.createNavTypeMapFromAnnotations()
    )

    val trackingHelper = RecipeDetailTrackingHelper()

    /**
     * Read once from the route arguments, so recipeFlow emits this single value and every section
     * derived from it is computed once per collection.
     */
    val recipe = args.recipe
    private val recipeFlow = flowOf(recipe)
    val recipeGroup = args.group

    /**
     * Runs once per ViewModel instance, so the preview state is tracked and the recipe is marked
     * as viewed once, not each time the screen recomposes.
     */
    init {
        launchCoroutine {
            val recipe: Recipe = recipeFlow.filterNotNull().first()
            val bundle = ProductDataTrackingBundle.fromRecipe(recipe, recipeGroup)
            trackingHelper.trackState_AnteprimaRicetta(bundle)
            recipeRepository.trackRecipeViewed(recipe)
        }
    }

    /**
     * Converts the repository's Rx observable to a flow and starts it from an empty list, so
     * combines that depend on it can emit before the repository answers.
     */
    private val cookBookRecipeKeyListFlow =
        recipeRepository.getCookBookRecipeKeyListObservable().asFlow().stateInViewModelScopeLazily(
            initialValue = listOf()
        )

    /**
     * Recomputed on every cookbook key list emission, so the top bar follows changes to which
     * recipes are saved.
     */
    private val topBarFlow =
        combine(
            recipeFlow,
            cookBookRecipeKeyListFlow
        ) { recipe, favourites -> TopBarStateFactory()(recipe, favourites) }.stateInViewModelScopeWhileSubscribed(
            initialValue = RecipeDetailUIState.getTopBarDefaultState(),
        )

    private val headerFlow =
        HeaderMappedFlow(
            recipeFlow
        ).stateInViewModelScopeWhileSubscribed(
            initialValue = RecipeDetailUIState.Header()
        )

    /**
     * Rebuilt whenever the dictionary wrapper emits, so the ingredient labels follow text updates.
     */
    private val ingredientsSectionFlow =
        remoteTextRepository.dictionaryWrapperFlow.combine(
            recipeFlow
        ) { wrapper, recipe -> IngredientsSectionTransform(wrapper, recipe) }.stateInViewModelScopeWhileSubscribed(
            initialValue = RecipeDetailUIState.IngredientsSection()
        )

    /**
     * The catch sits before the state conversion, so an upstream failure goes to
     * RelatedProductsErrorHandler instead of reaching collectors. The ViewModel itself is passed
     * to the mapped flow.
     */
    private val relatedProductsFlow =
        RelatedProductsMappedFlow(
            recipeFlow,
            this
        ).catch(
            RelatedProductsErrorHandler()
        ).stateInViewModelScopeLazily(
            initialValue = listOf()
        )

    /**
     * The bottom section depends on the recipe type. Saporie recipes get a fixed banner built from
     * dictionary texts. Other recipes combine the cookbook key list with related products.
     * flatMapLatest cancels the current inner flow when a new pair arrives and starts the next one.
     */
    private val bottomSectionFlow =
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            recipeFlow,
            ::Pair
        ).flatMapLatest { (dictionaryWrapper, recipe) ->
            if (recipe.isSaporie)
                // Single-value flow built from two dictionary keys; it never uses the cookbook
                // list or the related products.
                flowOf(
                    RecipeDetailUIState.BottomSection.GoToSaporieWebsiteSection(
                        label = dictionaryWrapper["mobileapp_label_recipes_banner_title"],
                        buttonState = ButtonState(dictionaryWrapper["mobileapp_button_go_on_the_saporie_site"])
                    )
                )
            else
                combine(
                    RelatedRecipesFlow(
                        cookBookRecipeKeyListFlow,
                        dictionaryWrapper,
                        recipe
                    ),
                    ProductsFlow(
                        relatedProductsFlow,
                        dictionaryWrapper
                    )
                ) { recipes, products -> RelatedSectionCombiner(recipes, products) }
        }
            .stateInViewModelScopeWhileSubscribed(
                initialValue = RecipeDetailUIState.BottomSection.Invalid
            )


    /**
     * Starts hidden and shows only once the mapped flow reports phases for the recipe.
     */
    private val isFabVisibleFlow =
        HasCookBookPhasesMappedFlow(
            recipeFlow
        ).stateInViewModelScopeWhileSubscribed(
            initialValue = false
        )

    /**
     * The five flows are passed positionally to the RecipeDetailUIState constructor, so their
     * order must match its parameters. An emission from any section produces a new full state.
     */
    override val uiState = combine(
        topBarFlow,
        headerFlow,
        ingredientsSectionFlow,
        bottomSectionFlow,
        isFabVisibleFlow,
        ::RecipeDetailUIState
    ).stateInViewModelScopeWhileSubscribed(
        initialValue = RecipeDetailUIState()
    )



    /**
     * Hands the action id and this ViewModel to TopBarActionCoroutine, wrapped in the loading
     * variant so the screen shows progress while it runs.
     */
    fun topBarActionJob(actionId: String) =
        launchCoroutineWithLoading(
            block = { TopBarActionCoroutine(actionId, this@RecipeDetailViewModel).execute() }
        )

    /**
     * The link is fetched before tracking, so the tap is recorded with the resolved URL, or an
     * empty string when it is null, and only then is the redirect performed.
     */
    fun redirectToHeyBravetroJob() = launchCoroutine {
        val linkData = ecommerceRepository.getEcommerceLinkSuspend()

        trackingHelper.tapSuCTAVaiSuSpesaOnline(linkData.url.orEmpty())

        heyBravetroRedirectHelper.redirectToEcommerceSuspend(linkData)
    }

    /**
     * Only records the detail-view tracking state; it emits no event.
     */
    fun scrollButtonClickedJob() = launchCoroutine {
        trackingHelper.trackState_DettaglioRicetta(
            ProductDataTrackingBundle.fromRecipe(
                recipe,
                recipeGroup
            )
        )
    }

    /**
     * Looks the key up among the current recipe's related recipes, loads the full recipe by its
     * cookbook URL and navigates with the group "Correlati". A missing entry, an empty URL or a
     * null load result throws at the !! operators, which ends the coroutine before any event is
     * sent.
     */
    fun relatedRecipeCardClickedJob(key: String) = launchCoroutineWithLoading {
        trackingHelper.trackAction_ItemRicettaDaDettaglio()

        val cookBookUrl = getRelatedRecipeSuspend(key)?.cookBookUrl.takeIf { !it.isNullOrEmpty() }!!

        val recipe = recipeRepository.getRecipeByUrlSingle(cookBookUrl).await()!!

        propagateEvent(
            Event.NavigateToRecipeDetail(
                recipe,
                "Correlati"
            )
        )
    }

    /**
     * Tracking differs for Saporie recipes and other recipes, but both paths then emit the same
     * preparation event.
     */
    fun fabClickedJob() = launchCoroutine {
        if (recipe.isSaporie) {
            trackingHelper.trackAction_PrepareRecipeSaporie(
                ProductDataTrackingBundle.fromRecipe(
                    recipe,
                    recipeGroup
                )
            )
        } else {
            val bundle = ProductDataTrackingBundle.fromRecipe(
                recipe,
                recipeGroup
            )
            trackingHelper.trackAction_ItemPreparaRicetta(bundle)
        }

        propagateEvent(
            Event.StartPreparationActivity(
                recipe
            )
        )
    }

    /**
     * Opens the recipe's own link in a web view without the navigation bar; recipe.link is
     * asserted non-null.
     */
    fun goToSaporieWebsiteButtonJob() = launchCoroutine {
        propagateEvent(
            Event.NavigateToWebView(
                UrlInfo(
                    url = recipe.link!!,
                    noNavBar = true
                )
            )
        )
    }

    /**
     * Only cookbook snackbar states are forwarded; every other state is ignored.
     */
    fun onSnackBarAction(action: BravetroSnackBarState) {
        when (action) {
            is CookBooksViewModelHelper.SnackBarState -> onCookbookSnackbarActionJob(action)
            else -> {}
        }
    }

    /*
     * region Cookbook management
     * */
    override val cookbooksEventsFlow: EventsFlow<CookBooksViewModelHelper.Event> = cookBookHelper.eventsFlow

    /**
     * Runs the helper's snackbar handling under the loading indicator.
     */
    override fun onCookbookSnackbarActionJob(snackBarState: CookBooksViewModelHelper.SnackBarState) =
        launchCoroutineWithLoading {
            cookBookHelper.onSnackbarActionSuspend(snackBarState)
        }

    /**
     * The heart belongs to a related recipe card, so the key is resolved with
     * getRelatedRecipeSuspend and the toggle is performed by the helper. Its result's actionTag
     * selects the tracking call. A null result or an unknown tag adds nothing beyond the initial
     * SceltaRicettario state.
     */
    override fun cookbookHeartClickedJob(key: String) = launchCoroutineWithLoading {
        trackingHelper.trackState_SceltaRicettario()

        val recipe = getRelatedRecipeSuspend(key)!!

        with(cookBookHelper.performRecipeFavouriteToggleSuspend(recipe)) {
            when (this?.actionTag) {

                "cookbook_selection_multiple" -> {
                    trackingHelper.trackAction_ItemSalvaRicettaMoltiRicettari(
                        ProductDataTrackingBundle.fromRecipe(
                            recipe,
                            "Correlati"
                        )
                    )
                    // In the multiple-cookbook case the chooser state is tracked a second time
                    // after the save action.
                    trackingHelper.trackState_SceltaRicettario()
                }

                "cookbook_selection_single" -> {
                    trackingHelper.trackAction_ItemSalvaRicettaUnRicettario(
                        ProductDataTrackingBundle.fromRecipe(
                            recipe,
                            "Correlati"
                        ),
                        nomeRicettario = this?.cookBookName ?: ""
                    )
                }

                "cookbook_selection_none" -> {
                    trackingHelper.trackAction_ItemSalvaRicettaNoRicettario(
                        ProductDataTrackingBundle.fromRecipe(
                            recipe,
                            "Correlati"
                        ),
                        nomeRicettario = this?.cookBookName ?: ""
                    )
                }
            }
        }
    }

    /**
     * Delegates removal to the helper under the loading indicator.
     */
    override fun deleteRecipeJob(recipe: Recipe) = launchCoroutineWithLoading {
        cookBookHelper.deleteRecipeSuspend(recipe)
    }
    /*
     * endregion
     * */

    override val multiChoiceFragmentListener =
        object : CookBookChooserDialogFragment.ICookBookChooserDialogListener {
            // Adding the recipe to the cookbook chosen in the dialog is done by
            // AddRecipeToSelectedListAction inside a loading coroutine.
            override fun onAddRecipeToSelectedListButtonClick(
                selectedCookBook: RecipeCookBookAddRecipeModelView,
                recipe: Recipe
            ) {
                launchCoroutineWithLoading(
                    { AddRecipeToSelectedListAction(this@RecipeDetailViewModel, recipe, selectedCookBook).run() }
                )
            }

            override fun onCreateNewCookBookButtonClick(currentCookBookSize: Int, recipe: Recipe) {
                // The navigation call runs right away. It does not wait for the coroutine that
                // NewCookBookButtonClickAction starts.
                launchCoroutine(
                    callback = { NewCookBookButtonClickAction(this@RecipeDetailViewModel, recipe).execute() }
                )
                cookBookHelper.navigateToRecipesCookBookAddOrRename(recipe)
            }
        }

    /**
     * Returns the first related recipe whose recipeKey matches, or null when the list is null or
     * no key matches.
     */
    private fun getRelatedRecipeSuspend(key: String) =
        recipe.relatedRecipes?.find { it.recipeKey == key }

    /**
     * One-shot navigation and action signals for the screen. They are data classes, so two events
     * with equal payloads compare equal.
     */
    sealed interface Event {
        data class NavigateToWebView(val urlInfo: UrlInfo) : Event

        data class ShareRecipe(val url: String) : Event

        data class StartPreparationActivity(val recipe: Recipe) : Event

        data class NavigateToRecipeDetail(val recipe: Recipe, val group: String) : Event
    }
}
