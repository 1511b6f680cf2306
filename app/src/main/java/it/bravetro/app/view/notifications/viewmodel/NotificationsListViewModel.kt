/*
 * Runs the notifications history screen. On creation it loads the history into a private list flow
 * and, if the navigation route carried an id, fetches that notification's detail and asks the UI
 * to open it. The exposed UI state combines that list with the remote text dictionary: an Empty
 * state with dictionary texts when the list has no rows, and a Filled state otherwise. Tapping a
 * row marks it read in place, lowers the repository counter, tracks the tap and emits the same
 * open-detail event.
 */
package it.bravetro.app.view.notifications.viewmodel

import android.text.Html

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import dagger.hilt.android.lifecycle.HiltViewModel

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.notification.MessageHistory
import it.bravetro.app.model.repository.NotificationRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.notifications.state.NotificationListUIState
import it.bravetro.app.view.notifications.trackings.ANativeNotificationFragmentTrackingHelper
import it.bravetro.app.view.notifications.trackings.NativeNotificationFragmentFromPushTrackingHelper
import it.bravetro.app.view.notifications.trackings.NativeNotificationFragmentFromSectionTrackingHelper
import it.bravetro.app.view.notifications.trackings.NotificationMessagesFragmentTrackingHelper
import it.bravetro.app.view.utils.DateUtils

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await

/**
 * ViewModel for the Notifications History screen.
 */
@HiltViewModel
class NotificationsListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val notificationRepository: NotificationRepository,
) : AComposeViewModel<NotificationListUIState, NotificationsListViewModel.Event>() {

    /**
     * The route arguments are decoded from the saved state, so the id and the rich flag come from
     * navigation, not from constructor parameters.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.HomeGraph.NotificationsGraph.List>()
    private val trackingHelper: NotificationMessagesFragmentTrackingHelper = NotificationMessagesFragmentTrackingHelper()

    private val notificationId: String? = args.id
    private val isRich: Boolean = args.notification_is_rich
    /**
     * Only the loading step and click updates write this list; uiState reads it through the
     * read-only view below.
     */
    private val _notificationsFlow = MutableStateFlow<List<NotificationListUIState.Filled.Notification>>(listOf())
    private val notificationsFlow: StateFlow<List<NotificationListUIState.Filled.Notification>> = _notificationsFlow.asStateFlow()

    interface Event {
        data class OpenNotificationDetail(val notification: MessageHistory, val trackingHelper: ANativeNotificationFragmentTrackingHelper) : Event
    }

    companion object {
        /**
         * Notification ID argument key.
         */
        const val ARG_ID = "id"
    }

    /**
     * The steps run in order: the page view is tracked, then the list is loaded, and only after
     * that is the deep-linked detail opened. So the list is already filled when that event fires,
     * and all three steps run inside the loading wrapper.
     */
    init {
        launchCoroutineWithLoading {

            trackingHelper.trackState_VisualizzazionePaginaNotificheMessaggi(null)

            initNotificationsSuspend()

            if (notificationId != null) {
                redirectFromDeepLinkSuspend(notificationId, isRich)
            }
        }
    }

    /**
     * This is recomputed whenever either the list or the dictionary emits. It stays Invalid until
     * both sources have produced a first value.
     */
    override val uiState: StateFlow<NotificationListUIState> = combine(
        notificationsFlow,
        remoteTextRepository.dictionaryWrapperFlow,
    ) { notifications, dictionaryWrapper ->

        val topBarState = BravetroTopBarState(
            title = dictionaryWrapper["mobileapp_label_notifications_and_messages_title"],
        )

        if (notifications.isEmpty()) NotificationListUIState.Empty(
            topBarState = topBarState,
            title = dictionaryWrapper["mobileapp_label_no_notification"],
            description = dictionaryWrapper["mobileapp_label_no_notification_description"],
        )
        else NotificationListUIState.Filled(
            topBarState = topBarState,
            notifications = notifications,
        )
    }.stateInViewModelScopeWhileSubscribed(NotificationListUIState.Invalid)

    fun notificationClickedJob(notification: MessageHistory): Job = launchCoroutine {
        // Only unread rows that have a notificationId are changed. Every row with the same id gets
        // both its flag and its copied MessageHistory set to read, and the counter drops by one
        // for each such row.
        if (notification.read != true && notification.notificationId != null) {
            _notificationsFlow.update { current ->
                current.map {
                    if (it.notification.notificationId == notification.notificationId) {
                        notificationRepository.modifyNotificationCounter(-1)
                        it.copy(readNotification = true, notification = it.notification.copy(read = true))
                    } else {
                        it
                    }
                }
            }
        }

        // Null title and ids are tracked as empty strings. Tracking and the event happen whether
        // or not the row was already read.
        trackingHelper.trackAction_TapItemSingoloMessaggio(
            notificationName = notification.title.orEmpty(),
            communicationId = notification.id.orEmpty(),
            uniqueId = notification.notificationId.orEmpty(),
        )

        // A tap from the list uses the section tracking helper, which sets it apart from a push
        // deep link.
        propagateEvent(Event.OpenNotificationDetail(notification, NativeNotificationFragmentFromSectionTrackingHelper))
    }

    private suspend fun initNotificationsSuspend() {
        // Each history entry becomes a row: the sender is the title, and the HTML-escaped, trimmed
        // title is the text. A missing read flag counts as unread, and a missing start date leaves
        // the day blank.
        _notificationsFlow.value = notificationRepository.getNotificationHistorySingle().await().map {
            NotificationListUIState.Filled.Notification(
                readNotification = it.read ?: false,
                title = it.sender.orEmpty(),
                text = Html.escapeHtml(it.title.orEmpty()).trim(),
                day = it.validityStartDate?.let(::formatNotificationDate).orEmpty(),
                notification = it,
            )
        }
    }

    private suspend fun redirectFromDeepLinkSuspend(notificationId: String, isRich: Boolean) {
        // This is reached only when the route id is non-null. A null detail result throws here
        // instead of being skipped, and the push tracking helper carries the rich flag from the
        // route.
        notificationRepository.getNotificationDetailSingle(notificationId).await()!!.let {
            propagateEvent(
                Event.OpenNotificationDetail(
                    notification = it,
                    trackingHelper = NativeNotificationFragmentFromPushTrackingHelper(isRich),
                )
            )
        }
    }

    /**
     * Formats a notification validity start date with [DateUtils.DATE_FORMAT_DD_MM_YYYY].
     *
     * @param validityStartDate The notification validity start date, in milliseconds.
     *
     * @return The formatted date.
     */
    private fun formatNotificationDate(validityStartDate: Long): String =
        DateUtils.DATE_FORMAT_DD_MM_YYYY.format(Date(validityStartDate))
}
