/*
 * Turns the outcome of checking a code into the content of a bottom sheet. Each outcome is a
 * singleton that carries a numeric request code. getBravetroBottomSheetCommonState chooses
 * dictionary keys from two things: the outcome and the isManualMode flag. It copies the request
 * code into the state it returns, so whoever handles the sheet can tell which outcome produced it.
 */
package it.bravetro.app.view.sustainability.modelview

import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * The four reqCode values are all different, so a receiver that only has the number can still tell
 * the outcomes apart.
 */
sealed class ThunCodeResult(val reqCode: Int) {
    data object Valid : ThunCodeResult(0)
    data object NotFound : ThunCodeResult(111)
    data object AlreadyScanned : ThunCodeResult(222)
    data object NotRecognized : ThunCodeResult(333)

    /**
     * Both branches use exhaustive when expressions over the sealed class, so adding a new outcome
     * stops compilation until it is handled in manual and scan mode alike. Example: NotFound with
     * isManualMode true gives the manual not-valid title and description. It also gives the
     * add-code primary button, the community secondary button, the or label and reqCode 111.
     */
    fun getBravetroBottomSheetCommonState(dictionary: DictionaryWrapper, isManualMode: Boolean): BravetroBottomSheetCommonState =
        if (isManualMode) {
            /**
             * In manual mode, Valid, NotFound and AlreadyScanned share the same primary, secondary
             * and or labels and differ only in title and description. NotRecognized sets just an
             * acknowledgement primary button. Its secondary and or labels are left to whatever
             * defaults the state constructor has.
             */
            when (this) {
                is Valid -> BravetroBottomSheetCommonState(
                    title = dictionary.get("mobileapp_label_aworld_manual_code_dialog_point_earned_title"),
                    description = dictionary.get("mobileapp_label_aworld_manual_code_dialog_point_earned_description"),
                    primaryButtonLabel = dictionary.get("mobileapp_button_aworld_manual_code_add_code"),
                    secondaryButtonLabel = dictionary.get("mobileapp_button_aworld_scanqr_dialog_go_to_community"),
                    orLabel = dictionary.get("mobileapp_label_or"),
                    reqCode = reqCode
                )

                is NotFound -> BravetroBottomSheetCommonState(
                    title = dictionary.get("mobileapp_label_aworld_manual_code_dialog_not_valid_title"),
                    description = dictionary.get("mobileapp_label_aworld_manual_code_dialog_not_valid_description"),
                    primaryButtonLabel = dictionary.get("mobileapp_button_aworld_manual_code_add_code"),
                    secondaryButtonLabel = dictionary.get("mobileapp_button_aworld_scanqr_dialog_go_to_community"),
                    orLabel = dictionary.get("mobileapp_label_or"),
                    reqCode = reqCode
                )

                is AlreadyScanned -> BravetroBottomSheetCommonState(
                    title = dictionary.get("mobileapp_label_aworld_manual_code_dialog_already_scanned_title"),
                    description = dictionary.get("mobileapp_label_aworld_manual_code_dialog_already_scanned_description"),
                    primaryButtonLabel = dictionary.get("mobileapp_button_aworld_manual_code_add_code"),
                    secondaryButtonLabel = dictionary.get("mobileapp_button_aworld_scanqr_dialog_go_to_community"),
                    orLabel = dictionary.get("mobileapp_label_or"),
                    reqCode = reqCode
                )

                is NotRecognized -> BravetroBottomSheetCommonState(
                    title = dictionary.get("mobileapp_label_aworld_manual_code_dialog_not_detected_title"),
                    description = dictionary.get("mobileapp_label_aworld_manual_code_dialog_not_detected_description"),
                    primaryButtonLabel = dictionary.get("mobileapp_button_ok_i_understood"),
                    reqCode = reqCode
                )
            }
        } else {
            // The scan branch mirrors the manual one outcome for outcome. It swaps the manual-code
            // title and description keys for scanqr keys and uses the scan button as primary. The
            // community secondary button, the or label and NotRecognized's acknowledgement button
            // use the same keys in both modes.
            when (this) {
                is Valid -> BravetroBottomSheetCommonState(
                    title = dictionary.get("mobileapp_label_aworld_scanqr_dialog_point_earned_title"),
                    description = dictionary.get("mobileapp_label_aworld_scanqr_dialog_point_earned_description"),
                    primaryButtonLabel = dictionary.get("mobileapp_button_aworld_scanqr"),
                    secondaryButtonLabel = dictionary.get("mobileapp_button_aworld_scanqr_dialog_go_to_community"),
                    orLabel = dictionary.get("mobileapp_label_or"),
                    reqCode = reqCode
                )

                is NotFound -> BravetroBottomSheetCommonState(
                    title = dictionary.get("mobileapp_label_aworld_scanqr_dialog_not_valid_title"),
                    description = dictionary.get("mobileapp_label_aworld_scanqr_dialog_not_valid_description"),
                    primaryButtonLabel = dictionary.get("mobileapp_button_aworld_scanqr"),
                    secondaryButtonLabel = dictionary.get("mobileapp_button_aworld_scanqr_dialog_go_to_community"),
                    orLabel = dictionary.get("mobileapp_label_or"),
                    reqCode = reqCode
                )

                is AlreadyScanned -> BravetroBottomSheetCommonState(
                    title = dictionary.get("mobileapp_label_aworld_scanqr_dialog_already_scanned_title"),
                    description = dictionary.get("mobileapp_label_aworld_scanqr_dialog_already_scanned_description"),
                    primaryButtonLabel = dictionary.get("mobileapp_button_aworld_scanqr"),
                    secondaryButtonLabel = dictionary.get("mobileapp_button_aworld_scanqr_dialog_go_to_community"),
                    orLabel = dictionary.get("mobileapp_label_or"),
                    reqCode = reqCode
                )

                is NotRecognized -> BravetroBottomSheetCommonState(
                    title = dictionary.get("mobileapp_label_aworld_scanqr_dialog_not_detected_title"),
                    description = dictionary.get("mobileapp_label_aworld_scanqr_dialog_not_detected_description"),
                    primaryButtonLabel = dictionary.get("mobileapp_button_ok_i_understood"),
                    reqCode = reqCode
                )
            }
        }
}
