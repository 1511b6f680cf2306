/*
 * Forwards a tooltip click to the bundle's listener, reading the balloon from a shared reference.
 * If that reference is still null, the click does nothing.
 */
package it.bravetro.app.view.utils.tooltip

import android.view.View
import com.skydoves.balloon.Balloon
import kotlin.jvm.internal.Ref

internal class TooltipClickCallback(
    private val tooltip: Ref.ObjectRef<Balloon?>,
    private val bundle: TooltipUtils.TooltipCreationBundle
) : (View) -> Unit {
    override fun invoke(v: View) {
        tooltip.element?.let {
            bundle.customTooltipListener?.onTooltipClick(it)
        }
    }
}
