/*
 * Holds two fixed list items for the order detail screen as shared values. Each is a transparent
 * horizontal divider, so it draws nothing and only adds a vertical gap of 22dp or 27dp between
 * items.
 */
package it.bravetro.app.view.ecommerce.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsEcommerceOrderDetailScreenKt {
    // Transparent 22dp spacer item
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.material3.HorizontalDivider(
            thickness = 22.dp,
            color = androidx.compose.ui.graphics.Color.Transparent,
        )
    }

    // Transparent 27dp spacer item
    val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.material3.HorizontalDivider(
            thickness = 27.dp,
            color = androidx.compose.ui.graphics.Color.Transparent,
        )
    }
}
