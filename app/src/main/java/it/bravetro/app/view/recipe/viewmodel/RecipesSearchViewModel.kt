/*
 * Drives a recipe search screen. It turns the chosen search mode, the category from the navigation
 * route, the typed text, the selected subcategory and the recipe filter into a remote recipe
 * search, and then into one RecipesSearchUIState. Nothing that depends on searchModeFlow emits
 * until init(mode) supplies a mode, so the screen must call init first. Results from recipesFlow
 * feed the recipe section, heart toggles and card clicks, which look recipes up by key in the
 * latest results. Cookbook work is delegated to cookBookHelper, filter state to filterHelper, and
 * analytics to trackingHelper.
 */
package it.bravetro.app.view.recipe.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.FilterFloatingActionButtonState
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.remote.data.RecipeCategory
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.recipe.categories.bundle.RecipeCategoriesDetailFilterDialogBundle
import it.bravetro.app.view.recipe.destination.RecipesSearchMode
import it.bravetro.app.view.recipe.dialog.CookBookChooserDialogFragment
import it.bravetro.app.view.recipe.helper.CookBooksViewModelHelper
import it.bravetro.app.view.recipe.helper.ICookBooksViewModelHelper
import it.bravetro.app.view.recipe.helper.IRecipesFilterViewModel
import it.bravetro.app.view.recipe.helper.RecipesFilterHelper
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterDifficultyModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterMarkModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterPersonsModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterTimeCookingModelView
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView
import it.bravetro.app.view.recipe.state.RecipesSearchUIState
import it.bravetro.app.view.recipe.trackings.RecipesSearchTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow as MutableFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/**
 * Hilt injects every dependency. The class also implements the cookbook and filter view-model
 * interfaces, so the screen's shared cookbook and filter UI can bind to it directly.
 */
