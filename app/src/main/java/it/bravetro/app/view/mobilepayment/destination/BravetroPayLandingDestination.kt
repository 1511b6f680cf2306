/*
 * Hosts the Bravetro Pay landing destination in Compose navigation, using a Hilt view model, a
 * remembered mobile-payment auth helper and, on newer Android, a notification-permission handler.
 * The view model's UI state is rendered through manageUiState, and user actions on the screen call
 * back into view model job methods. The view model answers with one-shot Event values, which
 * manageUiEvents turns into navigation calls or activity launches. The result of the
 * secure-your-device destination is also routed back into the view model, which closes the loop
 * for that flow.
 */
package it.bravetro.app.view.mobilepayment.destination

import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.effect.rememberPermissionHandlerState
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.mobilepayment.view.rememberMobilePaymentAuthHelper
import it.bravetro.app.model.permission.OnResumeRequestType
import it.bravetro.app.model.permission.PermissionHandlerBundle
import it.bravetro.app.utils.AndroidUtils
import it.bravetro.app.view.addcard.destination.navigateToAddCard
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.mobilepayment.activity.ExternalMobilePaymentAddCreditCardActivity
import it.bravetro.app.view.mobilepayment.activity.ExternalMobilePaymentCreditCardListActivity
import it.bravetro.app.view.mobilepayment.activity.ExternalMobilePaymentSettingsListActivity
import it.bravetro.app.view.mobilepayment.activity.ExternalTransactionMainNavigationActivity
import it.bravetro.app.view.mobilepayment.screen.BravetroPayLandingScreen
import it.bravetro.app.view.mobilepayment.state.BravetroPayLandingUIState
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayLandingViewModel
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayLandingViewModel.Event
import it.bravetro.app.view.storelocator.StoreLocatorActivity
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Targets the whole BravetroPayGraph rather than one screen inside it.
 */
fun NavController.navigateToBravetroPay() {
  navigate(BravetroGraph.BravetroPayGraph)
}

@Composable
fun BravetroPayLandingDestination() {
  val context = LocalContext.current
  val navController = localNavController.current

  val viewModel: BravetroPayLandingViewModel = hiltViewModel()
  val helper = rememberMobilePaymentAuthHelper()

  // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so the handler exists
  // only there and is null on older devices.
  val notificationsResultHandler =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      rememberPermissionHandlerState(
        listOf(PermissionHandlerBundle(Manifest.permission.POST_NOTIFICATIONS)),
        OnResumeRequestType.NEVER,
      )
    } else null

  // The same helper instance is later passed to disableWalletJob and refreshAuthJob, so all three
  // share one auth helper.
  viewModel.manageCreditCardsFlow(helper)

  // Request code 88 closes the landing, 89 disables the wallet
  viewModel.manageUiState(
    onOkPressed = { requestCode, _ ->
      when (requestCode) {
        // Request codes other than these two are ignored, and the callback returns true in every
        // case.
        BravetroPayLandingViewModel.REQ_CODE_INIT_ERROR -> navController.navigateUp()
        BravetroPayLandingViewModel.REQ_CODE_DISABLE_WALLET -> viewModel.disableWalletJob(helper)
      }
      true
    },
    onNavigate = { requestCode, _ ->
      when (requestCode) {
        // Only the init-error code triggers navigation here, and it is the same exit used by the
        // OK button.
        BravetroPayLandingViewModel.REQ_CODE_INIT_ERROR -> navController.navigateUp()
      }
      true
    },
    onDismiss = { requestCode, _ ->
      when (requestCode) {
        // Dismissing the init-error dialog also leaves the landing, so every way of closing that
        // dialog exits.
        BravetroPayLandingViewModel.REQ_CODE_INIT_ERROR -> navController.navigateUp()
      }
    },
  ) { uiState ->
    when (uiState) {
      is BravetroPayLandingUIState.Invalid -> {}
      is BravetroPayLandingUIState.Guest ->
        UnitEffect {
          // For a guest, the effect opens login and pops the landing entry inclusively, so
          // pressing back from login does not return to this screen.
          navController.navigateToLogin {
            popUpTo(BravetroGraph.BravetroPayGraph.Landing::class) { inclusive = true }
          }
        }
      else ->
        BravetroPayLandingScreen(
          state = uiState,
          onTopBarAction = CustomToolbar.ToolbarAction(viewModel::onTopBarActionJob),
          onDescriptionLinkClicked = viewModel::descriptionLinkClickedJob,
          addCreditsCardClicked = viewModel::addCardClicked,
          discoverStoresClicked = viewModel::discoverStoreClickedJob,
          switchClicked = viewModel::switchClickedJob,
          serviceItemClicked = viewModel::serviceItemClickedJob,
          onAddCardClicked = viewModel::addCardClickedJob,
        )
    }
  }

  // Results from the secure-your-device destination go to manageSecureYourDeviceResultJob.
  navController.awaitResultFromBravetroPaySecureYourDeviceDestination(
    onResult = viewModel::manageSecureYourDeviceResultJob,
  )

  // Each event maps to one action. Settings and add-credit-card activities start only inside the
  // refreshAuthJob callback, while the card list and transaction activities start directly.
  viewModel.manageUiEvents { event ->
    when (event) {
      is Event.OpenWebSection -> navController.navigateToWebView(event.urlInfo)
      is Event.OpenMasterPassDetails -> navController.navigateToBravetroPayDetails()
      is Event.OpenTutorial -> navController.navigateToBravetroPayTutorial()
      is Event.OpenStoreLocator ->
        StoreLocatorActivity.start(
          context,
          listOf(
            StoreLocatorPagerItem.List(
              tag = "StoreLocatorListBravetroPayFragment"
            ),
            StoreLocatorPagerItem.Map(),
          ),
        )
      is Event.OpenSettings ->
        viewModel.refreshAuthJob(helper) { ExternalMobilePaymentSettingsListActivity.start(context) }
      is Event.OpenCreditCardsList -> ExternalMobilePaymentCreditCardListActivity.start(context)
      is Event.OpenAddCreditCard ->
        viewModel.refreshAuthJob(helper) {
          // This launch waits for refreshAuthJob to invoke the callback, so the activity does not
          // open if that callback is never called.
          ExternalMobilePaymentAddCreditCardActivity.start(context)
        }
      is Event.OpenTransactionMainNavigationActivity ->
        ExternalTransactionMainNavigationActivity.start(context)
      is Event.OpenAddCard -> navController.navigateToAddCard()
      is Event.OpenSecureYourDevice ->
        navController.navigateToBravetroPaySecureYourDevice(BravetroPaySecureYourDeviceMode.LOGIN)
      is Event.CheckNotificationPermission -> {
        // On API 33 and later, a granted permission opens secure-your-device, while both denied
        // and permanently denied lead to the same permission-request screen. The safe call is
        // needed because the handler's type is nullable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          notificationsResultHandler?.check(
            context = context,
            doOnGranted = viewModel::openSecureYourDeviceJob,
            doOnDenied = navController::navigateToBravetroPayNotificationPermissionRequest,
            doOnPermanentlyDenied = navController::navigateToBravetroPayNotificationPermissionRequest,
          )
        } else {
          // Below API 33 there is no runtime prompt, so the notification setting is checked
          // through AndroidUtils, with the same two outcomes as on newer devices.
          if (AndroidUtils.isNotificationEnabled(context)) {
            viewModel.openSecureYourDeviceJob()
          } else {
            navController.navigateToBravetroPayNotificationPermissionRequest()
          }
        }
      }
    }
  }
}
