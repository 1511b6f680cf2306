/*
 * Holds one shared composable lambda that draws a BravetroHorizontalDivider as a lazy list item,
 * inset 15 dp on each side.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.widget.BravetroHorizontalDivider

/**
 * tracked = false skips recomposition tracking, which fits a block that captures no changing
 * state.
 */
internal val ComposableSingletonsRecipesScreenKt2 =
	composableLambdaInstance(
		key = -1426252032,
		block = @Composable { _: LazyItemScope ->
			BravetroHorizontalDivider(modifier = Modifier.padding(horizontal = 15.dp))
		},
		tracked = false,
	)
