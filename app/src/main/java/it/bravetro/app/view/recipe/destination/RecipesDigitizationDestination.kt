/*
 * Opens the digitization route for a cookbook and hosts the digitization fragment full-screen,
 * padded for the system bars. The route's cookBookId is decoded from the back stack entry and
 * handed to the fragment through a bundle built by the fragment itself.
 */
package it.bravetro.app.view.recipe.destination

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.serialization.decodeArguments
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.recipe.digitalization.RecipeDigitizationFragment

fun NavController.navigateToRecipesDigitization(cookBookId: String) {
    navigate(BravetroGraph.RecipesGraph.CookBookGraph.Digitization(cookBookId))
}

@Composable
internal fun RecipesDigitizationDestination(navBackStackEntry: NavBackStackEntry) {
    val modifier = Modifier
        .fillMaxSize()
        .systemBarsPadding()

    // Missing entry arguments fall back to an empty Bundle, and the destination's declared
    // argument types drive how the route object is decoded.
    val arguments = BravetroGraph.RecipesGraph.CookBookGraph.Digitization.serializer().decodeArguments(
        navBackStackEntry.arguments ?: Bundle(),
        navBackStackEntry.destination.arguments.mapValues { it.value.type }
    )

    val bundle = RecipeDigitizationFragment.createBundle(arguments.cookBookId)

    // The empty onUpdate leaves the fragment untouched after it is created.
    AndroidFragment<RecipeDigitizationFragment>(
        modifier = modifier,
        arguments = bundle,
        onUpdate = { }
    )
}
