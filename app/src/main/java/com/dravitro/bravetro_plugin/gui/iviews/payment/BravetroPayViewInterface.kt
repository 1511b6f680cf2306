/*
 * Declares a single callback that asks a payment view to refresh its display.
 */
package com.dravitro.bravetro_plugin.gui.iviews.payment

interface BravetroPayViewInterface {

    fun updateView()
}
