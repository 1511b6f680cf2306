/*
 * Shows the detail of a notification object decoded from the navigation route. Building the
 * instance launches a mark-as-read call and records a view event through the route's
 * trackingHelper. uiState is derived only from that fixed notification: its title goes into the
 * top bar, and its imageUrl and body are passed as a base64 HTML bundle for the web view. Link
 * taps reported through trackInterceptedUrlJob are tracked with the notification title.
 */
package it.bravetro.app.view.notifications.viewmodel

import android.util.Base64

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import it.bravetro.app.commons.extensions.flowOf
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.NotificationRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.abstracts.fromBravetroApp
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.notifications.state.NotificationDetailUIState

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await

import timber.log.Timber

class NotificationDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val notificationRepository: NotificationRepository
) : AComposeViewModel<NotificationDetailUIState, Unit>() {

    // arguments
    private val args =
        savedStateHandle.toRoute<BravetroGraph.HomeGraph.NotificationsGraph.Detail>(
            BravetroGraph.HomeGraph.NotificationsGraph.Detail::class.createNavTypeMapFromAnnotations()
        )
    /**
     * These fields come from the route decoded with the type map built from Detail's annotations,
     * which toRoute needs for its non-primitive fields.
     */
    internal val notification = args.notification
    internal val trackingHelper = args.trackingHelper

    init {
        // The read call is launched as a coroutine, so init returns before it completes. Tracking
        // then runs right away.
        performNotificationReadJob()
        // The first argument is always null here, and a missing title, id or notificationId is
        // sent as an empty string.
        trackingHelper.trackState_VisualizzazioneDettaglioNotifica(
            null,
            notification.title ?: "",
            notification.id ?: "",
            notification.notificationId ?: ""
        )
    }

    override val uiState: StateFlow<NotificationDetailUIState> = flowOf {

        // the body is handed to the web view as base64-encoded HTML
        val htmlContent = run {
            // Two line breaks are appended after the body. A null body yields only "<br/><br/>".
            val htmlString = "${notification.body ?: ""}<br/><br/>"
            // Kotlin's toByteArray encodes as UTF-8, which matches the charset declared in the
            // bundle.
            val htmlBytes = htmlString.toByteArray()
            // NO_PADDING drops the trailing '=' signs. For example, 10 bytes encode to 14
            // characters instead of 16.
            Base64.encodeToString(htmlBytes, Base64.NO_PADDING)
        }

        NotificationDetailUIState(
            BravetroTopBarState(notification.title ?: ""),
            notification.imageUrl,
            NotificationDetailUIState.HtmlBundle(
                htmlContent,
                "text/html; charset=UTF-8",
                "base64"
            )
        )

    }.stateInViewModelScopeWhileSubscribed(
        NotificationDetailUIState()
    )

    // tracking
    fun trackInterceptedUrlJob(url: String): Job? = launchCoroutine {
        Timber.d("intercepterd url: $url")
        trackingHelper.trackAction_Link_TapNotifica(
            notification.title ?: "",
            url.fromBravetroApp()
        )
    }


    private fun performNotificationReadJob(): Job? = launchCoroutine {
        // Without a notificationId there is nothing to mark as read, so the coroutine ends early.
        if (notification.notificationId == null) {
            Timber.d("Notification without notificationId, no notification read call executed")
            return@launchCoroutine
        }
        // runCatching discards any failure of the awaited Rx Single, so a failed read call does
        // not propagate, and its result is not used.
        runCatching {
            notificationRepository.performNotificationReadSingle(notification).await()
        }
    }
}
