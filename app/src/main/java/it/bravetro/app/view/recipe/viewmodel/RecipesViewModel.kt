/*
 * Drives the recipes screen by combining repository streams and remote labels into per-section
 * states, then into overview, categories and cookbooks tab states, and finally into the single
 * uiState shown by the UI. User actions come in through the public Job methods. Each one launches
 * a coroutine, reads the current lists from those same flows, and answers with an Event sent
 * through propagateEvent or with a bottom sheet. Deleting a cookbook happens in two parts: a
 * deletion running in the application scope, kept in deleteCookbookJob, and an immediate hide. The
 * snackbar can undo the hide by cancelling that job and restoring visibility. At start-up the view
 * model also syncs cookbooks and, when a recipe URL can be built, opens that recipe.
 */
package it.bravetro.app.view.recipe.viewmodel

import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.model.remote.data.ChefSaporieGetResponse
import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.repository.CookBookWithDetailBundle
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RecommendationRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.EventsFlow
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.dialog.ActionListBottomSheetDialog.BottomSheetAction
import it.bravetro.app.view.recipe.dialog.CookBookChooserDialogFragment
import it.bravetro.app.view.recipe.helper.CookBooksViewModelHelper
import it.bravetro.app.view.recipe.helper.ICookBooksViewModelHelper
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView
import it.bravetro.app.view.recipe.state.ChefCircleUIState
import it.bravetro.app.view.recipe.state.CookbookDeletedSnackbarState
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.recipe.state.RecipesUIState.OverviewTab.OverviewRecipeCardUIState
import it.bravetro.app.view.recipe.trackings.RecipesFragmentTrackingHelper
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/**
 * Gets its state type RecipesUIState and its one-off Event type from AComposeViewModel, and
 * fulfils ICookBooksViewModelHelper mostly by delegating to the injected CookBooksViewModelHelper.
 */
