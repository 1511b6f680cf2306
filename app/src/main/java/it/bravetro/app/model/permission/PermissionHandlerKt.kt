@file:JvmName("PermissionHandlerKt")

package it.bravetro.app.model.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Checks if the permissions have been granted. This function takes into account the optionality of the permissions.
 * It returns true if all permissions are granted, or if none of them is mandatory and at least one
 * optional permission is granted. Otherwise, it returns false.
 *
 * @return Boolean indicating if the permissions are granted.
 */
fun List<PermissionState>.arePermissionsGranted(): Boolean {
    // If every permission is granted, this returns true. An empty list also returns true here.
    if (this.all { it.state == PermissionHandler.Companion.PermissionHandlerState.GRANTED }) {
        return true
    }

    // When any permission is mandatory, optional ones give no slack. This branch is reached only
    // when something is not granted, so it returns false.
    if (this.any { !it.permission.isOptional }) {
        return this.all {
            it.state == PermissionHandler.Companion.PermissionHandlerState.GRANTED && !it.permission.isOptional
        }
    } else {
        // When every permission is optional, one grant is enough. For example, location granted
        // and camera denied returns true.
        return this.any { it.state == PermissionHandler.Companion.PermissionHandlerState.GRANTED }
    }
}

/**
 * This uses the view lifecycle, so call it after the view exists. requireActivity and
 * viewLifecycleOwner throw otherwise.
 */
@Deprecated(message = "CR 13044", ReplaceWith("PermissionsEffect"))
fun Fragment.addPermissionHandlerObserver(
    onResumeRequestType: OnResumeRequestType = OnResumeRequestType.EVERY_RESUME,
    permissions: List<PermissionHandlerBundle>,
    onGranted: (() -> Unit)? = null,
    onDenied: (() -> Unit)? = null,
    onPermanentlyDenied: (() -> Unit)? = null
) = PermissionHandler.addObserver(
    activity = requireActivity(),
    lifecycle = this.viewLifecycleOwner.lifecycle,
    onResumeRequestType = onResumeRequestType,
    permissions = permissions,
    onGranted = onGranted,
    onDenied = onDenied,
    onPermanentlyDenied = onPermanentlyDenied
)


@Deprecated(message = "CR 13044", ReplaceWith("PermissionsEffect"))
fun FragmentActivity.addPermissionHandlerObserver(
    onResumeRequestType: OnResumeRequestType = OnResumeRequestType.EVERY_RESUME,
    permissions: List<PermissionHandlerBundle>,
    onGranted: (() -> Unit)? = null,
    onDenied: (() -> Unit)? = null,
    onPermanentlyDenied: (() -> Unit)? = null
) = PermissionHandler.addObserver(
    activity = this,
    lifecycle = this.lifecycle,
    onResumeRequestType = onResumeRequestType,
    permissions = permissions,
    onGranted = onGranted,
    onDenied = onDenied,
    onPermanentlyDenied = onPermanentlyDenied
)
