/*
 * Runs a suspend block once each time it enters composition, because its Unit key never changes.
 */
package it.bravetro.app.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun UnitEffect(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(key1 = Unit, block)
}
