/*
 * Drives a camera scanning screen. The caller picks a mode with init, and uiState combines that
 * mode with the remote text dictionary to choose barcode or QR scanning, the top bar, the
 * description text and an optional manual-entry footer. Scan results passed to manageScannerResult
 * are reduced to one raw string and exposed through cameraResultFlow. Flash on or off is held in a
 * separate state flow. A permanently denied camera permission is thrown as a private exception,
 * which manageErrorBottomSheetSuspend turns into a settings bottom sheet.
 */
package it.bravetro.app.view.barcode

import androidx.compose.ui.graphics.Color
import com.google.mlkit.vision.barcode.common.Barcode
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroScannerState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

class BravetroCameraViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
) : AComposeViewModel<BravetroScannerState, Unit>() {

    companion object {
        const val TOP_BAR_ACTION_TUTORIAL = "top_bar_action_tutorial"
        const val TOP_BAR_ACTION_CLOSE = "top_bar_action_close"
        /**
         * Set as reqCode on the permission-denied bottom sheet built in
         * manageErrorBottomSheetSuspend.
         */
        const val REQ_CODE_PERMISSION_DENIED_BOTTOM_SHEET = 111
    }

    /**
     * Being private, only this view model can throw it, and manageErrorBottomSheetSuspend
     * recognises it by type alone.
     */
    private class PermissionPermanentlyDeniedException : RuntimeException("Camera permission denied")

    /**
     * Replay 0, buffer 1, DROP_OLDEST: tryEmit never suspends or fails. A slow collector only ever
     * gets the newest pending result, and results emitted while nobody collects are lost.
     */
    private val _cameraResultFlow: MutableSharedFlow<Result<List<Barcode>>> =
        MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)

    // Raw value of the first barcode of each successful scan
    val cameraResultFlow: Flow<String> =
        _cameraResultFlow
            .asSharedFlow()
            .mapNotNull {
                // A failed Result, an empty list or a null rawValue all give null, which
                // mapNotNull drops. For example, a success with an empty list emits nothing.
                it.getOrNull()?.getOrNull(0)?.rawValue
            }
            .flowOn(dispatcher)

    /**
     * Starts with the flash off.
     */
    private val _flashFlow = MutableStateFlow(false)
    val flashFlow: StateFlow<Boolean> = _flashFlow.asStateFlow()

    /**
     * Stays null until init runs, so uiState shows a bare barcode state with no top bar or texts
     * until then.
     */
    private val _typeFlow = MutableStateFlow<TYPE?>(null)
    private val typeFlow = _typeFlow.asStateFlow()

    /**
     * combine emits only once both the type and the dictionary have a value, and then again
     * whenever either changes. The default given to stateInViewModelScopeWhileSubscribed covers
     * the time before that first emission.
     */
    override val uiState: StateFlow<BravetroScannerState> =
        typeFlow
            .combine(remoteTextRepository.dictionaryWrapperFlow) { type: TYPE?, dictionary ->
                when (type) {
                    null -> BravetroScannerState(BravetroScannerState.TYPE.BARCODE)
                    TYPE.DIGITAL_STAMP -> {
                        BravetroScannerState(
                            BravetroScannerState.TYPE.BARCODE,
                            getScannerTopBarState(),
                            dictionary["mobileapp_label_donate_stamps_scan_card_description"]
                        )
                    }
                    TYPE.ADD_CARD -> {
                        BravetroScannerState(
                            BravetroScannerState.TYPE.BARCODE,
                            getScannerTopBarState(),
                            dictionary["mobileapp_label_card_scanner_description"],
                            footer = getAddManuallyFooterSuspend(dictionary)
                        )
                    }
                    // This is the only mode with a tutorial action, and its close action has a
                    // different id.
                    TYPE.DESKS_QR_CODE -> {
                        BravetroScannerState(
                            BravetroScannerState.TYPE.QR,
                            getDtdScannerTopBarState(),
                            dictionary["mobileapp_label_dtd_qrpage_description_text"]
                        )
                    }
                    TYPE.THUN -> {
                        BravetroScannerState(
                            BravetroScannerState.TYPE.QR,
                            getScannerTopBarState(),
                            dictionary["mobileapp_label_aworld_scanqr_description"],
                            footer = getAddManuallyFooterSuspend(dictionary)
                        )
                    }
                }
            }
            .stateInViewModelScopeWhileSubscribed(
                BravetroScannerState(BravetroScannerState.TYPE.BARCODE)
            )

    /**
     * Labels come from a one-off getLabelDictionarySuspend call rather than from
     * dictionaryWrapperFlow.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        return if (error is PermissionPermanentlyDeniedException) {
            remoteTextRepository
                .getLabelDictionarySuspend()
                .let {
                    BravetroBottomSheetCommonState(
                        reqCode = REQ_CODE_PERMISSION_DENIED_BOTTOM_SHEET,
                        title = it["mobileapp_label_authorization_camera_title"],
                        description = it["mobileapp_label_authorization_camera_description"],
                        primaryButtonLabel = it["mobileapp_button_app_settings"],
                        secondaryButtonLabel = it["mobileapp_button_cancel"],
                    )
                }
        } else {
            super.manageErrorBottomSheetSuspend(error)
        }
    }

    /**
     * The mode is set inside a coroutine, so uiState updates asynchronously. Because StateFlow
     * ignores equal values, calling init again with the same type recomputes nothing.
     */
    fun init(type: TYPE): Job = launchCoroutine { _typeFlow.emit(type) }

    fun updateFlash() {
        // update applies the toggle atomically, so two quick calls give on then off and never lose
        // a flip.
        _flashFlow.update { !it }
    }

    fun flashOff() {
        _flashFlow.value = false
    }

    /**
     * Throws on purpose so the failure travels the launchCoroutine error path instead of being
     * returned.
     */
    fun permissionPermanentlyDenied(): Job = launchCoroutine {
        throw PermissionPermanentlyDeniedException()
    }

    fun manageScannerResult(result: Result<List<Barcode>>) {
        // With a one-slot DROP_OLDEST buffer, tryEmit always succeeds, so its returned Boolean
        // carries nothing.
        _cameraResultFlow.tryEmit(result)
    }

    private fun getScannerTopBarState(): BravetroTopBarState {
        return BravetroTopBarState(
            leftAction = BravetroTopBarIconAction(
                TOP_BAR_ACTION_CLOSE,
                R.drawable.ic_close_white
            ),
            backgroundColor = Color.Transparent,
        )
    }

    /**
     * The left action uses the literal id "close_button_toolbar_module", not TOP_BAR_ACTION_CLOSE,
     * so code that matches on the constant will not see this close press.
     */
    private fun getDtdScannerTopBarState(): BravetroTopBarState {
        return BravetroTopBarState(
            leftAction = BravetroTopBarIconAction(
                "close_button_toolbar_module",
                R.drawable.ic_close_white
            ),
            rightActions = listOf(
                BravetroTopBarIconAction(
                    TOP_BAR_ACTION_TUTORIAL,
                    R.drawable.ic_question_mark_white
                )
            ),
            backgroundColor = Color.Transparent,
        )
    }

    /**
     * Builds the "or" separator plus the add-manually button. ADD_CARD and THUN use it.
     */
    private fun getAddManuallyFooterSuspend(dictionary: DictionaryWrapper): BravetroScannerState.Footer {
        return BravetroScannerState.Footer(
            dictionary["mobileapp_label_or"],
            ButtonState(dictionary["mobileapp_button_card_scanner_add_manually"])
        )
    }

    /**
     * Each value picks one branch in uiState: THUN and DESKS_QR_CODE scan QR codes, and
     * DIGITAL_STAMP and ADD_CARD scan barcodes.
     */
    enum class TYPE {
        THUN,
        DIGITAL_STAMP,
        ADD_CARD,
        DESKS_QR_CODE,
    }
}
