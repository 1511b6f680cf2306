/*
 * Holds one shared composable lambda that draws a BravetroHorizontalDivider for a lazy grid item
 * and ignores the LazyGridItemScope it receives.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import it.bravetro.app.compose.widget.BravetroHorizontalDivider

internal val ComposableSingletonsRecipeChefSaporieScreenKt1 =
	composableLambdaInstance(
		key = -266103221,
		block = @Composable { _: LazyGridItemScope ->
			BravetroHorizontalDivider()
		},
		tracked = false,
	)
