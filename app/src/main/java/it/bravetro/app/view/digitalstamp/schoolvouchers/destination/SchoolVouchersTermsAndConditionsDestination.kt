/*
 * Shows the school vouchers terms and conditions as a bottom sheet: it expands the sheet on entry,
 * draws it from the view model's state, and on dismissal collapses it before leaving. Nothing is
 * drawn while the state is null.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.digitalstamp.schoolvouchers.screen.SchoolVouchersTermsAndConditionsBottomSheet
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.SchoolVouchersTermsAndConditionsViewModel

internal fun NavController.navigateToSchoolVouchersTermsAndConditions() = navigate(BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.TermsAndConditions)

@Composable
internal fun SchoolVouchersTermsAndConditionsDestination() {

    val navController = localNavController.current

    // The model is scoped to this back stack entry, so the pop on dismissal also clears it.
    val model: SchoolVouchersTermsAndConditionsViewModel = hiltViewModel()

    // The same sheet state is expanded on entry, handed to the sheet and collapsed on dismissal.
    val sheetState = rememberBravetroSheetState()
    // START OPEN SHEET
    UnitEffect {
        sheetState.expand()
    }
    // END OPEN SHEET

    model.manageUiState { state ->
        val state = state ?: return@manageUiState
        // Collapse the sheet first, then leave the destination
        val onDismiss: () -> Unit = remember(sheetState, navController) {
            {
                sheetState.collapse().invokeOnCompletion {
                    // Runs once the collapse job ends, whether it completed or was cancelled, so
                    // the pop happens in both cases.
                    navController.popBackStack()
                }
            }
        }
        SchoolVouchersTermsAndConditionsBottomSheet(
            state = state,
            sheetState = sheetState,
            onDismiss = onDismiss
        )
    }
}
