/*
 * Runs the detail screen for a single cookbook, whose id comes from the navigation route. It
 * merges the regular and digital cookbook lists into one map keyed by id and picks this cookbook's
 * bundle from it. The top bar and the recipe section are built from that bundle and combined into
 * uiState. User actions from the top bar menu, bottom sheet, ordering dialog, recipe taps,
 * snackbars and manage-screen results become one-shot Events via propagateEvent, or become
 * repository writes. Deletions coming back from the manage screen run as a cancellable job, and
 * their keys are held in a state flow that the recipe section reads; favourite, delete and chooser
 * actions go to CookBooksViewModelHelper.
 */
package it.bravetro.app.view.recipe.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.BravetroSnackbarAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.BravetroTopBarTextAction
import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.repository.CookBookWithDetailBundle
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.EventsFlow
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.dialog.ActionListBottomSheetDialog
import it.bravetro.app.view.common.dialog.MultipleActionDialogFragment
import it.bravetro.app.view.common.inappmessages.InAppMessageType
import it.bravetro.app.view.recipe.dialog.CookBookChooserDialogFragment
import it.bravetro.app.view.recipe.helper.CookBooksViewModelHelper
import it.bravetro.app.view.recipe.helper.ICookBooksViewModelHelper
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView
import it.bravetro.app.view.recipe.state.RecipesCookBookDetailUIState
import it.bravetro.app.view.recipe.trackings.RecipeCookBookFavoriteCookBookTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/**
 * Reads all cookbook data through cookBookBundleFlow, so every action below works on the bundle
 * current at the time it runs and does nothing, or takes the non-digital branch, while that bundle
 * is still null.
 */
