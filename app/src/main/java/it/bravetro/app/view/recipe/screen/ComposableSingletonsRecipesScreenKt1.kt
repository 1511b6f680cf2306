/*
 * Holds one shared composable lambda that shows the ic_plus_orange drawable as an Icon tinted with
 * BravetroColor.primary_orange.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import it.bravetro.app.compose.BravetroColor

internal val ComposableSingletonsRecipesScreenKt1 =
	composableLambdaInstance(
		key = 1528694235,
		block = @Composable {
			// A null contentDescription makes accessibility services treat this plus icon as
			// decorative.
			Icon(
				painter = painterResource(it.bravetro.app.R.drawable.ic_plus_orange),
				contentDescription = null,
				tint = BravetroColor.primary_orange,
			)
		},
		tracked = false,
	)
