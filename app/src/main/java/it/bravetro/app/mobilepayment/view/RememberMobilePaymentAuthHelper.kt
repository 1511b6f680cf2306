/*
 * Gives Compose code a MobilePaymentAuthHelper from the Hilt activity component of the nearest
 * Activity, or null when no Activity can be reached from the composition's context.
 */
@file:JvmName("MobilePaymentAuthHelperKt")

package it.bravetro.app.mobilepayment.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import dagger.hilt.android.EntryPointAccessors

import it.bravetro.app.utils.findClosestActivity

@Composable
fun rememberMobilePaymentAuthHelper(): MobilePaymentAuthHelper? {
    val context = LocalContext.current
    // remember has no keys, so the lookup runs once when this call enters the composition, and a
    // later change of LocalContext does not refresh the helper.
    return remember {
        context.findClosestActivity()
            ?.let {
                EntryPointAccessors.fromActivity(
                    it,
                    MobilePaymentAuthHelperEntryPoint::class.java
                )
            }
            ?.getHelper()
    }
}
