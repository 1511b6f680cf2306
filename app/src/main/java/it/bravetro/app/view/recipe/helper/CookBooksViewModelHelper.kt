/*
 * Coordinates the cookbook side of marking a recipe as favourite: it checks whether the user is a
 * guest, picks or creates a cookbook, posts the recipe to it, and asks for confirmation before
 * removal. The helper never touches the UI itself. Every outcome becomes an Event pushed through
 * eventsFlow, and the composable extension at the bottom collects those events to navigate, open
 * the chooser dialog, show a snackbar or show a bottom sheet. Repository calls return RxJava
 * Singles that are bridged into coroutines with await, so the public suspend functions must run
 * inside a coroutine. Removal closes the loop: the bottom sheet carries the recipe in its result
 * bundle, and its primary button hands that recipe to deleteRecipeJob.
 */
package it.bravetro.app.view.recipe.helper

import androidx.core.os.bundleOf
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.BravetroSnackbarAction
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.repository.CookBookWithDetailBundle
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.utils.EventsFlow
import it.bravetro.app.view.common.inappmessages.InAppMessageType
import it.bravetro.app.view.recipe.dialog.CookBookListChooserModelView
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import android.os.Build
import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.showBravetroSnackBar
import it.bravetro.app.view.common.dialog.BravetroCommonBottomSheet
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.recipe.destination.navigateToRecipesCookBookAddOrRename
import it.bravetro.app.view.recipe.destination.navigateToRecipesCookBookDetail
import it.bravetro.app.view.recipe.dialog.CookBookChooserDialogFragment
import it.bravetro.app.view.utils.toFragmentActivitySafe

/**
 * Dependencies arrive by constructor injection. Apart from the repositories, the only state held
 * here is eventsFlow and recipeToAddOrRename.
 */
