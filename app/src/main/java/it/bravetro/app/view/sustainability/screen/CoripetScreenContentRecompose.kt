/*
 * Re-runs coripetScreenContent with a fixed set of arguments captured at construction, in the
 * (Composer?, Int) -> Unit function shape used for restarting a composable. The state, toolbar
 * action and every click callback are forwarded unchanged, along with whatever composer invoke
 * receives.
 */
package it.bravetro.app.view.sustainability.screen

import androidx.compose.runtime.Composer
import it.bravetro.app.view.sustainability.state.CoripetUIState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

internal class CoripetScreenContentRecompose(
    private val state: CoripetUIState,
    private val toolbarAction: CustomToolbar.ToolbarAction,
    private val onAccountSettingsClick: () -> Unit,
    private val openRuleDialogById: () -> Unit,
    private val onCoripetSystemLearnMoreClick: () -> Unit,
    private val onBimodalRegisteredEmptyStateSecondaryButtonClick: () -> Unit,
    private val onBimodalRegisteredEmptyStatePrimaryButtonClick: () -> Unit,
    private val onZoneDescriptionLearnMoreClick: () -> Unit,
    private val onNotRegisteredStatePrimaryButtonClick: () -> Unit,
    private val onLightUserAddCardClicked: () -> Unit,
    private val onCoripetSectionClicked: () -> Unit,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer?, Int, Unit> {
  /**
   * Ignores the force argument and sets the lowest bit of changed on every call, so 0x4 becomes
   * 0x5 and 0x5 stays 0x5; changed1 passes through as given.
   */
  override operator fun invoke(composer: Composer?, force: Int): Unit = coripetScreenContent(
      state = state,
      toolbarAction = toolbarAction,
      onAccountSettingsClick = onAccountSettingsClick,
      openRuleDialogById = openRuleDialogById,
      onCoripetSystemLearnMoreClick = onCoripetSystemLearnMoreClick,
      onBimodalRegisteredEmptyStateSecondaryButtonClick =
      onBimodalRegisteredEmptyStateSecondaryButtonClick,
      onBimodalRegisteredEmptyStatePrimaryButtonClick =
      onBimodalRegisteredEmptyStatePrimaryButtonClick,
      onZoneDescriptionLearnMoreClick = onZoneDescriptionLearnMoreClick,
      onNotRegisteredStatePrimaryButtonClick = onNotRegisteredStatePrimaryButtonClick,
      onLightUserAddCardClicked = onLightUserAddCardClicked,
      onCoripetSectionClicked = onCoripetSectionClicked,
      composer = composer, changed = changed or 0x1, changed1 = changed1)
}
