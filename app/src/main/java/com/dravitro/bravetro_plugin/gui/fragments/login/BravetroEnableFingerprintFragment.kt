/*
 * Chooses where login ends after fingerprint enrollment. It clears the navigation stack, then
 * closes with fingerprintEnabled set to true if a credit card can already pay. Otherwise an
 * ACTIVE_WEB user first refreshes the card list, and redirectUser checks again. Any other user
 * gets BravetroActivationCompletedFragment. requestAuthorization hands a listener to
 * BravetroAuthorizationFragment.
 */
package com.dravitro.bravetro_plugin.gui.fragments.login

import com.dravitro.bravetro_plugin.gui.fragments.security.BravetroAuthorizationFragment
import com.dravitro.bravetro_plugin.gui.layouts.login.BravetroFingerprintLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.responses.ResponseCardList
import com.dravitro.wallet.domain.enums.UserStatus
import com.dravitro.wallet.gui.fragments.impl.activation.FingerprintFragment
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment
import com.dravitro.wallet.interfaces.Callback

class BravetroEnableFingerprintFragment : FingerprintFragment() {

    override fun createLayoutComponent() {
        layoutComponent = BravetroFingerprintLayoutComponent()
    }

    override fun onFingerprintEnabled() {
        val data = DataBundle()
        data[BravetroActivationCompletedFragment.BUNDLE_FINGER_PRINT_ENABLED] = true
        navigationController.cleanNavigationStack()
        if (Sparkling18.get().isCreditCardAvailableForPayment) {
            navigationController.close(data)
        } else {
            // this.data is the fragment's own bundle, not the local data built above.
            val userStatus = this.data["userStatus"] as UserStatus?
            if (userStatus != null && userStatus == UserStatus.ACTIVE_WEB) {
                // The cast to String? selects the message overload of showLoading.
                showLoading(null as String?)
                Sparkling18.coreManager.instrumentCore.refreshCardList2(object : Callback<ResponseCardList?> {
                    override fun success(result: ResponseCardList?) {
                        closeLoading()
                        redirectUser(data)
                    }

                    // A refresh failure also goes on to redirectUser, so a card-list error never
                    // stops the flow.
                    override fun failure(errorCode: ErrorCode, errorMessage: String) {
                        closeLoading()
                        redirectUser(data)
                    }
                })
            } else {
                navigationController.push(BravetroActivationCompletedFragment::class.java, data, false)
            }
        }
    }

    private fun redirectUser(data: DataBundle) {
        // Availability is read again because the card refresh may have changed it.
        if (Sparkling18.get().isCreditCardAvailableForPayment) {
            navigationController.close(data)
        } else {
            navigationController.push(BravetroActivationCompletedFragment::class.java, data, false)
        }
    }

    override fun requestAuthorization(listener: AuthorizationFragment.Listener) {
        // The listener and flag are written into this fragment's own bundle, and the same bundle
        // is pushed to the authorization screen.
        data["listener"] = listener
        data["authorizationFingerPrint"] = true
        navigationController.push(BravetroAuthorizationFragment::class.java, data)
    }

    override fun showLoading(message: String?) {
        if (context != null) showCustomLoading(BravetroProgressLoader(context!!))
    }

    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }

}