@HiltViewModel
class RecipesSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,

    remoteConfig: RemoteConfig,
    remoteTextRepository: RemoteTextRepository,
    private val recipeRepository: RecipeRepository,

    internal val cookBookHelper: CookBooksViewModelHelper,

    private val placeholderHelper: ErrorPlaceholderHelper,

    private val filterHelper: RecipesFilterHelper,
) : AComposeViewModel<RecipesSearchUIState, RecipesSearchViewModel.Event>(),
    ICookBooksViewModelHelper,
    IRecipesFilterViewModel {

    /**
     * These re-expose the constructor parameters as properties, because the implemented interfaces
     * declare them as members.
     */
    override val remoteConfig = remoteConfig
    override val remoteTextRepository = remoteTextRepository

    // Init

    private val _searchModeFlow = MutableFlow<RecipesSearchMode?>(null)
    /**
     * filterNotNull holds back every combine that uses this flow, and suspends
     * getSearchModeSuspend, until init(mode) replaces the initial null.
     */
    private val searchModeFlow = _searchModeFlow.asStateFlow().filterNotNull()

    // Category Detail Args

    private val fromCategoryDetailArgs =
        savedStateHandle
            .runCatching {
                // toRoute throws when the saved state does not belong to the CategoryDetail route.
                // runCatching turns that into null, so categoryId is null and fromOverviewTab is
                // false for any other entry point.
                toRoute<BravetroGraph.RecipesGraph.CategoryDetail>()
            }
            .getOrNull()
    internal val categoryId: String? = fromCategoryDetailArgs?.categoryId
    private val fromOverviewTab: Boolean = fromCategoryDetailArgs?.fromOverviewTab ?: false

    // Tracking Helper

    internal val trackingHelper = RecipesSearchTrackingHelper()

    // Search Text

    private val searchTextState = mutableStateOf("")
    /**
     * The text is held in Compose snapshot state instead of a StateFlow, so snapshotFlow below can
     * observe the writes.
     */
    private fun setSearchText(text: String) {
        this.searchTextState.value = text
    }

    /**
     * Because this is read inside snapshotFlow, each change to searchTextState re-emits. The 700
     * ms debounce lets a search start only after typing pauses, so typing "pasta" quickly produces
     * a single search.
     */
    fun getSearchText(): String {
        return this.searchTextState.value
    }

    // Search Text flow

    private val searchTextFlow =
        snapshotFlow { getSearchText() }
            .debounce(700L)
            .stateInViewModelScopeWhileSubscribed("")

    // Category

    private val categoryFlow =
        CategoryFilterFlow(recipeRepository.categoriesFlow, this@RecipesSearchViewModel)
            .stateInViewModelScopeWhileSubscribed(null)

    /**
     * Page tracking waits until init(mode) has set a mode. It then reads whatever categoryFlow
     * currently holds, so tracking fires once per ViewModel instance.
     */
    init {
        launchCoroutine {
            val mode = getSearchModeSuspend()
            val category = getCategorySuspend()
            trackingHelper.trackPage(mode, fromOverviewTab, category)
        }
    }

    // UI State

    private val topBarFlow =
        combine(
            searchModeFlow,

            remoteTextRepository.dictionaryWrapperFlow,

            categoryFlow
        ) { searchMode, dictionaryWrapper, category -> searchMode.topBarState(dictionaryWrapper, category) }

    /**
     * This rebuilds the text field state whenever the mode or the remote dictionary changes, so
     * its labels follow the mode's texts.
     */
    private val searchTextFieldFlow =
        combine(
            searchModeFlow,

            remoteTextRepository.dictionaryWrapperFlow
        ) { searchMode, dictionaryWrapper -> searchMode.searchTextFieldState(dictionaryWrapper) }

    // Recipes Filter  Flow

    override val recipesFilterFlow = filterHelper.filterFlow
    /**
     * Selecting a filter and resetting it both go through updateSelectedFilter. A reset differs
     * only in the bundle it passes.
     */
    override val onRecipesFilterSelected = { filter: RecipeCategoriesDetailFilterDialogBundle ->
        filterHelper.updateSelectedFilter(filter)
        Unit
    }
    override val onRecipesFilterReset = { resetFilter: RecipeCategoriesDetailFilterDialogBundle ->
        filterHelper.updateSelectedFilter(resetFilter)
        Unit
    }
    override val recipesIsFilteringFlow = filterHelper.isFilteringFlow
    override val recipesFilterEventsFlow = filterHelper.eventsFlow
    override val recipesFilterTagsFlow = filterHelper.filterTagsFlow

    override fun consumeRecipesFilterEvent() {
        filterHelper.consumeFilterEvent()
    }

    // Selected SubCategory

    private val _selectedSubCategoryFlow = MutableFlow<String?>(null)
    /**
     * A null value means no subcategory is selected, and the search then uses only the category
     * tag.
     */
    private val selectedSubCategoryFlow = _selectedSubCategoryFlow.asStateFlow()

    /**
     * Current Selected SubCategory
     */
    private suspend fun getSelectedSubCategorySuspend() = selectedSubCategoryFlow.first()

    // SubCategories

    private val subCategoriesFlow =
        combine(
            categoryFlow,
            selectedSubCategoryFlow
        ) { category, selectedTagId -> category.subCategories(selectedTagId) }.stateInViewModelScopeWhileSubscribed(emptyList())

    /**
     * first() on this state-backed flow returns its current value, which is an empty list before
     * any category arrives.
     */
    private suspend fun getSubCategoriesSuspend(): List<RecipesSearchUIState.SubCategory> {
        return subCategoriesFlow.first()
    }

    internal suspend fun getSearchModeSuspend(): RecipesSearchMode {
        return searchModeFlow.first()
    }

    // Search

    private val recipesFlow =
        combine(

            searchModeFlow,

            categoryFlow,

            searchTextFlow,

            selectedSubCategoryFlow,

            recipesFilterFlow,

            recipesIsFilteringFlow,

            ) { searchMode, category, searchText, subCategoryTagId, filterBundle, isFiltering ->
            val recipes = coroutineScopeWithLoading {
                // Adjust Search Args

                val result =
                    performRecipeSearchListSuspend(
                        searchString = searchText,
                        category = when (isFiltering) {
                            // While a filter is active, category and subcategory are ignored and
                            // only the filter bundle is sent. With no filter, it is the other way
                            // round. For example, category "c1" with filtering on searches without
                            // "c1".
                            true -> null
                            else -> category
                        },
                        subCategoryTagId = when (isFiltering) {
                            true -> null
                            else -> subCategoryTagId
                        },
                        filterBundle = when (isFiltering) {
                            true -> filterBundle
                            else -> null
                        }
                    )

                // Adjust On Search State

                when {
                    // A successful call with a null list becomes an empty Success. Any failure
                    // captured by runCatching becomes Error, which the section state can show as
                    // an error.
                    result.isSuccess -> {
                        RecipeRequestResult.Success(result.getOrNull().orEmpty())
                    }

                    else -> {
                        RecipeRequestResult.Error
                    }
                }
            }
            // Each upstream change re-runs this block, so a new text, category, subcategory or
            // filter triggers a fresh search.
            recipes
        }.stateInViewModelScopeLazily(RecipeRequestResult.Init)

    /**
     * Builds the AND-tag list in a fixed order: category tag, subcategory tag, selected difficulty
     * tags, selected persons tags, then the mark tag. Cooking-time tags go to tagOr. Example:
     * category "c1", subcategory "s2" and difficulty "d1" selected give tagAnd [c1, s2, d1, mark].
     * Exceptions, including failures from await, come back as a failed Result instead of being
     * thrown.
     */
    suspend fun performRecipeSearchListSuspend(
        searchString: String,
        category: RecipeCategory?,
        subCategoryTagId: String?,
        filterBundle: RecipeCategoriesDetailFilterDialogBundle?
    ): Result<List<Recipe>> = runCatching {

        val recipeSearchListAddition = mutableListOf<String>()

        category?.tagId?.let { tagId ->
            recipeSearchListAddition.add(tagId)
        }
        subCategoryTagId?.let { tagId ->
            recipeSearchListAddition.add(tagId)
        }
        recipeSearchListAddition.addAll(
            getSelectedDifficultyItemList(filterBundle?.difficulty)
        )
        recipeSearchListAddition.addAll(
            getSelectedPersonsItemList(filterBundle?.persons)
        )
        // The mark entry is appended in every case, whether or not a mark is selected.
        recipeSearchListAddition.add(
            getSelectedMarkItem(filterBundle?.markSelection)
        )

        // The urls argument is null because the category tag already travels in
        // recipeSearchListAddition.
        recipeRepository.performDoRecipeSearchPost(
            urls = null,
            textSearch = searchString,
            tagAnd = recipeSearchListAddition.toList(),
            tagOr = getSelectedTimeCookingItemList(filterBundle?.timeCooking),
            lastYear = null
        ).await()?.recipes.orEmpty()
    }

    /**
     * map is used only for its side effect here. The result holds the tag ids of the selected
     * values in their original order, and is empty for a null item.
     */
    private fun getSelectedDifficultyItemList(
        difficultyItem: RecipeCategoriesFilterDifficultyModelView?,
    ) = arrayListOf<String>().apply {
        difficultyItem?.tagValues?.map {
            if (it.isSelected) {
                add(it.tagId)
            }
        }
    }

    /**
     * This follows the same rule as difficulty: the selected tag ids in order, or an empty list
     * for a null item.
     */
    private fun getSelectedPersonsItemList(
        personsItem: RecipeCategoriesFilterPersonsModelView?,
    ) = arrayListOf<String>().apply {
        personsItem?.tagValues?.map {
            if (it.isSelected) {
                add(it.tagId)
            }
        }
    }

    // Every time slot up to and including the selected one; none when nothing is selected
    private fun getSelectedTimeCookingItemList(
        timeCookingItem: RecipeCategoriesFilterTimeCookingModelView?,
    ): ArrayList<String> {
        val list = arrayListOf<String>()
        if (timeCookingItem == null) {
            return list
        }
        // Example: values [t15, t30, t60] with t30 selected return [t15, t30]. The ids collected
        // for unselected slots are kept only if a later slot turns out to be selected.
        timeCookingItem.tagValues.forEach {
            if (it.isSelected) {
                list.add(it.tagId)
                return list
            }
            list.add(it.tagId)
        }
        // When no slot is selected, the ids collected during the loop are discarded and a fresh
        // empty list is returned.
        return arrayListOf()
    }

    /**
     * Only the first selected mark counts, and any later selected marks are ignored. It returns an
     * empty string for a null list or when nothing is selected.
     */
    private fun getSelectedMarkItem(
        markItem: List<RecipeCategoriesFilterMarkModelView>?,
    ): String {
        markItem?.forEach { item ->
            if (item.isSelected) {

                return item.tagId
            }
        }
        return ""
    }

    /**
     * Init and Error both give an empty list. Key lookups through getRecipeSuspend therefore find
     * nothing until a search has succeeded.
     */
    private suspend fun getRecipesSuspend(): List<Recipe> {
        return when (val result = recipesFlow.first()) {
            is RecipeRequestResult.Success -> {
                result.recipes
            }

            else -> {
                emptyList()
            }
        }
    }

    private suspend fun getCategorySuspend() = categoryFlow.first()

    /**
     * The lookup is limited to the current search results, not the whole catalogue.
     */
    private suspend fun getRecipeSuspend(key: String) =
        getRecipesSuspend().firstOrNull { it.recipeKey == key }

    /**
     * This bridges the repository's Rx observable of cookbook recipe keys into a Flow. Loading and
     * error bottom-sheet handling are attached, and collection starts lazily at the first
     * subscriber.
     */
    private val favoriteRecipeKeysListFlow =
        recipeRepository
            .getCookBookRecipeKeyListObservable()
            .asFlow()
            .manageLoading()
            .manageErrorBottomSheet()
            .stateInViewModelScopeLazily(emptyList())

    /**
     * The section can be rebuilt from search results, placeholder errors, dictionary texts and
     * favourite keys, so hearts update without a new search.
     */
    private val recipesSectionFlow =
        combine(

            searchModeFlow,

            recipesFlow,

            placeholderHelper.placeholderFlow,

            remoteTextRepository.dictionaryWrapperFlow,

            favoriteRecipeKeysListFlow
        ) { searchMode, recipeRequestResult, commonErrorUIState, dictionary, favouriteRecipesId ->
            it.bravetro.app.view.recipe.viewmodel.recipesSectionFlow(searchMode, recipeRequestResult, commonErrorUIState, dictionary, favouriteRecipesId)
        }.stateInViewModelScopeWhileSubscribed(RecipesSearchUIState.Section.Invalid)

    /**
     * Chips and the floating button are derived only from filterHelper's flows, so they change as
     * filters are added or removed.
     */
    private val filterChipsFlow = FilterChipsFlow(recipesFilterTagsFlow)
    private val fabFlow =
        FilterFabFlow(recipesIsFilteringFlow)
            .stateInViewModelScopeWhileSubscribed(
                FilterFloatingActionButtonState()
            )

    /**
     * Every UI piece is merged into one state. Until the pieces emit, the screen sees the default
     * RecipesSearchUIState.
     */
    override val uiState =
        combine(
            topBarFlow,

            searchTextFieldFlow,

            filterChipsFlow,

            subCategoriesFlow,

            recipesSectionFlow,

            fabFlow,

            ) { topBar, searchTextField, filterChips, subCategories, recipesSection, fabState ->
            RecipesSearchUIState(
                topBar,
                searchTextField,
                filterChips,
                subCategories,
                recipesSection,
                fabState,
            )
        }.stateInViewModelScopeWhileSubscribed(RecipesSearchUIState())

    // Cookbook

    override val cookbooksEventsFlow = cookBookHelper.eventsFlow

    /**
     * This receives the cookbook chooser dialog's callbacks and forwards them to cookBookHelper.
     */
    override val multiChoiceFragmentListener = object : CookBookChooserDialogFragment.ICookBookChooserDialogListener {
        override fun onAddRecipeToSelectedListButtonClick(
            selectedCookBook: RecipeCookBookAddRecipeModelView,
            recipe: Recipe
        ) {
            launchCoroutineWithLoading {
                cookBookHelper.performRecipeFavouriteAddAfterMultiSelectionSuspend(selectedCookBook, recipe)
            }
        }

        // The navigation call runs right after the coroutine is launched, without waiting for
        // setRecipeToAddOrRenameSuspend to finish.
        override fun onCreateNewCookBookButtonClick(
            currentCookBookSize: Int,
            recipe: Recipe
        ) {
            launchCoroutine {
                cookBookHelper.setRecipeToAddOrRenameSuspend(recipe)
            }
            cookBookHelper.navigateToRecipesCookBookAddOrRename(recipe)
        }
    }

    /**
     * Only the snapshot state is written here. The debounced searchTextFlow picks it up and runs
     * the search.
     */
    fun onSearchTextUpdated(text: String) = setSearchText(text)

    /**
     * This only tracks the keyboard search action. The search itself is already driven by the text
     * state.
     */
    fun onKeyboardSearchJob(text: String): Job = launchCoroutine {
        val screen = getSearchModeSuspend()
        trackingHelper.trackAction_CTACercaRicette(screen, text)
    }

    // Events

    sealed interface Event {
        /**
         * This carries the detail recipe fetched by share URL, not the list item that was tapped.
         */
        data class OpenRecipeDetail(val recipe: Recipe) : Event
    }

    /**
     * Init is the value before the first search emits, Error marks a failed search, and Success
     * holds the results, possibly an empty list.
     */
    internal sealed interface RecipeRequestResult {
        data object Error : RecipeRequestResult
        data object Init : RecipeRequestResult
        data class Success(val recipes: List<Recipe>) : RecipeRequestResult
    }

    /**
     * This must be called for the screen to produce any state. Calling it again with another mode
     * re-runs every flow built on searchModeFlow.
     */
    fun init(mode: RecipesSearchMode) {
        _searchModeFlow.value = mode
    }

    /**
     * The action is tracked with the current mode before the filter dialog opens, and both steps
     * run under the loading indicator.
     */
    override fun onRecipesFilterFabClickedJob(): Job = launchCoroutineWithLoading {
        trackingHelper.trackAction_ItemFiltriRicette(getSearchModeSuspend())
        filterHelper.openFilterDialogSuspend()
    }

    override fun onRecipesFilterChipClickedJob(id: String): Job = launchCoroutine {
        filterHelper.removeFilter(id)
    }

    fun onSubCategoryClickedJob(id: String): Job = launchCoroutine {
        // Tapping the selected subcategory clears it, and tapping another one selects it. Example:
        // with "a" selected, tapping "a" gives null and tapping "b" gives "b". Tracking happens
        // only when something is selected.
        _selectedSubCategoryFlow.update { selectedTagId ->
            when (id) {
                selectedTagId -> {
                    null
                }

                else -> {
                    val subCategory = getSubCategory(id)
                    trackingHelper.trackAction_ItemSottocategorieRicette(
                        mode = getSearchModeSuspend(),
                        sottoCategoriaRicetta = subCategory?.label.orEmpty()
                    )
                    id
                }
            }
        }
    }

    /**
     * The label is looked up in the current subcategory list. If the id is not found, tracking
     * receives an empty label.
     */
    private suspend fun getSubCategory(id: String): RecipesSearchUIState.SubCategory? =
        getSubCategoriesSuspend().firstOrNull { it.tagId == id }

    fun onSearchTextFieldFocusedJob(focused: Boolean): Job =
        launchCoroutine { searchTextFieldFocusedBlock(focused) }

    /**
     * Only cookbook snackbar states have an action here. Any other BravetroSnackBarState is
     * ignored.
     */
    fun onSnackbarAction(state: BravetroSnackBarState) {
        if (state is CookBooksViewModelHelper.SnackBarState) {
            onCookbookSnackbarActionJob(state)
        }
    }

    override fun onCookbookSnackbarActionJob(snackBarState: CookBooksViewModelHelper.SnackBarState): Job =
        launchCoroutineWithLoading {
            cookBookHelper.onSnackbarActionSuspend(snackBarState)
        }

    /**
     * The recipe must be present in the current results, or the click is dropped silently. After
     * the toggle, the helper's actionTag picks which analytics event fires. A null or unknown tag
     * tracks nothing.
     */
    override fun cookbookHeartClickedJob(key: String): Job = launchCoroutineWithLoading {

        val recipe =
            getRecipeSuspend(key) ?: return@launchCoroutineWithLoading

        val result =
            cookBookHelper.performRecipeFavouriteToggleSuspend(recipe)

        // Track

        val screen = getSearchModeSuspend()
        val product = ProductDataTrackingBundle.fromRecipe(recipe, "")
        when (result?.actionTag) {
            "cookbook_selection_single" -> {
                trackingHelper.trackAction_ItemSalvaRicettaPreferitiUnRicettario(
                    mode = screen,
                    product = product,
                    nomeRicettario = result?.cookBookName ?: ""
                )
            }

            "cookbook_selection_none" -> {
                trackingHelper.trackAction_ItemSalvaRicettaPreferitiNoRicettario(
                    mode = screen,
                    product = product,
                    nomeRicettario = result?.cookBookName ?: ""
                )
            }

            "cookbook_selection_multiple" -> {
                // When several cookbooks exist, the save action and the cookbook-choice screen
                // state are both tracked.
                trackingHelper.trackAction_ItemSalvaRicettaPreferitiMoltiRicettari(
                    mode = screen,
                    product = product
                )
                trackingHelper.trackState_SceltaRicettario(
                    mode = screen,
                )
            }

            "cookbook_recipe_removed" -> {
                trackingHelper.trackAction_TapPerEliminareRicettaDaPreferiti(
                    mode = screen,
                    product = product,
                    recipeName = result?.cookBookName ?: ""
                )
            }

            else -> {}
        }
    }

    /**
     * Deletion is delegated entirely to cookBookHelper and runs under the loading indicator.
     */
    override fun deleteRecipeJob(recipe: Recipe): Job = launchCoroutineWithLoading {
        cookBookHelper.deleteRecipeSuspend(recipe)
    }

    /**
     * This tracks the click, fetches the full recipe by its share URL, and emits OpenRecipeDetail
     * with the fetched recipe so the screen can navigate.
     */
    fun onRecipeCardClickedJob(key: String): Job =
        launchCoroutineWithLoading {
            val recipe = getRecipeSuspend(key)!!
            trackingHelper.trackAction_ItemSingolaRicetta(
                mode = getSearchModeSuspend(),
                product = ProductDataTrackingBundle.fromRecipe(recipe, "")
            )

            recipeRepository.getRecipeByUrlSingle(
                recipeUrl = recipe.recipeShareUrl
            ).await()!!.also { detailRecipe ->

                propagateEvent(
                    Event.OpenRecipeDetail(detailRecipe)
                )
            }
        }
}
