/*
 * Maps each upstream value to the second agreement CheckboxState: a non-null value is forwarded
 * unchanged, and null builds a default from the remote label texts, the user's favourite-shop
 * cooperative code and the remote card-regulation map. The default is written into the view
 * model's second checkbox state flow first, then emitted downstream.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import kotlinx.coroutines.flow.FlowCollector

class SecondCheckboxStateCollector<T>(
    private val downstream: FlowCollector<CheckboxState>,
    private val viewModel: RefreshCampaignUpdateFormViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Because the cast is nullable, only a null upstream value triggers building the default.
        val checkboxState = value as CheckboxState? ?: run {
            val stateFlow = viewModel._secondCheckboxStateFlow
            lateinit var nextValue: CheckboxState
            // Builds the default state from the remote texts and stores it atomically
            while (true) {
                val oldValue = stateFlow.value
                val textWrapper = viewModel.remoteTextRepository.getLabelDictionarySuspend()
                val userResult = viewModel.userRepository.getUserResultSuspend()
                // Missing user data, shop or code gives an empty
                // lookup key.
                val cooperativeCode = userResult.data
                    ?.favoriteShop
                    ?.cooperativeCode
                    ?: ""
                val url = viewModel.remoteConfig.get().requestCardRegulation?.get(cooperativeCode).orEmpty()
                nextValue = CheckboxState(
                    textWrapper.get("mobileapp_label_refresh_iv_agreement_second_flag")
                        .replace("\$regulation_url", url, ignoreCase = false),
                    textWrapper.get("mobileapp_label_refresh_iv_agreement_flag_error")
                )
                // A failed compare-and-set means the flow changed since oldValue was read, so
                // every input is fetched again and the state rebuilt.
                if (stateFlow.compareAndSet(oldValue, nextValue)) break
            }
            nextValue
        }
        downstream.emit(checkboxState)
    }
}
