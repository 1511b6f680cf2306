/*
 * Handles a toggle of the mobile-payment switch on the view model. Turning it on raises a
 * notification-permission check event. Turning it off loads the label dictionary and shows a
 * confirmation bottom sheet.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal class SwitchClickedJob(
    private val checked: Boolean,
    private val model: BravetroPayLandingViewModel
) {
    /**
     * This suspends while the labels are fetched and the sheet is shown, so it must run inside a
     * coroutine. Nothing is deactivated here directly.
     */
    suspend fun execute() {
        if (checked)
            model.propagateEvent(BravetroPayLandingViewModel.Event.CheckNotificationPermission)
        else {
            // Switching off asks for confirmation before deactivating mobile payment
            val lbl: DictionaryWrapper = model.remoteTextRepository.getLabelDictionarySuspend()
            val data = BravetroBottomSheetCommonState(
                title = lbl.get("mobileapp_label_mobile_payment_deactivate_title"),
                description = lbl.get("mobileapp_label_mobile_payment_deactivate_description"),
                primaryButtonLabel = lbl.get("mobileapp_button_deactivate"),
                secondaryButtonLabel = lbl.get("mobileapp_button_cancel"),
                reqCode = BravetroPayLandingViewModel.REQ_CODE_DISABLE_WALLET
            )
            model.showBottomSheetSuspend(data)
        }
    }
}
