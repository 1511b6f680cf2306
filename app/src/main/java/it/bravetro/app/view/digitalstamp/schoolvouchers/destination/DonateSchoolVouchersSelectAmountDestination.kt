/*
 * Connects the amount-selection step of the school voucher donation flow to Compose navigation. A
 * NavController extension opens the DonateSelectAmount route, and the destination composable gets
 * its view model from Hilt. It draws the screen from the view model's UI state and sends user
 * actions back to view-model methods. Dialog results and one-shot events either start view-model
 * jobs or navigate to the next screen.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.digitalstamp.schoolvouchers.screen.DonateSchoolVouchersSelectAmountScreen
import it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.DonateSchoolVouchersSelectAmountViewModel

/**
 * The caller's builder is passed straight through, so callers can set options such as popUpTo; the
 * default empty builder sets none.
 */
internal fun NavController.navigateToDonateSchoolVouchersSelectAmount(
    builder: NavOptionsBuilder.() -> Unit = {},
) = navigate(
    route = BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.DonateSelectAmount,
    builder = builder,
)

@Composable
internal fun DonateSchoolVouchersSelectAmountDestination() {

    // hiltViewModel scopes the instance to the current back stack entry, so selector state
    // survives recomposition while this screen stays on the stack.
    val viewModel = hiltViewModel<DonateSchoolVouchersSelectAmountViewModel>()
    val navController = localNavController.current


    // Both result callbacks return true whatever the request code, including codes they ignore.
    viewModel.manageUiState(
        onOkPressed = { requestCode, _ ->
            // only the confirming result starts the donation
            if (requestCode == DonateSchoolVouchersSelectAmountViewModel.REQ_CODE_CONFIRM_DONATION_SHEET) {
                viewModel.donateConfirmedJob()
            }
            true
        },
        onNavigate = { requestCode, bundle ->
            // results 0 and 632 both send the report
            if (requestCode == 0 || requestCode == DonateSchoolVouchersSelectAmountViewModel.REQ_CODE_DONATE_ERROR)
                viewModel.sendReportJob(bundle)
            true
        }
    ) { state ->
        DonateSchoolVouchersSelectAmountScreen(
            state = state,
            onSelectorIncrement = viewModel::incrementSelector,
            onSelectorDecrement = viewModel::decrementSelector,
            onDonateAllClicked = viewModel::donateAllClicked,
            onChangeSchoolClicked = viewModel::changeSchoolClicked,
            onDonateBottomButtonClicked = viewModel::donateBottomButtonClicked,
        )
    }

    // ChangeSchool pushes the select-school screen without popping, so going back from it returns
    // here.
    viewModel.manageUiEvents { event ->
        when (event) {
            is DonateSchoolVouchersSelectAmountViewModel.Event.NavigateToThankYouPage -> navController.navigateToDonateSchoolVouchersThankYouPage(
                stampsAmount = event.donationAmount,
                schoolName = event.schoolName,
                schoolAddress = event.schoolAddress,
            ) {
                // Clears every entry above YourSchoolVouchers but keeps that entry (inclusive =
                // false), so going back from the thank-you page skips this amount screen.
                popUpTo(
                    BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.YourSchoolVouchers::class
                ) {
                    inclusive = false
                }
            }

            is DonateSchoolVouchersSelectAmountViewModel.Event.ChangeSchool -> navController.navigateToDonateSchoolVouchersSelectSchool()

            is DonateSchoolVouchersSelectAmountViewModel.Event.NavigateToWebView -> navController.navigateToWebView(
                urlInfo = event.urlInfo,
            )
        }
    }
}
