/*
 * Works out where this screen should send the user: after the remote config is read, redirect
 * emits a WebView for urlTransparentManifest, or Back when that URL is null. Callers call
 * consumeRedirect once a WebView has been handled.
 */
package it.bravetro.app.view.settings.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.ABaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

@HiltViewModel
class TransparentManifestViewModel @Inject constructor(
    private val remoteConfig: RemoteConfig,
) : ABaseViewModel() {

    sealed interface Redirect {
        data class WebView(val urlInfo: UrlInfo) : Redirect
        data object Back : Redirect
    }

    private val _redirect = MutableStateFlow<Redirect?>(null)
    /**
     * filterNotNull hides the initial null, so collectors get nothing until the config has been
     * read.
     */
    val redirect = _redirect.asStateFlow().filterNotNull()

    init {
        launchCoroutine {
            _redirect.value = remoteConfig.get().let { config ->
                val url = config.urlTransparentManifest ?: return@let Redirect.Back
                Redirect.WebView(urlInfo = UrlInfo(url))
            }
        }
    }

    fun consumeRedirect() {
        // After this, a later collector gets Back rather than the same WebView again.
        _redirect.value = Redirect.Back
    }
}
