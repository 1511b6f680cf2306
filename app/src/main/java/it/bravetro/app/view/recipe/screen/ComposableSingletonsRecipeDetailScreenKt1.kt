/*
 * Holds one shared composable lambda that shows the icona_prepara drawable as an Icon tinted
 * white.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

internal val ComposableSingletonsRecipeDetailScreenKt1 =
	composableLambdaInstance(
		key = -1606387600,
		block = @Composable {
			// With a null contentDescription, accessibility services treat this icon as
			// decorative.
			Icon(
				painter = painterResource(it.bravetro.app.R.drawable.icona_prepara),
				contentDescription = null,
				tint = Color.White,
			)
		},
		tracked = false,
	)
