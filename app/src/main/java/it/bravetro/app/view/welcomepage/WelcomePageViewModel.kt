package it.bravetro.app.view.welcomepage

import androidx.lifecycle.viewModelScope
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.welcomepage.WelcomePage
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.WelcomePageRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.onFirstEmission
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.welcomepage.state.WelcomePageUIState
import it.bravetro.app.view.welcomepage.trackings.WelcomePageFragmentTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.withIndex

class WelcomePageViewModel @Inject constructor(
    private val welcomePageRepository: WelcomePageRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val trackingHelper: WelcomePageFragmentTrackingHelper,
) : AComposeViewModel<WelcomePageUIState, WelcomePageViewModel.Event>() {

    /**
     * Stato correlato all'acquisizione del [welcomePageFlow] da parte del [welcomePageRepository].
     */
    private val welcomePageDataFlow: StateFlow<WelcomePage?>

    /**
     * Property initializers and init blocks run in declaration order, so welcomePageDataFlow must
     * be assigned here before the later blocks and uiState read it.
     */
    init {
        /**
         * Assigno i dati a [welcomePageDataFlow].
         */
        welcomePageDataFlow = welcomePageRepository
            .welcomePageFlow
            .stateInViewModelScopeWhileSubscribed(null)

        /**
         * Alla prima emissione dei dati viene tracciata la pagina tramite [trackingHelper].
         */
        welcomePageDataFlow
            .filterNotNull()
            .onFirstEmission { welcomePageModel ->
                trackingHelper.trackPage_Welcome_Page(initiative = welcomePageModel.title.orEmpty())
            }
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    /**
     * Stato del checkbox inizializzato a null prima di un eventuale click dell'utente.
     */
    private val checkBoxStateFlow = MutableStateFlow<Boolean?>(null)

    /**
     * combine fires on checkbox values and also on every later page emission once the checkbox
     * holds a value, so the action can be tracked again without a new click.
     */
    init {
        /**
         * Se l'utente fa click sul checkbox, l'azione viene tracciata tramite [trackingHelper].
         */
        checkBoxStateFlow
            .filterNotNull()
            .combine(welcomePageDataFlow) { _, welcomePage ->
                trackingHelper.trackAction_Welcome_Page_TastoNonMostrare(initiative = welcomePage?.title.orEmpty())
            }
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    /**
     * Stato correlato al [uiState].
     */
    override val uiState = welcomePageDataFlow
        .combine(
            remoteTextRepository.getLabelFlow(key = "mobileapp_label_termsandcond_landing_check_label"),
        ) { welcomePageModel, remoteText ->
            if (welcomePageModel == null) {
                // With no page data yet, the default state is shown, the same as the stateIn
                // initial value.
                WelcomePageUIState()
            } else {
                // checkboxState is a placeholder; the next combine overwrites it with the
                // checkbox state.
                WelcomePageUIState(
                    topBarState = BravetroTopBarState(
                        title = welcomePageModel.title.orEmpty(),
                        rightActions = listOf(BravetroTopBarIconAction(
                            id = "close_button_toolbar_module",
                            iconResId = R.drawable.ic_close_orange
                        ))
                    ),
                    imageUrl = welcomePageModel.imageUrl.orEmpty(),
                    title = welcomePageModel.subtitle.orEmpty(),
                    subtitle = welcomePageModel.descriptionText.orEmpty(),
                    description = welcomePageModel.infoText.orEmpty(),
                    button = if (welcomePageModel.ctaTitle.isNullOrEmpty() || welcomePageModel.ctaLink.isNullOrEmpty())
                        null
                    else
                        ButtonState(label = welcomePageModel.ctaTitle.orEmpty()),
                    checkboxState = false,
                    checkboxLabel = remoteText
                )
            }
        }.combine(checkBoxStateFlow) { uiState, isChecked ->
            uiState.copy(checkboxState = isChecked ?: false)
        }
        .stateInViewModelScopeWhileSubscribed(WelcomePageUIState())

    /**
     * Viene utilizzato per segnalare un evento di click sul pulsante relativo a [welcomePageFlow].
     */
    private val buttonClickedEventFlow = MutableSharedFlow<Unit>()

    init {
        /**
         * Combina lo stato del checkbox con i dati della welcome page.
         */
        val checkBoxStateAndWelcomePageDataFlow = checkBoxStateFlow
            .map { it == true } // il valore null iniziale viene trattato come false
            .combine(welcomePageDataFlow
                .filterNotNull()
            ) { checkBoxState, welcomePage ->
                Pair(checkBoxState, welcomePage)
            }

        // transformLatest cancels the running block when the checkbox or page changes, including a
        // click still tracking or posting the skip.
        checkBoxStateAndWelcomePageDataFlow
        .transformLatest { pair ->
            val (isChecked, welcomePage) = pair

            // buttonClickedEventFlow has no replay, so clicks emitted before page data arrives, or
            // while this block is restarting, have no collector and are lost.
            emitAll(buttonClickedEventFlow.mapLoading {
                trackingHelper.trackAction_Welcome_Page_TastoIniziativa(notShowAgain = isChecked , initiative = welcomePage.title.orEmpty())
                // On the CTA path the skip is posted whatever the checkbox state; isChecked only
                // reaches tracking.
                welcomePageRepository.performWelcomePageSkipPostSuspend(id = welcomePage.id.orEmpty())
                // The redirect is propagated only after the skip call has returned.
                propagateEvent(Event.DoRedirect(ctaLink = welcomePage.ctaLink))
            })
        }.manageErrorBottomSheet()
        .filterOnlySuccess()
        .launchIn(viewModelScope)

    }


    /**
     * Viene utilizzato per segnalare un evento di click sulla chiusura relativo a [welcomePageFlow].
     */
    private val closeEventFlow = MutableSharedFlow<Unit>()

    init {
        /**
         * Combina lo stato del checkbox con i dati della welcome page.
         */
        val checkBoxStateAndWelcomePageDataFlow = checkBoxStateFlow
            .map { it == true } // il valore null iniziale viene trattato come false
            .combine( welcomePageDataFlow
                .filterNotNull()
            ) { checkBoxState, welcomePage ->
                Pair(checkBoxState, welcomePage)
            }

        checkBoxStateAndWelcomePageDataFlow
        .transformLatest { pair ->
            val (isChecked, welcomePage) = pair

            // withIndex restarts from 0 every time transformLatest restarts on a new checkbox or
            // page value, so "first close" means first close since the last such change.
            emitAll(closeEventFlow.withIndex().mapLoading { (index, _) ->
                trackingHelper.trackAction_Welcome_Page_TastoChiudi(notShowAgain = isChecked, welcomePage.title.orEmpty())
                // lo skip viene inviato solo alla prima chiusura
                if (index == 0 && isChecked) {
                    // When the checkbox is unchecked, closing only tracks and dismisses, with no
                    // skip call.
                    welcomePageRepository.performWelcomePageSkipPostSuspend(
                        id = welcomePage.id.orEmpty()
                    )
                }
                propagateEvent(Event.DoDismiss)
            })
        }.manageErrorBottomSheet()
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    /**
     * Emette un evento su [buttonClickedEventFlow].
     */
    fun onButtonClickJob(): Job = launchCoroutine {
        // Emitting with no subscriber returns at once, and the click is dropped.
        buttonClickedEventFlow.emit(Unit)
    }

    /**
     * Passa lo stato del checkbox al [checkBoxStateFlow].
     */
    fun onCheckBoxChange(state: Boolean) {
        // StateFlow ignores a value equal to the current one, so setting the same state again
        // triggers no tracking or UI update.
        checkBoxStateFlow.value = state
    }

    /**
     * Emette un evento su [closeEventFlow].
     */
    fun onCloseEventJob(): Job = launchCoroutine {
        closeEventFlow.emit(Unit)
    }

    /**
     * One-shot navigation events: DoRedirect carries ctaLink, which can be null.
     */
    interface Event {
        data object DoDismiss : Event
        data class DoRedirect(val ctaLink: String?) : Event
    }
}
