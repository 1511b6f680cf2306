/*
 * Builds the copied-coupon-code snackbar state from a localized label on each trigger.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.couponing.state.CopyCouponCodeSnackbarState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

@Suppress("CanConvertToMultiDollarString")
class CouponSnackbarTransform : suspend (Unit, DictionaryWrapper) -> CopyCouponCodeSnackbarState? {
    /**
     * The Unit value is ignored, and the result is never null though the function type allows it.
     */
    override suspend operator fun invoke(trigger: Unit, dictionary: DictionaryWrapper): CopyCouponCodeSnackbarState {
        val labelRefCouponCodeCopied = "mobileapp_label_inappmessage_coupon_code_copied"
        val labelCouponCodeCopied = dictionary.get(labelRefCouponCodeCopied)
        return CopyCouponCodeSnackbarState(labelCouponCodeCopied)
    }
}
