/*
 * Screen state for the agreements list; every field has an empty or null default, so it can be
 * built without arguments.
 */
package it.bravetro.app.view.agreements.states

data class AgreementsUIState(
    val disclaimerLabel: String = "",
    val agreementsList: List<Agreement> = emptyList(),
    val bottomLabel: String? = null,
    val secondBottomLabel: String? = null,
    val refreshGreyCardFirstLabel: String? = null,
    val refreshGreyCardSecondLabel: String? = null
)
