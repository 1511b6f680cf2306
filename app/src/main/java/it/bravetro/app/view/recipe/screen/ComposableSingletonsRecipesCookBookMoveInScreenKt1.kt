/*
 * Holds one shared composable lambda that draws a BravetroShortLineDivider as a lazy list item and
 * ignores the LazyItemScope it receives.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import it.bravetro.app.compose.widget.BravetroShortLineDivider

internal val ComposableSingletonsRecipesCookBookMoveInScreenKt1 =
	composableLambdaInstance(
		key = -1974664072,
		block = @Composable { _: LazyItemScope ->
			BravetroShortLineDivider()
		},
		tracked = false,
	)
