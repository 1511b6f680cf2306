/*
 * Resolves Hilt ViewModels in composables at a scope wider than the current destination. One
 * helper scopes to the hosting activity, and the other scopes to a parent navigation graph's back
 * stack entry, so screens in that graph share one instance.
 */
package it.bravetro.app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.view.utils.toFragmentActivitySafe

@Composable
inline fun <reified T : ViewModel> hiltActivityViewModel(): T {
    val context = LocalContext.current
    // Scope to the hosting activity when available, otherwise to the current store owner
    return context.toFragmentActivitySafe()?.let { hiltViewModel<T>(it) } ?: hiltViewModel<T>()
}

@Composable
inline fun <reified VM : ViewModel> hiltNavGraphViewModel(
    navBackStackEntry: NavBackStackEntry,
    parentGraph: BravetroGraph,
): VM {
    val navController = localNavController.current
    // Keyed on navBackStackEntry, so the lookup and log run once per destination entry;
    // getBackStackEntry throws if parentGraph is not on the back stack.
    val parentEntry = remember(navBackStackEntry) {
        composeNavigationLog("${VM::class.simpleName.orEmpty()} scoped to nav graph with route: ${parentGraph::class.qualifiedName}")
        navController.getBackStackEntry(parentGraph)
    }
    return hiltViewModel<VM>(parentEntry)
}
