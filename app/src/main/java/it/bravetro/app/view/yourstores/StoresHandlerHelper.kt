/*
 * Builds the options dialog for a selected store and carries out the option the user picks. A
 * caller emits a store id through showBottomSheetSuspend. bottomSheetFlow pairs each id with the
 * latest favorite store, saved stores and dictionary, builds the dialog model from them and tracks
 * the page. When an option is tapped, handleStoreHandlerActionSuspend loads the store, tracks the
 * tap and updates the user's stores through UserRepository where needed. It then returns a
 * Redirect, which the NavController extension at the end turns into a navigation step.
 */
package it.bravetro.app.view.yourstores

import it.bravetro.app.R
import it.bravetro.app.model.remote.data.SavedStores
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.storehandler.modelview.AStoreHandlerActionModelView
import it.bravetro.app.view.storehandler.modelview.StoreHandlerActionModelView
import it.bravetro.app.view.storehandler.modelview.StoreHandlerDialogModelView
import it.bravetro.app.view.storehandler.modelview.StoreHandlerListFullActionModelView
import it.bravetro.app.view.storehandler.tracking.AStoreHandlerTrackingHelper
import it.bravetro.app.view.storelocator.viewmodel.YourStoresUpdatedViewModel
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.abstracts.ANavActivity
import it.bravetro.app.view.storelocator.destination.navigateToUpdateUserFavoriteStoreLocator
import it.bravetro.app.view.yourstores.destination.navigateToYourStores
import it.bravetro.app.view.yourstores.destination.navigateToYourStoresUpdated

/**
 * Holds no dialog state of its own. Every dialog is rebuilt from repository flows, and every
 * action result is returned as a Redirect value, so navigation stays with whoever owns the
 * NavController.
 */
