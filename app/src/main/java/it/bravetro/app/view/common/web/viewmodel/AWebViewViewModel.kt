/*
 * Drives a web view screen by merging loading, error, top-bar, section and user-agent flows into
 * one BravetroWebViewState that subclasses expose. Subclasses supply the section through
 * initWebViewSuspend, and the section's cookies are cleared and, for authenticated sections,
 * re-set on dispatcherMain before it is emitted. A file chooser callback and the picked result are
 * paired through two nullable state flows and then reset. URLs passed to managePropagatedUrl
 * trigger a reload of global cookies, and clearing the view model clears the section's cookies
 * again.
 */
package it.bravetro.app.view.common.web.viewmodel

import android.net.Uri
import android.webkit.ValueCallback
import androidx.lifecycle.viewModelScope
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.web.modelview.WebSectionInfo
import it.bravetro.app.view.common.web.state.BravetroWebViewState
import it.bravetro.app.view.widget.web.WebUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import timber.log.Timber

abstract class AWebViewViewModel<EVENT> constructor(
    private val sessionRepository: SessionRepository,
    remoteTextRepository: RemoteTextRepository,
    remoteConfig: RemoteConfig,
    private val dispatcherMain: CoroutineDispatcher
) : AComposeViewModel<BravetroWebViewState, EVENT>() {

    /**
     * Constant flow with a single close action, so the top bar never changes while the screen is
     * shown.
     */
    private val topBarFlow: Flow<BravetroTopBarState> = flowOf(
        BravetroTopBarState(
            rightActions = listOf(BravetroTopBarIconAction(
                id = "top_bar_action_close",
                iconResId = R.drawable.ic_close_orange,
            ))
        )
    )

    private val _isLoadingFlow = MutableStateFlow(false)
    private val isLoadingFlow: Flow<Boolean> = _isLoadingFlow.asStateFlow()

    private val _isErrorFlow = MutableStateFlow(false)
    /**
     * Emits null while there is no error; otherwise the texts come from the remote dictionary, so
     * a dictionary update refreshes the error state.
     */
    private val errorFlow: Flow<BravetroWebViewState.ErrorState?> = combine(
        _isErrorFlow.asStateFlow(),
        remoteTextRepository.dictionaryWrapperFlow
    ) { isError, dictionary ->
        if (isError) BravetroWebViewState.ErrorState(
            title = dictionary["mobileapp_label_web_view_error_title"],
            description = dictionary["mobileapp_label_web_view_error_description"],
            button = ButtonState(dictionary["mobileapp_button_webview_retry"])
        ) else null
    }

    private val _internalFilePathFlow = MutableStateFlow<ValueCallback<Array<Uri>>?>(null)
    private val internalFilePathFlow = _internalFilePathFlow.asStateFlow().filterNotNull()

    private val _imageUriFlow = MutableStateFlow<Array<Uri>?>(null)
    private val imageUriFlow = _imageUriFlow.asStateFlow().filterNotNull()

    /**
     * zip waits for both a callback and a result, then hands the result to the callback; the two
     * nulls filtered out upstream mean only real values get paired.
     */
    private val attachmentsJob = internalFilePathFlow.zip(
        imageUriFlow
    ) { valueCallback: ValueCallback<Array<Uri>>, imageUriIt: Array<Uri> ->
        valueCallback.onReceiveValue(imageUriIt)
    }.onEach {
        // Both slots are cleared after delivery so the next picker session starts from an empty
        // pair; the catch does the same if the callback throws.
        _internalFilePathFlow.value = null
        _imageUriFlow.value = null
    }.catch {
        _internalFilePathFlow.value = null
        _imageUriFlow.value = null
    }.launchIn(viewModelScope)

    /**
     * Starts empty, and empty values are filtered out below, so no cookies load until a URL is
     * propagated.
     */
    private val _propagatedUrlFlow = MutableStateFlow("")
    /**
     * One collector is launched when the view model is created. Empty URLs are skipped, and a
     * missing key list counts as empty.
     */
    private val cookiesJob: Job =
        _propagatedUrlFlow.asStateFlow().filterNot { it.isEmpty() }.combine(
            remoteConfig.flow.map { it.cookiePersistenceKeys ?: emptyList() }
        ) { url, cookies ->
            WebUtils.loadGlobalCookies(url, cookies)
        }.flowOn(dispatcherMain).launchIn(viewModelScope)

    /**
     * A missing suffix becomes an empty string, so the combined state still emits.
     */
    private val webviewUserAgentSuffixFlow: Flow<String> =
        remoteConfig.flow.map { it.userAgentBravetroAppSuffix ?: "" }

    // Webview initialization, cookies set based on web url
    private val webInfoFlow = flow {
        // This flow is cold, so every new collection (including flushCookiesJob's first()) runs
        // initWebViewSuspend and the cookie steps again.
        val sectionInfo = initWebViewSuspend()
        val url = sectionInfo.url
        val isAuth = sectionInfo.isAuth

        // The header goes into a copied map, leaving the subclass's map untouched.
        val newSectionInfo = sectionInfo.copy(headerMap = sectionInfo.headerMap.toMutableMap().apply {
            this["X-Bravetro-App"] = "true"
        })

        // Old cookies for the URL are cleared before auth cookies are set, and both steps finish
        // before the section is emitted.
        manageCookies {
            WebUtils.clearCookies(url, getCookiePersistenceListSuspend())

            if (isAuth) {
                try {
                    val token = sessionRepository.getTokenSuspend()
                    // A URL without an authority gives an empty string here.
                    val authority = Uri.parse(url).authority ?: ""
                    WebUtils.setAuthCookies(url, token, authority)
                } catch (t: Throwable) {
                    Timber.d(t)
                }
            }
        }

        emit(newSectionInfo)
    }

    /**
     * combine emits only after all five sources have emitted, so nothing reaches the UI until
     * webInfoFlow has produced its section.
     */
    protected val webViewUiState: Flow<BravetroWebViewState> = combine(
        isLoadingFlow,
        topBarFlow,
        webInfoFlow,
        webviewUserAgentSuffixFlow,
        errorFlow
    ) { isLoading, topBar, webInfo, userAgentSuffix, error ->
        BravetroWebViewState(
            isLoading = isLoading,
            topBarState = topBar,
            webInfo = webInfo,
            userAgentSuffix = userAgentSuffix,
            errorState = error
        )
    }

    override fun onCleared() {
        super.onCleared()
        flushCookiesJob()
    }

    // region Public methods
    fun isLoading(isLoading: Boolean) {
        _isLoadingFlow.value = isLoading
    }

    fun isError(isError: Boolean) {
        _isErrorFlow.value = isError
    }

    fun managePropagatedUrl(url: String) {
        _propagatedUrlFlow.value = url
    }
    // endregion

    private fun flushCookiesJob(): Job {
        return launchCoroutine {
            // first() re-runs webInfoFlow to get the URL whose cookies are cleared.
            val url = webInfoFlow.first().url
            manageCookies {
                WebUtils.clearCookies(url, getCookiePersistenceListSuspend())
            }
        }
    }

    // region Files management
    fun setPickerCallback(valueCallback: ValueCallback<Array<Uri>>?) {
        _internalFilePathFlow.value = valueCallback
    }

    fun managePickerResult(imageUri: Uri?) {
        // A null result keeps any array already waiting, or else sends an empty one. For example,
        // a cancelled pick with nothing waiting delivers an empty array to the callback.
        _imageUriFlow.update { if (imageUri != null) arrayOf(imageUri) else (it ?: arrayOf()) }
    }
    // endregion

    // region Web Specific suspend methods definition
    internal suspend fun getCookiePersistenceListSuspend(): List<String> = remoteConfig.get().cookiePersistenceKeys ?: emptyList()

    abstract suspend fun initWebViewSuspend(): WebSectionInfo
    // endregion

    private suspend fun manageCookies(block: suspend CoroutineScope.() -> Unit) =
        withContext(dispatcherMain, block)
}
