/*
 * Decides, for a fixed list of permissions, whether to report granted, report permanently denied,
 * launch a system request or report denied. On each call, check rebuilds a per-permission state
 * list from the closest activity and routes the result to a callback. A callback passed to check
 * replaces the matching constructor callback for that call. The request path needs
 * requestPermissionLauncher to have been assigned first; while it is null, a call that reaches
 * that branch does nothing and no callback runs.
 */
package it.bravetro.app.compose.effect

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import it.bravetro.app.model.permission.OnResumeRequestType
import it.bravetro.app.model.permission.PermissionHandler.Companion.PermissionHandlerState
import it.bravetro.app.model.permission.PermissionHandler.Companion.PermissionHandlerState.DENIED
import it.bravetro.app.model.permission.PermissionHandler.Companion.PermissionHandlerState.GRANTED
import it.bravetro.app.model.permission.PermissionHandler.Companion.PermissionHandlerState.PERMANENTLY_DENIED
import it.bravetro.app.model.permission.PermissionHandlerBundle
import it.bravetro.app.model.permission.PermissionState
import it.bravetro.app.model.permission.arePermissionsGranted
import it.bravetro.app.utils.findClosestActivity

class PermissionEffectState(
    private val permissionsToRequest: List<PermissionHandlerBundle>,
    private val onPermanentlyDenied: (() -> Unit)?,
    private val onGranted: (() -> Unit)?,
    private val onDenied: (() -> Unit)?,
    val onResumeRequestType: OnResumeRequestType
) {

    var requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>? by mutableStateOf(null)

    fun check(
        context: Context,
        requestPermissions: Boolean = true,
        doOnGranted: (() -> Unit)? = null,
        doOnDenied: (() -> Unit)? = null,
        doOnPermanentlyDenied: (() -> Unit)? = null
    ) {
        val activity = context.findClosestActivity()
        val permissionList = getPermissionList(activity)
        when {
            permissionList.arePermissionsGranted() -> {
                // invoke returns Unit, which is non-null, so also returns right after the per-call
                // callback runs. Only when that callback is null does run fall back to onGranted;
                // the other two outcomes follow the same pattern.
                doOnGranted?.invoke()?.also { return} ?: run { onGranted?.invoke(); return }
            }
            permissionList.any { it.state == PermissionHandlerState.PERMANENTLY_DENIED } -> {
                doOnPermanentlyDenied?.invoke()?.also { return } ?: run { onPermanentlyDenied?.invoke(); return }
            }
            // Granted and permanently denied results take precedence over requestPermissions, so
            // passing false changes the outcome only for permissions that are plainly denied.
            requestPermissions -> {
                // Every name in the list is requested, including ones already granted.
                requestPermissionLauncher?.launch(permissionList.map { it.permission.name }.toTypedArray())
            }
            else -> {
                doOnDenied?.invoke()?.also { return } ?: run { onDenied?.invoke(); return }
            }
        }
    }

    private fun getPermissionList(activity: Activity?): List<PermissionState> {
        return permissionsToRequest.map { permission ->
            val handlerState = when {
                // Without an activity both lookups yield null, so each permission ends up DENIED.
                activity?.let { ContextCompat.checkSelfPermission(it.baseContext, permission.name) }
                    == PackageManager.PERMISSION_GRANTED
                -> GRANTED
                activity?.let {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        it,
                        permission.name
                    )
                } == true
                -> PERMANENTLY_DENIED
                else -> DENIED
            }
            PermissionState(
                permission = permission,
                state = handlerState
            )
        }
    }
}
