/*
 * Builds the self-shopping screen state by mapping each user result from the user repository into
 * a top bar title and a list of app cards. For each emission it loads the label dictionary and the
 * session token. It then adds one card per self-shopping feature the user has enabled, each with a
 * deep-link URI, a target package name and a tag from the companion constants. The flow passes
 * through the base class's error handling and is held as a StateFlow that starts from a default
 * state.
 */
package it.bravetro.app.view.menu.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.menu.state.SelfShoppingUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class SelfShoppingViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository
) : AComposeViewModel<SelfShoppingUIState, Unit>() {

    /**
     * Labels and token are fetched again on every user emission, so each rebuilt card uses the
     * token current at that moment.
     */
    override val uiState: StateFlow<SelfShoppingUIState> = userRepository
        .userResultFlow
        .map { result ->
            val labels = remoteTextRepository.getLabelDictionarySuspend()
            val token = sessionRepository.getTokenSuspend()
            SelfShoppingUIState(
                topBarState = BravetroTopBarState(
                    title = labels["mobileapp_label_self_shopping"]
                ),
                // One card for each self-shopping app enabled for the user
                cards = buildList {
                    // Requires result.data to be non-null; otherwise the exception raised here
                    // travels down to the error handlers attached below.
                    val user = result.data!!
                    // A null cooperative counts as disabled, and a missing fidelity card becomes
                    // an empty codCarta value in the URI.
                    if (user.cooperative?.selfShoppingEnabled == true)
                    add(
                        SelfShoppingUIState.Card(
                            iconResId = R.drawable.logo_spesaalvolo,
                            description = labels["mobileapp_label_spesa_al_volo_più_description"],
                            uriRedirection =
                            "tauses://?codCarta=${user.fidelityCard ?: ""}&ssoTokenId=$token&callbackUrl=cndmob",
                            buttonState = ButtonState(
                                label = labels["mobileapp_button_go_to_the_App"]
                            ),
                            tag = SPESA_AL_VOLO_PIU,
                            packageName = "com.TauSes"
                        )
                    )
                    // Checked independently of the first card, so a user ends up with zero, one or
                    // two cards in that order.
                    if (user.passPayEnabled) add(
                        SelfShoppingUIState.Card(
                            iconResId = R.drawable.logo_passpay,
                            description = labels["mobileapp_label_spesa_al_volo_più_wallet_description"],
                            uriRedirection = "conadpasspay://auth?sso=${token}",
                            buttonState = ButtonState(
                                label = labels["mobileapp_button_go_to_the_App"]
                            ),
                            tag = PASS_PAY,
                            packageName = "it.conaddeltirreno.paypass"
                        )
                    )
                }
            )
        }
        .manageErrorBottomSheet()
        // Errors are swallowed without emitting a new state
        .catch { SelfShoppingUIState() }
        .stateInViewModelScopeWhileSubscribed(SelfShoppingUIState())

    /**
     * Each constant is stored as the tag of its matching card, one per card type.
     */
    companion object {
        const val SPESA_AL_VOLO_PIU = "SpesaAlVoloPiu"
        const val PASS_PAY = "Passpay"
    }
}
