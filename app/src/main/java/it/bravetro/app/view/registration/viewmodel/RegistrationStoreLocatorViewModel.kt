/*
 * Drives the registration step where the user picks a favourite store, building on the shared
 * store-locator ViewModel. It turns shop search results into list items and builds the top bar and
 * header. It combines the base locator state with the confirm button and the card code into one
 * screen state. Each confirmed or forced choice becomes a Redirection that tells the next
 * registration step where to go. init(registrationState) should run before the screen is
 * collected, because the card code it stores decides both the stepper and the redirection target.
 */
package it.bravetro.app.view.registration.viewmodel

import androidx.lifecycle.viewModelScope
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.repository.GeolocationRepository
import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.model.repository.PlacesRepository
import it.bravetro.app.model.repository.ProximityRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.registration.state.RegistrationSharedState
import it.bravetro.app.view.registration.state.RegistrationStoreLocatorUIState
import it.bravetro.app.view.registration.tracking.RegistrationStoreLocatorTrackingHelper
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import it.bravetro.app.view.storelocator.viewmodel.AStoreLocatorComposeViewModel
import it.bravetro.app.view.stores.extensions.canEmitTogetherCard
import it.bravetro.app.view.stores.extensions.getDistanceAndTimeLabelFromPosition
import it.bravetro.app.view.stores.extensions.getShopTypeSync
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * The repositories not kept as properties here are only handed to the base class, which owns the
 * geolocation, search and selection flows used below.
 */