class StoresHandlerHelper @Inject constructor(
    private val userRepository: UserRepository,
    private val storesRepository: StoresRepository,
    remoteTextRepository: RemoteTextRepository
) {

    /**
     * Built with no replay and no buffer, so an id emitted while nothing collects bottomSheetFlow
     * is dropped rather than delivered later.
     */
    private val _showBottomSheetFlow = MutableSharedFlow<String>()
    internal val showBottomSheetFlow: SharedFlow<String> = _showBottomSheetFlow.asSharedFlow()

    /**
     * combine waits until all three sources have emitted once. After that, transformLatest
     * restarts the inner collection on every change of favorite, saved list or dictionary, so each
     * later selection is built against the newest state. Selections made before a restart are not
     * rebuilt, because the shared flow does not replay them.
     */
    val bottomSheetFlow: Flow<StoreHandlerDialogModelView> = combine(
        userRepository.favoriteStoreFlow,
        userRepository.savedStoresFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        ::Triple
    ).transformLatest { (favoriteStore, savedStores, dictionaryWrapper) ->
        // each new selection on the latest stores/dictionary state produces a dialog
        emitAll(
            showBottomSheetFlow.map { selectedAnacanId ->
                getStoreHandlerDialogModelView(
                    favoriteStore,
                    savedStores,
                    dictionaryWrapper,
                    selectedAnacanId
                )
            }
        )
    }.onEach { view ->
        trackPage(view.actionList)
    }

    /**
     * Suspends until every current collector of showBottomSheetFlow has received the id.
     */
    suspend fun showBottomSheetSuspend(anacanId: String) = _showBottomSheetFlow.emit(anacanId)

    /**
     * Picks the dialog title and its two actions from where the selected store stands. With
     * neither favorite nor saved, it offers to make it the favorite, or to save it. With favorite
     * but not saved, it offers to pick a new favorite, optionally saving this one. With saved but
     * not favorite, it offers to make it the favorite, or to remove it. Any other combination
     * throws.
     */
    @Suppress("SpellCheckingInspection")
    internal fun getStoreHandlerDialogModelView(
        favoriteStore: ShopResponse,
        savedStores: List<SavedStores>,
        dictionary: DictionaryWrapper,
        selectedAnacanId: String
    ): StoreHandlerDialogModelView {

        val isFavorite = favoriteStore.anacanId == selectedAnacanId
        val isSaved = savedStores.any { it.anacanId == selectedAnacanId }
        // At most five saved stores. With four saved this is true; with five the save action is
        // swapped for the list-full variant.
        val canAddShop = savedStores.size < 5

        val replaceFavoriteAction = StoreHandlerActionModelView(
            label = dictionary.get("mobileapp_label_your_stores_dialog_choose_replace_your_favorite_store"),
            leftIcon = R.drawable.ic_heart_orange_selected,
            code = ACTION_REPLACE_FAVORITE
        )

        // The lazy delegates below build an action, and look up its dictionary labels, only when
        // the chosen branch reads it.
        val replaceFavoriteAndRemoveFromSavedAction by lazy {
            // Same label and icon as replaceFavoriteAction; only the code differs, so the handler
            // also drops the store from the saved list instead of adding it.
            replaceFavoriteAction.copy(
                code = ACTION_REPLACE_FAVORITE_AND_REMOVE_SAVED
            )
        }

        val findAndReplaceFavoriteAction by lazy {
            StoreHandlerActionModelView(
                label = dictionary.get("mobileapp_label_your_stores_dialog_choose_replace_your_favorite_store"),
                leftIcon = R.drawable.ic_heart_orange_selected,
                code = ACTION_FIND_AND_REPLACE_FAVORITE
            )
        }

        val findAndReplaceFavoriteAndSaveAction by lazy {
            StoreHandlerActionModelView(
                label = dictionary.get("mobileapp_label_your_stores_dialog_choose_add_to_saved_list_stores_and_choose_new_fav"),
                leftIcon = R.drawable.ic_heart_grey_selected,
                code = ACTION_FIND_AND_REPLACE_FAVORITE_AND_ADD_SAVED
            )
        }

        val addNewStoreAction by lazy {
            StoreHandlerActionModelView(
                label = dictionary.get("mobileapp_label_your_stores_dialog_choose_add_to_saved_list_stores"),
                leftIcon = R.drawable.ic_heart_grey_selected,
                code = ACTION_ADD_SAVED
            )
        }

        val removeFavoriteFromSavedAction by lazy {
            StoreHandlerActionModelView(
                label = dictionary.get("mobileapp_label_your_stores_dialog_choose_remove_your_favorite_store"),
                leftIcon = R.drawable.ic_heart_grey_unselected,
                code = ACTION_REMOVE_SAVED
            )
        }

        val savedListFullAction by lazy {
            // The list-full entry carries an extra sub-label and a CTA label. Its code,
            // ACTION_SAVED_STORES_FULL, leads to the stores list rather than to a repository
            // change.
            StoreHandlerListFullActionModelView(
                label = dictionary.get("mobileapp_label_your_stores_dialog_choose_add_to_saved_list_stores"),
                leftIcon = R.drawable.ic_heart_light_grey_selected,
                code = ACTION_SAVED_STORES_FULL,
                subLabel = dictionary.get("mobileapp_label_your_stores_dialog_msg_number_max_saved_stores"),
                ctaLabel = dictionary.get("mobileapp_label_your_stores_saved_stores_list_title")
            )
        }

        val savedListFullActionNewFav by lazy {
            // Same list-full entry, relabelled for the case where the selected store is already
            // the favorite.
            savedListFullAction.copy(
                label = dictionary.get("mobileapp_label_your_stores_dialog_choose_add_to_saved_list_stores_and_choose_new_fav")
            )
        }

        val choseActionWithSaveDialog by lazy {
            dictionary.get("mobileapp_label_your_stores_saved_stores_dialog_title")
        }
        val choseFavoriteDialog by lazy {
            dictionary.get("mobileapp_label_your_stores_saved_stores_option_favorite_dialog_title")
        }
        val choseSaveAndRemoveDialog by lazy {
            dictionary.get("mobileapp_label_your_stores_saved_stores_option_saved_dialog_title")
        }

        // The value is the whole dialog model, not just its list. For example, a store that is
        // neither favorite nor saved, with five saved stores, yields the save-dialog title with
        // replaceFavoriteAction and savedListFullAction.
        val actionList = when {

            // prima impostazione sul PDM o sostituzione del preferito
            !isFavorite && !isSaved -> StoreHandlerDialogModelView(
                titleDialog = choseActionWithSaveDialog,
                actionList = listOf(
                    replaceFavoriteAction,
                    if (canAddShop) addNewStoreAction
                    else savedListFullAction
                ),
                selectedAnacanId = selectedAnacanId
            )

            // Aggiunta alla lista dei salvati
            isFavorite && !isSaved -> StoreHandlerDialogModelView(
                titleDialog = choseFavoriteDialog,
                actionList = listOf(
                    findAndReplaceFavoriteAction,
                    if (canAddShop) findAndReplaceFavoriteAndSaveAction
                    else savedListFullActionNewFav
                ),
                selectedAnacanId = selectedAnacanId
            )

            // Azioni consentite con il preferito salvato
            !isFavorite && isSaved -> StoreHandlerDialogModelView(
                titleDialog = choseSaveAndRemoveDialog,
                actionList = listOf(
                    replaceFavoriteAndRemoveFromSavedAction,
                    removeFavoriteFromSavedAction
                ),
                selectedAnacanId = selectedAnacanId
            )

            // Questo caso non dovrebbe mai verificarsi
            else -> throw RuntimeException("Favorite Shop cannot be also a saved shop")
        }

        return actionList
    }

    /**
     * Outcome of a handled action. OpenFavoriteStoreChanged reports a completed change for a
     * store. UpdateFavorite asks for a new favorite to be chosen. OpenYourStores shows the stores
     * list. Invalid does nothing.
     */
    sealed interface Redirect {
        data class OpenFavoriteStoreChanged(
            val anacanId: String,
            val action: YourStoresUpdatedViewModel.Action
        ) : Redirect

        data class UpdateFavorite(
            val removeOldFavFromSaved: Boolean = true
        ) : Redirect

        data object OpenYourStores : Redirect
        data object Invalid : Redirect
    }

    /**
     * Maps an action code from the dialog to tracking, an optional repository update and a
     * Redirect. Unknown codes give Invalid, but only after the store lookup has run.
     */
    suspend fun handleStoreHandlerActionSuspend(
        action: Int,
        selectedAnacanId: String,
        trackingHelper: AStoreHandlerTrackingHelper
    ): Redirect {
        // The non-null assertion throws when the repository finds no store for the id, before any
        // code is checked.
        val selectedShop = storesRepository.getStoreFromAnacanIdSuspend(selectedAnacanId)!!
        // Codes 0, 1, 4 and 5 write to UserRepository. Codes 2 and 3 only defer the choice to the
        // store locator. Code 6 only redirects.
        return when (action) {
            ACTION_REPLACE_FAVORITE -> {
                trackingHelper.trackActionCTASostituisciIlTuoNegozioPreferito()
                replaceFavoriteSuspend(
                    currentShop = selectedShop,
                    removeFavFromSaved = true,
                    addNewStoreToSaved = true
                )
            }

            ACTION_REPLACE_FAVORITE_AND_REMOVE_SAVED -> {
                trackingHelper.trackActionCTASostituisciIlTuoNegozioPreferitoORimozionePdv()
                replaceFavoriteSuspend(
                    currentShop = selectedShop,
                    removeFavFromSaved = true,
                    addNewStoreToSaved = false
                )
            }

            ACTION_FIND_AND_REPLACE_FAVORITE -> {
                trackingHelper.trackActionCTASostituisciIlTuoNegozioPreferito()
                findAndReplaceFavoriteSuspend(removeOldFavFromSaved = true)
            }

            ACTION_FIND_AND_REPLACE_FAVORITE_AND_ADD_SAVED -> {
                // Missing store id or cooperative code is tracked as an empty string instead of
                // failing.
                trackingHelper.trackActionCTAAggiungiAllaListaDeiNegoziSalvati(
                    selectedShop.anacanId ?: "",
                    selectedShop.cooperativeCode ?: ""
                )
                findAndReplaceFavoriteSuspend(removeOldFavFromSaved = false)
            }

            ACTION_ADD_SAVED -> {
                trackingHelper.trackActionCTAAggiungiAllaListaDeiNegoziSalvati(
                    selectedShop.anacanId ?: "",
                    selectedShop.cooperativeCode ?: ""
                )
                addSavedStoresListSuspend(selectedShop)
            }

            ACTION_REMOVE_SAVED -> {
                trackingHelper.trackActionCTARimuoviDallaListaDeiNegoziSalvati(
                    selectedShop.anacanId ?: "",
                    selectedShop.cooperativeCode ?: ""
                )
                removeSavedStoresListSuspend(selectedShop)
            }

            // No tracking and no repository call; the list-full entry only opens the stores list.
            ACTION_SAVED_STORES_FULL -> Redirect.OpenYourStores

            else -> Redirect.Invalid
        }
    }

    /**
     * Passes both flags straight to updateFavoriteShopSuspend. The dialog uses true/true for a
     * store not yet saved and true/false for a store already saved.
     */
    private suspend fun replaceFavoriteSuspend(
        currentShop: ShopResponse,
        removeFavFromSaved: Boolean = true,
        addNewStoreToSaved: Boolean = true
    ): Redirect.OpenFavoriteStoreChanged {
        this.userRepository.updateFavoriteShopSuspend(
            shopResponse = currentShop,
            removeOldFavoriteFromSaved = removeFavFromSaved,
            addNewStoreToSaved = addNewStoreToSaved
        )

        return Redirect.OpenFavoriteStoreChanged(
            anacanId = currentShop.anacanId!!,
            action = YourStoresUpdatedViewModel.Action.FAVORITE_REPLACED
        )
    }

    /**
     * No repository call here. The flag travels in the Redirect to the store locator screen, which
     * performs the replacement once a new favorite is picked.
     */
    private fun findAndReplaceFavoriteSuspend(
        removeOldFavFromSaved: Boolean = true
    ): Redirect.UpdateFavorite {
        return Redirect.UpdateFavorite(removeOldFavFromSaved)
    }

    private suspend fun addSavedStoresListSuspend(
        currentShop: ShopResponse
    ): Redirect.OpenFavoriteStoreChanged {
        // No check against the five-store limit here; the dialog only offers this code while
        // canAddShop holds.
        this.userRepository.addSavedStoreSuspend(shop = currentShop)

        return Redirect.OpenFavoriteStoreChanged(
            anacanId = currentShop.anacanId!!,
            action = YourStoresUpdatedViewModel.Action.SAVED_ADDED
        )
    }

    private suspend fun removeSavedStoresListSuspend(
        currentShop: ShopResponse
    ): Redirect.OpenFavoriteStoreChanged {
        // Removes by id, which may be null here, before the non-null assertion below reads it.
        this.userRepository.removeSavedStoreSuspend(currentShop.anacanId)
        return Redirect.OpenFavoriteStoreChanged(
            anacanId = currentShop.anacanId!!,
            action = YourStoresUpdatedViewModel.Action.SAVED_REMOVED
        )
    }

    /**
     * Chooses the tracked page from the actions shown. Only entries of type
     * StoreHandlerActionModelView are counted, and ACTION_REMOVE_SAVED appears only in the dialog
     * for a saved, non-favorite store.
     */
    private fun trackPage(actionList: List<AStoreHandlerActionModelView>) {
        val actionCodeList =
            actionList.filterIsInstance<StoreHandlerActionModelView>().map { it.code }

        if (ACTION_REMOVE_SAVED in actionCodeList) {
            TrackingManager.STORE_DETAILS.trackStateOpzioniCambioPdvPreferitoORimozionePdv(
                "I tuoi negozi",
                "Opzioni di cambio Pdv preferito o rimozione Pdv salvato"
            )
        } else {
            TrackingManager.STORE_DETAILS.trackStateOpzioniCambioPdvPreferitoOSalvataggioPdv(
                "I tuoi negozi"
            )
        }
    }

    /**
     * Codes stored on each dialog action and handed back to handleStoreHandlerActionSuspend; they
     * must stay distinct and match the branches there.
     */
    companion object {
        private const val ACTION_REPLACE_FAVORITE = 0
        private const val ACTION_REPLACE_FAVORITE_AND_REMOVE_SAVED = 1
        private const val ACTION_FIND_AND_REPLACE_FAVORITE = 2
        private const val ACTION_FIND_AND_REPLACE_FAVORITE_AND_ADD_SAVED = 3
        private const val ACTION_ADD_SAVED = 4
        private const val ACTION_REMOVE_SAVED = 5
        private const val ACTION_SAVED_STORES_FULL = 6
    }
}

