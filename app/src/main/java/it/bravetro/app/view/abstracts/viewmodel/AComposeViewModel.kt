/*
 * Base for Compose screens that joins a UI state flow, a counted loading overlay, an error bottom
 * sheet and one-shot events into one composable, manageUiState. Work reports loading through
 * manageLoading, mapLoading, launchCoroutineWithLoading or coroutineScopeWithLoading, which raise
 * and lower a shared counter. The overlay shows while that counter is above zero. Errors from
 * manageErrorBottomSheet or from the overridden exception handler are turned into a sheet state by
 * manageErrorBottomSheetSuspend. That state is pushed into a state flow, which DefaultBottomSheet
 * collects, shows and then clears.
 */
package it.bravetro.app.view.abstracts.viewmodel

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.commons.rx.extract
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.currentSafe
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.EventsFlow
import it.bravetro.app.view.abstracts.ABaseActivity
import it.bravetro.app.view.common.KillerActivity
import it.bravetro.app.view.common.dialog.BravetroCommonBottomSheet
import it.bravetro.app.view.common.dialog.LoadingScreen
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.navigation.NavActivity
import it.bravetro.app.view.utils.error.ErrorUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Abstract class for ComposeUI
 */
abstract class AComposeViewModel<UI_STATE, EVENT> : ABaseViewModel() {

    /** Counts the running loadings: true adds one, false removes one without going below zero */
    private fun isLoading(isLoading: Boolean) {
        // update retries until its change applies, so calls from several dispatcher threads lose
        // no counts. Example: two overlapping loads go 0→1→2, then one ends (→1, overlay stays)
        // and the other ends (→0).
        _loadingFlow.update {
            if (isLoading) {
                it + 1
            } else if (it > 0) {
                it - 1
            } else {
                it
            }
        }
    }

    suspend fun showBottomSheetSuspend(sheetState: BravetroBottomSheetCommonState) {
        // The target is a MutableStateFlow, so a state emitted before the previous one is
        // collected replaces it.
        _bottomSheetFlow.emit(sheetState)
    }

    private suspend fun propagateError(error: Throwable) {
        // Suspends to build the sheet, which loads the text dictionary, and then queues it for
        // display.
        showBottomSheetSuspend(manageErrorBottomSheetSuspend(error))
    }

    /** Manages an event (e.g. for navigation flow) */
    fun propagateEvent(event: EVENT) = eventsFlow.propagateEvent(event)

    /** Shows the error bottom sheet for any error of the flow, then rethrows the error */
    fun <T> Flow<T>.manageErrorBottomSheet() = catch { error ->
        propagateError(error)
        // Rethrowing keeps the flow failed, so later catch operators and the collecting scope
        // still see the error after the sheet is queued.
        throw error
    }

    /**
     * Calls isLoading(false) exactly once: at the first item, or when the flow completes, fails or
     * is cancelled before one. A flow that never completes hides the overlay at its first item.
     */
    fun <T> Flow<T>.manageLoading() = flow {
        // loading records whether this collection still owes the matching isLoading(false).
        var loading = true
        isLoading(true)
        try {
            this@manageLoading.collect { value ->
                if (loading) {
                    loading = false
                    // Example: a flow emitting 1, 2, 3 raises the counter once and lowers it just
                    // before 1 is emitted; 2 and 3 change nothing.
                    isLoading(false)
                }
                emit(value)
            }
        } finally {
            // Covers an empty flow, an error and cancellation; without it the counter would stay
            // raised and the overlay would never hide.
            if (loading) isLoading(false)
        }
    }

    /**
     * Each item raises the counter only while block runs, so the overlay covers the mapping but
     * not the wait between items.
     */
    fun <T, R> Flow<T>.mapLoading(block: suspend (T) -> R): Flow<R> =
        this@mapLoading.map {
            isLoading(true)
            try {
                block(it)
            } finally {
                isLoading(false)
            }
        }

    /**
     * Goes through launchCoroutine, so the block runs on dispatcher. If it throws, the finally
     * lowers the counter first and the overridden handler then shows the error sheet.
     */
    fun launchCoroutineWithLoading(block: suspend CoroutineScope.() -> Unit) =
        launchCoroutine {
            isLoading(true)
            try {
                block()
            } finally {
                isLoading(false)
            }
        }