class RegistrationStoreLocatorViewModel @Inject constructor(
    userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    geolocationRepository: GeolocationRepository,
    placesRepository: PlacesRepository,
    private val storesRepository: StoresRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    proximityRepository: ProximityRepository,
) : AStoreLocatorComposeViewModel<RegistrationStoreLocatorUIState, Unit>(
    userRepository,
    geolocationRepository,
    storesRepository,
    placesRepository,
    proximityRepository
) {
    /**
     * Possible outcomes of leaving this step; every variant except CantEmitTogetherCard carries
     * the chosen store on to the next screen.
     */
    interface Redirection {
        data class BimodalAgreements(val selectedStore: ShopResponse) : Redirection
        data class CardRequest(val selectedStore: ShopResponse) : Redirection
        data class LightAgreements(val selectedStore: ShopResponse) : Redirection
        data object CantEmitTogetherCard : Redirection
    }

    /**
     * Built on demand in a suspend lambda, so the remote title is fetched when the base class asks
     * for it; the single right action uses TOP_BAR_ACTION_INFO, the id that showInfoBottomSheetJob
     * answers to.
     */
    override val topBarState = suspend {
        BravetroTopBarState(
            title = remoteTextRepository.getLabelSuspend(KEY_TITLE),
            rightActions = listOf(
                BravetroTopBarIconAction(
                    id = TOP_BAR_ACTION_INFO,
                    iconResId = R.drawable.ic_info_grey
                )
            )
        )
    }

    /**
     * The header keeps everything except its label (its first description); a null header gives
     * the default Header().
     */
    override val manageHeaderState: suspend (StoreLocatorState.Header?) -> StoreLocatorState.Header =
        { header: StoreLocatorState.Header? ->
            header?.copy(
                label = null
            ) ?: StoreLocatorState.Header()
        }

    /**
     * Remote config is read once per search and reused for every shop; each shop becomes an
     * unselected Default item whose fromGeolocation flag is the same for the whole batch, so three
     * shops from a geolocated search give three items all marked fromGeolocation = true.
     */
    override val mapShopSearchResponse: suspend (List<ShopResponse>, GeolocationResult, Boolean) -> List<StoreLocatorItemModelView> =
        { list: List<ShopResponse>, result: GeolocationResult, fromGeolocation: Boolean ->
            val remoteConfigModel = remoteConfig.get()

            list.map {
                StoreLocatorItemModelView.Default(
                    store = it,
                    type = it.getShopTypeSync(remoteConfigModel),
                    distanceLabel = it.getDistanceAndTimeLabelFromPosition(result),
                    isSelected = false,
                    canEmitTogetherCard = it.canEmitTogetherCard(remoteConfigModel),
                    fromGeolocation = fromGeolocation
                )
            }
        }

    /**
     * Answers false to this base-class tracking hook for this screen.
     */
    override fun doTrackPaginaDiSceltaPdvManuale(): Boolean = false

    /**
     * Bottom-sheet labels for a store that cannot issue the card, rebuilt on each dictionary
     * emission; until the first one arrives the empty BravetroBottomSheetCommonState is exposed.
     */
    val cantEmitTogetherCardBottomSheetState =
        remoteTextRepository.dictionaryWrapperFlow.map {
            BravetroBottomSheetCommonState(
                title = it[KEY_NOT_ASSOCIATED_TITLE],
                description = it[KEY_NOT_ASSOCIATED_FIRST_DESCRIPTION],
                primaryButtonLabel = it[KEY_NOT_ASSOCIATED_FIRST_BUTTON_LABEL],
                secondaryButtonLabel = it[KEY_NOT_ASSOCIATED_SECOND_BUTTON_LABEL],
                orLabel = it[KEY_NOT_ASSOCIATED_SECOND_DESCRIPTION]
            )
        }.stateInViewModelScopeWhileSubscribed(BravetroBottomSheetCommonState())

    /**
     * State for Redirection (forced and confirmed-store redirections are merged in the same State)
     */
    private val _forceRedirectToNext = MutableSharedFlow<Redirection>()
    /**
     * The confirmed-store decision is ordered: a card code already set always gives
     * BimodalAgreements, even for a store that cannot issue the card. Without a card, a store that
     * cannot issue it gives CantEmitTogetherCard, and any other store gives CardRequest. For
     * example, no card code and canEmitTogetherCard false gives CantEmitTogetherCard.
     */
    val redirectToNext: SharedFlow<Redirection> =
        merge(
            _forceRedirectToNext.asSharedFlow(),
            storeConfirmedFlow.map {
                // Evaluated for every confirmation, but it only matters when no card code is set.
                val canEmitTogetherCard = it.canEmitTogetherCard(remoteConfig.get())
                if (_bravetroCardFlow.first() != null) Redirection.BimodalAgreements(it)
                else if (!canEmitTogetherCard) Redirection.CantEmitTogetherCard
                else Redirection.CardRequest(it)

            }
        ).shareInViewModelScopeWhileSubscribed()


    /**
     * Card code copied from the shared registration state by init; null means the user has no card
     * yet. It is read as a snapshot with first(), not combined, so setting it alone does not
     * re-emit uiState.
     */
    private val _bravetroCardFlow = MutableStateFlow<String?>(null)

    /**
     * Recomputed whenever either the base locator state or the confirm button state emits.
     */
    override val uiState = combine(
        storeLocatorUiState,
        confirmButtonState,
    ) { storeLocatorUIState, confirmButtonState ->
        val isCardSet = _bravetroCardFlow.first() != null
        RegistrationStoreLocatorUIState(
            topBarState = storeLocatorUIState.topBarState ?: BravetroTopBarState(),
            topImageUrl = remoteImagesRepository.getImageUrlSuspend("iconaRegistrazioneStoreLocator"),
            primaryButtonState = confirmButtonState,
            storeLocatorState = storeLocatorUIState,
            stepperState = if (!isCardSet) StepperState(
                currentStep = 2,
                totalSteps = 3
            ) else StepperState(
                currentStep = 3,
                totalSteps = 4

            )
        )
    }.stateInViewModelScopeWhileSubscribed(
        RegistrationStoreLocatorUIState(
            topBarState = BravetroTopBarState(),
            topImageUrl = null,
            storeLocatorState = StoreLocatorState(),
            primaryButtonState = null,
        )
    )

    /**
     * Redirects to the light agreements step with the currently selected store
     */
    fun forceContinueJob(): Job = launchCoroutine {
        // Requires a store to be selected, since the current selection is dereferenced with !!;
        // the redirection goes out through the same stream as confirmed stores.
        _forceRedirectToNext.emit(Redirection.LightAgreements(storeSelectedFlow.first()!!.store))
    }

    fun showInfoBottomSheetJob(actionId: String): Job = launchCoroutine {
        // Only TOP_BAR_ACTION_INFO opens a sheet; any other action id does nothing.
        when (actionId) {
            TOP_BAR_ACTION_INFO -> {
                // The whole label dictionary is fetched once and three keys are read from it.
                val labels = remoteTextRepository.getLabelDictionarySuspend()

                showBottomSheetSuspend(
                    BravetroBottomSheetCommonState(
                        title = labels[KEY_INFO_TITLE],
                        description = labels[KEY_INFO_CONTENT],
                        primaryButtonLabel = labels[KEY_INFO_BUTTON_LABEL])
                )
            }
        }
    }

    fun init(
        registrationState: RegistrationSharedState
    ) {
        // Overwrites any earlier value, so calling init again with another registration state
        // changes later stepper and redirection results.
        _bravetroCardFlow.value = registrationState.cardCode
    }

    companion object {
        private const val KEY_TITLE =
            "mobileapp_label_registration_choose_store_title"
        private const val KEY_NOT_ASSOCIATED_TITLE =
            "mobileapp_label_dialog_shop_no_card_dematerialization_title"
        private const val KEY_NOT_ASSOCIATED_FIRST_DESCRIPTION =
            "mobileapp_label_dialog_shop_no_card_dematerialization_first_description"
        private const val KEY_NOT_ASSOCIATED_SECOND_DESCRIPTION =
            "mobileapp_label_dialog_shop_no_card_dematerialization_second_description"
        private const val KEY_NOT_ASSOCIATED_FIRST_BUTTON_LABEL =
            "mobileapp_label_dialog_shop_no_card_dematerialization_first_button"
        private const val KEY_NOT_ASSOCIATED_SECOND_BUTTON_LABEL =
            "mobileapp_label_dialog_shop_no_card_dematerialization_second_button"

        /**
         * Public so the top bar action and the handler in showInfoBottomSheetJob share the same
         * id.
         */
        const val TOP_BAR_ACTION_INFO = "top_bar_action_info"
        private const val KEY_INFO_TITLE = "mobileapp_label_dialog_registration_info_favorite_shop_title"
        private const val KEY_INFO_CONTENT = "mobileapp_label_dialog_registration_info_favorite_shop_description"
        private const val KEY_INFO_BUTTON_LABEL = "mobileapp_button_ok_i_understood"
    }

    override
    fun storeConfirmJob(): Job {
        // The tap is tracked before the base class starts its confirm job.
        trackingHelper.tapCTASetAsFavourite()
        return super.storeConfirmJob()
    }

    val trackingHelper = RegistrationStoreLocatorTrackingHelper()

    init {
        // Each non-null selection is tracked once; distinctUntilChanged stops a re-emitted equal
        // selection from sending the tap event twice.
        storeSelectedFlow
            .filterNotNull()
            .distinctUntilChanged()
            .onEach {
                trackingHelper.tapStoreCard(
                    storeLocatorMapMode = false,
                    anacanId = it.store.anacanId,
                    fromGeolocation = it.fromGeolocation,
                    cooperativeCode = it.store.cooperativeCode,
                    canEmitTogetherCard = it.store.canEmitTogetherCard(remoteConfig.get())
                )
            }
            .filterOnlySuccess()
            .launchIn(viewModelScope)


        // Page state is tracked at most once, for the first geolocation result that is not
        // Invalid. Available waits for the first non-empty store list and tracks its size, so a
        // first list of 12 shops gives statePage(12). If the list never becomes non-empty, nothing
        // is tracked.
        userGeolocationFlow.filter { it !is GeolocationResult.Invalid }
            .take(1)
            .flatMapLatest {
                when (it) {
                    is GeolocationResult.Invalid -> flowOf(Unit)
                    is GeolocationResult.Available -> storeListFlow.filter { it.isNotEmpty() }
                        .take(1)
                        .map { it.size }
                        .map {
                            trackingHelper.statePage(
                                storeCount = it
                            )
                        }

                    is GeolocationResult.Unavailable -> {
                        // With no usable position the page is tracked right away with zero stores,
                        // without waiting for any search.
                        trackingHelper.statePage(
                            storeCount = 0
                        )
                        flowOf(Unit)
                    }
                }
            }
            .filterOnlySuccess()
            .launchIn(viewModelScope)


    }
}
