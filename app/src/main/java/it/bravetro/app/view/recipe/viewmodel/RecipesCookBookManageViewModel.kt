package it.bravetro.app.view.recipe.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.CookBookWithDetailBundle
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.recipe.state.RecipesCookBookManageUIState
import it.bravetro.app.view.recipe.trackings.RecipeCookBookManageCookBookFragmentTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.asFlow

/**
 * ViewModel della schermata di gestione delle ricette di un ricettario.
 * Fornisce lo stato della schermata, in particolare la lista di ricette del ricettario da gestire,
 * espone le callback dei rispettivi click ed espone un set di eventi a cui la UI PUÒ reagire.
 *
 * Viene utilizzato il concetto di UDF.
 *
 * @property cookBookId l'identificativo del ricettario passato come parametro al momento
 *  dell'apertura della schermata.
 */
@HiltViewModel
class RecipesCookBookManageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val recipeRepository: RecipeRepository,
) : AComposeViewModel<RecipesCookBookManageUIState, RecipesCookBookManageViewModel.Event>() {

    companion object{
        /**
         * The delete confirmation sheet carries this code, so its result can be told apart from
         * other bottom sheets.
         */
        const val  REQ_CODE_DELETE_RECIPE: Int = 999
    }

    /**
     * L'identificativo del ricettario passato come parametro al momento
     * dell'apertura della schermata.
     */
    val cookBookId: String? = savedStateHandle.toRoute<BravetroGraph.RecipesGraph.CookBookGraph.Manage>().cookBookId

    /**
     * The helper is created here rather than injected, so each ViewModel instance has its own.
     */
    val trackingHelper: RecipeCookBookManageCookBookFragmentTrackingHelper = RecipeCookBookManageCookBookFragmentTrackingHelper()

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below trackingHelper or it would run before the helper is assigned. It records the screen
     * state once per ViewModel instance, not on each recomposition.
     */
    init {
        trackingHelper.trackState_GestisciRicette()
    }

    /**
     * Flusso di tutti i [CookBookWithDetailBundle], indipendentemente che siano cartacei o digitali.
     * I cookbook vengono trasformati in [Map] indicizzata per id del ricettario.
     */
    private val cookBooksFlow: StateFlow<Map<String, CookBookWithDetailBundle>> = recipeRepository
        .getCookBookWithDetailListObservable()
        .asFlow()
        .combine(recipeRepository.getCookBookDigitalWithDetailListObservable().asFlow()) { cartacei, digitali ->
            val mapCartacei = cartacei.associateBy { it.cookBook.id ?: "" }
            // Cookbooks with a null id all share the "" key, so only the last of them in each list
            // survives.
            val mapDigitali = digitali.associateBy { it.cookBook.id ?: "" }
            // Digital cookbooks are put after paper ones, so when both lists hold the same id, the
            // digital bundle replaces the paper one.
            buildMap {
                putAll(mapCartacei)
                putAll(mapDigitali)
            }
        }.stateInViewModelScopeWhileSubscribed(emptyMap())

    /**
     * Il [CookBookWithDetailBundle] da gestire.
     */
    private val cookBookFlow: StateFlow<CookBookWithDetailBundle?> = cookBooksFlow
        .map {

            // A null cookBookId, or an id missing from the map, yields null, and recipesFlow then
            // shows an empty list.
            cookBookId?.let { nnCookBookId -> it[nnCookBookId] }

        }
        .stateInViewModelScopeWhileSubscribed(null)

    /**
     * Flusso che rappresenta lo stato della TopBar.
     */
    private val topBarFlow: Flow<BravetroTopBarState> = remoteTextRepository
        .getLabelFlow("mobileapp_label_manage_recipes")
        .map {
            BravetroTopBarState(
                title = it,
                leftAction = BravetroTopBarIconAction(
                    id = "close_button_toolbar_module",
                    iconResId = R.drawable.ic_close_orange
                )
            )
        }

    /**
     * Flusso dell'etichetta dell'header.
     */
    private val headerLabelFlow = remoteTextRepository.getLabelFlow("mobileapp_label_manage_recipes_description")

    /**
     * Flusso MUTABLE che tiene traccia delle ricette selezionate, cioè il SET degli ID-ricetta.
     */
    private val _selectedRecipesFlow = MutableStateFlow<Set<String>>(emptySet())


    /**
     * Flusso IMMUTABLE che tiene traccia delle ricette selezionate, cioè il SET degli ID-ricetta.
     */
    private val selectedRecipesFlow = _selectedRecipesFlow.asStateFlow()


    /**
     * Flusso della lista delle ricette da mostrare nella schermata corredate dall'eventuale selezione.
     */
    private val recipesFlow: StateFlow<List<RecipesCookBookManageUIState.ManageRecipe>> =
        selectedRecipesFlow
            .combine(cookBookFlow) { _selectedRecipes, cookBook ->
                cookBook?.recipeList?.map {
                    // A recipe without a title is shown with "" rather than null.
                    RecipesCookBookManageUIState.ManageRecipe(
                        key = it.recipeKey,
                        name = it.title ?: "",
                        selected = _selectedRecipes.contains(it.recipeKey)
                    )
                } ?: emptyList()
            }
            .stateInViewModelScopeWhileSubscribed(emptyList())

    private val bottomBarFlow: StateFlow<RecipesCookBookManageUIState.ManageBottomBar> = selectedRecipesFlow
        .combine(remoteTextRepository.dictionaryWrapperFlow) { _selectedRecipes, wrapper ->

            val isSelectionEnabled: Boolean = _selectedRecipes.isNotEmpty()

            // The bottom bar is visible only while at least one recipe is selected, so move and
            // delete are offered only for a non-empty selection.
            RecipesCookBookManageUIState.ManageBottomBar(
                isVisible = isSelectionEnabled,
                moveButtonState = ButtonState(
                    label = wrapper.get("mobileapp_button_your_list_manage_products_move")
                ),
                deleteButtonState = ButtonState(
                    label = wrapper.get("mobileapp_button_your_list_manage_products_delete")
                )
            )

        }.stateInViewModelScopeWhileSubscribed(RecipesCookBookManageUIState.ManageBottomBar())


    /**
     * Lo [StateFlow] che verrà osservato dalla parte UI per recuperare lo
     * stato corrente della schermata.
     */
    override val uiState: StateFlow<RecipesCookBookManageUIState> = combine(
        topBarFlow,
        headerLabelFlow,
        recipesFlow,
        bottomBarFlow,
        ::RecipesCookBookManageUIState
    )
        .stateInViewModelScopeWhileSubscribed(RecipesCookBookManageUIState())

    /**
     * Callback del click effettuato su di una ricetta.
     * Alla selezione viene aggiunta, altrimenti rimossa.
     */
    fun onRecipeSelected(key: String, checked: Boolean) {

        // The lambda builds a new set instead of mutating the current one. StateFlow compares
        // values by equality, so changing the same set in place would not emit and the UI would
        // not refresh.
        _selectedRecipesFlow.update {

            val newSelectedRecipes = it.toMutableSet()

            val alreadySelected = it.contains(key)

            // The key is added, and the tick is tracked, only when the box is checked and the key
            // is not already present. Every other combination goes to the removal branch.
            if (alreadySelected.not() && checked) {
                trackingHelper.trackAction_SpuntaRicetta()
                newSelectedRecipes.add(key)
            } else {
                newSelectedRecipes.remove(key)
            }

            newSelectedRecipes

        }

    }

    /**
     * Callback chiamata quando viene premuto il pulsante "SPOSTA".
     * Invierà un evento di spostamento alla UI-layer con tutte le informazioni
     * necessarie per arrivare alla schermata di ricerca della destinazione
     * di spostamento.
     */
    fun onMoveButtonClicked() = launchCoroutine {

        trackingHelper.trackAction_LinkSpostaRicetteInRicettario()

        // The tap is tracked before this check, so it is recorded even when no cookbook id was
        // passed and no event is sent.
        val cookBookId = cookBookId ?: return@launchCoroutine

        // first() on a StateFlow returns the current selection without waiting. The set is turned
        // into a list for the navigation event.
        val selectedRecipesList = selectedRecipesFlow.first().toList()

        val event = Event.NavigateToMoveInDestination(
            cookBookId = cookBookId,
            selectedRecipesKeys = selectedRecipesList
        )

        propagateEvent(event)
    }

    /**
     * Callback chiamata quando viene premuto il pulsante "ELIMINA".
     * Mostra una bottom-sheet, identificata da [REQ_CODE_DELETE_RECIPE],
     * con cui l'utente deve confermare l'eliminazione delle ricette selezionate.
     */
    fun onDeleteButtonClicked() = launchCoroutine {

        trackingHelper.trackAction_EliminaRicetta()

        // The sheet is built only after the label dictionary is loaded, so its title and buttons
        // are already filled in when it opens.
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()

        // Apro la bottom-sheet chiedendo conferma all'utente sull'operazione da avviare
        val deleteBottomSheetState = BravetroBottomSheetCommonState(
            title = dictionary.get("mobileapp_label_delete_recipe_from_favorites"),
            primaryButtonLabel = dictionary.get("mobileapp_button_your_list_manage_products_delete"),
            secondaryButtonLabel = dictionary.get("mobileapp_button_cancel"),
            reqCode = REQ_CODE_DELETE_RECIPE
        )

        // Invio l'evento da processare
        trackingHelper.trackState_EliminaRicette()
        showBottomSheetSuspend(deleteBottomSheetState)

    }

    /**
     * Callback chiamata alla conferma dell'eliminazione.
     * Invierà un evento con l'elenco delle ricette da eliminare così da permettere al layer
     * di business di lavorare.
     */
    fun deleteConfirmJob() = launchCoroutine {

        // The cookbook name is used only for tracking and falls back to "" when the bundle is not
        // available.
        val cookBook: CookBookWithDetailBundle? = cookBookFlow.first()
        trackingHelper.trackAction_CTAContinuaEliminazioneRicetta(cookBook?.cookBook?.name ?: "")

        val selectedRecipes: Set<String> = selectedRecipesFlow.first()

        // This only reports the selected keys. The deletion itself is left to whoever handles the
        // OnResult event.
        val operationResult = RecipesCookBookManageResult.Deleted(
            deletedRecipesKeyList = selectedRecipes
        )

        val event = Event.OnResult(
            result = operationResult
        )

        propagateEvent(event)
    }

    /**
     * Elenco degli eventi che possono essere inviati al layer UI.
     */
    sealed interface Event {

        /**
         * Evento per inviare al layer di business, lato UI, la richiesta
         * di navigazione verso la pagina di ricerca della destinazione di
         * spostamento.
         *
         * @property cookBookId l'identificativo del ricettario di origine usato per
         *  accedere alla schermata di ricerca.
         * @property selectedRecipesKeys l'elenco degli identificativi delle ricette
         *  che sono state selezionate nella schermata di gestione e che dovranno essere
         *  spostate al ricettario destinazione.
         */
        data class NavigateToMoveInDestination(
            val cookBookId: String,
            val selectedRecipesKeys: List<String>
        ): Event

        /**
         * Evento per inviare al layer di business, lato UI, il [RecipesCookBookManageResult]
         * per terminare tutta la catena.
         *
         * @property result il [RecipesCookBookManageResult] da inoltrare alla UI.
         */
        data class OnResult(
            val result: RecipesCookBookManageResult
        ): Event

    }

}
