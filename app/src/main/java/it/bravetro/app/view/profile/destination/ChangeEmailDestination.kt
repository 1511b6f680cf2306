/*
 * Builds the change-email navigation destination and the helpers that carry its result back to the
 * screen that opened it. The destination collects text, dialog and coupon-choice state from a Hilt
 * view model, then renders the form, a bottom sheet asking whether to change another email too,
 * and a coupon-choice screen when that state is visible. When the view model reports the email as
 * changed, the new email and the coupon flag are written into the previous back-stack entry's
 * SavedStateHandle before popping. The caller reads those keys back with interceptFromChangeMail,
 * which delivers them once and then clears the email key.
 */
package it.bravetro.app.view.profile.destination

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.profile.ChangeAlsoGccDialogState
import it.bravetro.app.view.profile.Event
import it.bravetro.app.view.profile.ProfileChangeEmailComposeViewModel
import it.bravetro.app.view.profile.screen.ChangeEmailScreen
import it.bravetro.app.view.profile.tracking.ChangeEmailFragmentTrackingHelper
import it.bravetro.app.view.refreshCampaign.screen.RefreshCampaignCouponChoiceScreen
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignConfirmChoiceState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Key under which the new email is written for the previous back-stack entry;
 * interceptFromChangeMail reads and clears it.
 */
private const val CHANGE_MAIL_DESTINATION_CLOSE_RESULT_EMAIL = "change_mail_destination_close_result_email"
/**
 * Read and cleared by interceptFromChangeMailOcdb; nothing in this file writes it.
 */
private const val OCDB_CHANGE_MAIL_DESTINATION_CLOSE_RESULT_EMAIL = "ocdb_change_mail_destination_close_result_email"
/**
 * Key for the coupon flag sent back with the email; a missing value is read as false.
 */
private const val REFRESH_TRAVEL_COUPON_CHOSEN = "refresh_travel_coupon_chosen"

/**
 * Navigates by the typed graph route, so no arguments are passed in; results come back only
 * through the SavedStateHandle keys above.
 */
fun NavController.navigateToChangeEmail() {
  navigate(BravetroGraph.ProfileGraph.ChangeEmail)
}

/**
 * The view model is scoped to this back-stack entry, so its text and dialog state persist while
 * the entry is on the stack.
 */
@Composable
fun ChangeEmailDestination() {
  val navController: NavHostController = localNavController.current
  val viewModel: ProfileChangeEmailComposeViewModel = hiltViewModel()
  val trackingHelper: ChangeEmailFragmentTrackingHelper = ChangeEmailFragmentTrackingHelper()
  // Text fields start empty until the view model's flows emit.
  val emailText: String by viewModel.emailTextState.collectAsStateWithLifecycle(initialValue = "")
  val passwordText: String by viewModel.passwordTextState.collectAsStateWithLifecycle(initialValue = "")
  val changeAlsoGccDialogState: ChangeAlsoGccDialogState by viewModel.changeAlsoGccDialogState.collectAsStateWithLifecycle(initialValue = ChangeAlsoGccDialogState())
  // This flow is collected without an initial value, so it must be a StateFlow with a current
  // value.
  val couponChoiceUiState: RefreshCampaignConfirmChoiceState by viewModel.couponChoiceUiState.collectAsStateWithLifecycle()
  val changeAlsoGccEmailBottomSheetState: BravetroSheetState = rememberBravetroSheetState()

  UnitEffect(block = remember(trackingHelper) { { trackingHelper.trackPage_ChangeEmail() } })
  // Event handler for one-off view-model events; it is remembered so the same lambda is reused
  // while the sheet state, nav controller and view model stay the same.
  viewModel.manageUiEvents(remember(changeAlsoGccEmailBottomSheetState, navController, viewModel) {
    { event ->
      when (event) {
        is Event.OpenChangeAlsoGccEmailDialog -> changeAlsoGccEmailBottomSheetState.expand()
        is Event.EmailChanged -> {
          // The result is handed back to the previous entry through its SavedStateHandle
          navController.previousBackStackEntry?.savedStateHandle?.set(REFRESH_TRAVEL_COUPON_CHOSEN, event.travelCouponChosen)
          // Both keys are written before the pop, so the previous entry sees the email and the
          // coupon flag together when it resumes.
          navController.previousBackStackEntry?.savedStateHandle?.set(CHANGE_MAIL_DESTINATION_CLOSE_RESULT_EMAIL, event.newEmail)
          // Text state is flushed before leaving, so a later visit does not start with the old
          // input.
          viewModel.flushTextStatesJob()
          // Popping returns to the entry whose SavedStateHandle was just filled.
          navController.popBackStack()
        }
      }
    }
  })

  // manageUiState calls the content lambda with the current screen state as `it`.
  viewModel.manageUiState(
    content = {
      val onEmailChanged: (String) -> Unit = remember(viewModel) { viewModel::updateEmailText }
      val onPasswordChanged: (String) -> Unit = remember(viewModel) { viewModel::updatePasswordText }
      val onPrimaryButtonClick: () -> Unit = remember(trackingHelper, viewModel) {
        {
          // The save action is tracked before the update request starts, so it is recorded even if
          // the update fails.
          trackingHelper.trackAction_ItemSaveChangeEmail()
          viewModel.tryUpdateEmailJob()
        }
      }

      ChangeEmailScreen(
        state = it,
        emailText = emailText,
        passwordText = passwordText,
        emailTextUpdated = onEmailChanged,
        passwordTextUpdated = onPasswordChanged,
        emailInteractionSource = viewModel.emailInteractionSource,
        passwordInteractionSource = viewModel.passwordInteractionSource,
        onSaveButtonClick = onPrimaryButtonClick,
      )
    }
  )

  // The sheet opens only through Event.OpenChangeAlsoGccEmailDialog; dismissing it goes on with
  // the plain email change and collapses it.
  DialogChangeAlsoGccEmailBottomSheet(
    sheetState = changeAlsoGccEmailBottomSheetState,
    state = changeAlsoGccDialogState,
    onDismiss = remember(viewModel, changeAlsoGccEmailBottomSheetState) {
      {
        // The view model is told to continue first, then the sheet is collapsed.
        viewModel.continueChangeMailJob()
        changeAlsoGccEmailBottomSheetState.collapse()
      }
    },
    onPrimaryButtonClicked = remember(viewModel) { { viewModel.changeAlsoGccMailJob() } }
  )

  // The coupon choice is drawn after the form and the sheet, so it appears on top of them while
  // visible.
  if (couponChoiceUiState.visibility) {
    RefreshCampaignCouponChoiceScreen(
      state = couponChoiceUiState,
      onCouponClick = remember(viewModel) { viewModel::updateCouponChoice },
      onContinueButtonClick = remember(viewModel) { viewModel::confirmCouponChoice },
      onBackButtonClick = remember(viewModel) { viewModel::flushCouponChoice },
    )
  }
}

