/*
 * Connects the specialized-department store detail screen to navigation. A NavController extension
 * pushes the SpecializedDepartment route for a store id and department type. The composable
 * destination gets its view model through Hilt and handles the view model's events by opening the
 * store locator, the leaflet picker or a web view. It draws the screen from the view model's
 * state, with the screen's callbacks wired back to the view model's job methods.
 */
package it.bravetro.app.view.yourstores.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.leaflets.destination.navigateToLeafletPicker
import it.bravetro.app.view.storelocator.StoreLocatorActivity
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.yourstores.screen.SpecializedDepartmentScreen
import it.bravetro.app.view.yourstores.viewmodel.DepartmentType
import it.bravetro.app.view.yourstores.viewmodel.SpecializedDepartmentViewModel

/**
 * Callers that omit departmentType navigate with OTHERS.
 */
fun NavController.navigateToStoreDetailSpecializedDepartment(
    anacanId: String,
    departmentType: DepartmentType = DepartmentType.OTHERS
) {
    navigate(
        BravetroGraph.StoreDetailGraph.SpecializedDepartment(
            anacanId = anacanId,
            departmentType = departmentType
        )
    )
}

@Composable
fun StoreDetailSpecializedDepartmentDestination() {
    val navController = localNavController.current
    val viewModel: SpecializedDepartmentViewModel = hiltViewModel()
    val context = LocalContext.current

    viewModel.manageUiEvents {
        when (it) {
            is SpecializedDepartmentViewModel.Event.ChangeStore -> {
                // Only PARAPHARMACY and OPTICIAN open the store locator, so a ChangeStore event
                // for any other department type has no effect.
                when (it.departmentType) {
                    DepartmentType.PARAPHARMACY -> {
                        // The locator opens with two pages: the shared map tag and a list tag for
                        // parapharmacy stores.
                        StoreLocatorActivity.start(
                            context,
                            listOf(
                                StoreLocatorPagerItem.Map(tag = "StoreLocatorMapFragment"),
                                StoreLocatorPagerItem.List(tag = "StoreLocatorListParapharmacyFragment")
                            )
                        )
                    }

                    DepartmentType.OPTICIAN -> {
                        // This uses the same map page as the parapharmacy branch, but its list tag
                        // is specific to opticians.
                        StoreLocatorActivity.start(
                            context,
                            listOf(
                                StoreLocatorPagerItem.Map(tag = "StoreLocatorMapFragment"),
                                StoreLocatorPagerItem.List(tag = "StoreLocatorListOpticianFragment")
                            )
                        )
                    }

                    else -> { /*Nothing to do*/
                    }
                }
            }

            is SpecializedDepartmentViewModel.Event.OpenLeafletPdf -> {
                // isDepartmentLeaflet = true marks the leaflet as coming from a department.
                navController.navigateToLeafletPicker(
                    leafletId = it.leafletId,
                    pdfUrl = it.pdfUrl,
                    isDepartmentLeaflet = true
                )
            }

            is SpecializedDepartmentViewModel.Event.OpenWebview -> {
                navController.navigateToWebView(it.url)
            }
        }
    }

    viewModel.manageUiState {
        // While the state is null, the lambda returns early and no screen is drawn.
        SpecializedDepartmentScreen(
            state = it ?: return@manageUiState,
            onButtonClick = viewModel::openChangeStoreJob,
            onShowLeafletPdfClick = viewModel::openLeafletPdfJob,
            onDiscoverClick = viewModel::openWebviewJob
        )
    }

}
