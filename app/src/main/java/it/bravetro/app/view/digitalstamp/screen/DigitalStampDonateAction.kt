/*
 * Closed set of donate-screen actions; being sealed, a `when` over them can be exhaustive.
 */
package it.bravetro.app.view.digitalstamp.screen

sealed interface DigitalStampDonateAction {
    data object DonateAll : DigitalStampDonateAction
    data object AddStamp : DigitalStampDonateAction
    data object RemoveStamp : DigitalStampDonateAction
    /**
     * The only action carrying data; stamps stays an unparsed String here.
     */
    data class AddBeneficiaryCard(val stamps: String) : DigitalStampDonateAction
}