@HiltViewModel
class RecipesCookBookDetailViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    private val savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    internal val cookBookHelper: CookBooksViewModelHelper,
    @param:ApplicationScope private val applicationScope: CoroutineScope,
    internal val recipeRepository: RecipeRepository
) : AComposeViewModel<RecipesCookBookDetailUIState, RecipesCookBookDetailViewModel.Event>(),
    ICookBooksViewModelHelper {
    /**
     * Codes 101 to 103 tag the bottom sheet entries built in onTopBarActionJob and are matched
     * only in bottomSheetActionDialogListener.
     */
    companion object {
        private const val RENAME_COOKBOOK = 101
        private const val MANAGE_COOKBOOK = 102
        private const val ORDER_RECIPE = 103

        /**
         * Codes 1 and 2 tag the two ordering choices and are matched only in
         * multipleActionDialogListener, so they never meet the bottom sheet codes.
         */
        private const val DIALOG_ACTION_ORDER_MANUAL: Int = 1
        private const val DIALOG_ACTION_ORDER_DATE: Int = 2

        /**
         * Shared id: topBarFlow attaches it to the manage button, and onTopBarActionJob acts only
         * when the screen passes this exact value back.
         */
        const val TOP_BAR_ACTION_MENU: String = "top_bar_action_menu"
    }

    /**
     * One-shot instructions for the screen, all emitted through propagateEvent rather than held in
     * uiState.
     */
    sealed interface Event {
        data class ShowSnackBar(
            val snackBarState: BravetroSnackBarState
        ) : Event

        data class StartRecipeDigitizationActivity(
            val cookBookId: String
        ) : Event

        data class OpenMultipleActionDialogFragment(
            val title: String,
            val actionList: List<MultipleActionDialogFragment.DialogAction>
        ) : Event

        data class OpenActionListBottomSheetDialog(
            val sheetTitle: String,
            val sheetAction: List<ActionListBottomSheetDialog.BottomSheetAction>
        ) : Event

        /**
         * This class builds it only from the rename action, always passing the current id and
         * name, which may be null.
         */
        data class NavigateToRecipesCookBookAddOrRename(
            val isDigital: Boolean,
            val cookBookId: String? = null,
            val cookBookName: String? = null
        ) : Event

        /**
         * Apre la schermata di gestione (eliminazione / spostamento) delle ricette del ricettario;
         * al ritorno viene mostrata una snack bar di tipo M1.
         */
        data class NavigateToManageCookBookDestination(
            val cookBookId: String
        ) : Event

        /**
         * Emitted when the manual choice is picked in the ordering dialog, unlike the date choice,
         * which is saved directly.
         */
        data class NavigateToSortManually(
            val cookBookId: String
        ) : Event

        data class NavigateToRecipeDetail(
            val recipe: Recipe
        ) : Event

        data object NavigateToManualSearch : Event

        /**
         * Carries the cookbook id that CookBookMovedSnackBarState stored, so tapping the moved
         * snackbar opens that target cookbook.
         */
        data class NavigateToRecipesCookBookDetail(
            val destinationCookBookId: String
        ) : Event
    }

    /**
     * Holds only the latest deletion started from the manage screen, because each Deleted result
     * overwrites it; the deleted snackbar action cancels whatever it holds.
     */
    private var deleteCookBookJob: Job? = null

    internal val trackingHelper: RecipeCookBookFavoriteCookBookTrackingHelper = RecipeCookBookFavoriteCookBookTrackingHelper()

    /**
     * Read once at construction from the type-safe route and used as the lookup key for every flow
     * and event below.
     */
    internal val cookBookId: String =
        savedStateHandle.toRoute<BravetroGraph.RecipesGraph.CookBookGraph.Detail>().cookBookId

    /**
     * combine emits only after both observables have emitted once. associateBy keeps the last
     * entry per key, so a digital cookbook replaces a regular one with the same id, and cookbooks
     * with a null id all collapse under the empty key.
     */
    private val cookbooksFlow: StateFlow<Map<String, CookBookWithDetailBundle>> =
        stateInViewModelScopeLazily(
            combine(
                recipeRepository.getCookBookWithDetailListObservable().asFlow(),
                recipeRepository.getCookBookDigitalWithDetailListObservable().asFlow()
            ) { cookBooks, digitalCookBooks ->
                (cookBooks + digitalCookBooks).associateBy { it.cookBook.id ?: "" }
            },
            emptyMap()
        )

    /**
     * Stays null until the map holds cookBookId, and returns to null if a later emission no longer
     * contains it.
     */
    private val cookBookBundleFlow: StateFlow<CookBookWithDetailBundle?> =
        cookbooksFlow.map { it[cookBookId] }.stateInViewModelScopeWhileSubscribed(null)

    init {
        // Tracciamento della visualizzazione del dettaglio ricettario
        this.launchCoroutine {
            // Waits for the first non-null value of this state, so the screen view is tracked
            // once the bundle has loaded.
            val bundle = cookBookBundleFlow.first { it != null } ?: return@launchCoroutine

            // Digital cookbooks are tracked without details; the others send their name (empty
            // when null) and the recipe count as text, for example 12 recipes becomes "12".
            if (bundle.cookBook.isDigital) {
                trackingHelper.trackState_DettaglioRicettarioCreatoDaTe()
            } else {
                trackingHelper.trackState_VisualizzazioneDettaglioRicettario(
                    bundle.cookBook.name ?: "",
                    bundle.recipeList.size.toString()
                )
            }
        }
    }

    /**
     * Plain derived flows with no state of their own; each collector, including the first()
     * helpers below, collects cookBookBundleFlow afresh.
     */
    private val cookBookFlow: Flow<CookBookItem?> = cookBookBundleFlow.map { it?.cookBook }

    private val cookBookRecipesFlow: Flow<List<Recipe>?> = cookBookBundleFlow.map { it?.recipeList }

    /**
     * The manage button is added only for a loaded cookbook that is not digital and whose
     * canBeDeleted is not true. For example, canBeDeleted false or null shows it, and true hides
     * it. Its label is looked up from the dictionary each time the cookbook emits.
     */
    private val topBarFlow: StateFlow<BravetroTopBarState> = cookBookFlow.map { cookBook ->
        BravetroTopBarState(
            rightActions = listOfNotNull(
                if (cookBook == null || (cookBook.isDigital || cookBook.canBeDeleted == true)) {
                    null
                } else {
                    BravetroTopBarTextAction(
                        TOP_BAR_ACTION_MENU,
                        ButtonState(
                            remoteTextRepository.getLabelDictionarySuspend()["mobileapp_button_manage"]
                        )
                    )
                }
            )
        )
    }.stateInViewModelScopeWhileSubscribed(BravetroTopBarState())

    /**
     * Keys removed through the manage screen, handed to getRecipesSection with the bundle. They
     * are set on a Deleted result and reset to empty by the deleted snackbar's action.
     */
    private val _deletedRecipesFromManageFlow: MutableStateFlow<Set<String>> =
        MutableStateFlow(emptySet())
    private val deletedRecipesFromManageFlow: StateFlow<Set<String>> =
        _deletedRecipesFromManageFlow.asStateFlow()

    /**
     * Recomputed whenever the bundle, the text dictionary or the deleted keys change; Invalid is
     * exposed until the first combination arrives.
     */
    private val recipesSectionFlow: StateFlow<RecipesCookBookDetailUIState.Section> =
        combine(
            cookBookBundleFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            deletedRecipesFromManageFlow
        ) { bundle, dictionary, deletedRecipes ->
            getRecipesSection(bundle, dictionary, deletedRecipes)
        }.stateInViewModelScopeWhileSubscribed(RecipesCookBookDetailUIState.Section.Invalid)

    /**
     * The constructor reference receives the top bar first and the section second, in the order of
     * the combined flows.
     */
    override val uiState: StateFlow<RecipesCookBookDetailUIState> = combine(
        topBarFlow,
        recipesSectionFlow,
        ::RecipesCookBookDetailUIState
    ).stateInViewModelScopeWhileSubscribed(RecipesCookBookDetailUIState())

    /**
     * Returns early when the cookbook is not loaded; any action code other than the three handled
     * below is ignored.
     */
    val bottomSheetActionDialogListener: ActionListBottomSheetDialog.BottomSheetActionDialogListener =
        ActionListBottomSheetDialog.BottomSheetActionDialogListener { action, _ ->
            this.launchCoroutine {
                val cookBook = getCookBookSuspend() ?: return@launchCoroutine

                when (action.code) {
                    RENAME_COOKBOOK -> {
                        propagateEvent(
                            Event.NavigateToRecipesCookBookAddOrRename(
                                isDigital = cookBook.isDigital,
                                cookBookId = cookBookId,
                                cookBookName = cookBook.name
                            )
                        )
                    }

                    // Only the id is sent; the screen comes back through
                    // awaitFromRecipesCookBookManageDestinationJob with the result.
                    MANAGE_COOKBOOK -> {
                        propagateEvent(Event.NavigateToManageCookBookDestination(cookBookId))
                    }

                    ORDER_RECIPE -> {
                        // The dictionary is fetched only for the ordering dialog, because rename
                        // and manage need no labels here.
                        val textDictionary =
                            remoteTextRepository.getLabelDictionarySuspend()

                        propagateEvent(
                            Event.OpenMultipleActionDialogFragment(
                                title = textDictionary.get("mobileapp_label_cookbook_order"),
                                actionList = listOf(
                                    MultipleActionDialogFragment.DialogAction(
                                        textDictionary.get("mobileapp_label_cookbook_order_manual"),
                                        DIALOG_ACTION_ORDER_MANUAL
                                    ),
                                    MultipleActionDialogFragment.DialogAction(
                                        textDictionary.get("mobileapp_label_cookbook_order_date"),
                                        DIALOG_ACTION_ORDER_DATE
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }

    /**
     * Handles the ordering choice made in the dialog opened by the ORDER_RECIPE entry.
     */
    val multipleActionDialogListener: MultipleActionDialogFragment.MultipleActionDialogListener =
        object : MultipleActionDialogFragment.MultipleActionDialogListener {
            override fun onMultipleActionDialogClick(
                action: MultipleActionDialogFragment.DialogAction,
                position: Int,
                reqCode: Int
            ) {
                // Runs with loading, so for the date choice the indicator lasts until the save
                // request completes.
                launchCoroutineWithLoading {
                    when (action.code) {
                        DIALOG_ACTION_ORDER_MANUAL -> {
                            propagateEvent(Event.NavigateToSortManually(cookBookId))
                        }

                        DIALOG_ACTION_ORDER_DATE -> {
                            // Sorts the bundle's recipes with the insertion-date comparator and
                            // sends the whole list to the digital or regular save endpoint, chosen
                            // by the cookbook. await suspends until the Rx call finishes, and no
                            // event follows it.
                            val bundle = getCookBookBundleSuspend() ?: return@launchCoroutineWithLoading
                            val orderedList = bundle.recipeList
                                .sortedWith(RecipesCookBookDetailViewModelRecipeInsertionDateComparator())
                            (if (bundle.cookBook.isDigital) recipeRepository.performDoCookbookDigitalRecipeSaveOrderPut(orderedList)
                            else recipeRepository.performDoCookbookRecipeSaveOrderPut(orderedList)).await()
                        }
                    }
                }
            }

            // Dismissing the dialog without a choice does nothing.
            override fun onMultipleActionNone() {}
        }

    /**
     * Any actionId other than TOP_BAR_ACTION_MENU finishes without effect; the sheet is titled
     * with the cookbook name, or empty when it is null.
     */
    fun onTopBarActionJob(
        actionId: String
    ): Job {
        return this.launchCoroutine {
            if (actionId == TOP_BAR_ACTION_MENU) {
                val cookBook = getCookBookSuspend() ?: return@launchCoroutine
                val textDictionary =
                    remoteTextRepository.getLabelDictionarySuspend()

                propagateEvent(
                    Event.OpenActionListBottomSheetDialog(
                        sheetTitle = cookBook.name.orEmpty(),
                        sheetAction = listOf(
                            ActionListBottomSheetDialog.BottomSheetAction(
                                label = textDictionary.get("mobileapp_button_rename"),
                                leftIcon = R.drawable.ic_edit_grey,
                                code = RENAME_COOKBOOK
                            ),
                            ActionListBottomSheetDialog.BottomSheetAction(
                                label = textDictionary.get("mobileapp_button_manage"),
                                leftIcon = R.drawable.ic_settings_grey,
                                code = MANAGE_COOKBOOK
                            ),
                            ActionListBottomSheetDialog.BottomSheetAction(
                                label = textDictionary.get("mobileapp_button_order"),
                                leftIcon = R.drawable.ic_order_list_grey,
                                code = ORDER_RECIPE
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Handles the empty-state button. A digital cookbook starts digitization for this id;
     * otherwise, including when the cookbook is not yet loaded (null), it opens manual search, and
     * each path sends its own tracking action first.
     */
    fun emptyButtonClickedJob(): Job {
        return this.launchCoroutine {
            val cookBook = getCookBookSuspend()

            if (cookBook?.isDigital == true) {
                trackingHelper.trackActionLinkCreaNuovaRicetta()
                propagateEvent(Event.StartRecipeDigitizationActivity(cookBookId))
            } else {
                trackingHelper.trackAction_LinkCercaTraRicette()
                propagateEvent(Event.NavigateToManualSearch)
            }
        }
    }

    /**
     * Dispatches on the concrete snackbar state type; any other BravetroSnackBarState is ignored.
     */
    fun onSnackbarAction(snackBarState: BravetroSnackBarState) {
        when (snackBarState) {
            is CookBooksViewModelHelper.SnackBarState -> {
                onCookbookSnackbarActionJob(snackBarState)
            }

            is CookBookMovedSnackBarState -> {
                propagateEvent(
                    Event.NavigateToRecipesCookBookDetail(
                        snackBarState.destinationCookBookId
                    )
                )
            }

            is CookBookDeletedSnackBarState -> {
                // Cancellation is cooperative, so recipes whose deleteRecipeSuspend already
                // finished are not restored here; clearing the set then recomputes the section
                // with no deleted keys.
                deleteCookBookJob?.cancel()

                _deletedRecipesFromManageFlow.value = emptySet()
            }
        }
    }

    /**
     * Each type loads its detail in its own way. BRAVETRO re-fetches by cookBookUrl, DIGIT uses the
     * listed recipe as is, and SAPORIE fetches by nodeName and takes the first result.
     */
    fun recipeCardClickedJob(key: String): Job = launchCoroutineWithLoading {
        // The key is looked up in the current bundle's recipes, and an unknown key or an unhandled
        // type leaves the event null.
        val event = getRecipeSuspend(key)?.let { recipe ->
            when (recipe.type) {
                "BRAVETRO" -> {
                    // Re-fetches the detail by cookBookUrl, sending an empty string when it is
                    // null.
                    val recipeDetail =
                        recipeRepository.getRecipeByUrlSingle(recipe.cookBookUrl.orEmpty())
                            .await()

                    Event.NavigateToRecipeDetail(recipeDetail!!)
                }

                "DIGIT" -> {
                    Event.NavigateToRecipeDetail(recipe)
                }

                "SAPORIE" -> {
                    // The repository call may return no Single, in which case the response is null
                    // and the recipes list falls back to empty before firstOrNull.
                    val recipeDetailsResponse =
                        recipeRepository.getRecipeDetailSaporie(recipe.nodeName!!)
                            ?.await()

                    Event.NavigateToRecipeDetail(
                        recipeDetailsResponse?.recipes.orEmpty()
                            .firstOrNull()!!
                    )
                }

                else -> null
            }
        }

        propagateEvent(event!!)
    }

    /**
     * Maps each manage-screen result to its follow-up and returns the job that shows the snackbar.
     */
    fun awaitFromRecipesCookBookManageDestinationJob(result: RecipesCookBookManageResult): Job =
        when (result) {
            is RecipesCookBookManageResult.Deleted -> {
                val recipeKeyList = result.deletedRecipesKeyList

                // The deletion starts at once, before the snackbar is shown, and is stored so the
                // snackbar's cancel action can stop it.
                deleteCookBookJob = deleteSelectedRecipesFromManageJob(recipeKeyList)

                this.launchCoroutine {
                    val textDictionary =
                        remoteTextRepository.getLabelDictionarySuspend()

                    val snackBarState = CookBookDeletedSnackBarState(
                        message = textDictionary.get("mobileapp_label_inappmessage_recipe_delete"),
                        actionLabel = textDictionary.get("mobileapp_button_cancel")
                    )

                    // The keys are published only after the dictionary is loaded, right before the
                    // snackbar event.
                    _deletedRecipesFromManageFlow.value = recipeKeyList

                    showSnackBarSuspend(snackBarState)
                }
            }

            is RecipesCookBookManageResult.Moved -> {
                // A move needs no local state; the snackbar keeps the destination id for its
                // action button.
                this.launchCoroutine {
                    val textDictionary =
                        remoteTextRepository.getLabelDictionarySuspend()

                    showSnackBarSuspend(
                        CookBookMovedSnackBarState(
                            message = textDictionary.get("mobileapp_label_inappmessage_recipe_move"),
                            actionLabel = textDictionary.get("mobileapp_label_inappmessage_recipe_go_to_cookbook"),
                            destinationCookBookId = result.cookBookId
                        )
                    )
                }
            }
        }

    /**
     * Elimina le ricette selezionate in "RecipeCookBookManage"; viene lanciato nello scope
     * applicativo e può essere annullato dalla snack bar di eliminazione.
     */
    private fun deleteSelectedRecipesFromManageJob(selectedRecipesKeys: Set<String>): Job {
        // Reads the recipe list once at start, keeps those whose key was selected and deletes them
        // one after another. Cancelling between deletions skips the rest; for example, with three
        // selected and a cancel after the first, the other two are not deleted.
        return applicationScope.launch {
            getRecipesSuspend()
                .filter { it.recipeKey in selectedRecipesKeys }
                .forEach { cookBookHelper.deleteRecipeSuspend(it) }
        }
    }

    /**
     * Snackbars raised by the helper are handed back to the helper, under the loading indicator.
     */
    override fun onCookbookSnackbarActionJob(snackBarState: CookBooksViewModelHelper.SnackBarState): Job {
        return launchCoroutineWithLoading {
            cookBookHelper.onSnackbarActionSuspend(snackBarState)
        }
    }

    /**
     * A key that is not in the current bundle leaves the favourite state untouched.
     */
    override fun cookbookHeartClickedJob(key: String): Job {
        return launchCoroutineWithLoading {
            getRecipeSuspend(key)?.let { recipe ->
                cookBookHelper.performRecipeFavouriteToggleSuspend(recipe)
            }
        }
    }

    /**
     * Exposes the helper's own event stream unchanged, so the screen collects helper events apart
     * from this ViewModel's Event flow.
     */
    override val cookbooksEventsFlow: EventsFlow<CookBooksViewModelHelper.Event> =
        cookBookHelper.eventsFlow

    override fun deleteRecipeJob(recipe: Recipe): Job {
        return launchCoroutineWithLoading {
            cookBookHelper.deleteRecipeSuspend(recipe)
        }
    }

    /**
     * Forwards the cookbook chooser's choices to the helper; only the add path runs with loading,
     * while creating a cookbook is a direct, non-suspending call.
     */
    override val multiChoiceFragmentListener: CookBookChooserDialogFragment.ICookBookChooserDialogListener =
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
     * Each accessor returns the first value collected from its flow: null while the bundle is not
     * loaded.
     */
    internal suspend fun getCookBookSuspend(): CookBookItem? =
        cookBookFlow.first()

    internal suspend fun getCookBookBundleSuspend(): CookBookWithDetailBundle? =
        cookBookBundleFlow.first()

    /**
     * A missing bundle becomes an empty list, so getRecipeSuspend then returns null for any key.
     */
    internal suspend fun getRecipesSuspend(): List<Recipe> =
        cookBookRecipesFlow.first() ?: emptyList()

    private suspend fun getRecipeSuspend(recipeKey: String): Recipe? =
        getRecipesSuspend().firstOrNull { it.recipeKey == recipeKey }

    /**
     * Only wraps the state in ShowSnackBar and emits it; it does not wait for the snackbar.
     */
    private fun showSnackBarSuspend(snackBarState: BravetroSnackBarState) {
        propagateEvent(Event.ShowSnackBar(snackBarState))
    }

    /**
     * Both private snackbar states share the same id and M1 styling, so onSnackbarAction tells
     * them apart only by their class.
     */
    private data class CookBookDeletedSnackBarState(
        override val message: String,
        override val actionLabel: String
    ) : BravetroSnackBarState(
        id = "in_app_msg_id_recommendation",
        rightAction = BravetroSnackbarAction.Text(ButtonState(actionLabel)),
        type = InAppMessageType.TYPE_M1.toString(),
        message = message,
        backgroundColor = BravetroColor.grey_scale_primary,
        textColor = BravetroColor.neutral_white
    )

    /**
     * Differs from the deleted state only by destinationCookBookId, which onSnackbarAction passes
     * on to NavigateToRecipesCookBookDetail.
     */
    private data class CookBookMovedSnackBarState(
        override val message: String,
        override val actionLabel: String,
        val destinationCookBookId: String
    ) : BravetroSnackBarState(
        id = "in_app_msg_id_recommendation",
        rightAction = BravetroSnackbarAction.Text(ButtonState(actionLabel)),
        type = InAppMessageType.TYPE_M1.toString(),
        message = message,
        backgroundColor = BravetroColor.grey_scale_primary,
        textColor = BravetroColor.neutral_white
    )
}
