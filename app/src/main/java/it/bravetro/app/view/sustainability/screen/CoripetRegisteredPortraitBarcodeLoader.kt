/*
 * Draws the portrait's fidelity card number as a barcode into the ImageView, sized to the view's
 * measured width and height, so the view should be measured first.
 */
package it.bravetro.app.view.sustainability.screen

import android.widget.ImageView
import it.bravetro.app.view.common.barcode.BarCodeUtils
import it.bravetro.app.view.sustainability.state.CoripetUIState

internal class CoripetRegisteredPortraitBarcodeLoader(
    private val view: ImageView,
    private val portrait: CoripetUIState.Bimodal.Registered.Portrait,
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun load() {
        // Any failure is swallowed, and the image is left unchanged.
        runCatching {
            BarCodeUtils.createBarCodeImageSuspend(
                portrait.fidelityCardNumber,
                view.measuredWidth,
                view.measuredHeight,
            )
        }.onSuccess {
            view.setImageBitmap(it)
        }
    }
}
