/*
 * Runs a screen where the user types or scans a fidelity card code and donates to it the stamps
 * count taken from the navigation route. Each edit goes into cardText, and a snapshotFlow of it,
 * together with the focus state, drives the field's error state and the donate button. These merge
 * with remote labels and an image into uiState. Confirming shows a bottom sheet, and tryDonateJob
 * then checks for self-donation, posts the request, records a timestamp and emits a navigation
 * event. Thrown DonateError values are turned into matching error bottom sheets by
 * manageErrorBottomSheetSuspend.
 */
package it.bravetro.app.view.digitalstamp.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.commons.extensions.isMissingZero
import it.bravetro.app.commons.extensions.isValidFidelityCard
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.di.IpAddress
import it.bravetro.app.model.di.UserAgent
import it.bravetro.app.model.remote.data.DigitalStampDonationPost
import it.bravetro.app.model.remote.data.config.CollectionsConfigModel
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalstamp.state.DigitalStampAddBeneficiaryState
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsTrackingHelper
import it.bravetro.app.view.utils.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * ipAddress and userAgent are qualified injected strings passed unchanged into every donation
 * request built by donateStampsOnCardSuspend.
 */
class DigitalStampAddBeneficiaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val digitalStampRepository: DigitalStampRepository,
    internal val trackingHelper: DigitalStampsTrackingHelper,
    private val userRepository: UserRepository,
    @IpAddress private val ipAddress: String,
    @UserAgent private val userAgent: String,
) : AComposeViewModel<DigitalStampAddBeneficiaryState, DigitalStampAddBeneficiaryViewModel.Event>() {

    init {
        // Runs once per ViewModel instance, at construction, not on each recomposition.
        trackingHelper.datiCartaInsiemeBeneficiario()
    }

    /**
     * Kept as the raw route String: it goes as-is into the request, the thank-you event and the
     * dialog text, and is only parsed when choosing the singular or plural label.
     */
    private val stamps = savedStateHandle.toRoute<BravetroGraph.DigitalStampsGraph.AddBeneficiaryCard>().stamps

    /**
     * Holds a default BravetroTopBarState until the label flow emits a title.
     */
    private val topBarFlow = remoteTextRepository.getLabelFlow("mobileapp_label_donate_stamps_title")
        .map { BravetroTopBarState(title = it) }.stateInViewModelScopeWhileSubscribed(BravetroTopBarState())

    /**
     * Groups the static texts and the image so that uiState combines four flows instead of one per
     * label.
     */
    private data class StringsBundle(
        val topImageUrl: String? = null,
        val topLabel: String = "",
        val orLabel: String = "",
        val scanCardButton: ButtonState = ButtonState("")
    )

    /**
     * Re-emits a whole bundle whenever either the label dictionary or the image URL changes.
     */
    private val stringsBundleFlow = remoteTextRepository.dictionaryWrapperFlow.combine(
        digitalStampRepository.imagesFlow(CollectionsConfigModel.Images.ICO_BOLLINI),
    ) { wrapper, bolliniImageUrl ->
        StringsBundle(
            topImageUrl = bolliniImageUrl,
            topLabel = wrapper["mobileapp_label_donate_stamps_card_first_text"],
            orLabel = wrapper["mobileapp_label_donation_or"],
            scanCardButton = ButtonState(
                wrapper["mobileapp_label_donate_stamps_scan_card_button"]
            ),
        )
    }.stateInViewModelScopeWhileSubscribed(StringsBundle())

    /**
     * Written only by updateFocusJob; the read-only view below feeds the error check.
     */
    private val _textFieldFocus = MutableStateFlow(false)
    private val textFieldFocus = _textFieldFocus.asStateFlow()

    // Flow delle modifiche del testo nel tf
    var cardText by mutableStateOf("")
        /**
         * Writes go through updateCardTextField, so both typed and scanned input are truncated the
         * same way.
         */
        private set

    /**
     * Emits the current value on collection and then each change of the Compose state; consecutive
     * equal values are not re-emitted.
     */
    private val cardTextFlow = snapshotFlow { cardText }

    // The error is only reported while the field is not focused
    private val isTextFieldError = combine(cardTextFlow, textFieldFocus) { cardText, focus ->
        !cardText.isValidFidelityCard() && !focus
    }.distinctUntilChanged()

    // The first value is replaced with "no error" so the field starts clean
    private val cardTextFieldFlow = combine(
        isTextFieldError.drop(1).onStart { emit(false) },
        remoteTextRepository.dictionaryWrapperFlow
    ) { isError, wrapper ->
        BravetroTextFieldState(
            hint = wrapper["mobileapp_label_donate_stamps_card_field_placeholder"],
            isError = isError,
            bottomLabel = if (isError) wrapper["mobileapp_label_donate_stamps_card_error"] else null
        )
    }

    /**
     * Enabled exactly when cardText is a valid fidelity card code, whether or not the field has
     * focus. This flow skips the initial "no error" replacement, so the button reflects validity
     * from the first emission.
     */
    private val donateButtonFlow = combine(
        remoteTextRepository.getLabelFlow("mobileapp_label_donate_stamps_donate_button"),
        cardTextFlow.map { it.isValidFidelityCard() }.distinctUntilChanged(),
        ::ButtonState
    )

    /**
     * Keeps at most MAX_EAN_SIZE characters: a 14-character input "12345678901234" becomes
     * "1234567890123", and a 13-character input is kept whole.
     */
    fun updateCardTextField(text: String) {
        cardText = if (text.length >= MAX_EAN_SIZE) {
            text.take(MAX_EAN_SIZE)
        } else {
            text
        }
    }

    /**
     * Scanned codes are checked against the user's own card before they reach the field.
     */
    fun scanResultReceivedJob(text: String) = launchCoroutine {
        val userCard = userRepository.getUserResultSuspend().data?.fidelityCard
        // Uses contains rather than equality, so a scan lacking a leading digit still matches:
        // with own card "0123456789012", a scan of "123456789012" is rejected.
        if (userCard != null && userCard.contains(text)) {
            // The scanner request code lets the error sheet be told apart from the manual-entry
            // case.
            throw DonateError.AutoDonation(REQ_CODE_ERROR_AUTO_DONATION_SCANNER)
        } else {
            // When isMissingZero reports true, one "0" is prepended, e.g. "123456789012" becomes
            // "0123456789012"; the result is still capped at 13 characters.
            val scanResult = if (text.isMissingZero()) "0$text" else text
            updateCardTextField(scanResult)
            // Sent only after the text is stored, so the sheet closes with the field already
            // filled.
            propagateEvent(Event.CollapseScannerSheet)
        }
    }

    fun updateFocusJob(hasFocus: Boolean) = launchCoroutine {
        // Manual entry is tracked each time focus leaves a non-empty field, before the focus value
        // changes.
        if (!hasFocus && cardText.isNotEmpty()) {
            trackingHelper.datiCartaInsiemeInserimentoManuale()
        }
        // Setting false lets isTextFieldError show an error for invalid text; setting true hides
        // it.
        _textFieldFocus.value = hasFocus
    }

    fun showDonateConfirmDialogJob() = launchCoroutine {
        val labelDictionary = remoteTextRepository.getLabelDictionarySuspend()
        // Only a stamps value parsing to exactly 1 selects the singular label; "5", "0" or a
        // non-numeric value select the plural.
        val stampsSuffix = labelDictionary[
            if (stamps.toLongOrNull() == 1L) "mobileapp_label_your_stamps_stamp"
            else "mobileapp_label_your_stamps_stamps"
        ]
        // With template "$num $stamps to $card", stamps "5" and a plural label "bollini", the
        // title becomes "5 bollini to 0123456789012"; the card code is substituted last.
        val message = labelDictionary["mobileapp_label_donation_confirm_dialog_title"]
            .replace(STRING_STAMPS_PLACEHOLDER, stamps)
            .replace("\$stamps", stampsSuffix)
            .replace(STRING_CARD_CODE_PLACEHOLDER, cardText)

        // Uses REQ_CODE_CONFIRM_DONATION_DIALOG, which, unlike the error codes, is public, so code
        // outside this class can match this sheet's result.
        val bottomSheetState = BravetroBottomSheetCommonState(
            title = message,
            reqCode = REQ_CODE_CONFIRM_DONATION_DIALOG,
            isSticker = true,
            description = labelDictionary["mobileapp_label_donation_confirm_dialog_description"],
            primaryButtonLabel = labelDictionary["mobileapp_label_donation_confirm_dialog_first_button"],
            orLabel = labelDictionary["mobileapp_label_donation_or"],
            secondaryButtonLabel = labelDictionary["mobileapp_label_donation_confirm_dialog_second_button"]
        )
        showBottomSheetSuspend(bottomSheetState)
        // Tracked after the sheet has been requested.
        trackingHelper.modaleTrasferisciITuoiBollini()
    }

    /**
     * Steps run in order: self-donation check, tracking, post, timestamp, navigation; any throw
     * stops the later steps.
     */
    fun tryDonateJob() = launchCoroutineWithLoading {
        userRepository.run {
            val fidelityCard = getUserResultSuspend().data?.fidelityCard
            // Exact equality here, unlike the scanner's contains check; a null user card never
            // equals cardText, so the donation proceeds.
            if (fidelityCard == cardText) {
                throw DonateError.AutoDonation(REQ_CODE_ERROR_AUTO_DONATION_MANUALLY)
            }
        }
        trackingHelper.tapSuContinuaTrasferisciBollini()
        // Any failure is rethrown as a DonateError: the two listed API messages become
        // InvalidCardCode, and every other API message or non-API error becomes Generic, with ""
        // when there is no message.
        kotlin.runCatching { donateStampsOnCardSuspend(cardText, stamps) }
            .getOrElse { error ->
                val apiError = error as? ApiErrorException
                // Matching a non-null string in the first branch means apiError and its message
                // are non-null there.
                throw when (apiError?.apiErrorMessage) {
                    "DIGITAL_STAMPS_DONATION_POST_BRAVETRO_CARD_NOT_ALLOWED_400",
                    "DIGITAL_STAMPS_DONATION_POST_FIDELITY_CARD_NOT_FOUND_404" ->
                        DonateError.InvalidCardCode(apiError!!.apiErrorMessage!!)
                    else -> DonateError.Generic(apiError?.apiErrorMessage ?: "")
                }
            }
        // Reached only after a successful post.
        digitalStampRepository.setDonationLastCallTimestampSuspend()
        propagateEvent(
            Event.NavigateToDigitalStampsThankYouPage(cardCode = cardText, stamps = stamps)
        )
    }

    /**
     * The initiative code falls back to "" when the current collection config or its code is null.
     */
    private suspend fun donateStampsOnCardSuspend(fidelityCard: String, stamps: String) {
        val initiativeCode = digitalStampRepository
            .getCurrentCollectionConfigSuspend()?.initiativeCode
            ?: ""
        // Arguments are positional; the timestamp is the current time formatted by the DateUtils
        // extension brought into scope by with.
        val request = DigitalStampDonationPost.Request(
            initiativeCode,
            stamps,
            fidelityCard,
            userAgent,
            ipAddress,
            with(DateUtils) { System.currentTimeMillis().formatTimestamp() },
            "verifica"
        )
        digitalStampRepository.postUserDonationSuspend(request)
    }

    /**
     * Shows DigitalStampAddBeneficiaryState() until all four flows have emitted, then rebuilds the
     * state on every change of any of them.
     */
    override val uiState = combine(
        topBarFlow,
        stringsBundleFlow,
        cardTextFieldFlow,
        donateButtonFlow
    ) { topBarState, stringsBundle, cardTFState, donateBtnState ->
        DigitalStampAddBeneficiaryState(
            topBarState = topBarState,
            topImageUrl = stringsBundle.topImageUrl,
            topLabel = stringsBundle.topLabel,
            scanCardButton = stringsBundle.scanCardButton,
            orLabel = stringsBundle.orLabel,
            cardTextFieldState = cardTFState,
            donateButtonState = donateBtnState
        )
    }.stateInViewModelScopeWhileSubscribed(DigitalStampAddBeneficiaryState())

    /**
     * Each DonateError gets its own sheet and reqCode; any other error goes to the base
     * implementation.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        val labelDictionary = remoteTextRepository.getLabelDictionarySuspend()
        return when (error) {
            is DonateError.InvalidCardCode -> BravetroBottomSheetCommonState(
                title = labelDictionary["mobileapp_label_donation_error_dialog_receiver_title"],
                reqCode = ERROR_INVALID_CARD_CODE, isSticker = true,
                description = labelDictionary["mobileapp_label_donation_error_dialog_receiver_description"],
                primaryButtonLabel = labelDictionary["mobileapp_label_donation_error_dialog_receiver_button"]
            )

            is DonateError.Generic -> BravetroBottomSheetCommonState(
                title = labelDictionary["mobileapp_label_donation_error_dialog_generic_title"],
                reqCode = ERROR_GENERIC, isSticker = true,
                description = labelDictionary["mobileapp_label_donation_error_dialog_generic_description"],
                primaryButtonLabel = labelDictionary["mobileapp_label_donation_error_dialog_generic_button"]
            )

            is DonateError.InvalidCard -> BravetroBottomSheetCommonState(
                title = labelDictionary["mobileapp_label_donation_error_dialog_donator_title"],
                reqCode = ERROR_INVALID_CARD, isSticker = true,
                description = labelDictionary["mobileapp_label_donation_error_dialog_donator_description"],
                primaryButtonLabel = labelDictionary["mobileapp_label_donation_error_dialog_donator_button"]
            )

            is DonateError.AutoDonation -> {
                // Tracked every time an AutoDonation sheet is built, whether from the scanner or
                // from manual entry.
                trackingHelper.modaleImpossibileTrasferireIBollini()
                BravetroBottomSheetCommonState(
                    title = labelDictionary["mobileapp_label_digital_stamps_auto_donate_title"],
                    reqCode = error.reqCode, isSticker = true,
                    description = labelDictionary["mobileapp_label_digital_stamps_auto_donate_description"],
                    primaryButtonLabel = labelDictionary["mobileapp_button_ok_i_understood"]
                )
            }

            else -> super.manageErrorBottomSheetSuspend(error)
        }
    }

    /**
     * Extends RuntimeException so the jobs can throw these values and
     * manageErrorBottomSheetSuspend can match them by type.
     */
    private sealed class DonateError(message: String) : RuntimeException(message) {
        data class Generic(override val message: String) : DonateError(message)
        data class InvalidCard(override val message: String) : DonateError(message)
        data class InvalidCardCode(override val message: String) : DonateError(message)
        /**
         * Carries a fixed message; only the request code differs between instances.
         */
        data class AutoDonation(val reqCode: Int) : DonateError("user fidelity card is equal to input card text")
    }

    /**
     * One-shot events for the screen, sent via propagateEvent.
     */
    sealed interface Event {
        data object CollapseScannerSheet : Event
        data class NavigateToDigitalStampsThankYouPage(
            val cardCode: String,
            val stamps: String,
        ) : Event
    }

    companion object {
        /**
         * Matches the 13-digit length of an EAN-13 code.
         */
        private const val MAX_EAN_SIZE = 13
        /**
         * The backslash escapes Kotlin string templates, so the value is the literal text "$num"
         * found in the remote label.
         */
        private const val STRING_STAMPS_PLACEHOLDER = "\$num"
        private const val STRING_CARD_CODE_PLACEHOLDER = "\$card"

        /**
         * Distinct from the error codes 1 to 5, so a confirm result cannot be mistaken for an
         * error sheet.
         */
        const val REQ_CODE_CONFIRM_DONATION_DIALOG = 111
        private const val ERROR_INVALID_CARD_CODE = 1
        private const val ERROR_INVALID_CARD = 2
        private const val ERROR_GENERIC = 3
        /**
         * Codes 4 and 5 mark auto-donation caught on manual entry and on scan respectively; the
         * scanner code is public.
         */
        private const val REQ_CODE_ERROR_AUTO_DONATION_MANUALLY = 4
        const val REQ_CODE_ERROR_AUTO_DONATION_SCANNER = 5
    }
}
