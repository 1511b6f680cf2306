package it.bravetro.app.model.permission

/**
 * State of permission
 */

data class PermissionState(
    val permission: PermissionHandlerBundle,
    val state: PermissionHandler.Companion.PermissionHandlerState
)
