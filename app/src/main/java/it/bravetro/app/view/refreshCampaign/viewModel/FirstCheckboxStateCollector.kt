/*
 * Maps each upstream value to the first agreement CheckboxState: a non-null value passes straight
 * through, and null builds a default from the remote label texts, the user's favourite-shop
 * cooperative code and the remote privacy PDF map. That default is stored in the view model's
 * first checkbox state flow before it is sent downstream.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import kotlinx.coroutines.flow.FlowCollector

class FirstCheckboxStateCollector<T>(
    private val downstream: FlowCollector<CheckboxState>,
    private val viewModel: RefreshCampaignUpdateFormViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The nullable cast sends only a null value into the default-building block.
        val checkboxState = value as CheckboxState? ?: run {
            val stateFlow = viewModel._firstCheckboxStateFlow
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
                val url = viewModel.remoteConfig.get().privacyPDF?.get(cooperativeCode).orEmpty()
                nextValue = CheckboxState(
                    textWrapper.get("mobileapp_label_refresh_iv_agreement_first_flag")
                        .replace("\$privacy_url", url, ignoreCase = false),
                    textWrapper.get("mobileapp_label_refresh_iv_agreement_flag_error")
                )
                // If another writer changed the flow after oldValue was read, the update fails and
                // the loop rebuilds from fresh data.
                if (stateFlow.compareAndSet(oldValue, nextValue)) break
            }
            nextValue
        }
        downstream.emit(checkboxState)
    }
}
