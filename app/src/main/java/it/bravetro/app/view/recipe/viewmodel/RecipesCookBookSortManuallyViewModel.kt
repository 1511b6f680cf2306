/*
 * Lets the user reorder the recipes of one cookbook and save that order. initJob loads the
 * cookbook named by the navigation route and stores its recipes twice: as an untouched baseline
 * and as the list being edited. updateListJob reorders the edited list to match the UI and marks
 * it as changed, and resetListJob copies the baseline back. submitChangesJob sends the edited
 * order to the digital or regular save endpoint, then emits NavigateBack. uiState combines the
 * dictionary texts, the recipe rows and the reset label into one state.
 */
package it.bravetro.app.view.recipe.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.BravetroTopBarTextAction
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.recipe.state.RecipesCookBookSortManuallyUIState
import it.bravetro.app.view.recipe.trackings.RecipesCookBookSortManuallyTrackingHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import javax.inject.Inject
import kotlin.sequences.sequence

class RecipesCookBookSortManuallyViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val savedStateHandle: SavedStateHandle,
    val trackingHelper: RecipesCookBookSortManuallyTrackingHelper,
    private val recipeRepository: RecipeRepository,
) : AComposeViewModel<RecipesCookBookSortManuallyUIState, RecipesCookBookSortManuallyViewModel.Event>() {

    sealed interface Event {
        data object NavigateBack: Event
    }

    companion object {
        const val ACTION_SAVE = "action_save"
    }

    /**
     * The cookbook id is read from the typed navigation route stored in the saved state.
     */
    private val cookbookID = savedStateHandle.toRoute<BravetroGraph.RecipesGraph.CookBookGraph.SortManually>().cookBookId

    /**
     * This is the baseline as loaded. Only resetListJob reads it back.
     */
    private val downloadedRecipeListFlow = MutableStateFlow<List<Recipe>>(listOf())
    private val recipeListFlow = MutableStateFlow<List<Recipe>>(listOf())

    /**
     * Each recipe becomes a row of its key and its title. A null title is shown as an empty
     * string.
     */
    private val recipeItemsFlow = recipeListFlow.map { list ->
        list.map { RecipesCookBookSortManuallyUIState.RecipeItem(it.key, it.title.orEmpty()) }
    }.stateInViewModelScopeWhileSubscribed(emptyList())

    private val staticPartFlow = remoteTextRepository.dictionaryWrapperFlow.map { dictionary ->
        RecipesCookBookSortManuallyUIState.StaticPart(
            topBarState = BravetroTopBarState(
                title = dictionary["mobileapp_label_your_recipes_order_manual_title"],
                rightActions = listOf(
                    BravetroTopBarTextAction(
                        ACTION_SAVE, ButtonState(
                            label = dictionary["mobileapp_button_save"],
                        )
                    )
                )
            ),
            description = dictionary["mobileapp_label_your_recipes_order_manual_description"],
        )
    }.stateInViewModelScopeWhileSubscribed(RecipesCookBookSortManuallyUIState.StaticPart())

    /**
     * This becomes true on the first reorder. It controls both whether the reset label is shown
     * and whether submitChangesJob saves anything.
     */
    private val listChangedFlow = MutableStateFlow(false)

    /**
     * The label is null until the list has changed, so the UI gets no reset text before then.
     */
    private val resetButtonLabelFlow = combine(
        listChangedFlow,
        remoteTextRepository.getLabelFlow("mobileapp_button_your_recipes_order_manual_undo"),
    ) { listChanged, resetLabel ->
        if (listChanged) resetLabel else null
    }.stateInViewModelScopeWhileSubscribed(null)

    override val uiState = combine(
        staticPartFlow,
        recipeItemsFlow,
        resetButtonLabelFlow,
    ) { staticPart, items, resetButtonLabel ->
        RecipesCookBookSortManuallyUIState(
            staticPart = staticPart,
            list = items,
            resetButtonText = resetButtonLabel,
        )
    }.stateInViewModelScopeWhileSubscribed(RecipesCookBookSortManuallyUIState())

    fun initJob() = launchCoroutineWithLoading {
        // Both lists are fetched before the id is checked. If the id is blank, the flows stay
        // empty.
        val cookbookList = recipeRepository.getCookBookWithDetailListSingle().await()
        val digitalCookbookList = recipeRepository.getCookBookDigitalWithDetailListSingle().await()

        if (cookbookID.isBlank()) return@launchCoroutineWithLoading

        // Regular cookbooks are searched before digital ones
        val cookbookWithDetail = sequence {
            // The non-null assertions throw if the repository returned a null list.
            yieldAll(cookbookList!!)
            yieldAll(digitalCookbookList!!)
        }.find { (it.cookBook.id ?: "") == cookbookID } ?: return@launchCoroutineWithLoading

        // distinctBy keeps only the first recipe for each recipeKey. For example, keys A, B, A
        // become A, B.
        val recipeList = cookbookWithDetail.recipeList.distinctBy { it.recipeKey }.toList()

        downloadedRecipeListFlow.value = recipeList
        recipeListFlow.value = recipeList
    }

    fun resetListJob() = launchCoroutine {
        trackingHelper.trackAction_LinkRipristinaOrdineRicette()
        recipeListFlow.value = downloadedRecipeListFlow.first()
    }

    /**
     * The order of newList is applied by looking up each row's key in the current list. Keys that
     * are not found are dropped. For example, current [A, B, C] with newList [C, A] gives [C, A].
     */
    fun updateListJob(newList: List<RecipesCookBookSortManuallyUIState.RecipeItem>) {
        listChangedFlow.value = true
        recipeListFlow.update {
            newList.mapNotNull { productItem ->
                it.find { product -> productItem.key == product.key }
            }
        }
    }

    fun submitChangesJob() = launchCoroutineWithLoading {
        val listChanged = listChangedFlow.first()
        val recipeList = recipeListFlow.first()

        // Nothing is sent if the user never reordered the list or the list is empty.
        if (!listChanged || recipeList.isEmpty()) return@launchCoroutineWithLoading

        // The endpoint is chosen only from the first recipe's isDigital flag. If that value is
        // missing, the regular endpoint is used.
        val isRecipeDigital = recipeList.firstOrNull()?.isDigital ?: false

        if (isRecipeDigital) {
            recipeRepository.performDoCookbookDigitalRecipeSaveOrderPut(recipeList).await()
        } else {
            recipeRepository.performDoCookbookRecipeSaveOrderPut(recipeList).await()
        }

        // The event is emitted only after the save completes. If await throws, this line is never
        // reached.
        propagateEvent(Event.NavigateBack)
    }
}