    /** Runs the block in a coroutine scope, setting and resetting the isLoading flow */
    suspend fun <T> coroutineScopeWithLoading(block: suspend CoroutineScope.() -> T): T =
        coroutineScope {
            // The finally block lowers the counter even when block throws or is cancelled.
            // launchCoroutineWithLoading has the same guard.
            try {
                isLoading(true)
                block()
            } finally {
                isLoading(false)
            }
        }

    protected open suspend fun manageErrorBottomSheetSuspend(e: Throwable): BravetroBottomSheetCommonState {
        // apiError is null when no ApiErrorException is found, and the ErrorUtils calls below
        // receive that null as is.
        val apiError = e.extract(ApiErrorException::class)
        // The dictionary is loaded before the branch because both sheets take their labels from
        // it.
        val bundle = remoteTextRepository.getDictionaryBundleSuspend()

        // Checks the ApiErrorException found by extract, so a wrapped code 99 is also handled.
        if (apiError?.apiErrorCode == C.RESPONSE_CODE_OFFLINE_FORCED) {
            // The offline request code makes the primary button call KillerActivity.stopAndClean
            // in DefaultBottomSheet.
            return BravetroBottomSheetCommonState(
                title = bundle.dictionary["mobileapp_offline_forced_dialog_title"],
                imageResId = R.drawable.icona_pagcortesia,
                description = bundle.dictionary["mobileapp_label_offline_forced_dialog_description_case_3"],
                primaryButtonLabel = bundle.dictionary["mobileapp_offline_forced_dialog_btn_try_again"],
                secondaryButtonLabel = bundle.dictionary["mobileapp_offline_forced_dialog_btn_continue"],
                reqCode = ABaseActivity.REQ_CODE_DIALOG_OFFLINE_FORCED,
            )
        }

        // The description is computed once and reused for the sheet text, the secondary-button
        // bundle and tracking, so all three match.
        val errorDescription = ErrorUtils.generateErrorDescriptionLabel(apiError, bundle)
        val urlInfo = ErrorUtils.getCustomerCareUrlInfo(remoteConfig.get(), apiError)
        val sheetBundle = ErrorUtils.GenericErrorButtonSheetBundle(urlInfo, errorDescription)
        ErrorUtils.trackGenericErrorBottomSheetState(errorDescription)

        // The result bundle stores the customer care URL info, which the secondary button reads
        // back when the request code is REQ_CODE_DIALOG_GENERIC_API_ERROR.
        return BravetroBottomSheetCommonState(
            title = ErrorUtils.generateErrorTitleLabel(apiError, bundle),
            animResId = R.raw.ico_gelato,
            description = errorDescription,
            primaryButtonLabel = ErrorUtils.generateErrorButtonLabel(bundle),
            secondaryButtonLabel = ErrorUtils.generateErrorSecondaryButtonLabel(apiError, bundle),
            showCloseButton = true,
            result = bundleOf(BUNDLE_KEY_CUSTOMER_CARE_URL_INFO to sheetBundle),
            reqCode = REQ_CODE_DIALOG_GENERIC_API_ERROR
        )
    }

    /**
     * Both abstract sources are read only by manageErrorBottomSheetSuspend.
     */
    abstract val remoteConfig: RemoteConfig

    abstract val remoteTextRepository: RemoteTextRepository

    /** To setup the current UI State as Flow */
    abstract val uiState: StateFlow<UI_STATE?>

    /** Collects the events sent through [propagateEvent] */
    @Composable
    fun manageUiEvents(
        block: suspend CoroutineScope.(EVENT) -> Unit,
    ) = with(eventsFlow) {
        manageEvents(block)
    }

