/*
 * Gives FragmentListener implementers an empty onMessage, so subclasses override only the
 * callbacks they need.
 */
package it.bravetro.app.mobilepayment.listeners

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.FragmentListener

abstract class SimpleMPFragmentListener: FragmentListener {
    override fun onMessage(code: Int, data: DataBundle?) {}
}
