/*
 * Holds one composable lambda that lays out a 48dp-tall Spacer in a ColumnScope, created once
 * through composableLambdaInstance with a fixed key and no tracking. Callers pass the stored
 * Function3 as column content, so every use shares one instance.
 */
package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$LeafletProductsScreenKt` {
    // 48dp spacer used as the content of a CommonLeafletProductCard
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1435613304,
        tracked = false,
    ) { _: ColumnScope, `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 0b0001_0001) == 0b0001_0000 && `$composer`.skipping) {
            // Skipping happens only when bit 0 of changed is clear, bit 4 is set and the composer
            // allows it. For example, 0x10 can skip, while 0x11 or 0x00 always emits the spacer
            // again.
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1435613304, `$changed`, -1, "it.bravetro.app.view.leaflets.screen.ComposableSingletons\$LeafletProductsScreenKt.lambda-1.<anonymous> (LeafletProductsScreen.kt:560)")
            }
            Spacer(modifier = Modifier.Companion.height(48.dp), `$composer`, 0x6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<ColumnScope, Composer, Int, Unit>
}
