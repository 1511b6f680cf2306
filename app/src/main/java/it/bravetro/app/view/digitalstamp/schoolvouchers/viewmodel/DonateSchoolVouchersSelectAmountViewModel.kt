/*
 * Drives a screen where the user picks how many vouchers from their balance to donate to their
 * favourite school. The repository's balance and favourite school, remote labels and images, and a
 * locally held selection are combined into button states and one UI state, and the selection is
 * clamped to 1..balance each time it is combined. Clicks move the selection and open a
 * confirmation bottom sheet. After confirmation the donation call runs and a navigation event is
 * emitted on success. Non-offline donation failures are wrapped so the error sheet gets its own
 * title, image and request code.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import it.bravetro.app.commons.extensions.isOfflineError
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.model.remote.data.SchoolVouchersSchool
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.CollectionsRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SchoolVouchersRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.StringUtils
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectAmountUIState
import it.bravetro.app.view.digitalstamp.schoolvouchers.trackings.DonateSchoolVouchersSelectAmountTrackingHelper
import it.bravetro.app.view.utils.error.ErrorUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class DonateSchoolVouchersSelectAmountViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val schoolVouchersRepository: SchoolVouchersRepository,
    private val trackingHelper: DonateSchoolVouchersSelectAmountTrackingHelper,
    private val collectionsRepository: CollectionsRepository
) : AComposeViewModel<DonateSchoolVouchersSelectAmountUIState, DonateSchoolVouchersSelectAmountViewModel.Event>() {

    companion object {
        /**
         * Set as reqCode on the confirmation sheet built in donateBottomButtonClicked, so the
         * sheet's result can be matched to it.
         */
        const val REQ_CODE_CONFIRM_DONATION_SHEET = 12993
        /**
         * Set as reqCode on the error sheet that manageErrorBottomSheetSuspend builds for a
         * DonateError.
         */
        const val REQ_CODE_DONATE_ERROR = 632

        /**
         * Lowest selectable amount and also the step used by incrementSelector and
         * decrementSelector.
         */
        private const val DEFAULT_MIN_STAMPS = 1L
    }

    /**
     * One-shot events sent through propagateEvent for the screen to act on.
     */
    sealed interface Event {
        data class NavigateToThankYouPage(val donationAmount: Long, val schoolName: String, val schoolAddress: String) : Event
        data class NavigateToWebView(val urlInfo: UrlInfo) : Event
        data object ChangeSchool : Event
    }

    /**
     * Starts as null, so readers must handle a missing school; the UI shows an empty name and a
     * null address in that case.
     */
    private val favouriteSchoolFlow: Flow<SchoolVouchersSchool?> = schoolVouchersRepository.favoriteSchoolFlow
        .stateInViewModelScopeWhileSubscribed(null)

    /**
     * A null balance response counts as a balance of 0, which disables the donate buttons below.
     */
    private val balanceFlow = schoolVouchersRepository.balanceResponseFlow
        .map { it?.balance ?: 0L }
        .manageLoading()
        .manageErrorBottomSheet()
        .stateInViewModelScopeWhileSubscribed(DEFAULT_MIN_STAMPS, 0L)

    /**
     * Raw selection, changed directly by the click handlers. It can briefly leave 1..balance, for
     * example reaching 0 after a decrement, until stampsAmountFlow clamps it and writes the
     * clamped value back.
     */
    private val _stampsAmountFlow = MutableStateFlow(DEFAULT_MIN_STAMPS)
    /**
     * Clamps the selection to 1..balance (to 1 when the balance is below 1) and writes the result
     * back into _stampsAmountFlow, so the
     * next step starts from the clamped value. With balance 5 and a selection of 7, the amount
     * shown is 5, and a following decrement gives 4, not 6.
     */
    private val stampsAmountFlow: StateFlow<Long> =
        _stampsAmountFlow.asStateFlow().combine(balanceFlow) { stamps, balance ->
            stamps.coerceIn(DEFAULT_MIN_STAMPS, maxOf(DEFAULT_MIN_STAMPS, balance)).also { _stampsAmountFlow.value = it }
        }.stateInViewModelScopeWhileSubscribed(DEFAULT_MIN_STAMPS)

    private val staticPartFlow = combine(remoteTextRepository.dictionaryWrapperFlow, favouriteSchoolFlow, remoteImagesRepository.flow) { labels, school, images ->
        DonateSchoolVouchersSelectAmountUIState.StaticPart(
            topBarTitle = labels["mobileapp_label_school_donation_title"],
            topImageUrl = images.getImageUrl("communityVouchersDonateIco"),
            topLabel = labels["mobileapp_label_school_donation_description"],
            doneeName = school?.itemName.orEmpty(),
            doneeAddress = school?.address,
            changeSchoolButtonLabel = labels["mobileapp_label_school_donation_first_button"]
        )
    }.stateInViewModelScopeWhileSubscribed(DonateSchoolVouchersSelectAmountUIState.StaticPart())

    /**
     * Enabled only above the minimum: an amount of 1 gives a disabled minus button.
     */
    private val minusButtonFlow = stampsAmountFlow.map { amount ->
        ButtonState(label = "-", isEnabled = amount > DEFAULT_MIN_STAMPS)
    }

    /**
     * With balance 5, amounts 1 to 4 enable plus and 5 disables it. Increments past the balance
     * are still clamped by stampsAmountFlow.
     */
    private val plusButtonFlow = combine(stampsAmountFlow, balanceFlow) { amount, balance ->
        ButtonState(label = "+", isEnabled = amount < balance)
    }

    /**
     * Disabled when the balance is 0 or the selection already equals the balance. With balance 5
     * and amount 5 it is disabled; with amount 3 it is enabled.
     */
    private val donateAllButtonFlow =
        combine(stampsAmountFlow, balanceFlow, remoteTextRepository.getLabelFlow("mobileapp_label_school_donation_donate_all")) { amount, balance, label ->
            ButtonState(
                label = label,
                isEnabled = balance > 0L && amount != balance
            )
        }.stateInViewModelScopeWhileSubscribed(ButtonState(label = ""))

    /**
     * The label is built from the balance, not the selection. Since the clamp keeps the amount at
     * 1 or more, in practice only a balance below 1 disables this button.
     */
    private val donateBottomButtonFlow =
        combine(remoteTextRepository.dictionaryWrapperFlow, balanceFlow, stampsAmountFlow) { label, balance, amount ->
            ButtonState(
                label = label.getLabelWithVouchers("mobileapp_label_school_donation_second_button",balance).uppercase(),
                isEnabled = balance >= DEFAULT_MIN_STAMPS && amount >= DEFAULT_MIN_STAMPS
            )
        }.stateInViewModelScopeWhileSubscribed(ButtonState(label = ""))

    /**
     * Seven sources are passed positionally to the UI state constructor, so their order here must
     * match its parameter order.
     */
    override val uiState = combine(
        staticPartFlow,
        minusButtonFlow,
        plusButtonFlow,
        stampsAmountFlow,
        balanceFlow,
        donateAllButtonFlow,
        donateBottomButtonFlow,
        ::DonateSchoolVouchersSelectAmountUIState
    ).stateInViewModelScopeWhileSubscribed(DonateSchoolVouchersSelectAmountUIState())

    init {
        // Tracking runs once per view model instance, when it is created.
        trackingHelper.selezioneBuoni()
    }

    fun incrementSelector() {
        // No upper bound here; a value above the balance is pulled back by the clamp in
        // stampsAmountFlow.
        _stampsAmountFlow.update {
            it.plus(DEFAULT_MIN_STAMPS)
        }
    }

    fun decrementSelector() {
        // Going from 1 to 0 is possible here, but the clamp restores 1.
        _stampsAmountFlow.update {
            it.minus(DEFAULT_MIN_STAMPS)
        }
    }

    fun donateAllClicked() = launchCoroutine {
        // Copies the current balance into the selection. With a balance of 0 the clamp turns it
        // into 1, and the donate button stays disabled.
        _stampsAmountFlow.value = balanceFlow.first()
    }

    fun donateBottomButtonClicked() = launchCoroutine {
        // Without a favourite school, no sheet is shown and nothing is tracked.
        val favoriteSchool = favouriteSchoolFlow.first() ?: return@launchCoroutine
        // Reads the clamped value, not the raw selection, so the sheet shows an amount within
        // 1..balance.
        val selectedStamp = stampsAmountFlow.first()
        val labels = remoteTextRepository.getLabelDictionarySuspend()

        // The title label is resolved for the selected amount, then its "$num" and "$nome"
        // placeholders are replaced. With 3 selected, "$num" becomes 3 and "$nome" the school
        // name, or empty if it has none.
        val sheetState = BravetroBottomSheetCommonState(
            StringUtils.replaceMany(
                labels.getLabelWithVouchers(
                    "mobileapp_label_school_donation_modal_title",
                    selectedStamp
                ),
                "\$num" to selectedStamp,
                "\$nome" to favoriteSchool.itemName.orEmpty()
            ),
            description = labels["mobileapp_label_school_donation_modal_description"],
            primaryButtonLabel = labels["mobileapp_label_school_donation_modal_first_button"],
            orLabel = labels["mobileapp_label_school_donation_modal_or"],
            secondaryButtonLabel = labels["mobileapp_label_school_donation_modal_second_button"],
            reqCode = REQ_CODE_CONFIRM_DONATION_SHEET,
            isFirstButtonDestructive = true
        )

        showBottomSheetSuspend(sheetState)
        // Tracking happens only after showBottomSheetSuspend has been called.
        trackingHelper.modaleDonaBuoni()
    }

    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        // Errors other than DonateError keep the parent's default sheet.
        if (error !is DonateError) return super.manageErrorBottomSheetSuspend(error)

        val labels = remoteTextRepository.getLabelDictionarySuspend()
        // The base sheet is built from the unwrapped cause, so the parent handles the real error
        // and not the wrapper.
        val sheetState = super.manageErrorBottomSheetSuspend(error.originalError)
        val title = labels["mobileapp_label_school_donation_modal_error_title"]
        val imageUrl = remoteImagesRepository.getImageUrlSuspend("communityVouchersDonateErrorIco")

        trackingHelper.erroreGenerico(title)

        // Title and image URL are passed positionally to copy. The description is blanked, and the
        // error request code lets the sheet's result be told apart from the confirmation sheet's.
        return sheetState.copy(
            title,
            imageUrl,
            description = "",
            reqCode = REQ_CODE_DONATE_ERROR
        )
    }

    fun donateConfirmedJob() = launchCoroutineWithLoading {
        trackingHelper.tapSuCtaContinua()
        // Both initiative codes come from the current vouchers config; the call fails at this
        // point if the config or either code is null.
        val (initiativeCode, initiativeCodeForDaisies) = collectionsRepository.currentVouchersConfigFlow.first()?.let {
            it.initiativeCode!! to it.initiativeCodeForDaisies!!
        }!!
        // Uses the clamped selection, the same value the confirmation sheet showed.
        val selectedStamp = stampsAmountFlow.first()
        val school = favouriteSchoolFlow.first()!!
        val itemCode = school.itemCode!!

        // The donation call's failure is caught here so it can be rethrown in the right form
        // below.
        runCatching {
            schoolVouchersRepository.donateVouchers(
                initiativeCode = initiativeCode,
                initiativeCodeForDaisies = initiativeCodeForDaisies,
                amount = selectedStamp,
                schoolId = itemCode
            )
        }.onSuccess {
            // The event carries the amount and school details read before the call, so the
            // thank-you page shows what was sent.
            propagateEvent(
                Event.NavigateToThankYouPage(
                    donationAmount = selectedStamp,
                    schoolName = school.itemName.orEmpty(),
                    schoolAddress = school.address.orEmpty()
                )
            )

            trackingHelper.typDonazioneBuoni()
        }.onFailure {
            // Offline errors keep their own type, so manageErrorBottomSheetSuspend passes them to
            // the parent and they do not get the donation error sheet.
            if (it.isOfflineError()) {
                throw it
            } else {
                // Wrapping marks the failure as a donation error for
                // manageErrorBottomSheetSuspend, which unwraps originalError for the base sheet.
                throw DonateError(it)
            }
        }
    }

    fun changeSchoolClicked() {
        propagateEvent(Event.ChangeSchool)
    }

    fun sendReportJob(result: Bundle?) = launchCoroutine {
        val title = remoteTextRepository.getLabelSuspend("mobileapp_label_school_donation_modal_error_title")
        // Tracking runs even when the result bundle is null.
        trackingHelper.tapSuCtaInviaSegnalazione(title)

        result?.let {
            // From API level 33 the typed getParcelable overload is used; older levels use the
            // untyped call with a safe cast, which yields null for a value of another type.
            val urlInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                result.getParcelable("bundle_key_customer_care_url_info", ErrorUtils.GenericErrorButtonSheetBundle::class.java)
            else result.getParcelable<Parcelable>("bundle_key_customer_care_url_info") as? ErrorUtils.GenericErrorButtonSheetBundle

            // A missing bundle, key or URL info emits no event.
            urlInfo?.urlInfo?.let {
                propagateEvent(Event.NavigateToWebView(it))
            }
        }
    }

    //Wraps a donation failure so that the error bottom sheet shows the donation-specific title and image
    private class DonateError(val originalError: Throwable) : RuntimeException(originalError)
}
