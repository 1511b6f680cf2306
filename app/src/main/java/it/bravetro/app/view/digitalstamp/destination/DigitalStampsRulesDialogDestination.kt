/*
 * Wires the digital stamps rules bottom sheet into navigation. An extension opens the rules route.
 * The destination composable gets its view model and sheet state, expands the sheet inside a
 * UnitEffect, and renders the sheet from the view model's UI state. Dismissing collapses the sheet
 * before the back stack is popped.
 */
package it.bravetro.app.view.digitalstamp.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.digitalstamp.screen.DigitalStampsRulesBottomSheet
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampsRulesViewModel

/**
 * Pushes the Rules route of DigitalStampsGraph onto this controller's back stack, with no
 * arguments.
 */
fun NavController.navigateToDigitalStampsRules() {
    navigate(BravetroGraph.DigitalStampsGraph.Rules)
}

@Composable
fun DigitalStampsRulesDialogDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<DigitalStampsRulesViewModel>()
    val sheetState = rememberBravetroSheetState()

    UnitEffect {
        sheetState.expand()
    }

    viewModel.manageUiState(
        content = { uiState ->
            // Collapse the sheet first, then leave the destination once the animation is done
            val onDismiss: () -> Unit = remember(sheetState, navController) {
                {
                    sheetState.collapse().invokeOnCompletion {
                        navController.popBackStack()
                    }
                }
            }
            DigitalStampsRulesBottomSheet(
                state = uiState,
                sheetState = sheetState,
                onDismiss = onDismiss,
            )
        },
    )
}
