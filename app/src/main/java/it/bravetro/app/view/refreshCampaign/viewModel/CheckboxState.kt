package it.bravetro.app.view.refreshCampaign.viewModel

/**
 * Classe dati che rappresenta lo stato di una checkbox
 */

data class CheckboxState(
    val label: String = "",
    val errorLabel: String = "",
    val checked: Boolean = false,
    val isError: Boolean = false
)
