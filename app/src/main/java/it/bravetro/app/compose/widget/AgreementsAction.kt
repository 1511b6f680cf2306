/*
 * A closed set of three action types, each naming its target agreement by agreementId, so a when
 * over them can be exhaustive.
 */
package it.bravetro.app.compose.widget

sealed interface AgreementsAction {
    data class ContactChannelSwitch(
        val agreementId: String,
        val switchId: String
    ) : AgreementsAction

    data class Consent(
        val agreementId: String,
        val radioButtonId: String
    ) : AgreementsAction

    data class ContactChannelAccordion(
        val agreementId: String
    ) : AgreementsAction
}
