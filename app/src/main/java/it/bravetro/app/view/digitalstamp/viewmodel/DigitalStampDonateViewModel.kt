/*
 * Builds the donate-stamps screen state from remote labels, a stamp icon image, the repository's
 * stamp balance and a locally held selected count. Each piece is its own flow, and all of them are
 * merged into uiState. Collecting uiState starts a balance refresh. The add, remove and donate-all
 * actions change only the selected count, which is kept between 1 and the current balance, and the
 * other flows derive their values from it.
 */
package it.bravetro.app.view.digitalstamp.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.CollectionsConfigModel
import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalstamp.screen.DigitalStampDonateAction
import it.bravetro.app.view.digitalstamp.state.DigitalStampDonateState
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class DigitalStampDonateViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    digitalStampRepository: DigitalStampRepository,
    val trackingHelper: DigitalStampsTrackingHelper
) : AComposeViewModel<DigitalStampDonateState, Unit>() {

    private val topBarFlow = remoteTextRepository.getLabelFlow("mobileapp_label_donate_stamps_title").map {
        BravetroTopBarState(it)
    }

    /**
     * Pairs the label dictionary with the icon image, so a change in either one emits a new
     * bundle.
     */
    private val stringsBundleFlow =
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            digitalStampRepository.imagesFlow(CollectionsConfigModel.Images.ICO_BOLLINI)
        ) { dictionary, ico ->
            StringsBundle(
                topImageUrl = ico,
                topLabel = dictionary["mobileapp_label_donate_stamps_first_text"],
                bottomLabel = dictionary["mobileapp_label_donate_stamps_second_text"]
            )
        }

    /**
     * Null balances are dropped, so every combine that uses this flow waits until a real balance
     * has arrived.
     */
    private val balanceRepositoryFlow: Flow<Long> =
        digitalStampRepository.balanceFlow.filterNotNull()

    /**
     * The selected count starts at 1 and is checked against the balance only when an action runs.
     */
    private val _stampsFlow = MutableStateFlow(1L)

    private val stampsFlow = _stampsFlow.asStateFlow()

    /**
     * A balance of zero or less maps to null, which is then filtered out, so the last valid
     * selector stays on screen (or the all-disabled "0" placeholder if none has appeared yet). For
     * example, stamps 3 and balance 3 give an enabled minus button and a disabled plus button.
     */
    private val selectorFlow: Flow<DigitalStampDonateState.Selector> =
        combine(
            stampsFlow,
            balanceRepositoryFlow
        ) { stamps, balance ->
            return@combine if (balance > 0) DigitalStampDonateState.Selector(
                currentValue = stamps.toString(),
                maxValue = balance.toString(),
                minusButton = ButtonState(
                    label = "-",
                    isEnabled = stamps != 1L
                ),
                plusButton = ButtonState(
                    label = "+",
                    isEnabled = stamps != balance
                )
            ) else null
        }.filterNotNull().stateInViewModelScopeWhileSubscribed(
            initialValue = DigitalStampDonateState.Selector(
                currentValue = "0",
                maxValue = "0",
                minusButton = ButtonState(label = "-", isEnabled = false),
                plusButton = ButtonState(label = "+", isEnabled = false)
            )
        )

    /**
     * Enabled only when there is a balance and the selection is not already the whole balance.
     * With balance 5, moving from stamps 2 to 3 gives an equal ButtonState, and
     * distinctUntilChanged suppresses it.
     */
    private val donateAllButtonFlow: Flow<ButtonState> =
        combine(
            stampsFlow,
            balanceRepositoryFlow,
            remoteTextRepository.getLabelFlow("mobileapp_label_donate_stamps_donate_all_button")
        ) { stamps, balance, label ->
            ButtonState(
                label = label,
                isEnabled = balance > 0L && stamps != balance
            )
        }.distinctUntilChanged()

    /**
     * Enabled whenever any stamps are held, whatever the count selected.
     */
    private val addBeneficiaryButtonFlow =
        combine(
            balanceRepositoryFlow,
            remoteTextRepository.getLabelFlow("mobileapp_label_donate_stamps_insert_card_button")
        ) { balance: Long, label: String ->
            ButtonState(
                label = label,
                isEnabled = balance > 0L
            )
        }.stateInViewModelScopeWhileSubscribed(
            initialValue = ButtonState(
                label = ""
            )
        )

    /**
     * combine emits only after all five sources have produced a value. topBarFlow,
     * stringsBundleFlow and donateAllButtonFlow have no initial value, so the empty default state
     * is shown until labels and a non-null balance arrive.
     */
    override val uiState: StateFlow<DigitalStampDonateState> =
        combine(
            topBarFlow,
            stringsBundleFlow,
            selectorFlow,
            donateAllButtonFlow,
            addBeneficiaryButtonFlow
        ) { topBarState, bundle, selectorState, donateAllButton, addBeneficiaryButton ->
            DigitalStampDonateState(
                topBarState = topBarState,
                topImageUrl = bundle.topImageUrl,
                topLabel = bundle.topLabel,
                stampsSelector = selectorState,
                donateAllButton = donateAllButton,
                bottomLabel = bundle.bottomLabel,
                addBeneficiaryButton = addBeneficiaryButton
            )
        }.onStart {
            // Refresh the balance whenever the state starts being collected
            launchCoroutineWithLoading {
                digitalStampRepository.refreshBalanceSuspend()
            }
        }.stateInViewModelScopeWhileSubscribed(
            initialValue = DigitalStampDonateState()
        )

    fun updateSelectedStamps(action: DigitalStampDonateAction) = launchCoroutine {
        // Suspends until a non-null balance exists, then bounds the change against that single
        // snapshot.
        val balance = balanceRepositoryFlow.first()
        when (action) {
            is DigitalStampDonateAction.AddStamp ->
                _stampsFlow.update {
                    // Caps the count at the balance. With balance 5, a count of 5 stays 5, and a
                    // count above 5 (left over from a larger earlier balance) drops to 5.
                    if (it >= balance) return@update balance

                    return@update it + 1L
                }

            is DigitalStampDonateAction.RemoveStamp ->
                _stampsFlow.update {
                    // The floor is 1, so from 1 or below the count becomes 1.
                    if (it <= 1L) return@update 1L

                    return@update it - 1
                }

            else -> Unit
        }
    }

    fun donateAllJob() = launchCoroutine {
        val balance = balanceRepositoryFlow.first()
        // A StateFlow does not re-emit an equal value, so tapping again when the count already
        // equals the balance changes nothing downstream.
        _stampsFlow.emit(balance)
    }

    /**
     * Holds the combined image URL and labels until uiState copies them into
     * DigitalStampDonateState.
     */
    private data class StringsBundle(
        val topImageUrl: String = "",
        val topLabel: String = "",
        val bottomLabel: String = ""
    )

    companion object {
        private const val DEFAULT_MIN_STAMPS = 1L
    }
}
