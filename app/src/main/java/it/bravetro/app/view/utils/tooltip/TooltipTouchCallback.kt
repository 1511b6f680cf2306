/*
 * Routes balloon touch events to the bundle's listener. A touch inside the anchor view's bounds is
 * reported as an anchor click together with the event, and any other touch is reported as an
 * outside click.
 */
package it.bravetro.app.view.utils.tooltip

import android.view.MotionEvent
import android.view.View
import com.skydoves.balloon.Balloon
import kotlin.jvm.internal.Ref

internal class TooltipTouchCallback(
    private val anchorView: View,
    private val tooltip: Ref.ObjectRef<Balloon?>,
    private val bundle: TooltipUtils.TooltipCreationBundle
) : (View, MotionEvent) -> Unit {

    /**
     * Both branches do nothing while the shared balloon reference is still null.
     */
    override fun invoke(v: View, e: MotionEvent) {
        if (TooltipUtils.isViewTouchedWithinBounds(e, anchorView))
            tooltip.element?.let { bundle.customTooltipListener?.onAnchorViewClick(anchorView, e, it) }
        else
            tooltip.element?.let { bundle.customTooltipListener?.onOutsideClick(it) }
    }
}
