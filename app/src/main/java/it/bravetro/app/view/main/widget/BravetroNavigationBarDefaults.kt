/*
 * Provides the navigation bar's window insets limited to the vertical sides, so horizontal system
 * insets are not applied.
 */
package it.bravetro.app.view.main.widget

import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.runtime.Composable

object BravetroNavigationBarDefaults {

    val windowInsets
        @Composable
        get() = NavigationBarDefaults.windowInsets.only(WindowInsetsSides.Vertical)
}
