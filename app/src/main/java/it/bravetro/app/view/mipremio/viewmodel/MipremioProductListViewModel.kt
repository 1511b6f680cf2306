package it.bravetro.app.view.mipremio.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper
import it.bravetro.app.compose.placeholder.error.state.ErrorCommonPlaceholderUIState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.FilterFloatingActionButtonState
import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.MiPremioRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.StringUtils
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.dialog.modelview.GenericOptionsDialogModelView
import it.bravetro.app.view.common.web.modelview.WebSectionInfo
import it.bravetro.app.view.mipremio.helper.MipremioRewardsHelper
import it.bravetro.app.view.mipremio.modelview.MiPremioCatalogModelView
import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView
import it.bravetro.app.view.mipremio.state.MipremioHeaderUIState
import it.bravetro.app.view.mipremio.state.MipremioProductsListUIState
import it.bravetro.app.view.mipremio.trackings.MipremioProductListTrackingHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * ViewModel for managing catalog-related data, actions, and interaction with repositories.
 *
 * @param userRepository Repository for handling user data and operations.
 * @param remoteTextRepository Repository for retrieving remote text and dictionary data.
 * @param remoteConfig Configuration for remote settings.
 * @param miPremioRepository Repository for managing MiPremio catalog information.
 * @param trackingHelper Helper for tracking user interactions and behaviors.
 * @param mipremioRewardsHelper Helper for managing MiPremio rewards.
 * @param errorPlaceholderHelper Helper for handling error placeholders and states.
 */
