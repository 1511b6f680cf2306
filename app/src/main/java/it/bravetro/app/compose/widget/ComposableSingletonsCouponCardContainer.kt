/*
 * Holds one shared empty BoxScope lambda for a box whose content draws nothing.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ComposableSingletonsCouponCardContainerKt {
    internal val lambda1 : @Composable BoxScope.()->Unit = {}
}
