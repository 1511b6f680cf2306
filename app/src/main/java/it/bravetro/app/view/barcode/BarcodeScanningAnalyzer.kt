/*
 * Passes CameraX analysis frames, with their rotation, to an ML Kit barcode scanner and reports
 * each outcome to onResult as a Result. Each frame stays open until the scanning task completes,
 * whether it succeeds or fails. close() releases the scanner client.
 */
package it.bravetro.app.view.barcode

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

internal class BarcodeScanningAnalyzer(
    private val onResult: (Result<List<Barcode>>) -> Unit
) : ImageAnalysis.Analyzer {

    private val scanner = BarcodeScanning.getClient()

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let { image ->
            val img = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

            scanner.process(img)
                .addOnSuccessListener { result ->
                    result?.let {
                        // A null success result triggers no callback, but the complete listener
                        // still closes the frame.
                        onResult(Result.success(it))
                    }
                }
                .addOnFailureListener { exception ->
                    onResult(Result.failure(exception))
                }
                .addOnCompleteListener {
                    imageProxy.close()
                }
        }
    }

    fun close() {
        scanner.close()
    }
}
