/*
 * Shows the dialog that follows a successful fingerprint verification. It binds a close button and
 * two text views and sends the close tap to the logic interface. setLogicInterface stores the
 * logic, and setupViews only attaches a listener that reads logic when the tap happens. The logic
 * therefore only has to be set before the user taps, not before setupViews. If it is still null at
 * that moment, the tap does nothing.
 */
package com.dravitro.bravetro_plugin.gui.layouts.settings

import android.widget.Button
import android.widget.TextView
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.logic.settings.BravetroVerifyFingerprintSuccessLogicInterface
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface

/**
 * Layout component of the verify fingerprint success dialog
 */
class BravetroVerifyFingerprintSuccessLayoutComponent : LayoutComponent() {


    private var bClose: Button? = null


    private var tvTitle: TextView? = null
    private var tvDescription: TextView? = null


    private var logic: BravetroVerifyFingerprintSuccessLogicInterface? = null

    // ////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                           //
    // LAYOUT COMPONENT SPECIFIC		                                                         //
    //                                                                                           //
    // ////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Returns the layout's resource id
     *
     * @return the layout id
     */
    override fun getLayoutId(): Int {
        return R.layout.bravetro_fragment_verify_fingerprint_success
    }


    /**
     * Sets the logic interface and couples the layout component with a logic interface
     * @param logicInterface
     */
    override fun setLogicInterface(logicInterface: LogicInterface?) {
        // The field is nullable, but this non-null cast throws when logicInterface is null or of
        // another type.
        logic = logicInterface as BravetroVerifyFingerprintSuccessLogicInterface
    }


    override fun bindViews() {
        bClose = bind(R.id.b_close)
        tvTitle = bind(R.id.tv_title)
        tvDescription = bind(R.id.tv_description)
    }

    override fun setupViews(data: DataBundle?) {
        // If bClose is null because bindViews has not run, no listener is attached; a null logic
        // makes the tap a no-op.
        bClose?.setOnClickListener { logic?.close() }
    }

}
