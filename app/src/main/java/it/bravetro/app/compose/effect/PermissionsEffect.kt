/*
 * Checks permissions when the lifecycle resumes, using a shared PermissionEffectState.
 * rememberPermissionHandlerState builds that state once and registers a multiple-permission
 * launcher whose result runs check again without requesting. It hands the launcher to the state
 * from an effect. PermissionsEffect then calls check on each resume, as far as the state's request
 * type allows.
 */
package it.bravetro.app.compose.effect

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import it.bravetro.app.model.permission.OnResumeRequestType
import it.bravetro.app.model.permission.PermissionHandlerBundle
import java.util.Collections

@Composable
internal fun PermissionsEffect(permissionsState: PermissionEffectState){
    val localContext = LocalContext.current
    // Becomes true once the first resume has been handled
    val skipFirst = remember {
        mutableStateOf(false)
    }
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
      when(permissionsState.onResumeRequestType){
          OnResumeRequestType.EVERY_RESUME-> permissionsState.check(localContext)
          OnResumeRequestType.ON_FIRST_RESUME -> {
              if(!skipFirst.value){
                  permissionsState.check(localContext)
              }
              skipFirst.value = true
          }
          // The first resume only sets the flag; the second and later resumes call check, the
          // reverse of ON_FIRST_RESUME.
          OnResumeRequestType.SKIP_FIRST -> {
              if(skipFirst.value){
                  permissionsState.check(localContext)
              }
              skipFirst.value = true
          }
          OnResumeRequestType.NEVER -> {

          }
      }
    }
}
@Composable
fun rememberPermissionHandlerState(permissionsToRequest: List<PermissionHandlerBundle>,
                                   type:OnResumeRequestType = OnResumeRequestType.EVERY_RESUME,
                                   onGranted : (() -> Unit)? = null,
                                   onDenied : (() -> Unit)? = null,
                                   onDismissed : (() -> Unit)? = null): PermissionEffectState{
    val localContext = LocalContext.current
    val state = remember {
        // The state is built once with no keys, so later changes to the list, callbacks or type
        // are ignored.
        PermissionEffectState(Collections.unmodifiableList(permissionsToRequest),onDismissed, onGranted,onDenied, type)
    }
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
           // Runs check again once the system returns the results, this time with
           // requestPermissions set to false.
           state.check(context = localContext, requestPermissions = false)
        }
    UnitEffect {
        state.requestPermissionLauncher = requestPermissionLauncher
    }
    return state
}
