/*
 * Works out once, at construction, where the space anniversary screen should go. It reads the
 * remote config and sends a redirect event with the URL info when a usable URL is present, or a
 * back event otherwise. The UI state carries no data.
 */
package it.bravetro.app.view.spaceanniversary

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SpaceAnniversaryViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig
) : AComposeViewModel<Unit, SpaceAnniversaryViewModel.Event>() {

    init {
        launchCoroutineWithLoading {
            propagateEvent(
                remoteConfig.get().webView?.urlSpaceAnniversary?.takeIf {
                    // A null or empty url falls through to Back, as does a missing webView or
                    // urlSpaceAnniversary entry.
                    !it.url.isNullOrEmpty()
                }?.let {
                    Event.Redirect(it)
                } ?: Event.Back
            )
        }
    }

    /**
     * Never changes: this view model exposes no state, only the events below.
     */
    override val uiState: StateFlow<Unit> = MutableStateFlow(Unit)

    /**
     * The init block sends one of these per instance.
     */
    interface Event {
        data object Back : Event
        data class Redirect(val urlInfo: UrlInfo) : Event
    }
}
