/*
 * Runs a payment-request alert. The transaction id comes from the navigation route in
 * SavedStateHandle, and a screen view is logged when the model is created. The title, text and
 * button label are built from the remote text dictionary. When the button is pressed, the model
 * logs the action and then emits one event: open the transaction or dismiss.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.mobilepayment.state.BravetroPayTransactionAlertUIState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class BravetroPayTransactionAlertViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
) : AComposeViewModel<BravetroPayTransactionAlertUIState, BravetroPayTransactionAlertViewModel.Event>() {

    /**
     * One-shot results sent to the screen through propagateEvent; only OpenTransactionActivity
     * carries data, the id already parsed to a number.
     */
    sealed interface Event {
        data object Dismiss : Event
        data class OpenTransactionActivity(val transactionId: Long) : Event
    }

    /**
     * The route is decoded once at construction, and the id stays a string until the button is
     * pressed.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.BravetroPayTransactionAlert>()
    private val transactionId = args.transactionId

    init {
        TrackingManager.MOBILE_PAYMENT.trackState_MobilePaymentDialogRichiestaPagamento()
    }

    /**
     * Each dictionary emission rebuilds the whole state; a default state is the initial value.
     */
    override val uiState: StateFlow<BravetroPayTransactionAlertUIState> =
        remoteTextRepository.dictionaryWrapperFlow
            .map { dictionary->
                BravetroPayTransactionAlertUIState(
                    title = dictionary["mobileapp_label_mobile_payment_transaction_popup_title"],
                    text = dictionary["mobileapp_label_mobile_payment_transaction_popup_description"],
                    button = ButtonState(
                        label = dictionary["mobileapp_button_ok"]
                    ),
                )
            }.stateInViewModelScopeWhileSubscribed(BravetroPayTransactionAlertUIState())

    /**
     * Tracking runs before the event. For example, "123" yields OpenTransactionActivity(123),
     * while "12a" yields Dismiss.
     */
    fun buttonClickedJob(): Job = launchCoroutine {
        TrackingManager.MOBILE_PAYMENT.trackAction_CTA_OkRichiestaPagamentoeMp()
        // A non-numeric transaction id just closes the alert
        transactionId.toLongOrNull()?.let{
            propagateEvent(Event.OpenTransactionActivity(transactionId = it))
        } ?: propagateEvent(Event.Dismiss)
    }
}
