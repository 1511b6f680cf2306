package it.bravetro.app.service.firebase.notification.view

import android.os.Parcelable

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.parcelize.Parcelize

/**
 * Gestisce le notifiche push all'interno dei pagamenti mobile.
 */
@Singleton
class MobilePaymentForegroundNotificationManager @Inject constructor() {

    /**
     * Transaction data della transazione in corso in quell'istante.
     * @property transactionId id transazione da notificare.
     */
    @Parcelize
   data class MobilePaymentTransactionInfo(
        val transactionId: String
   ) : Parcelable

    /**
     * With no replay or buffer, only collectors active when a value is emitted receive the id. If
     * none are active, it is dropped.
     */
    private val _transactionInfoFlow = MutableSharedFlow<MobilePaymentTransactionInfo>()
    val transactionInfoFlow: SharedFlow<MobilePaymentTransactionInfo> = _transactionInfoFlow.asSharedFlow()

    /**
     * Inoltra in modo sicuro la transaction info allo shared flow.
     * @param transactionId id transazione da inoltrare.
     */
    suspend fun propagatePaymentTransactionIdSuspend(transactionId: String) {
        // Suspends until every active collector has taken the value.
        _transactionInfoFlow.emit(MobilePaymentTransactionInfo(transactionId = transactionId))
    }
}