/**
 * Turns a Redirect from StoresHandlerHelper into navigation on this controller; Invalid leaves the
 * back stack unchanged.
 */
fun NavController.manageStoreHandlerRedirection(redirect: StoresHandlerHelper.Redirect) {
    when (redirect) {
        is StoresHandlerHelper.Redirect.OpenYourStores -> {
            //We should check if we are already in the yourStores first to avoid opening a new one if
            //we are already there
            if (currentBackStackEntry?.destination?.hasRoute<BravetroGraph.YourStores>() == true) {
                return
            }
            //else check if the previous one was yourStores, and if so go back to it
            if (previousBackStackEntry?.destination?.hasRoute<BravetroGraph.YourStores>() == true) {
                // A NavHostController is popped through the imported NavigationController wrapper;
                // any other controller uses its own popBackStack.
                when (this) {
                    is NavHostController -> NavigationController.popBackStack(this)
                    else -> popBackStack()
                }
                return
            }
            //Navigate to your stores only when hosted by an ANavActivity
            if (context.findClosestActivity() !is ANavActivity) {
                return
            }
            navigateToYourStores()
        }

        is StoresHandlerHelper.Redirect.OpenFavoriteStoreChanged -> {
            // Always pushes the updated-stores screen with the store id and the kind of change.
            navigateToYourStoresUpdated(redirect.anacanId, redirect.action)
        }

        is StoresHandlerHelper.Redirect.UpdateFavorite -> {
            // Opens the store locator to choose a new favorite and passes on whether the old
            // favorite should leave the saved list.
            navigateToUpdateUserFavoriteStoreLocator(
                redirect.removeOldFavFromSaved
            )
        }

        StoresHandlerHelper.Redirect.Invalid -> Unit
    }
}
