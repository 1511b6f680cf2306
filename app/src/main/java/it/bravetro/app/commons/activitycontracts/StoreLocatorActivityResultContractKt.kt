/*
 * Wraps the store locator result contract for Compose and for fragments, so callers only get a
 * non-null ShopResponse; results that are cancelled or carry no shop never reach the callback.
 */
@file:JvmName("StoreLocatorActivityResultContractKt")

package it.bravetro.app.commons.activitycontracts

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import it.bravetro.app.model.remote.data.ShopResponse

@Composable
fun rememberLauncherForStoreLocatorActivityResult(
    callback: (ShopResponse) -> Unit
): ManagedActivityResultLauncher<Intent, ShopResponse?> =
    rememberLauncherForActivityResult(
        StoreLocatorActivityResultContract()
    ) {
        it?.let { callback(it) }
    }

/**
 * As with any fragment result registration, call this during initialization or onCreate, before
 * the fragment is created.
 */
fun Fragment.registerForStoreLocatorActivityResult(callback: (ShopResponse) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(
        StoreLocatorActivityResultContract()
    ) { it?.let { callback(it) } }
