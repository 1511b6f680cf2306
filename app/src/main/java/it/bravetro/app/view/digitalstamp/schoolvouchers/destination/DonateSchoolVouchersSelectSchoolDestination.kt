/*
 * Wires the school-selection step of the school-voucher donation flow to its view model and to
 * navigation. The destination reads the region, province and municipality dropdown fields as
 * state, and hands them with the UI state and callbacks to the screen. Screen callbacks write back
 * into those fields or call view model actions. One-off events come back through manageUiEvents:
 * either sharing an invite text or moving on to the amount step.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.digitalstamp.schoolvouchers.screen.DonateSchoolVouchersSelectSchoolScreen
import it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.DonateSchoolVouchersSelectSchoolViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

/**
 * The builder defaults to an empty block, so callers can navigate without extra options.
 */
fun NavController.navigateToDonateSchoolVouchersSelectSchool(builder: NavOptionsBuilder.() -> Unit = {}) {
    this.navigate(route = BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.DonateSelectSchool, builder)
}

@Composable
fun DonateSchoolVouchersSelectSchoolDestination() {
    val context = LocalContext.current
    val controller = localNavController.current
    val viewModel: DonateSchoolVouchersSelectSchoolViewModel = hiltViewModel()

    // Each field is read as lifecycle-aware state, so a new selection recomposes the screen with
    // the updated value.
    val selectedRegion by viewModel.regionDropdownField.collectContentAsStateWithLifecycle()
    val selectedProvince by viewModel.provinceDropdownField.collectContentAsStateWithLifecycle()
    val selectedMunicipality by viewModel.municipalityDropdownField.collectContentAsStateWithLifecycle()

    viewModel.manageUiState {
        DonateSchoolVouchersSelectSchoolScreen(
            state = it,
            selectedRegion = selectedRegion,
            selectedProvince = selectedProvince,
            selectedMunicipality = selectedMunicipality,
            onRegionSelected = viewModel.regionDropdownField::updateContent,
            onProvinceSelected = viewModel.provinceDropdownField::updateContent,
            onMunicipalitySelected = viewModel.municipalityDropdownField::updateContent,
            onInviteLinkClicked = viewModel::onInviteLinkClicked,
            onASDClick = viewModel::onCardSelected,
            onBottomButtonClick = viewModel::onSaveSchoolClicked,
        )
    }

    viewModel.manageUiEvents {
        when (it) {
            is DonateSchoolVouchersSelectSchoolViewModel.Event.SendInviteText -> {
                ExternalIntentUtils.shareText(context, it.text, null)
            }

            is DonateSchoolVouchersSelectSchoolViewModel.Event.FinishScreen -> {
                controller.navigateToDonateSchoolVouchersSelectAmount {
                    // With inclusive false, every entry above YourSchoolVouchers is removed but
                    // that entry stays. Back from the amount screen then returns there, skipping
                    // this selection screen.
                    popUpTo(BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.YourSchoolVouchers::class) {
                        inclusive = false
                    }
                }
            }
        }
    }
}
