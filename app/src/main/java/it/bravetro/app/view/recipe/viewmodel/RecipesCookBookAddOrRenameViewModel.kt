/*
 * Backs a screen that either creates a cookbook or renames an existing one, choosing the mode once
 * from the navigation arguments. Three remote-label flows build the top bar, text field and button
 * states, which are combined into uiState. When that flow starts being collected, the text is
 * pre-filled with a numbered default name or the current name. The typed text is kept in a
 * separate Compose state. On the button press the digital or regular repository call is made, and
 * then NavigateBack is emitted.
 */
package it.bravetro.app.view.recipe.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.R
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.recipe.state.RecipesCookBookAddOrRenameUIState
import it.bravetro.app.view.recipe.trackings.RecipeCookBookAddCookBookFragmentTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.await

class RecipesCookBookAddOrRenameViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    private val savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    private val recipeRepository: RecipeRepository,
) : AComposeViewModel<RecipesCookBookAddOrRenameUIState, RecipesCookBookAddOrRenameViewModel.Event>() {

    /**
     * One-shot events sent through propagateEvent; the only one is NavigateBack, sent after a save
     * completes.
     */
    sealed interface Event {
        data object NavigateBack : Event
    }

    /**
     * Route arguments are decoded from the saved state, using the type map built from the route
     * class's annotations.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.RecipesGraph.CookBookAddOrRename>(
        typeMap = BravetroGraph.RecipesGraph.CookBookAddOrRename::class.createNavTypeMapFromAnnotations()
    )

    private val isDigital: Boolean = args.isDigital
    private val cookBookId: String? = args.cookBookId
    private val cookBookName: String? = args.cookBookName
    private val recipeToAdd: Recipe? = args.recipesToAdd

    /**
     * Rename is chosen only when both the id and the name are present; for example, an id with a
     * null name falls back to Add.
     */
    private val mode = when (cookBookId != null && cookBookName != null) {
        true -> Mode.Rename
        else -> Mode.Add
    }

    private val trackingHelper = RecipeCookBookAddCookBookFragmentTrackingHelper()

    /**
     * Runs once per ViewModel instance, so the screen view is tracked once even across
     * recompositions.
     */
    init {
        when (mode) {
            Mode.Add -> trackingHelper.trackState_VisualizzazioneCreaRicettario()
            Mode.Rename -> trackingHelper.trackState_VisualizzazioneRinominaRicettario()
        }
    }

    /**
     * Kept outside uiState so typing updates the field directly; the private setter routes outside
     * changes through onTextUpdated.
     */
    var textState by mutableStateOf("")
        private set

    private val topBarFlow = remoteTextRepository
        .getLabelFlow(
            key = when (mode) {
                Mode.Add -> "mobileapp_label_creates_new_cookbook"
                Mode.Rename -> "mobileapp_label_rename_cookbook"
            }
        )
        .map {
            BravetroTopBarState(
                title = it,
                rightActions = listOf(BravetroTopBarIconAction(
                    "close_button_toolbar_module", R.drawable.ic_close_white
                )),
                backgroundColor = Color.White,
                titleColor = Color.Black
            )
        }

    private val textFieldState = remoteTextRepository
        .getLabelFlow("mobileapp_label_cookbook_name")
        .map {
            BravetroTextFieldState(
                hint = it, rightIconResId = R.drawable.ic_close_grey, textInputEnabled = true
            )
        }

    private val buttonState = remoteTextRepository
        .getLabelFlow(
            key = when (mode) {
                Mode.Add -> "mobileapp_button_create"
                Mode.Rename -> "mobileapp_button_edit"
            }
        ).map { ButtonState(label = it) }

    /**
     * combine emits only after all three label flows have emitted, so until then subscribers see
     * the default RecipesCookBookAddOrRenameUIState. onStart runs each time the upstream
     * collection starts.
     */
    override val uiState = combine(topBarFlow, textFieldState, buttonState, ::RecipesCookBookAddOrRenameUIState)
        .onStart {
            // Pre-fills the text: a numbered hint when adding, the current name when renaming
            val result = when (mode) {
                // The hint's "$number" placeholder becomes the next ordinal; for example, with 3
                // existing cookbooks it becomes "4". If counting or the label lookup fails, the
                // text is left empty.
                Mode.Add -> runCatching {
                    val count = if (isDigital) recipeRepository.getCookBookDigitalCountSingle().await()
                    else recipeRepository.getCookBookCountSingle().await()
                    remoteTextRepository.getLabelSuspend("mobileapp_label_cookbook_hint")
                        .replace("\$number", "${count + 1}")
                }.getOrDefault("")

                // In Rename mode cookBookName is known to be non-null, so this yields the current
                // name.
                Mode.Rename -> cookBookName.orEmpty()
            }
            onTextUpdated(result)
        }.stateInViewModelScopeWhileSubscribed(RecipesCookBookAddOrRenameUIState())

    fun onTextUpdated(text: String) {
        textState = text
    }

    /**
     * The right icon clears the field by setting the text to an empty string.
     */
    fun onTextFieldRightIconClicked() = onTextUpdated("")

    /**
     * Reads textState at click time. If any awaited call throws, the rest of the block is skipped,
     * so NavigateBack is not sent.
     */
    fun onButtonClickedJob() = launchCoroutineWithLoading {
        val cookBookToAdd = textState
        when (mode) {
            Mode.Add -> {
                trackingHelper.trackAction_CTACreaRicettario()
                when (isDigital) {
                    true -> recipeRepository.addCookBookDigitalSingle(cookBookToAdd).await()
                    false -> {
                        // The new cookbook's id is used to attach recipeToAdd; the digital branch
                        // never attaches a recipe.
                        val cookBookId = recipeRepository.addCookBookSingle(cookBookToAdd).await()
                        recipeToAdd?.let { recipe ->
                            recipeRepository.performDoCookBookRecipePost(recipe = recipe, cookBookId = cookBookId!!).await()
                        }
                    }
                }
            }

            Mode.Rename -> {
                // Rename mode is only chosen when cookBookId is non-null, so this !! does not
                // throw.
                val cookBookIdNotNull = cookBookId!!
                trackingHelper.trackAction_CTAModificaRicettario()
                when (isDigital) {
                    true -> recipeRepository.performDoCookbookDigitalPut(cookBookIdNotNull, cookbookName = cookBookToAdd).await()
                    false -> recipeRepository.performDoCookbookPut(cookBookIdNotNull, cookbookName = cookBookToAdd).await()
                }
            }
        }
        propagateEvent(Event.NavigateBack)
    }

    /**
     * Fixed at construction from the arguments; it drives tracking, labels, pre-fill and the save
     * call.
     */
    private enum class Mode { Add, Rename }
}