class CookBooksViewModelHelper @Inject constructor(
    private val userRepository: UserRepository,
    private val remoteTextRepository: RemoteTextRepository,
    private val recipeRepository: RecipeRepository,
) {

    /**
     * The three selection tags and COOKBOOK_RECIPE_REMOVED record which branch produced a
     * CookBookActionBundle. This lets callers tell apart the no-cookbook, single-cookbook,
     * multi-cookbook and removal outcomes.
     */
    companion object {
        const val COOKBOOK_SELECTION_NONE = "cookbook_selection_none"
        const val COOKBOOK_SELECTION_SINGLE = "cookbook_selection_single"
        const val COOKBOOK_SELECTION_MULTIPLE = "cookbook_selection_multiple"
        /**
         * Request code attached to the removal bottom sheet. The sheet's primary-button handler
         * deletes only when the button tag equals this value; any other tag just collapses the
         * sheet.
         */
        const val COOKBOOK_ACTION_DELETE = 999
        const val COOKBOOK_RECIPE_REMOVED = "cookbook_recipe_removed"
        /**
         * The bottom-sheet handler reads the recipe back with a literal key string, so this value
         * and that literal must stay identical.
         */
        const val BUNDLE_KEY_REMOVE_RECIPE = "bundle_key_remove_recipe"
    }

    // Events Flow ------------------------------------------------------------------------------------------------------------

    val eventsFlow = EventsFlow<Event>()

    // Common ------------------------------------------------------------------------------------------------------------------

    suspend fun performRecipeFavouriteToggleSuspend(
        recipe: Recipe
    ): CookBookActionBundle? {
        // The current favourite state decides the direction. A recipe that is not yet a favourite
        // goes through the add flow, which can return null for guests. A favourite recipe goes to
        // the removal confirmation, which always returns a bundle.
        val isFavourite = recipeRepository.isRecipeFavoriteSingle(recipe).await()
        return if (!isFavourite) {
            performRecipeAddToFavoriteSuspend(recipe)
        } else {
            performRecipeRemoveFromFavoriteSuspend(recipe)
        }
    }

    /**
     * Deletes the recipe straight away, with no confirmation; the confirmation step lives in the
     * removal bottom sheet. Repository errors surface as exceptions thrown from await.
     */
    suspend fun deleteRecipeSuspend(
        recipe: Recipe
    ) {
        recipeRepository.performDoCookBookRecipeDelete(recipe).await()
    }

    /**
     * Completes an add after a cookbook has been picked from a list. The recipe is posted to the
     * chosen cookbook's id, and the success snackbar points at that cookbook.
     */
    suspend fun performRecipeFavouriteAddAfterMultiSelectionSuspend(
        selectedCookBook: RecipeCookBookAddRecipeModelView,
        recipe: Recipe
    ) {

        // Check user state.
        val userIsGuest = userRepository.isUserGuestSuspend()
        // Guests are sent to login, and nothing is posted.
        if (userIsGuest) {
            this.propagateEvent(Event.NavigateToLogin)
            return
        }

        // Add to favourite.
        recipeRepository.performDoCookBookRecipePost(recipe, selectedCookBook.id).await()
        // The dictionary is loaded only after the post completes, so a failed post throws from
        // await and no snackbar is shown.
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()
        this.showRecipeAddToFavoriteInAppMessage(dictionary, selectedCookBook.id)
    }

    /**
     * Runs when the snackbar action is pressed. The cookbook list is reloaded and searched for the
     * id stored in the snackbar state. If that cookbook no longer exists, the action silently does
     * nothing.
     */
    suspend fun onSnackbarActionSuspend(snackBarState: SnackBarState) {
        val bundle = recipeRepository
            .getCookBookWithDetailListSingle()
            .await()
            .firstOrNull { it.cookBook.id == snackBarState.cookBookId } ?: return
        this.navigateToRecipesCookBookDetail(bundle = bundle)
    }

    private var recipeToAddOrRename: Recipe? = null

    suspend fun setRecipeToAddOrRenameSuspend(recipe: Recipe) {
        recipeToAddOrRename = recipe
    }

    // Navigation --------------------------------------------------------------------------------------------------------------

    fun navigateToRecipesCookBookAddOrRename(recipe: Recipe) {
        // Only emits the event; the collector opens the add-or-rename screen with isDigital set to
        // false.
        propagateEvent(Event.NavigateToRecipesCookBookAddOrRename(recipe))
    }

    /**
     * Emits the whole bundle, but the collector navigates only when the bundle's cookbook id is
     * non-null.
     */
    fun navigateToRecipesCookBookDetail(bundle: CookBookWithDetailBundle) {
        propagateEvent(Event.NavigateToRecipesCookBookDetail(bundle = bundle))
    }

    // Utils -------------------------------------------------------------------------------------------------------------------

    private suspend fun performRecipeAddToFavoriteSuspend(
        recipe: Recipe
    ): CookBookActionBundle? {

        // Check user state.
        val userIsGuest = userRepository.isUserGuestSuspend()
        // Guests get a login navigation and a null result, so callers must treat null as "nothing
        // happened".
        if (userIsGuest) {
            this.propagateEvent(Event.NavigateToLogin)
            return null
        }

        // Common.
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()

        // Query cookbook list.
        return recipeRepository
            .getCookBookListSingle()
            .map { it.map { item -> RecipeCookBookAddRecipeModelView.from(item) } }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { cookbookList ->
                when {
                    // More than one cookbook: nothing is posted yet. The chooser dialog is
                    // requested and the MULTIPLE tag is returned without a cookbook name, leaving
                    // the actual post to the selection step.
                    cookbookList.size > 1 -> {
                        this.propagateEvent(
                            Event.ShowCookBookChooserDialogFragment(
                                cookBookModelView = CookBookListChooserModelView(
                                    cookBookList = cookbookList
                                ),
                                itemRow = recipe
                            )
                        )
                        Single.just(
                            CookBookActionBundle(
                                actionTag = COOKBOOK_SELECTION_MULTIPLE
                            )
                        )
                    }

                    // Exactly one cookbook: the recipe is posted to it directly. doOnSuccess sits
                    // before onErrorReturnItem, so the snackbar appears only after a successful
                    // post. A failed post still yields the same SINGLE bundle instead of an error.
                    cookbookList.size == 1 -> {
                        val firstCookbook = cookbookList.first()
                        recipeRepository
                            .performDoCookBookRecipePost(recipe, firstCookbook.id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .map {
                                CookBookActionBundle(
                                    actionTag = COOKBOOK_SELECTION_SINGLE,
                                    cookBookName = firstCookbook.name
                                )
                            }.doOnSuccess {
                                this.showRecipeAddToFavoriteInAppMessage(
                                    dictionary = dictionary,
                                    cookBookId = firstCookbook.id
                                )
                            }
                            .onErrorReturnItem(
                                CookBookActionBundle(
                                    actionTag = COOKBOOK_SELECTION_SINGLE,
                                    cookBookName = firstCookbook.name
                                )
                            )
                    }

                    else -> {
                        // Zero cookbooks: a cookbook is created first and the recipe is posted
                        // into it. cookBookId is captured from the creation result inside flatMap
                        // so the later snackbar can link to it. If creation fails it stays null,
                        // and the error fallback returns the NONE bundle with no snackbar.
                        var cookBookId: String? = null
                        // The same fixed name is used for the created cookbook and for the
                        // returned bundle, so the caller reports exactly the name that was
                        // created.
                        val cookbookName = "Ricettario 1"
                        recipeRepository
                            .addCookBookSingle(cookbookName = cookbookName)
                            .flatMap {
                                cookBookId = it
                                recipeRepository.performDoCookBookRecipePost(recipe, it)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .map {
                                CookBookActionBundle(
                                    actionTag = COOKBOOK_SELECTION_NONE,
                                    cookBookName = cookbookName
                                )
                            }
                            .doOnSuccess {
                                cookBookId?.let { cookBookId ->
                                    this.showRecipeAddToFavoriteInAppMessage(
                                        dictionary = dictionary,
                                        cookBookId = cookBookId
                                    )
                                }
                            }
                            .onErrorReturnItem(
                                CookBookActionBundle(
                                    actionTag = COOKBOOK_SELECTION_NONE,
                                    cookBookName = cookbookName
                                )
                            )
                    }
                }
            }.await()
    }

    /**
     * Looks up which cookbooks hold the recipe and loads the texts before emitting the
     * confirmation sheet. Both awaits throw on failure, and in that case no sheet is shown.
     */
    private suspend fun performRecipeRemoveFromFavoriteSuspend(
        recipe: Recipe
    ): CookBookActionBundle {

        // Query cookbook list.
        val cookBookList = recipeRepository.getCookBookListByRecipeSingle(recipe).await()
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()
        // Removal is not performed here. This only asks for confirmation, tagged with
        // COOKBOOK_ACTION_DELETE, and the recipe is carried in result under
        // BUNDLE_KEY_REMOVE_RECIPE.
        propagateEvent(
            Event.ShowCommonBottomSheet(
                bundle = BravetroBottomSheetCommonState(
                    title = dictionary.get("mobileapp_label_delete_recipe_from_favorites"),
                    primaryButtonLabel = dictionary.get("mobileapp_button_your_list_manage_products_delete"),
                    secondaryButtonLabel = dictionary.get("mobileapp_button_cancel"),
                    reqCode = COOKBOOK_ACTION_DELETE,
                    result = bundleOf(
                        BUNDLE_KEY_REMOVE_RECIPE to recipe
                    )
                )
            )
        )

        // Only the first cookbook containing the recipe is reported. If the recipe is in none, the
        // name is null.
        val cookBookName = cookBookList.firstOrNull()?.name

        // Returned as soon as the sheet is requested, so COOKBOOK_RECIPE_REMOVED means
        // confirmation was asked for, not that the deletion already happened.
        return CookBookActionBundle(
            actionTag = COOKBOOK_RECIPE_REMOVED,
            cookBookName = cookBookName
        )
    }

    /**
     * Single exit point for every event, so all outcomes reach the collector through eventsFlow.
     */
    private fun propagateEvent(event: Event) {
        eventsFlow.propagateEvent(event = event)
    }

    private fun showRecipeAddToFavoriteInAppMessage(
        dictionary: DictionaryWrapper,
        cookBookId: String
    ) {
        // Builds the snackbar from dictionary texts. The cookbook id travels with it so
        // onSnackbarActionSuspend can later find the cookbook to open.
        val state = SnackBarState(
            message = dictionary.get("mobileapp_label_inappmessage_recipe_add"),
            actionLabel = dictionary.get("mobileapp_label_inappmessage_recipe_go_to_cookbook"),
            cookBookId = cookBookId
        )
        propagateEvent(
            Event.ShowRecipeAddToFavoriteInAppMessage(
                snackbarState = state
            )
        )
    }

    // Helpers -----------------------------------------------------------------------------------------------------------------

    data class SnackBarState(
        override val message: String,
        override val actionLabel: String,
        val cookBookId: String
    ) : BravetroSnackBarState(
        id = "in_app_msg_id_recommendation",
        rightAction = BravetroSnackbarAction.Text(buttonState = ButtonState(label = actionLabel)),
        leftAction = BravetroSnackbarAction.Icon(iconResId = R.drawable.ic_snackbar_added_product),
        type = InAppMessageType.TYPE_M1.toString(),
        message = message,
        backgroundColor = BravetroColor.default_green,
        textColor = BravetroColor.neutral_white
    )

    /**
     * Result of the toggle: actionTag names the branch taken, and cookBookName is the affected
     * cookbook. The name is null in the multi-cookbook branch and, for removal, when the recipe is
     * in no cookbook.
     */
    data class CookBookActionBundle(
        val actionTag: String,
        val cookBookName: String? = null
    )

    // Events ------------------------------------------------------------------------------------------------------------------

    sealed interface Event {
        /**
         * Carries the cookbook list and the recipe; the collector passes both to
         * CookBookChooserDialogFragment.newInstance.
         */
        data class ShowCookBookChooserDialogFragment(
            val cookBookModelView: CookBookListChooserModelView,
            val itemRow: Recipe
        ) : Event

        data class NavigateToRecipesCookBookDetail(val bundle: CookBookWithDetailBundle) : Event

        data class NavigateToRecipesCookBookAddOrRename(val recipe: Recipe) : Event

        data class ShowRecipeAddToFavoriteInAppMessage(val snackbarState: SnackBarState) : Event

        /**
         * An object rather than a class because it carries no data.
         */
        data object NavigateToLogin : Event

        data class ShowCommonBottomSheet(val bundle: BravetroBottomSheetCommonState) : Event
    }
}

/**
 * Collects the helper's events for the current screen and renders the shared removal bottom sheet.
 * It must be called from composition, because it reads composition locals and remembers the sheet
 * state.
 */
@Composable
fun ICookBooksViewModelHelper.manageCookBooksEvents(
    snackbarHostState: SnackbarHostState,
) {
    val navController = localNavController.current
    val context = LocalContext.current

    val sheetState = rememberBravetroSheetState()
    // Holds the last requested sheet content. It is not cleared on collapse, so after the first
    // request the sheet stays composed and is reused by the next one.
    val sheetContent = remember { mutableStateOf<BravetroBottomSheetCommonState?>(null) }

    // Each event is handled inside this lambda, and the when below covers all six Event subtypes.
    cookbooksEventsFlow.manageEvents { event ->
        // Events are ignored entirely when no FragmentActivity is available
        val activity = context.toFragmentActivitySafe() ?: return@manageEvents
        when (event) {
            is CookBooksViewModelHelper.Event.ShowCommonBottomSheet -> {
                // Content is set before expanding, so the sheet opens with the new texts, request
                // code and result bundle.
                sheetContent.value = event.bundle
                sheetState.expand()
            }

            is CookBooksViewModelHelper.Event.NavigateToLogin -> {
                navController.navigateToLogin()
            }

            is CookBooksViewModelHelper.Event.NavigateToRecipesCookBookDetail -> {
                // A null cookbook id means no navigation takes place.
                event.bundle.cookBook.id?.let { cookBookId ->
                    navController.navigateToRecipesCookBookDetail(cookBookId)
                }
            }

            is CookBooksViewModelHelper.Event.NavigateToRecipesCookBookAddOrRename -> {
                navController.navigateToRecipesCookBookAddOrRename(
                    isDigital = false,
                    recipesToAdd = event.recipe
                )
            }

            is CookBooksViewModelHelper.Event.ShowCookBookChooserDialogFragment -> {
                // The chooser needs a FragmentActivity for its supportFragmentManager, which is
                // why the activity lookup above gates all events.
                activity.run {
                    CookBookChooserDialogFragment.newInstance(
                        activity = this,
                        cookBookListChooserModelView = event.cookBookModelView,
                        recipe = event.itemRow,
                        listener = multiChoiceFragmentListener
                    ).show(supportFragmentManager, "ListCookBookDialogFragment")
                }
            }

            is CookBooksViewModelHelper.Event.ShowRecipeAddToFavoriteInAppMessage -> {
                // Shown on the SnackbarHostState passed in by the caller of this composable.
                snackbarHostState.showBravetroSnackBar(event.snackbarState)
            }
        }
    }

    sheetContent.value?.let { content ->
        BravetroCommonBottomSheet(
            sheetState = sheetState,
            state = content,
            onPrimaryButtonClicked = { buttonTag: Int, bundle: Bundle? ->
                when (buttonTag) {
                    // Remove-recipe button
                    CookBooksViewModelHelper.COOKBOOK_ACTION_DELETE -> {
                        bundle?.let {
                            // From Android 13 the typed getParcelable overload is used. Older
                            // versions use the deprecated untyped call with a safe cast, which
                            // yields null for a non-Recipe value.
                            val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getParcelable(
                                    "bundle_key_remove_recipe",
                                    Recipe::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                (it.getParcelable("bundle_key_remove_recipe")) as? Recipe
                            }

                            // Deletion is handed to deleteRecipeJob, then the sheet collapses. If
                            // no Recipe is found under the key, neither the deletion nor the
                            // collapse happens.
                            parcelable?.run {
                                deleteRecipeJob(recipe = this)
                                sheetState.collapse()
                            }
                        }
                    }

                    else -> sheetState.collapse()
                }
            },
            onSecondaryButtonClicked = { _, _ -> sheetState.collapse() },
            onDismiss = { _, _ -> sheetState.collapse() }
        )
    }
}