    /**
     * @param onOkPressed invoked with (reqCode, bundle), true by default
     * @param onNavigate invoked with (reqCode, bundle), true by default
     */
    @Composable
    fun manageUiState(
        onOkPressed: ((Int, Bundle?) -> Boolean)? = null,
        onNavigate: ((Int, Bundle?) -> Boolean)? = null,
        onUrlAction: ((Int, Bundle?, String) -> Boolean)? = null,
        onDismiss: ((Int, Bundle?) -> Unit)? = null,
        onBottomSheetUiStateChange: ((Int, Bundle?) -> Unit)? = null,
        content: @Composable (UI_STATE) -> Unit = {},
    ) {
        // Loading is composed after Content in the same full-size Box, so the overlay draws over
        // the content; the sheet sits outside the Box.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Content(content)
            Loading()
        }
        // A callback returning true collapses the sheet after it runs. With a null callback the
        // sheet always collapses.
        DefaultBottomSheet(
            onOkBottomSheetPressed = onOkPressed,
            onNavigate = onNavigate,
            onUrlAction = onUrlAction,
            onDismiss = onDismiss,
            onUIStateChange = onBottomSheetUiStateChange
        )
    }

    @Composable
    private fun Content(content: @Composable (UI_STATE) -> Unit = {}) {
        // Nothing is drawn while uiState holds null, so a subclass can start its flow with null
        // until data is ready.
        uiState.collectAsStateWithLifecycle().value?.let { uiState -> content.invoke(uiState) }
    }

    @Composable
    private fun Loading() = with(loadingFlow.collectAsStateWithLifecycle()) {
        // The counter is mapped to a Boolean and debounced by 250 ms, so loads shorter than that
        // never show the overlay and hiding lags by the same amount.
        if (value) LoadingScreen()
    }

    @Composable
    private fun DefaultBottomSheet(
        onOkBottomSheetPressed: ((Int, Bundle?) -> Boolean)? = null,
        onNavigate: ((Int, Bundle?) -> Boolean)? = null,
        onUrlAction: ((Int, Bundle?, String) -> Boolean)? = null,
        onDismiss: ((Int, Bundle?) -> Unit)? = null,
        onUIStateChange: ((Int, Bundle?) -> Unit)? = null,
    ) {
        val ctx = LocalContext.current
        // When navController is null, the secondary button falls back to NavActivity.startWebView.
        val navController = localNavController.currentSafe

        val sheetState = rememberBravetroSheetState()
        // Nothing resets sheetContent to null, so after its first use the sheet stays composed,
        // collapsed.
        val sheetContent = remember { mutableStateOf<BravetroBottomSheetCommonState?>(null) }

        // Keyed on the caller's onUIStateChange, so a new callback replaces the lambda the
        // collector uses.
        val onUIStateChangeRemember: suspend CoroutineScope.(BravetroBottomSheetCommonState?) -> Unit =
            remember(this, sheetState, onUIStateChange) {
                { newState ->
                    newState?.also {
                        // Clearing the flow marks the state as consumed, so it is not shown again
                        // if collection restarts. An equal state emitted later still counts as a
                        // change.
                        _bottomSheetFlow.value = null
                        sheetContent.value = it
                        sheetState.expand()
                        // The caller is told about the new sheet only after expand returns.
                        onUIStateChange?.invoke(it.reqCode, it.result)
                    }
                }
            }
        bottomSheetFlow.collectAsEffectWithLifecycle(block = onUIStateChangeRemember)

        if (sheetContent.value != null) {
            val onOkBottomSheetPressedRemember: (Int, Bundle?) -> Unit =
                remember(ctx, onOkBottomSheetPressed, this, sheetState) {
                    { requestCode: Int, bundle: Bundle? ->
                        if (requestCode == ABaseActivity.REQ_CODE_DIALOG_OFFLINE_FORCED) {
                            // The offline code runs stopAndClean before the caller's callback,
                            // whatever that callback returns.
                            KillerActivity.stopAndClean(ctx)
                        }

                        onOkBottomSheetPressed?.let {
                            if (it.invoke(requestCode, bundle)) sheetState.collapse()
                        } ?: sheetState.collapse()
                    }
                }

            val onNavigateRemember: (Int, Bundle?) -> Unit = remember(navController, ctx, onNavigate, sheetState, this) {
                { requestCode: Int, bundle: Bundle? ->
                    if (requestCode == REQ_CODE_DIALOG_GENERIC_API_ERROR && bundle != null) {
                        // From TIRAMISU on, the typed getParcelable overload is used. Older
                        // versions use the untyped call with a safe cast, so a wrong type gives
                        // null.
                        val sheetBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(
                                BUNDLE_KEY_CUSTOMER_CARE_URL_INFO,
                                ErrorUtils.GenericErrorButtonSheetBundle::class.java
                            )
                        } else {
                            bundle.getParcelable<Parcelable>(BUNDLE_KEY_CUSTOMER_CARE_URL_INFO)
                                as? ErrorUtils.GenericErrorButtonSheetBundle
                        }
                        // When the bundle has no URL info, nothing opens and nothing is tracked;
                        // onNavigate still runs below.
                        sheetBundle?.urlInfo?.let {

                            if (navController != null) {
                                navController.navigateToWebView(it)
                            } else {
                                NavActivity.startWebView(ctx, it)
                            }

                            ErrorUtils.trackGenericErrorBottomSheetAction(sheetBundle.errorDescription)
                        }
                    }

                    // The caller's onNavigate runs for every request code, after any built-in web
                    // view navigation.
                    onNavigate?.let {
                        if (it.invoke(requestCode, bundle)) sheetState.collapse()
                    } ?: sheetState.collapse()
                }
            }

            // When onUrlAction is null this lambda is null too, so the sheet gets no link handler.
            // A null actionUrl skips the callback and leaves the sheet open.
            val onUrlActionRemember: ((Int, Bundle?, String?) -> Unit)? = remember(onUrlAction, sheetState) {
                onUrlAction?.let {
                    { requestCode: Int, bundle: Bundle?, actionUrl: String? ->
                        if (actionUrl != null && it.invoke(requestCode, bundle, actionUrl)) sheetState.collapse()
                    }
                }
            }

            val onDismissRemember: (Int, Bundle?) -> Unit = remember(onDismiss, sheetState) {
                { requestCode: Int, bundle: Bundle? ->
                    onDismiss?.invoke(requestCode, bundle)
                    // Dismiss always collapses the sheet, because onDismiss returns nothing to
                    // decide with.
                    sheetState.collapse()
                }
            }
            // The !! below holds because this branch runs only when sheetContent is non-null.
            BravetroCommonBottomSheet(
                sheetState = sheetState,
                state = sheetContent.value!!,
                onPrimaryButtonClicked = onOkBottomSheetPressedRemember,
                onSecondaryButtonClicked = onNavigateRemember,
                onDescriptionLinkClicked = onUrlActionRemember,
                onDismiss = onDismissRemember
            )
        }
    }

    /**
     * Replaces the base handler, so every helper inherited from ABaseViewModel also shows the
     * error sheet for uncaught failures.
     */
    override val coroutineExceptionHandler: CoroutineExceptionHandler by lazy {
        CoroutineExceptionHandler { _, exception ->
            Timber.d("Exception filtered: ${exception.stackTraceToString()}")
            // propagateError suspends, so it runs in a new coroutine. The failed job lowers its
            // own load where it was raised.
            viewModelScope.launch {
                // The new coroutine uses viewModelScope's own context, not dispatcher or this
                // handler.
                propagateError(exception)
            }
        }
    }

    /**
     * Holds a count of running loads rather than a flag, so overlapping loads keep the overlay
     * until the last one ends.
     */
    private val _loadingFlow = MutableStateFlow(0)
    /**
     * Starts as false, so the overlay is hidden before the first value, and stops 5 s after its
     * last collector leaves.
     */
    private val loadingFlow: StateFlow<Boolean> =
        _loadingFlow.asStateFlow().map { it > 0 }.debounce(250)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    /**
     * Holds at most one pending sheet; null means none is waiting.
     */
    private val _bottomSheetFlow = MutableStateFlow<BravetroBottomSheetCommonState?>(null)
    private val bottomSheetFlow = _bottomSheetFlow.asStateFlow()
    private val eventsFlow = EventsFlow<EVENT>()

    companion object {
        const val BUNDLE_KEY_CUSTOMER_CARE_URL_INFO = "bundle_key_customer_care_url_info"
        // Request code 0 marks the generic API error sheet, whose secondary button opens the
        // customer care page.
        const val REQ_CODE_DIALOG_GENERIC_API_ERROR = 0
    }
}
