/*
 * Defines a helper that opens the onboarding tutorial route and the composable that shows that
 * route. The composable gets its view model from Hilt, draws the tutorial screen from the view
 * model's UI state, and turns the view model's navigation events into calls on the NavController
 * taken from localNavController.
 */
package it.bravetro.app.view.splash.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.tutorial.screen.OnBoardingTutorialScreen
import it.bravetro.app.view.common.tutorial.state.OnBoardingTutorialUIState
import it.bravetro.app.view.splash.viewmodel.OnBoardingTutorialViewModel

/**
 * Pushes the tutorial route with fromSplash in it; callers pass builder to set pop or single-top
 * options.
 */
fun NavController.navigateToOnBoardingTutorial(
  fromSplash: Boolean = false,
  builder: NavOptionsBuilder.() -> Unit = {},
) {

  navigate(BravetroGraph.OnBoardingTutorial(fromSplash), builder)
}

@Composable
fun OnBoardingTutorialDestination() {
  val navController = localNavController.current

  val viewModel = hiltViewModel<OnBoardingTutorialViewModel>()

  // With enabled set to false this handler does not take the system back press, so back never
  // calls navigateAhead here.
  BackHandler(
    enabled = false,
    onBack = viewModel::navigateAhead,
  )

  // Invalid draws nothing, and Error shows no screen but moves ahead through UnitEffect.
  viewModel.manageUiState { uiState ->

    when (uiState) {
      is OnBoardingTutorialUIState.Invalid -> Unit

      is OnBoardingTutorialUIState.Filled -> OnBoardingTutorialScreen(
        state = uiState,
        onSkipClicked = viewModel::navigateAhead,
        onTutorialChoice = viewModel::skipFeaturesChoiceJob,
      )

      is OnBoardingTutorialUIState.Error -> UnitEffect { viewModel.navigateAhead() }
    }
  }

  // NavigateBack pops one entry off the stack.
  viewModel.manageUiEvents { uiEvent ->

    when (uiEvent) {
      is OnBoardingTutorialViewModel.Event.NavigateAhead -> {
        navController.navigateToSplashGeolocationPermissionRequest {
          flushBackStack()
        }
      }

      is OnBoardingTutorialViewModel.Event.NavigateBack -> navController.popBackStack()
    }
  }
}
