package it.bravetro.app.view.recipe.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.widget.BravetroTopBar

internal val ComposableSingletonsRecipeChefSaporieDetailScreenKt1 =
	composableLambdaInstance(
		key = 589323106,
		block = @Composable {
			// remember keeps one BravetroTopBarState per call site across recompositions; creating it
			// inline would reset the bar on every recomposition.
			val state = remember { BravetroTopBarState() }
			BravetroTopBar(state = state)
		},
		tracked = false,
	)
