/*
 * A scanned number that passes isValidEAN is stored as the card number and the scanner flag is
 * set; otherwise the error label is tracked and ScannerError is thrown.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.commons.extensions.isMissingZero
import it.bravetro.app.commons.extensions.isValidEAN

internal suspend fun AddPhysicalCardDataViewModel.manageScanResult(cardNumber: String) {
    if (cardNumber.isValidEAN()) {
        // A leading "0" is added only when isMissingZero holds; otherwise the scanned text is
        // stored unchanged.
        cardNumberState = (if (cardNumber.isMissingZero()) "0" else "") + cardNumber
        _cardFromScannerFlow.value = true
    } else {
        addCardScannerTrackingHelper.trackPage_CardScannerErrorDialogRegFlow(
            remoteTextRepository.getLabelSuspend("mobileapp_label_card_scanner_error_description")
        )
        throw AddPhysicalCardDataViewModel.Error.ScannerError
    }
}
