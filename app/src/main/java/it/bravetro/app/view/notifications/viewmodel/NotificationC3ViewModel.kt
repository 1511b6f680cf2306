/*
 * Backs a web view screen that opens a notification's link, with its arguments read from the
 * navigation route held in the SavedStateHandle. It records one tracking state event as soon as it
 * is built. The base web view model receives the page address through initWebViewSuspend, and its
 * webViewUiState is exposed as uiState. Each link tap handed to trackInterceptedUrlJob is sent as
 * a separate tracking action.
 */
package it.bravetro.app.view.notifications.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.di.DispatcherMain
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.abstracts.fromBravetroApp
import it.bravetro.app.view.common.web.modelview.WebSectionInfo
import it.bravetro.app.view.common.web.state.BravetroWebViewState
import it.bravetro.app.view.common.web.viewmodel.AWebViewViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

class NotificationC3ViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sessionRepository: SessionRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    @DispatcherMain dispatcherMain: CoroutineDispatcher,
) : AWebViewViewModel<Unit>(sessionRepository, remoteTextRepository, remoteConfig, dispatcherMain) {

    // arguments
    private val args = savedStateHandle.toRoute<BravetroGraph.HomeGraph.NotificationsGraph.C3>()
    /**
     * May be null; initWebViewSuspend turns a missing url into an empty string.
     */
    private val url = args.url
    private val notificationIsRich = args.notification_is_rich
    /**
     * Missing name and exit link become empty strings, so the tracking calls always get non-null
     * text.
     */
    private val notificationName = args.notification_name ?: ""
    private val notificationExitLink = args.notification_exit_link ?: ""

    init {
        // Runs once per ViewModel instance, so a recreated screen that reuses this instance does
        // not track again.
        TrackingManager.NOTIFICATION.trackState_VisualizzazioneDettaglioMessagioNotifica(
            notificationIsRich, notificationName, notificationExitLink.fromBravetroApp()
        )
    }

    /**
     * BravetroWebViewState.invalidState is the value seen before webViewUiState emits.
     */
    override val uiState: StateFlow<BravetroWebViewState> = webViewUiState
        .stateInViewModelScopeWhileSubscribed(BravetroWebViewState.invalidState)

    override suspend fun initWebViewSuspend(): WebSectionInfo {
        return WebSectionInfo(url ?: "")
    }

    // tracking
    fun trackInterceptedUrlJob(
        url: String
    ): Job? =
        launchCoroutine {
            // The parameter url shadows the route url property, so this tracks the tapped link,
            // not the page that was opened.
            TrackingManager.NOTIFICATION.trackAction_Link_TapNotifica(
                notificationIsRich, notificationName, url.fromBravetroApp()
            )
        }


    companion object {
        const val ARG_URL = "url"
    }
}