@HiltViewModel
class MipremioProductListViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val miPremioRepository: MiPremioRepository,
    val trackingHelper: MipremioProductListTrackingHelper,
    private val mipremioRewardsHelper: MipremioRewardsHelper,
    val errorPlaceholderHelper: ErrorPlaceholderHelper
) : AComposeViewModel<MipremioProductsListUIState, MipremioProductListViewModel.Event>() {

    companion object {
        const val TOP_BAR_ACTION_OPTIONS = "top_bar_action_options"
        const val ACTION_BROWSE_CATALOG = 0
        const val ACTION_AWARD_WITH_PIN = 1
        const val ACTION_HOW_TO_PARTICIPATE = 2
    }

    /**
     * Sealed interface representing various events related to the Mipremio product list.
     * These events can trigger navigation or actions in the user interface.
     */
    sealed interface Event {
        /**
         * Event to open a webview with the provided URL information.
         *
         * @property urlInfo The URL information to be used when opening the webview.
         */
        data class OpenWebview(val urlInfo: UrlInfo) : Event

        /**
         * Event to open a webview activity with the provided web section information.
         *
         * @property webSectionInfo The information about the web section to be opened.
         */
        data class OpenWebviewActivity(val webSectionInfo: WebSectionInfo) : Event

        /**
         * Event to show a dialog presenting options with the provided bundle.
         *
         * @property bundle The [GenericOptionsDialogModelView] containing the options to be displayed.
         */
        data class ShowOptionsDialog(val bundle: GenericOptionsDialogModelView) : Event

        /**
         * Event to open the login interface.
         *
         * This object is used to signal that the login view should be triggered.
         */
        data object OpenLogin : Event

        /**
         * Event to open the add card interface.
         *
         * This object is used to signal that the add card view should be triggered.
         */
        data object OpenAddCard : Event
    }

    // region Fields
    private val _errorFlow: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    /**
     * transformLatest cancels the placeholder flow of the previous error when a new one arrives;
     * the initial null yields a null state, so a state is produced even before any failure.
     */
    private val errorFlow: Flow<ErrorCommonPlaceholderUIState?> =
        ErrorPlaceholderFlow(_errorFlow.asStateFlow().transformLatest(ErrorPlaceholderFlatMapper(this)))

    init {
        // Reset the filters and load rewards and filters, exposing any failure as an error state
        launchCoroutineWithLoading {
            // The steps run in order and the first failure skips the rest. For example, if the
            // refresh fails, filters are not prefetched. The failure goes to _errorFlow, which
            // drives the error placeholder and hides the filter button.
            runCatching {
                mipremioRewardsHelper.flushFilterSuspend()
                mipremioRewardsHelper.refreshRewardsSuspend()
                mipremioRewardsHelper.prefetchFiltersSuspend()
            }.onFailure { error -> _errorFlow.value = error }
        }
    }

    /**
     * The mapped catalog may be null. openCatalogJob throws on null, and onInfoCooperativeIconJob
     * throws on a null or empty description, so no webview or bottom sheet is shown.
     */
    private val catalogFlow: Flow<MiPremioCatalogModelView?> =
        CatalogFlow(miPremioRepository.responseFlow)
    private val topBarFlow: Flow<BravetroTopBarState> =
        ToolbarFlow(remoteTextRepository.dictionaryWrapperFlow)
    /**
     * Holds the default header until both the user result and the dictionary have emitted, so
     * uiState is not held back by them.
     */
    private val headerFlow: StateFlow<MipremioHeaderUIState> =
        userRepository.userResultFlow.combine(
            remoteTextRepository.dictionaryWrapperFlow,
            HeaderStateBuilder(),
        ).stateInViewModelScopeWhileSubscribed(MipremioHeaderUIState())

    /**
     * May hold null until the dictionary maps. showOptionsDialogJob waits for the first non-null
     * value, so an early tap shows the dialog once it is available.
     */
    private val optionsDialogFlow: StateFlow<GenericOptionsDialogModelView?> =
        MipremioProductListViewModelOptionsDialogFlow(remoteTextRepository.dictionaryWrapperFlow)
            .stateInViewModelScopeWhileSubscribed(null)

    /**
     * Tags are concatenated as categories, then points, then topics. The empty initial list lets
     * uiState and the button count start at 0 before the helper flows emit.
     */
    private val filterTagsFlow: StateFlow<List<MiPremioFilterItemModelView>> =
        combine(
            mipremioRewardsHelper.filterConfirmedCategoriesFlow,
            mipremioRewardsHelper.filterConfirmedPointsFlow,
            mipremioRewardsHelper.filterConfirmedTopicsFlow,
        ) { categories, points, topics ->
            categories + points + topics
        }.stateInViewModelScopeWhileSubscribed(emptyList<MiPremioFilterItemModelView>())
    /**
     * The button shows only while no error placeholder is visible, and is filtering while any
     * tag is confirmed. distinctUntilChanged drops repeated identical states.
     */
    private val fabFlow: Flow<FilterFloatingActionButtonState> =
        combine(
            MipremioProductListViewModelNoErrorFlow(errorFlow),
            MipremioProductListViewModelHasFilterTagsFlow(filterTagsFlow),
            FabStateCombiner(),
        ).distinctUntilChanged()
    //endregion

    override val uiState: StateFlow<MipremioProductsListUIState> =
        combine(
            topBarFlow,
            headerFlow,
            filterTagsFlow,
            mipremioRewardsHelper.rewardsListFlow,
            fabFlow,
            errorFlow,
        ) { topBar, header, filterTags, rewards, fab, error ->
            MipremioProductsListUIState(
                topBar,
                header,
                filterTags,
                rewards,
                fab,
                error
            )
        }.onStart {
            // onStart runs each time the combined upstream is started, not once per ViewModel, so
            // the catalog tracking call repeats whenever collection restarts.
            trackingHelper.miPremioCatalog()
        }
            .stateInViewModelScopeWhileSubscribed(MipremioProductsListUIState())

    /**
     * The tag list is not updated here; filterTagsFlow reflects the removal only through the
     * helper's confirmed-filter flows.
     */
    fun removeSelectionJob(filter: MiPremioFilterItemModelView) = launchCoroutine {
        mipremioRewardsHelper.removeSelectionSuspend(filter)
    }

    /**
     * Launches a coroutine to fetch the catalog and provide a browsing option.
     *
     * It also triggers an event to open the catalog in a WebView.
     */
    fun openCatalogJob() = launchCoroutine {
        // Fetch the catalog once
        val catalog = catalogFlow.first()!!

        // Reached only when the first catalog is non-null, so a missing catalog produces neither
        // tracking nor navigation.
        trackingHelper.onBrowseCatalogSelected()

        // Emit an event to open the website view
        propagateEvent(
            Event.OpenWebview(
                catalog.urlCatalog
            )
        )
    }



    /**
     * Launches a coroutine to show an options dialog.
     *
     * This function listens to a flow for non-null options and emits an event
     * to display the options dialog.
     */
    fun showOptionsDialogJob() = launchCoroutine {
        // Fetch options dialog state once and propagate an event to show the dialog
        propagateEvent(
            Event.ShowOptionsDialog(optionsDialogFlow.filterNotNull().first())
        )
    }

    /**
     * Launches a coroutine to fetch the cooperative description from the catalog and show it in a dialog.
     *
     * This function fetches the current catalog and retrieves a dictionary for localized content.
     * It then triggers a dialog to be displayed with the relevant information.
     */
    fun onInfoCooperativeIconJob() = launchCoroutine {
        // Fetch the catalog and retrieve the description
        val description = catalogFlow.first()?.description?.takeIf { it.isNotEmpty() }
            ?: throw RuntimeException("empty field")

        // Retrieve the dictionary wrapper to show the dialog with the correct title and button text
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()

        // Show a bottom sheet with the description
        showBottomSheetSuspend(
            BravetroBottomSheetCommonState(
                title = dictionary["mobileapp_label_dialog_cooperative_title"],
                description = description,
                primaryButtonLabel = dictionary["mobileapp_button_ok_i_understood"]
            )
        )
    }


    fun claimWithPinJob() = launchCoroutine {
        // Throws when the user result has no data, before any tracking or navigation.
        val user = userRepository.getUserResultSuspend().data!!

        // 0 sends to login and 1 to adding a card, both tracked with an empty URL. Any other value
        // opens the claim webview with the profile fields.
        when (user.userType) {
            C.USER_TYPE_GUEST -> {
                // Visitor type
                trackingHelper.onAwardWithPinSelected("")
                propagateEvent(Event.OpenLogin)
            }

            C.USER_TYPE_LIGHT -> {
                // User without card
                trackingHelper.onAwardWithPinSelected("")
                propagateEvent(Event.OpenAddCard)
            }

            else -> {
                // User with card or other types
                val config = getMipremioConfigSuspend()
                // Throws when the config has no webView or no claim URL, so tracking and
                // navigation are skipped.
                val urlInfo = config.webView?.urlClaimAwardWithPin!!
                // A null URL becomes an empty string both for tracking and for the webview.
                trackingHelper.onAwardWithPinSelected(urlInfo.url ?: "")

                // Open the webview with the URL and pass the user across the webview
                propagateEvent(
                    Event.OpenWebviewActivity(
                        WebSectionInfo(
                            url = urlInfo.url ?: "",
                            postParamsMap = mapOf(
                                "fidelity" to (user.fidelityCard ?: ""),
                                "nome" to (user.name ?: ""),
                                "cognome" to (user.surname ?: ""),
                                "email" to (user.email ?: ""),
                                "telefono" to (user.mobilePhone ?: ""),
                                "indirizzo" to (user.address ?: ""),
                                "cap" to (user.postalCode ?: ""),
                                "citta" to (user.city ?: ""),
                                "provincia" to (user.provinceCode ?: "")
                            ),
                            isAuth = urlInfo.isAuth
                        )
                    )
                )
            }
        }
    }

    fun howToParticipateJob() = launchCoroutine {
        val favoriteShop = userRepository.getFavoriteShopSuspend()
        val config = getMipremioConfigSuspend()
        // Replaces the literal placeholders, with the dollar signs escaped so they are not string
        // templates. For "...?c=$cooperativeCode&p=$provinceCode" with codes "C1" and "XY", the
        // result is "...?c=C1&p=XY". A missing code becomes an empty string, a null URL stays
        // null, and copy keeps the other UrlInfo fields.
        val urlInfo: UrlInfo = config.webView!!.urlHowToParticipate!!.let {
            it.copy(
                url = it.url?.let { url ->
                    StringUtils.replaceMany(
                        source = url,
                        replacements = *arrayOf(
                            "\$cooperativeCode" to (favoriteShop.cooperativeCode ?: ""),
                            "\$provinceCode" to (favoriteShop.provinceCode ?: ""),
                        )
                    )
                }
            )
        }
        // Tracks the URL after substitution, or an empty string when it is null.
        trackingHelper.onHowToParticipateSelected(urlInfo.url ?: "")
        propagateEvent(Event.OpenWebview(urlInfo))
    }

    // region private functions
    private suspend fun getMipremioConfigSuspend() = miPremioRepository.getMipremioConfigSuspend()
    // endregion
}