@HiltViewModel
class RecipesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    errorPlaceholderHelper: ErrorPlaceholderHelper,
    val cookBookHelper: CookBooksViewModelHelper,
    @ApplicationScope private val applicationScope: CoroutineScope,
    val recipeRepository: RecipeRepository,
    private val recommendationRepository: RecommendationRepository,

) : AComposeViewModel<RecipesUIState, RecipesViewModel.Event>(),
    ICookBooksViewModelHelper {

    /**
     * Codes 100 to 102 tag the three entries of the cookbook menu so the screen can tell which one
     * was picked. REQ_CODE_DELETE_COOKBOOK and BUNDLE_KEY_DELETE_COOKBOOK identify the delete
     * confirmation sheet and the bundle entry that carries the cookbook back.
     */
    companion object {
        const val RENAME_COOKBOOK = 100
        const val DUPLICATE_COOKBOOK = 101
        const val DELETE_COOKBOOK = 102
        const val REQ_CODE_DELETE_COOKBOOK = 1
        const val BUNDLE_KEY_DELETE_COOKBOOK = "bundle_key_delete_cookbook_id"
        const val TOP_BAR_ACTION_SEARCH = "top_bar_action_search"
    }

    /**
     * Holds the most recent background deletion started by startCookbookDeleteJob, so that
     * undoDeleteCookBookJob can cancel it. Each new delete overwrites the reference.
     */
    private var deleteCookbookJob: Job? = null

    /**
     * Typed arguments of the recipes graph start route. The url is used directly when present, and
     * otherwise the init block rebuilds a URL from saved path segments.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.RecipesGraph.Start>()
    val trackingHelper = RecipesFragmentTrackingHelper()

    private val recipeUrlFromDeepLink = args.url

    init {
        // Runs as a coroutine separate from the recipe lookup below, so the sync and the lookup do
        // not wait for each other.
        launchCoroutine {
            recipeRepository.synchronizeCookBooksSuspend()
        }
        launchCoroutineWithLoading {

            // Without a deep link URL, the recipe URL is rebuilt from the path segments saved under "0".."4"
            val recipeUrl =
                recipeUrlFromDeepLink
                    ?: StringBuilder("https://www.bravetro.it/ricette")
                        .apply {
                            for (i in 0..4) {
                                savedStateHandle.get<String>(i.toString())?.let { slugName ->
                                    append("/$slugName")
                                } ?: run {
                                    // Without a first segment there is no recipe path, so the
                                    // whole loading coroutine ends here and no request is made.
                                    if (i == 0) return@launchCoroutineWithLoading
                                }
                            }
                        }.toString()
            // runCatching swallows both a failed request and a null result, which !! turns into an
            // exception. In either case no OpenRecipe event is sent.
            runCatching {
                recipeRepository.getRecipeByUrlSingle(recipeUrl).await()!!
            }.onSuccess { recipe ->
                propagateEvent(Event.OpenRecipe(recipe))
            }
        }
    }

    /**
     * Adding a recipe to the chosen cookbook runs the helper's add inside a loading coroutine.
     * Creating a new cookbook navigates to the add-or-rename screen, carrying the recipe so it can
     * be added afterwards.
     */
    override val multiChoiceFragmentListener =
        object : CookBookChooserDialogFragment.ICookBookChooserDialogListener {
            override fun onAddRecipeToSelectedListButtonClick(
                selectedCookBook: RecipeCookBookAddRecipeModelView,
                recipe: Recipe
            ) {
                launchCoroutineWithLoading {
                    cookBookHelper.performRecipeFavouriteAddAfterMultiSelectionSuspend(selectedCookBook, recipe)
                }
            }

            override fun onCreateNewCookBookButtonClick(currentCookBookSize: Int, recipe: Recipe) {
                cookBookHelper.navigateToRecipesCookBookAddOrRename(recipe)
            }
        }

    /**
     * Maps a remote label to the top bar title, starting from a default BravetroTopBarState until
     * the label arrives.
     */
    private val topBarFlow = remoteTextRepository.getLabelFlow(
        key = "mobileapp_label_screen_cookbook_title"
    ).toCustomNavBarTitleFlow().stateInViewModelScopeWhileSubscribed(
        BravetroTopBarState()
    )

    /**
     * Converts the chef Saporie data into the chef circle list consumed by chefSectionFlow,
     * starting from an empty list.
     */
    private val chefSaporieFlow = recipeRepository.chefSaporieFlow
        .mapToChefCircleList()
        .stateInViewModelScopeWhileSubscribed(listOf())

    /**
     * Recipe keys from the cookbook repository, bridged from RxJava with asFlow. The latest,
     * popular and suggested sections all combine with it, so a change to these keys rebuilds each
     * of them.
     */
    private val favoriteRecipeKeysFlow =
        recipeRepository.getCookBookRecipeKeyListObservable().asFlow().stateInViewModelScopeLazily(
            listOf()
        )


    /**
     * Public and held as a state flow, so recipeClickedJob and recipeHeartClickedJob can read its
     * current value without suspending.
     */
    val lastRecipesViewedListFlow =
        recipeRepository.getLastRecipeViewedListObservable().asFlow().stateInViewModelScopeLazily(
            listOf()
        )

    /**
     * The package qualifier calls the top-level function that shares this property's name. The
     * result is then passed through the base class loading and error bottom sheet handling before
     * being held with an empty list as its start value.
     */
    private val lastSeenRecipesFlow = favoriteRecipeKeysFlow
        .combine(lastRecipesViewedListFlow) { favoriteRecipeKeys, lastViewedRecipeList ->
            it.bravetro.app.view.recipe.viewmodel.lastSeenRecipesFlow(favoriteRecipeKeys, lastViewedRecipeList)
        }
        .manageLoading()
        .manageErrorBottomSheet()
        .stateInViewModelScopeLazily(listOf())

    private val goBackWhereYouLeftSectionFlow =
        remoteTextRepository.dictionaryWrapperFlow.combine(lastSeenRecipesFlow) { dictionary, lastSeenRecipes ->
            it.bravetro.app.view.recipe.viewmodel.goBackWhereYouLeftSectionFlow(dictionary, lastSeenRecipes)
        }

    private val chefSectionFlow =
        remoteTextRepository.dictionaryWrapperFlow.combine(chefSaporieFlow) { dictionary, chefSaporie ->
            it.bravetro.app.view.recipe.viewmodel.chefSectionFlow(dictionary, chefSaporie)
        }


    /**
     * Not turned into a state flow, so the click handlers must suspend on first() to read it
     * instead of reading a value.
     */
    val latestUploadedRecipesFlow =
        recipeRepository.recipeByLastYearFlow


    /**
     * Pairs the newest recipes with the favourite keys so latestTwoRecipeCards can build cards
     * that know whether each recipe is saved.
     */
    private val latestTwoRecipeFlow =
        latestUploadedRecipesFlow.combine(flow = favoriteRecipeKeysFlow) { recipes, favoriteRecipeKeys ->
            latestTwoRecipeCards(recipes, favoriteRecipeKeys)
        }

    private val latestRecipesUploadedSectionFlow =
        remoteTextRepository.dictionaryWrapperFlow.combine(latestTwoRecipeFlow) { dictionary, recipeList ->
            latestRecipesUploadedSection(dictionary, recipeList)
        }.stateInViewModelScopeLazily(null)


    /**
     * Depends only on the label dictionary. Until the dictionary arrives, it shows a default
     * AdviseMeSection.
     */
    private val adviseMeSectionFlow =
        remoteTextRepository.dictionaryWrapperFlow.mapToAdviseMeSection().stateInViewModelScopeWhileSubscribed(
            initialValue = RecipesUIState.OverviewTab.AdviseMeSection()
        )

    /**
     * The two string arguments select which recommendation list the repository returns and for
     * which section. The suggested list below uses the same section with a different list
     * identifier.
     */
    val popularRecipesFlow =
        recommendationRepository.getRecipeListObservable(
            "POPULAR_RECIPES",
            "SEZIONE_RICETTE"
        ).asFlow().stateInViewModelScopeLazily(listOf())

    private val popularRecipesSectionFlow =
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            favoriteRecipeKeysFlow,
            popularRecipesFlow
        ) { dictionary, favoriteRecipeKeys, recipeList ->
                popularRecipesSection(dictionary, favoriteRecipeKeys, recipeList)
            }.stateInViewModelScopeLazily(null)

    val suggestedRecipesFlow =
        recommendationRepository.getRecipeListObservable(
            "SUGGESTED_RECIPES",
            "SEZIONE_RICETTE"
        ).asFlow().stateInViewModelScopeWhileSubscribed(listOf())

    private val suggestedRecipesSectionFlow =
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            favoriteRecipeKeysFlow,
            suggestedRecipesFlow
        ) { dictionary, favoriteRecipeKeys, recipeList ->
                suggestedRecipesSection(dictionary, favoriteRecipeKeys, recipeList)
            }.stateInViewModelScopeLazily(null)
    private val categoriesFlow =
        recipeRepository.categoriesFlow

    /**
     * findMostViewedCategories narrows the full category list before it is paired with the labels
     * for the most clicked categories section.
     */
    private val mostClickedCategoriesSection =
        remoteTextRepository.dictionaryWrapperFlow.combine(
            categoriesFlow.findMostViewedCategories()
        ) { dictionary, categories ->
            mostClickedCategoriesSectionOf(dictionary, categories)
        }.stateInViewModelScopeLazily(null)

    /**
     * kotlinx.coroutines offers typed combine only for up to five flows. This eight-flow call
     * resolves to the imported it.bravetro.app.utils.combine. The argument order must match the
     * lambda parameters and the OverviewTab constructor.
     */
    private val overviewTabFlow =
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            suggestedRecipesSectionFlow,
            mostClickedCategoriesSection,
            popularRecipesSectionFlow,
            adviseMeSectionFlow,
            latestRecipesUploadedSectionFlow,
            goBackWhereYouLeftSectionFlow,
            chefSectionFlow
        ) { dictionary, suggestedRecipesSection, mostClickedCategoriesSection, popularRecipesSection,
            adviseMeSection, latestRecipesUploadedSection, goBackWhereYouLeftSection, chefSaporieSection ->
            overviewTab(
                dictionary,
                suggestedRecipesSection,
                mostClickedCategoriesSection,
                popularRecipesSection,
                adviseMeSection,
                latestRecipesUploadedSection,
                goBackWhereYouLeftSection,
                chefSaporieSection
            )
        }
        .stateInViewModelScopeWhileSubscribed(
            RecipesUIState.OverviewTab()
        )

    /**
     * The package qualifier calls the top-level function named like this property, which also
     * receives the current error placeholder so the tab can show it.
     */
    private val categoriesTabFlow =
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            categoriesFlow,
            errorPlaceholderHelper.placeholderFlow
        ) { dictionary, categories, errorPlaceholder ->
            it.bravetro.app.view.recipe.viewmodel.categoriesTabFlow(dictionary, categories, errorPlaceholder)
        }.stateInViewModelScopeWhileSubscribed(
            RecipesUIState.CategoriesTab(),
        )

    /**
     * Both cookbook sources are converted to RecipeCookBookAddRecipeModelView. That lets the tabs,
     * the click handlers and cookbook lookup by id share one item type.
     */
    private val favoriteCookbooksFlow =
        recipeRepository.getCookBookWithDetailListObservable().asFlow()
            .toRecipeCookbookAddRecipeModelView()
            .stateInViewModelScopeLazily(listOf())

    private val digitalCookbooksFlow =
        recipeRepository.getCookBookDigitalWithDetailListObservable().asFlow()
            .toRecipeCookbookAddRecipeModelView()
            .stateInViewModelScopeLazily(listOf())

    /**
     * A HashSet, so an entry that appears in both sources and is equal under the model view's
     * equals is kept once, and insertion order is lost. getCookbooksSuspend searches this union,
     * so ids from either source resolve.
     */
    private val cookbooksFlow =
        favoriteCookbooksFlow.combine(digitalCookbooksFlow) { favoriteCookbooks, digitalCookbooks ->
            hashSetOf<RecipeCookBookAddRecipeModelView>().apply {
                addAll(digitalCookbooks)
                addAll(favoriteCookbooks)
            }
        }

    /**
     * The favourites tab is built only from favoriteCookbooksFlow with its own empty image.
     * yourCookbooksTabFlow does the same for the digital cookbooks.
     */
    private val favoriteCookbooksTabFlow =
        remoteTextRepository.dictionaryWrapperFlow.combine(favoriteCookbooksFlow) { dictionary, cookbooks ->
            RecipesUIState.CookbooksTab.FavoriteTab(
                label = dictionary.get("mobileapp_label_favorite"),
                content = getCookbookContent(dictionary, cookbooks, R.drawable.icona_non_ci_sono_ricettari_tab_preferite)
            )
        }.stateInViewModelScopeWhileSubscribed(RecipesUIState.CookbooksTab.FavoriteTab())

    private val yourCookbooksTabFlow =
        remoteTextRepository.dictionaryWrapperFlow.combine(digitalCookbooksFlow) { dictionary, cookbooks ->
            RecipesUIState.CookbooksTab.YourTab(
                label = dictionary.get("mobileapp_label_added_by_you"),
                content = getCookbookContent(
                    dictionary,
                    cookbooks,
                    R.drawable.icone_crea_ricettario
                )
            )
        }.stateInViewModelScopeWhileSubscribed(RecipesUIState.CookbooksTab.YourTab())

    /**
     * The fourth argument is the package-level cookbooksTabFlow. It serves as the transform that
     * joins the title label and the two sub-tabs.
     */
    private val cookbooksTabFlow =
        combine(
            remoteTextRepository.getLabelFlow("mobileapp_label_cookbook"),
            favoriteCookbooksTabFlow,
            yourCookbooksTabFlow,
            it.bravetro.app.view.recipe.viewmodel.cookbooksTabFlow
        )
            .stateInViewModelScopeWhileSubscribed(RecipesUIState.CookbooksTab())

    /**
     * Each input flow already has its own initial value, so this combine can emit as soon as it is
     * collected, without waiting for any network data.
     */
    override val uiState = combine(
        topBarFlow,
        overviewTabFlow,
        categoriesTabFlow,
        cookbooksTabFlow
    ) { topBar, overviewTab, categoriesTab, cookbooksTab ->
        RecipesUIState(topBar, overviewTab, categoriesTab, cookbooksTab)
    }
        .stateInViewModelScopeWhileSubscribed(RecipesUIState())

    /**
     * The repository flush is launched before the base class cleanup runs.
     */
    override fun onCleared() {
        launchCoroutine { recipeRepository.flush() }
        super.onCleared()
    }

    /**
     * Guests are sent to login instead of the create screen. isDigital passes through unchanged to
     * AddNewCookbook.
     */
    fun addNewCookbookJob(isDigital: Boolean) = launchCoroutine {
        val userIsGuest = userRepository.isUserGuestSuspend()
        val event: Event = if (userIsGuest) {
            Event.NavigateToLogin
        } else {
            Event.AddNewCookbook(isDigital = isDigital)
        }
        propagateEvent(event)
    }

    fun onCategoryClickedJob(id: String, fromOverviewTab: Boolean) =
        launchCoroutine {
            // first() waits for the first category list. The !! throws if no category has this id,
            // and the missing event is then never sent. A null label is tracked as an empty
            // string.
            val category = categoriesFlow.first().find { it.categoryId == id }!!
            val categoryName = category.label ?: ""
            if (fromOverviewTab) {
                trackingHelper.trackAction_ItemSingolaCategoriaRicetta(categoryName)
            } else {
                trackingHelper.trackAction_ItemSingolaCategoriaRicettaCategory(categoryName)
            }
            propagateEvent(Event.OpenCategoryDetail(
                categoryId = id,
                fromOverviewTab = fromOverviewTab
            ))
        }

    fun onClickRecipeCookBookItemJob(id: String) = launchCoroutine {
        // Looks the id up in the union of favourite and digital cookbooks. The !! throws when the
        // id is in neither. A null recipe list becomes an empty list in the bundle.
        val selectedCookbook = getCookbookSuspend(id)!!
        val recipes = selectedCookbook.recipeListCookBook ?: listOf()
        val selectedCookBookWithDetailBundle = CookBookWithDetailBundle(
            selectedCookbook.cookBook,
            recipes,
            selectedCookbook.isVisible
        )
        trackingHelper.trackAction_ItemSingoloRicettario(selectedCookbook.name)
        cookBookHelper.navigateToRecipesCookBookDetail(selectedCookBookWithDetailBundle)
    }

    fun onClickRecipeCookbookMenuItemJob(id: String) = launchCoroutine {
        val cookbook = getCookbookSuspend(id = id)!!
        trackingHelper.trackAction_ItemMoreSingoloRicettario(cookbook.name)
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()

        // The codes attached to each action are the companion constants, which is how the picked
        // option is recognised later. The labels come from the dictionary fetched just above.
        val actionList = listOf(
            BottomSheetAction(
                label = dictionary.get("mobileapp_label_rename_cookbook"),
                leftIcon = R.drawable.ic_edit_grey,
                code = RENAME_COOKBOOK
            ),
            BottomSheetAction(
                label = dictionary.get("mobileapp_label_duplicate_cookbook"),
                leftIcon = R.drawable.ic_copy_grey,
                code = DUPLICATE_COOKBOOK
            ),
            BottomSheetAction(
                label = dictionary.get("mobileapp_label_delete_cookbook"),
                leftIcon = R.drawable.ic_delete_row_grey,
                code = DELETE_COOKBOOK
            ),
        )

        val labelBottomSheetTitle = dictionary.get("mobileapp_label_cookbook_options")
        trackingHelper.trackState_VisualizzazioneGestisciRicettari()
        propagateEvent(
            Event.OpenActionListBottomSheetDialog(
                bottomSheetTitle = labelBottomSheetTitle,
                bottomSheetAction = actionList,
                cookbook = cookbook.cookBook
            )
        )
    }

    /**
     * Builds a cookbooks tab body. An empty input list gives the Empty state with the given image.
     * Otherwise it gives Filled with only visible cookbooks, so a non-empty list whose cookbooks
     * are all hidden yields Filled with no items.
     */
    private fun getCookbookContent(
        dictionary: DictionaryWrapper,
        cookbooks: List<RecipeCookBookAddRecipeModelView>,
        @DrawableRes emptyImageResId: Int
    ): RecipesUIState.CookbooksTab.Content =
        if (cookbooks.isEmpty()) {
            RecipesUIState.CookbooksTab.Content.Empty(
                imageResId = emptyImageResId,
                title = dictionary.get("mobileapp_label_empty_view_cookbooks_title"),
                description = dictionary.get("mobileapp_label_empty_view_cookbooks_description"),
            )
        } else {
            // A null isVisible counts as hidden. Example for plusLabel: a cookbook with 7 recipes
            // shows its first four images and "+3", while one with 2 recipes shows two images, two
            // empty strings and no label.
            RecipesUIState.CookbooksTab.Content.Filled(
                items = cookbooks.filter { cookbook ->
                    cookbook.isVisible ?: false
                }.map { cookbook ->
                    RecipesUIState.CookbooksTab.Content.Filled.Item(
                        id = cookbook.id,
                        title = cookbook.name,
                        collage = RecipesUIState.CookbooksTab.Content.Filled.Item.ImagesCollage(
                            cookbook.recipeListCookBook?.getOrNull(0)?.cookBookImage ?: "",
                            cookbook.recipeListCookBook?.getOrNull(1)?.cookBookImage ?: "",
                            cookbook.recipeListCookBook?.getOrNull(2)?.cookBookImage ?: "",
                            cookbook.recipeListCookBook?.getOrNull(3)?.cookBookImage ?: ""
                        ),
                        // Only four images fit the collage, the rest is shown as a counter
                        plusLabel = ((cookbook.recipeListCookBook ?: emptyList()).size - 4)
                            .takeIf { it > 0 }
                            ?.let { "+$it" },
                    )
                }
            )
        }

    /**
     * Runs duplicateCookBookSuspend inside a loading coroutine, so the duplication itself is not
     * tracked here.
     */
    fun duplicateCookBookJob(cookbook: CookBookItem) =
        launchCoroutineWithLoading {
            duplicateCookBookSuspend(cookbook)
        }

    fun showDeleteConfirmationCookbookBottomSheetJob(cookbook: CookBookItem) =
        launchCoroutineWithLoading {
            trackingHelper.trackAction_VoceEliminaRicettario()
            val dictionary = remoteTextRepository.getLabelDictionarySuspend()
            // The cookbook travels in the result bundle under BUNDLE_KEY_DELETE_COOKBOOK.
            // REQ_CODE_DELETE_COOKBOOK marks the reply so the screen can route a confirmation back
            // to startCookbookDeleteJob.
            val bottomSheetUIState =
                BravetroBottomSheetCommonState(
                    title = dictionary.get("mobileapp_delete_recipe_book_title"),
                    primaryButtonLabel = dictionary.get("mobileapp_button_your_list_manage_products_delete"),
                    secondaryButtonLabel = dictionary.get("mobileapp_button_cancel"),
                    reqCode = REQ_CODE_DELETE_COOKBOOK,
                    result = bundleOf(
                        BUNDLE_KEY_DELETE_COOKBOOK to cookbook
                    )
                )
            trackingHelper.trackState_EliminaRicettario()
            showBottomSheetSuspend(bottomSheetUIState)
        }

    /**
     * The real deletion starts first in the application scope and is stored before the cookbook is
     * hidden. This lets an undo from the snackbar find and cancel it.
     */
    fun startCookbookDeleteJob(cookbook: CookBookItem) = backgroundDeleteCookbookJob(cookbook).let {
        deleteCookbookJob = it
        launchCoroutineWithLoading {
            // Setting visibility to false hides the cookbook at once, using the digital or
            // standard call depending on isDigital. A null id is sent as an empty string.
            trackingHelper.trackAction_ContinuaEliminazioneRicettario(cookbook.name.orEmpty())
            (
                if (cookbook.isDigital)
                    recipeRepository.manageCookBookDigitalVisibility(cookbook.id.orEmpty(), false)
                else
                    recipeRepository.manageCookBookVisibility(cookbook.id.orEmpty(), false)
                ).await()
            val dictionary = remoteTextRepository.getLabelDictionarySuspend()
            // The snackbar carries the deleted cookbook, so its cancel action can reach
            // undoDeleteCookBookJob with the same item.
            propagateEvent(
                Event.ShowSnackbar(
                    CookbookDeletedSnackbarState(
                        message = dictionary.get("mobileapp_label_inappmessage_cookbook_delete"),
                        actionLabel = dictionary.get("mobileapp_button_cancel"),
                        deletedCookBook = cookbook
                    )
                )
            )
        }
    }

    /**
     * Routes by the snackbar's type: helper snackbars go back to the helper, cookbook deletion
     * snackbars trigger the undo, and any other state is ignored.
     */
    fun onSnackbarAction(snackBarState: BravetroSnackBarState) {
        when (snackBarState) {
            is CookBooksViewModelHelper.SnackBarState -> onCookbookSnackbarActionJob(snackBarState = snackBarState)
            is CookbookDeletedSnackbarState -> undoDeleteCookBookJob(snackBarState.deletedCookBook)
            else -> {}
        }
    }

    /**
     * combine emits only after both cookbook sources have emitted, so this can suspend until both
     * lists are loaded.
     */
    private suspend fun getCookbooksSuspend(): Set<RecipeCookBookAddRecipeModelView> =
        cookbooksFlow.first()

    private suspend fun getCookbookSuspend(id: String): RecipeCookBookAddRecipeModelView? =
        getCookbooksSuspend().find { it.cookBook.id == id }

    /**
     * Cancelling stops the stored deletion only if it has not already finished. Visibility is then
     * set back to true with the call that matches isDigital.
     */
    private fun undoDeleteCookBookJob(cookbook: CookBookItem) = launchCoroutineWithLoading {
        deleteCookbookJob?.cancel()
        (
            if (cookbook.isDigital) recipeRepository.manageCookBookDigitalVisibility(
                cookbook.id ?: "",
                true
            )
            else recipeRepository.manageCookBookVisibility(cookbook.id ?: "", true)
            ).await()
    }

    /**
     * Launched in the injected application scope instead of the view model's, so the deletion is
     * not tied to the view model's lifetime.
     */
    private fun backgroundDeleteCookbookJob(cookbook: CookBookItem) =
        applicationScope.launch {
            deleteCookBookSuspend(cookbook)
        }

    /**
     * One-off outputs for the screen. OpenRecipe defaults to a non-Saporie recipe with an empty
     * group.
     */
    sealed interface Event {
        data object NavigateToLogin : Event
        data class ShowSnackbar(val state: BravetroSnackBarState) : Event

        data class OpenRecipe(
            val recipe: Recipe,
            val isSaporie: Boolean = false,
            val group: String = ""
        ) : Event

        data class OpenCategoryDetail(
            val categoryId: String,
            val fromOverviewTab: Boolean
        ) : Event

        data class AddNewCookbook(
            val isDigital: Boolean
        ) : Event

        data class OpenActionListBottomSheetDialog(
            val bottomSheetTitle: String?,
            val bottomSheetAction: List<BottomSheetAction>,
            val cookbook: CookBookItem
        ) : Event
    }

    /**
     * Exposes the helper's own event stream, so the screen can collect cookbook helper events next
     * to this view model's events.
     */
    override val cookbooksEventsFlow: EventsFlow<CookBooksViewModelHelper.Event> = cookBookHelper.eventsFlow
    override fun onCookbookSnackbarActionJob(
        snackBarState: CookBooksViewModelHelper.SnackBarState
    ) = launchCoroutineWithLoading {
        cookBookHelper.onSnackbarActionSuspend(snackBarState)
    }

    fun recipeClickedJob(
        recipe: OverviewRecipeCardUIState,
        fromSection: SectionWithRecipesEnum
    ) = launchCoroutineWithLoading {
        // Picks the source list that matches the section the card came from. The state flows give
        // their current value, and the latest uploads suspend for their first emission.
        val recipeList = when (fromSection) {
            SectionWithRecipesEnum.GoBackWhereYouLeftOf -> lastRecipesViewedListFlow.value
            SectionWithRecipesEnum.LatestRecipesUploaded -> latestUploadedRecipesFlow.first()
            SectionWithRecipesEnum.PopularRecipes -> popularRecipesFlow.value
            SectionWithRecipesEnum.SuggestedRecipes -> suggestedRecipesFlow.value
        }
        // Cards carry only a key, so the full Recipe is looked up by key. If no recipe matches,
        // nothing is opened.
        recipeList.find { it.key == recipe.key }?.let { selectedRecipe ->
            propagateEvent(Event.OpenRecipe(selectedRecipe))
        }
    }

    fun recipeHeartClickedJob(
        recipe: OverviewRecipeCardUIState,
        fromSection: SectionWithRecipesEnum
    ) = launchCoroutineWithLoading {
        val recipeList = when (fromSection) {
            SectionWithRecipesEnum.GoBackWhereYouLeftOf -> lastRecipesViewedListFlow.value
            SectionWithRecipesEnum.LatestRecipesUploaded -> latestUploadedRecipesFlow.first()
            SectionWithRecipesEnum.PopularRecipes -> popularRecipesFlow.value
            SectionWithRecipesEnum.SuggestedRecipes -> suggestedRecipesFlow.value
        }
        // Uses the same key lookup as recipeClickedJob, then toggles the favourite through the
        // helper. If no recipe matches, nothing happens.
        recipeList.find { it.key == recipe.key }?.let { selectedRecipe ->
            cookBookHelper.performRecipeFavouriteToggleSuspend(selectedRecipe)
        }
    }

    override fun cookbookHeartClickedJob(key: String) =
        launchCoroutine {}

    /**
     * Delegates recipe removal to the cookbook helper inside a loading coroutine.
     */
    override fun deleteRecipeJob(recipe: Recipe) =
        launchCoroutineWithLoading {
            cookBookHelper.deleteRecipeSuspend(recipe = recipe)
        }

    /**
     * Names the overview sections whose cards can be clicked, and selects which list the click
     * handlers search.
     */
    enum class SectionWithRecipesEnum {
        GoBackWhereYouLeftOf,
        LatestRecipesUploaded,
        PopularRecipes,
        SuggestedRecipes,
    }
}