/**
 * Lays out the sheet from nullable fields of ChangeAlsoGccDialogState: each text or button shows
 * only when its field is non-null, while the spacers between them are always added.
 */
@Composable
fun DialogChangeAlsoGccEmailBottomSheet(
  sheetState: BravetroSheetState,
  state: ChangeAlsoGccDialogState,
  onDismiss: () -> Unit,
  onPrimaryButtonClicked: () -> Unit,
) {
  BravetroBottomSheet(
    sheetState = sheetState,
    onDismiss = onDismiss,
    modifier = Modifier.padding(23.dp),
  ) {
    state.title?.let {
      BravetroText(
        text = it,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
      )
    }
    Spacer(modifier = Modifier.height(18.dp))

    state.description?.let {
      BravetroText(
        text = it,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter
      )
    }
    Spacer(modifier = Modifier.height(16.dp))

    state.secondaryDescription?.let {
      BravetroText(
        text = it, modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.bodyTextRegularGrey14PtCenter
      )
    }

    Spacer(modifier = Modifier.height(16.dp))
    // The filled button runs the primary action; the stroke button below shares onDismiss with the
    // sheet's own dismissal.
    state.firstButtonLabel?.let {
      BravetroButton.Filled(
        text = it,
        onClick = onPrimaryButtonClicked,
      )
    }

    Spacer(modifier = Modifier.height(16.dp))
    state.textButtonLabel?.let {
      BravetroButton.Stroke(
        text = it,
        onClick = onDismiss,
      )
    }

    Spacer(modifier = Modifier.height(16.dp))
  }
}

/**
 * The lint naming rule is suppressed because this composable returns Unit but is named like an
 * action.
 */
@SuppressLint("ComposableNaming")
@Composable
fun NavController.interceptFromChangeMail(block: (CoroutineScope, String, Boolean) -> Unit) {
  // Without a current back-stack entry there is nowhere to read results from, so nothing is
  // collected.
  val savedStateHandle: SavedStateHandle = this.currentBackStackEntry?.savedStateHandle ?: return
  // Combining the two keys emits a new pair whenever either key changes, so the email and the
  // coupon flag arrive together.
  savedStateHandle.getStateFlow<String?>(CHANGE_MAIL_DESTINATION_CLOSE_RESULT_EMAIL, null)
      .combine(savedStateHandle.getStateFlow<Boolean?>(REFRESH_TRAVEL_COUPON_CHOSEN, null)) { email, coupon -> email to coupon }
      .collectAsEffectWithLifecycle {
    // The block runs only when an email is present; for example, email "x" with coupon null calls
    // block(scope, "x", false).
    if (it.first != null) block(this, it.first!!, it.second ?: false)
    // Clearing the email makes the next combined emission carry a null email, so the same result
    // is not delivered twice.
    savedStateHandle[CHANGE_MAIL_DESTINATION_CLOSE_RESULT_EMAIL] = null
  }
}

@SuppressLint("ComposableNaming")
@Composable
fun NavController.interceptFromChangeMailOcdb(block: (CoroutineScope, String) -> Unit) {
  // Same one-shot pattern as interceptFromChangeMail, using a single key and no coupon flag.
  val savedStateHandle: SavedStateHandle = this.currentBackStackEntry?.savedStateHandle ?: return
  savedStateHandle.getStateFlow<String?>(OCDB_CHANGE_MAIL_DESTINATION_CLOSE_RESULT_EMAIL, null).collectAsEffectWithLifecycle {
    // The block runs only for a non-null email, and the key is reset afterwards, so each result is
    // handled once.
    if (it != null) block(this, it)
    savedStateHandle[OCDB_CHANGE_MAIL_DESTINATION_CLOSE_RESULT_EMAIL] = null
  }
}
