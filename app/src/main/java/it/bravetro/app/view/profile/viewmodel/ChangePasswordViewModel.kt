/*
 * Drives a change-password screen whose three text fields (current, new, confirm) are turned into
 * flows that yield per-field errors, field states, a password suggestion and a save-enabled flag,
 * all folded into one uiState. Text enters only through the three *Updated functions, which write
 * Compose snapshot state that snapshotFlow turns back into flows. Focus changes trigger a one-shot
 * recomputation of the suggestion, so it follows focus rather than keystrokes. Saving re-checks
 * the enabled flag, calls the repository, flushes a biometric token and shows a success sheet,
 * while manageErrorBottomSheetSuspend maps known API error codes to specific error sheets.
 */
package it.bravetro.app.view.profile.viewmodel

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.compose.state.PasswordSuggestionState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.BiometricRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.web.urlinterceptor.CloseUrlInterceptorHelper
import it.bravetro.app.view.common.web.urlinterceptor.IUrlInterceptorHelper
import it.bravetro.app.view.profile.state.ChangePasswordUIState
import it.bravetro.app.view.profile.tracking.ChangePasswordFragmentTrackingHelper
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.registration.common.MutableFieldInteractionFlow
import it.bravetro.app.view.registration.common.focusInteractionFlow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Screen state is ChangePasswordUIState and one-off actions go out as Event; labels come from
 * remoteTextRepository, error icons from remoteImagesRepository and the recovery URL from
 * remoteConfig.
 */
class ChangePasswordViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val biometricRepository: BiometricRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val trackingHelper: ChangePasswordFragmentTrackingHelper,
) : AComposeViewModel<ChangePasswordUIState, ChangePasswordViewModel.Event>() {
    interface Event {
        /**
         * interceptorHelper defaults to null; recoveryPasswordJob always supplies a
         * CloseUrlInterceptorHelper built with matchExactly = true.
         */
        data class OpenWebview(
            val urlInfo: UrlInfo,
            val interceptorHelper: IUrlInterceptorHelper? = null,
        ) : Event
    }

    companion object {

        /**
         * Each bottom sheet built in this class carries one of these distinct values as its
         * reqCode: 999 for success, and 998, 997 and 996 for the three error sheets.
         */
        const val REQ_CODE_PASSWORD_UPDATED = 999
        const val REQ_CODE_CURRENT_PASSWORD_INVALID = 998
        const val REQ_CODE_NEW_PASSWORD_ERROR = 997
        const val REQ_CODE_TOO_MANY_ATTEMPTS_ERROR = 996

        /**
         * Compared for exact equality against ApiErrorException.apiErrorMessage in
         * manageErrorBottomSheetSuspend; any other message falls through to the generic error
         * sheet.
         */
        private const val ERROR_CODE_INVALID_CURRENT_PASSWORD =
            "CHNG_PWD_RQST_V3_PUT_INVALID_CREDENTIALS_400"

        private const val ERROR_CODE_TOO_MANY_ATTEMPTS =
            "CHNG_PWD_RQST_V3_PUT_USER_TEMPORARY_BLOCK_403"

    }

    /**
     * Requires at least one lowercase letter, one uppercase letter, one digit, one non-word
     * character or underscore, no whitespace, and length 8 or more: "Abcdef1!" matches, "abcdef1!"
     * fails for lack of an uppercase letter, and "" fails.
     */
    internal val passwordRegex =
        Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[\\W_])(?!.*[\\s])[A-Za-z\\d\\W_]{8,}$")

    /**
     * Public so the UI can attach them to its text fields; the focus flows below are derived from
     * them.
     */
    val currentPasswordInteractionSource = MutableInteractionSource()
    val newPasswordInteractionSource = MutableInteractionSource()
    val newPasswordConfirmInteractionSource = MutableInteractionSource()

    /**
     * Each text is Compose snapshot state with a private setter, so only the three *Updated
     * functions change it, and snapshotFlow picks the change up.
     */
    private val currentPasswordTextState = mutableStateOf("")
    var currentPasswordText: String
        get() = currentPasswordTextState.value
        private set(value) {
            currentPasswordTextState.value = value
        }

    private val newPasswordTextState = mutableStateOf("")
    var newPasswordText: String
        get() = newPasswordTextState.value
        private set(value) {
            newPasswordTextState.value = value
        }

    private val newPasswordConfirmTextState = mutableStateOf("")
    var newPasswordConfirmText: String
        get() = newPasswordConfirmTextState.value
        private set(value) {
            newPasswordConfirmTextState.value = value
        }


    /**
     * Written only by refreshPasswordSuggestionFlow; the read-only view feeds uiState.
     */
    private val _passwordSuggestionFlow =
        MutableStateFlow(PasswordSuggestionState())
    private val passwordSuggestionFlow = _passwordSuggestionFlow.asStateFlow()

    /**
     * Seeded with null so filterNotNull in init drops the placeholder before anything is
     * collected.
     */
    private val currentPasswordFocusedFlow = stateInViewModelScopeWhileSubscribed(
        currentPasswordInteractionSource.focusInteractionFlow(),
        null
    )
    private val newPasswordFocusedFlow = stateInViewModelScopeWhileSubscribed(
        newPasswordInteractionSource.focusInteractionFlow(),
        null
    )
    private val newPasswordConfirmFocusedFlow = stateInViewModelScopeWhileSubscribed(
        newPasswordConfirmInteractionSource.focusInteractionFlow(),
        null
    )

    /**
     * distinctUntilChanged works on the merged stream, so an equal value arriving consecutively
     * from a different field is also dropped.
     */
    init {
        // Recompute the password suggestion whenever the focus of any field changes
        merge(currentPasswordFocusedFlow, newPasswordFocusedFlow, newPasswordConfirmFocusedFlow)
            .filterNotNull()
            .distinctUntilChanged()
            .onEach {
                refreshPasswordSuggestionFlow()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Emits the current text when collected and again after each snapshot change to a different
     * value.
     */
    private val currentPasswordTextFlow = snapshotFlow {
        currentPasswordText
    }

    private val newPasswordTextFlow = snapshotFlow {
        newPasswordText
    }

    private val newPasswordConfirmTextFlow = snapshotFlow {
        newPasswordConfirmText
    }

    /**
     * Each field's interaction state starts as NoInteractionsYet and is built from that field's
     * focus flow and its text flow.
     */
    private val currentPasswordInteractionStateFlow: StateFlow<FieldInteractionFSM> =
        stateInViewModelScopeWhileSubscribed(
            MutableFieldInteractionFlow(
                focusFlow = TrueFlow(currentPasswordFocusedFlow),
                contentIsEmptyFlow = BlankFlow(currentPasswordTextFlow)
            ),
            FieldInteractionFSM.NoInteractionsYet
        )

    private val newPasswordInteractionStateFlow: StateFlow<FieldInteractionFSM> =
        stateInViewModelScopeWhileSubscribed(
            MutableFieldInteractionFlow(
                focusFlow = EqualsTrueFlow(newPasswordFocusedFlow),
                contentIsEmptyFlow = BlankStringFlow(newPasswordTextFlow)
            ),
            FieldInteractionFSM.NoInteractionsYet
        )

    private val newPasswordConfirmInteractionStateFlow: StateFlow<FieldInteractionFSM> =
        stateInViewModelScopeWhileSubscribed(
            MutableFieldInteractionFlow(
                focusFlow = IsTrueFlow(newPasswordConfirmFocusedFlow),
                contentIsEmptyFlow = BlankTextFlow(newPasswordConfirmTextFlow)
            ),
            FieldInteractionFSM.NoInteractionsYet
        )


    private val topBarState = TopBarStateFlow(
        source = remoteTextRepository.getLabelFlow("mobileapp_text_change_password")
    )

    private val currentPasswordFieldStateFlow = TextFieldStateFlow(
        remoteTextRepository
            .getLabelFlow("mobileapp_text_field_placeholder_current_password")
    )

    /**
     * Emits a string in the same form as the label keys used with getLabelFlow, or null when the
     * new password is acceptable.
     */
    private val newPasswordFieldErrorFlow: Flow<String?> = combine(
        currentPasswordTextFlow, newPasswordTextFlow
    ) { currentPasswordText, newPasswordText ->
        when {
            // Checked first, so a new password equal to the current one reports this error even
            // when it also satisfies the regex; the emptiness checks keep two empty fields from
            // matching here.
            currentPasswordText.isNotEmpty() && newPasswordText.isNotEmpty() &&
                    currentPasswordText == newPasswordText -> {
                "mobileapp_text_field_error_current_and_new_matches"
            }

            // An empty new password fails the regex, so the field reports an error until something
            // valid is typed, which also keeps save disabled.
            !passwordRegex.matches(newPasswordText) -> {
                "mobileapp_text_field_password_error_title"
            }

            else -> null
        }
    }

    private val newPasswordConfirmFieldErrorFlow: Flow<String?> = combine(
        newPasswordTextFlow, newPasswordConfirmTextFlow,
        NewPasswordConfirmFieldErrorCombiner()
    )

    /**
     * The new-password field state also depends on the current-password interaction state, so
     * focusing or editing the current field can change it.
     */
    private val newPasswordFieldStateFlow = stateInViewModelScopeWhileSubscribed(
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            currentPasswordInteractionStateFlow,
            newPasswordInteractionStateFlow,
            newPasswordFieldErrorFlow,
            NewPasswordFieldStateCombiner()
        ),
        BravetroTextFieldStateImpl("")
    )

    private val newPasswordConfirmFieldStateFlow = stateInViewModelScopeWhileSubscribed(
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            newPasswordConfirmInteractionStateFlow,
            newPasswordConfirmFieldErrorFlow,
            NewPasswordConfirmFieldStateCombiner()
        ),
        BravetroTextFieldStateImpl("")
    )

    /**
     * distinctUntilChanged stops repeated equal flags from rebuilding the button and bottom bar on
     * every keystroke.
     */
    private val isSaveButtonEnabledFlow: Flow<Boolean> = combine(
        NonEmptyFlow(currentPasswordTextFlow),
        NullFlow(newPasswordFieldErrorFlow),
        IsNullFlow(newPasswordConfirmFieldErrorFlow),
        IsSaveButtonEnabledCombiner()
    ).distinctUntilChanged()

    private val bottomButtonFlow = combine(
        remoteTextRepository.getLabelFlow("mobileapp_button_save"),
        isSaveButtonEnabledFlow,
        ::ButtonState,
    )

    private val bottomBarFlow = combine(
        remoteTextRepository.getLabelFlow("mobileapp_text_change_password_footer"),
        bottomButtonFlow,
        ChangePasswordUIState::BottomBar
    )

    /**
     * combine emits only after every source has emitted once, so ChangePasswordUIState() is shown
     * until all labels and states are available.
     */
    override val uiState =
        stateInViewModelScopeWhileSubscribed(
            combine(
                topBarState,
                currentPasswordFieldStateFlow,
                newPasswordFieldStateFlow,
                passwordSuggestionFlow,
                newPasswordConfirmFieldStateFlow,
                remoteTextRepository.getLabelFlow("mobileapp_label_all_fields_are_required"),
                bottomBarFlow,
                ::ChangePasswordUIState
            ),
            ChangePasswordUIState()
        )


    fun currentPasswordTextUpdated(text: String) {
        currentPasswordText = text
    }

    fun passwordTextUpdated(text: String) {
        newPasswordText = text
    }

    fun passwordConfirmTextUpdated(text: String) {
        newPasswordConfirmText = text
    }

    /**
     * Runs inside launchCoroutineWithLoading from the base class; if updatePasswordSuspend throws,
     * no success tracking, token flush or success sheet follows.
     */
    fun onSaveClickedJob() = launchCoroutineWithLoading {
        // Reads the enabled flag at tap time so a tap while the button is disabled returns before
        // tracking or any network call.
        val isEnabled = isSaveButtonEnabledFlow.first()

        if (!isEnabled) {
            return@launchCoroutineWithLoading
        }

        trackingHelper.tapSuCtaSalva()

        if (currentPasswordText.length < 6) {
            throw RuntimeException("Invalid current password field")
        }

        // Sends the texts as they are now; the user may still edit them after the enabled check
        // above.
        userRepository.updatePasswordSuspend(
            currentPassword = currentPasswordText,
            newPassword = newPasswordText,
        )

        // Fetched after the update succeeds, so the success sheet labels come from the dictionary
        // as it is at that moment.
        val dics = remoteTextRepository.getLabelDictionarySuspend()

        val successState = BravetroBottomSheetCommonState(
            title = dics["mobileapp_label_confirm_change_password_title"],
            imageResId = R.drawable.icona_esito_positivo,
            showCloseButton = true,
            description = dics["mobileapp_label_confirm_change_password_description"],
            primaryButtonLabel = dics["mobileapp_button_continue_navigation"],
            reqCode = REQ_CODE_PASSWORD_UPDATED
        )

        trackingHelper.modalePasswordModificata()
        // Flushed only after a successful password change and before the success sheet is shown.
        biometricRepository.flushTokenWrapperSuspend()

        showBottomSheetSuspend(successState)
    }

    /**
     * Reads the recovery URL from remote config and hands it to the UI as an OpenWebview event
     * instead of navigating from here.
     */
    fun recoveryPasswordJob() = launchCoroutine {
        val config = remoteConfig.get()

        val urlRecPwd = config.webView?.urlRecPwd!!

        val interceptor = CloseUrlInterceptorHelper(
            matchExactly = true,
            "https://account.example/",
        )

        propagateEvent(
            Event.OpenWebview(
                urlInfo = urlRecPwd,
                interceptorHelper = interceptor,
            )
        )
    }

    /**
     * Overrides the base-class hook that turns an error into a bottom sheet; the two known API
     * codes get dedicated sheets and every other throwable, API or not, gets the generic one.
     */
    override suspend fun manageErrorBottomSheetSuspend(
        error: Throwable,
    ): BravetroBottomSheetCommonState {
        val dics = remoteTextRepository.getLabelDictionarySuspend()
        val images = remoteImagesRepository.getImageUrlsDictionarySuspend()

        val sheetState = when {
            error is ApiErrorException &&
                    error.apiErrorMessage == ERROR_CODE_INVALID_CURRENT_PASSWORD -> {
                BravetroBottomSheetCommonState(
                    title = dics["mobileapp_text_modal_error_current_password_title"],
                    imageUrl = images.getImageUrl("iconaPolliceKo"),
                    showCloseButton = true,
                    description = dics["mobileapp_text_modal_error_current_password_description"],
                    primaryButtonLabel = dics["mobileapp_text_modal_error_change_password_button"],
                    reqCode = REQ_CODE_CURRENT_PASSWORD_INVALID
                )
            }

            error is ApiErrorException &&
                    error.apiErrorMessage == ERROR_CODE_TOO_MANY_ATTEMPTS -> {
                BravetroBottomSheetCommonState(
                    title = dics["mobileapp_text_modal_error_change_password_max_tries_title"],
                    imageUrl = images.getImageUrl("iconaClessidraAnimata"),
                    showCloseButton = true,
                    description = dics["mobileapp_text_modal_error_change_password_max_tries_description"],
                    primaryButtonLabel = dics["mobileapp_text_modal_error_change_password_max_tries_button"],
                    reqCode = REQ_CODE_TOO_MANY_ATTEMPTS_ERROR
                )
            }

            else -> {
                // Shares its button label key with the invalid-current-password sheet but uses
                // REQ_CODE_NEW_PASSWORD_ERROR.
                BravetroBottomSheetCommonState(
                    title = dics["mobileapp_text_modal_error_change_password_title"],
                    imageUrl = images.getImageUrl("iconaPolliceKo"),
                    showCloseButton = true,
                    description = dics["mobileapp_text_modal_error_change_password_description"],
                    primaryButtonLabel = dics["mobileapp_text_modal_error_change_password_button"],
                    reqCode = REQ_CODE_NEW_PASSWORD_ERROR
                )
            }
        }

        // Tracks the sheet title, or an empty string when the dictionary has no such label.
        trackingHelper.modalePasswordNonModificata(sheetState.title ?: "")

        return sheetState
    }

    /**
     * Called only from the focus collector in init; each call launches a new coroutine.
     */
    private fun refreshPasswordSuggestionFlow() = launchCoroutine {
        // first() takes a single snapshot of the combined sources instead of collecting them, so
        // later typing does not update the suggestion until focus changes again.
        val nextState = combine(
            newPasswordInteractionStateFlow,
            currentPasswordTextFlow,
            newPasswordTextFlow,
            remoteTextRepository.getLabelFlow("mobileapp_label_password_new_rules_description"),
            RefreshPasswordSuggestionState(this@ChangePasswordViewModel)
        ).first()

        // Last writer wins when several focus changes launch overlapping refreshes.
        _passwordSuggestionFlow.value = nextState
    }


}
