package it.bravetro.app.view.main.destination

import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.view.main.modelview.HomeSpam

/**
 * Accepts SnackbarSpam items whose snackbar UI state id equals the dismissed snackbar's id; other
 * spam types never match.
 */
class SnackbarIdMatcher(private val dismissed: BravetroSnackBarState): (HomeSpam) -> Boolean {
    override fun invoke(spam: HomeSpam) = spam is HomeSpam.SnackbarSpam && dismissed.id == spam.snackbarUiState.id
}
