/*
 * A fragment that serves as its own logic interface. Closing pops it with
 * navigationController.back(), returning to whichever screen lies beneath. Its layout comes from
 * BravetroVerifyFingerprintSuccessLayoutComponent, and it ignores every message.
 */
package com.dravitro.bravetro_plugin.gui.fragments.settings

import com.dravitro.bravetro_plugin.gui.layouts.settings.BravetroVerifyFingerprintSuccessLayoutComponent
import com.dravitro.bravetro_plugin.gui.logic.settings.BravetroVerifyFingerprintSuccessLogicInterface
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.FrameworkFragment
import com.dravitro.wallet.gui.framework.ViewInterface

/**
 * Confirmation screen pushed by BravetroFingerprintSettingsFragment after the fingerprint token is
 * obtained.
 */
class BravetroVerifyFingerprintSuccessFragment :
    FrameworkFragment<BravetroVerifyFingerprintSuccessLogicInterface, ViewInterface>(),
    BravetroVerifyFingerprintSuccessLogicInterface {

    override fun close() {
        navigationController.back()
    }

    override fun createLayoutComponent() {
        layoutComponent = BravetroVerifyFingerprintSuccessLayoutComponent()
    }

    override fun getLogicInterface(): BravetroVerifyFingerprintSuccessLogicInterface = this

    override fun messageReceived(messageId: Int, data: DataBundle?) {}
}
