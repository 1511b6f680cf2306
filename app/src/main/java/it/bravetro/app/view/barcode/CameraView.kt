/*
 * Shows a camera preview that runs barcode scanning on the analyzed frames, but only after the
 * camera permission is granted. The permission handler's grant callback sets openCamera, and only
 * then does composition go on to build the analyzer and controller. The controller is set up for
 * image analysis with BarcodeScanningAnalyzer, bound to the lifecycle by CameraPreview, and
 * unbound on disposal.
 */
package it.bravetro.app.view.barcode

import android.Manifest
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.mlkit.vision.barcode.common.Barcode
import it.bravetro.app.compose.effect.PermissionsEffect
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.effect.rememberPermissionHandlerState
import it.bravetro.app.model.permission.OnResumeRequestType
import it.bravetro.app.model.permission.PermissionHandlerBundle

@Composable
fun CameraView(
    onResult: (Result<List<Barcode>>) -> Unit,
    flashEnabled: Boolean = false,
    onPermissionDenied: () -> Unit = {},
    onPermissionBlocked: () -> Unit = {},
    modifier: Modifier = Modifier.fillMaxSize(),
) {
    val context = LocalContext.current
    // Starts false each time CameraView enters composition, so no camera object is created until
    // onGranted runs.
    var openCamera by remember { mutableStateOf(false) }
    val permissionsState = rememberPermissionHandlerState(
        permissionsToRequest = listOf(
            PermissionHandlerBundle(
                name = Manifest.permission.CAMERA,
            )
        ),
        type = OnResumeRequestType.SKIP_FIRST,
        onGranted = { openCamera = true },
        onDenied = onPermissionDenied,
        onDismissed = onPermissionBlocked,
    )
    PermissionsEffect(permissionsState)
    UnitEffect { permissionsState.check(context) }
    // The camera is only set up once the camera permission has been granted
    if (openCamera.not()) return
    // Remembered so the same instance is registered with the controller here and closed in
    // onDispose.
    val barcodeAnalyzer = remember { BarcodeScanningAnalyzer(onResult) }
    val controller = remember {
        LifecycleCameraController(context.applicationContext).also {
            it.setEnabledUseCases(LifecycleCameraController.IMAGE_ANALYSIS)
            it.setImageAnalysisAnalyzer(
                ContextCompat.getMainExecutor(context.applicationContext),
                barcodeAnalyzer
            )
        }
    }
    // Reruns on each flashEnabled change; cameraInfo is null until the camera is bound, so in that
    // case the torch is left unchanged.
    LaunchedEffect(flashEnabled) {
        controller.cameraInfo?.let { cameraInfo ->
            if (cameraInfo.hasFlashUnit()) {
                controller.enableTorch(flashEnabled)
            }
        }
    }
    DisposableEffect(Unit) {
        // Runs when CameraView leaves composition and releases both the camera binding and the
        // analyzer.
        onDispose {
            controller.unbind()
            barcodeAnalyzer.close()
        }
    }
    CameraPreview(controller, modifier)
}

/**
 * The factory runs once when the PreviewView is created, so binding happens once, and the camera
 * follows the current lifecycle owner.
 */
@Composable
private fun CameraPreview(
    controller: LifecycleCameraController,
    modifier: Modifier = Modifier,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    AndroidView(
        factory = {
            PreviewView(it).apply {
                setController(controller)
                // COMPATIBLE renders through a TextureView instead of a SurfaceView.
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                controller.bindToLifecycle(lifecycleOwner)
            }
        },
        modifier = modifier,
    )
}
