package it.bravetro.app.model.repository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.notification.MessageHistory
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class NotificationRepository @Inject constructor(
    private val networkProvider: NetworkProvider
) : IFlushableRepository {

    private val _notificationCounterFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    val notificationCounterFlow: StateFlow<Int> = _notificationCounterFlow.asStateFlow()

    override val flush: suspend () -> Unit = {
        _notificationCounterFlow.value = 0
    }

    fun performPushUnRegisteringSingle(): Single<Boolean> =
        Single.just(true).managePushUnRegistering()

    fun getNotificationHistorySingle(): Single<List<MessageHistory>> =
        networkProvider
            .performDoUserMessagesGet(counterOnly = false)
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                _notificationCounterFlow.value = response.unreadMessagesCounter
                response.messagesHistory.orEmpty()
            }
            .observeOn(Schedulers.computation())

    fun getNotificationDetailSingle(notificationId: String): Single<MessageHistory> =
        networkProvider
            .performDoUserMessageDetailGet(
                notificationId = notificationId
            )
            .map { response ->
                response.messagesHistory!!.first()
            }

    fun updateNotificationCounterSingle(): Single<Int> =
        networkProvider
            .performDoUserMessagesGet(counterOnly = true)
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                _notificationCounterFlow.value = response.unreadMessagesCounter
                response.unreadMessagesCounter
            }
            .observeOn(Schedulers.computation())

    fun modifyNotificationCounter(delta: Int) {
        _notificationCounterFlow.value += delta
    }

    fun performNotificationReadSingle(notification: MessageHistory): Single<GenericResponse> =
        networkProvider.performDoUserMessagesPut(
            notificationId = notification.notificationId.orEmpty(),
            read = true,
            deleted = notification.deleted == true
        )

    @Deprecated("Could be done better. I don't think this is still needed since we've migrated to mono activity pattern")
    override fun <T, R> Flow<T>.manageSessionFlow(
        userResultFlow: Flow<Result<User?>>,
        transform: suspend (value: T) -> R
    ): Flow<R?> =
        combine(userResultFlow) { value, result -> if (result.isError) null else transform(value) }
}
