/*
 * Compose helper that launches the Unity player and runs onResult when the contract reports OK or
 * cancelled; the returned Job is discarded.
 */
@file:JvmName("UnityActivityResultContractKt")

package it.bravetro.app.commons.activitycontracts

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import kotlinx.coroutines.Job

@Composable
fun rememberUnityLauncherForActivityResult(onResult: () -> Job?): ManagedActivityResultLauncher<UnityLauncherBundle, Boolean> =
    rememberLauncherForActivityResult(UnityActivityResultContract()) {
        if (it) onResult()
    }
