/*
 * Holds one shared composable lambda that draws one manually sortable recipe row by passing the
 * row's RecipeItem state to RecipeItem.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import it.bravetro.app.view.recipe.state.RecipesCookBookSortManuallyUIState

/**
 * The lambda ignores the scope and the Int index. It builds a full-width, wrap-height base
 * Modifier, passes it to the caller's modifyModifier, and applies whatever that function returns.
 */
internal val ComposableSingletonsRecipesCookBookSortManuallyScreenKt1 =
	composableLambdaInstance(
		key = 234102208,
		block = @Composable { _: LazyItemScope, _: Int, itemState: RecipesCookBookSortManuallyUIState.RecipeItem, modifyModifier: (Modifier) -> Modifier ->
			RecipeItem(
				itemState,
				modifyModifier(Modifier.fillMaxWidth().wrapContentHeight()),
			)
		},
		tracked = false,
	)
