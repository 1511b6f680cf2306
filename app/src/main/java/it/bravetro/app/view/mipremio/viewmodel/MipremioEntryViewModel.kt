/*
 * Builds the entry screen state for the catalogue feature from two inputs: the current user result
 * and the remote text dictionary. Each time either input emits, the latest pair is turned into one
 * UI state. The chosen state depends on the user type, and for most types on whether the favourite
 * shop belongs to the CAD cooperative. The Guest and Light states fire a tracking call each time
 * they are built. `showCatalogJob` waits for the first state that is not Invalid, records a tap
 * for Guest or Light, and then sends the `ShowCatalog` event to the view.
 */
package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.C
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.mipremio.state.MipremioEntryUIState
import it.bravetro.app.view.mipremio.state.MipremioHeaderUIState
import it.bravetro.app.view.mipremio.trackings.MiPremioEntryTrackingHelper

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first

class MipremioEntryViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val trackingHelper: MiPremioEntryTrackingHelper,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository
) : AComposeViewModel<MipremioEntryUIState, MipremioEntryViewModel.Event>() {

    /**
     * The only event, emitted solely by `showCatalogJob` after its optional tap tracking.
     */
    sealed interface Event {
        data object ShowCatalog : Event
    }

    /**
     * `combine` reruns the lambda with the latest value of both flows whenever either one emits.
     * Because the `trackState_*` calls sit inside the lambda, a dictionary refresh while the user
     * is a guest records the guest state again. `Invalid` is passed as the initial value.
     */
    override val uiState: StateFlow<MipremioEntryUIState> = userRepository
        .userResultFlow
        .combine(remoteTextRepository.dictionaryWrapperFlow) { userResult, remoteTexts ->
            val topBarState = BravetroTopBarState(
                title = remoteTexts["mobileapp_label_mi_premio_catalog_title"],
            )
            // `data` can be null. A null user and a user with a null `userType` both fall to the
            // null branch, so they produce `Invalid`.
            val user = userResult.data

            val state = when (user?.userType) {
                null -> MipremioEntryUIState.Invalid
                C.USER_TYPE_GUEST -> {
                    // TRACCIAMENT 2: Stato Guest (C)
                    trackingHelper.trackState_CatalogoPremiGuest()

                    MipremioEntryUIState.Guest(
                        topBarState = topBarState,

                        // DESCRIZIONE: L1
                        description = remoteTexts["mobileapp_label_mi_premio_guest_description"],

                        loginButton = ButtonState(
                            label = remoteTexts["mobileapp_label_mi_premio_guest_button"],
                        ),

                        // FOOTER: L2
                        footer = MipremioEntryUIState.Footer(
                            text = remoteTexts["mobileapp_label_mi_premio_see_catalog"],
                            button = ButtonState(
                                label = remoteTexts["mobileapp_label_mi_premio_discover_catalog"],
                            )
                        )
                    )
                }

                C.USER_TYPE_LIGHT -> {
                    // TRACCIAMENT 2: Stato Light (B)
                    trackingHelper.trackState_CatalogoPremiLight()

                    MipremioEntryUIState.Light(
                        topBarState = topBarState,

                        // DESCRIZIONE: L1
                        primaryDescription = remoteTexts["mobileapp_label_mi_premio_light_description"],

                        // SECONDARYDESCRIZIONE: L2
                        secondaryDescription = remoteTexts["mobileapp_label_mi_premio_light_secondary_description"],

                        addCardButton = ButtonState(
                            label = remoteTexts["mobileapp_label_mi_premio_light_button"],
                        ),

                        // FOOTER: L3
                        footer = MipremioEntryUIState.Footer(
                            text = remoteTexts["mobileapp_label_mi_premio_see_catalog"],
                            button = ButtonState(
                                label = remoteTexts["mobileapp_label_mi_premio_discover_catalog"],
                            )
                        )
                    )
                }

                else -> {
                    // This branch covers any non-null `userType` other than guest and light. If
                    // the favourite shop or its cooperative is missing, the CAD check is false,
                    // which gives the plain `Bimodal` object without tracking.
                    if (hasCadFavoriteStore(userResult.data)) {
                        trackingHelper.miPremioCadCatalog()
                        // `userResult.data!!` cannot throw here. A null user already matched the
                        // null branch above, so only a non-null user reaches this point.
                        MipremioEntryUIState.BimodalCad(
                            topBarState = topBarState,
                            header = MipremioHeaderUIState
                                .new(
                                    remoteTexts,
                                    userResult.data!!
                                ),
                            primaryDescription = remoteTexts["mobileapp_label_mi_premio_cad_title"],
                            secondaryDescription = remoteTexts["mobileapp_label_mi_premio_cad_description"],
                            footer = MipremioEntryUIState.BimodalCad.Footer(
                                primaryText = remoteTexts["mobileapp_label_mi_premio_cad_footer_title"],
                                secondaryText = remoteTexts["mobileapp_label_mi_premio_cad_footer_description"],
                            )
                        )
                    } else {
                        // Stato Bimodal (F)
                        MipremioEntryUIState.Bimodal
                    }
                }
            }


            state
        }.stateInViewModelScopeWhileSubscribed(MipremioEntryUIState.Invalid)

    /**
     * The safe-call chain yields null for a missing user or shop. Null never equals
     * `Cooperative.CAD`, so the result is false rather than an exception.
     */
    private fun hasCadFavoriteStore(user: User?): Boolean {
        return user?.favoriteShop?.cooperative == Cooperative.CAD
    }

    /**
     * Called from the view for the "discover catalogue" action. Tracking and the event both wait
     * until a usable state is known.
     */
    fun showCatalogJob(): Job = launchCoroutine {
        // If the current value is already not `Invalid`, `first()` returns at once. Otherwise the
        // coroutine suspends until such a state arrives. `Bimodal` and `BimodalCad` pass through
        // to the event with no tap tracking.
        val state = uiState.filterNot { it is MipremioEntryUIState.Invalid }.first()

        when (state) {
            is MipremioEntryUIState.Guest -> {
                trackingHelper.trackAction_TapCatalogoMiPremioGuestCTAScopriCatalogo()
            }
            is MipremioEntryUIState.Light -> {
                trackingHelper.trackAction_TapCatalogoMiPremioLightCTAScopriCatalogo()
            }
            // Altri stati non necessitano di tracciamento in questo specifico flusso
            else -> { /* Niente da fare */ }
        }

        // Invia l'output (il comando) alla View!
        propagateEvent(Event.ShowCatalog)
    }


}
