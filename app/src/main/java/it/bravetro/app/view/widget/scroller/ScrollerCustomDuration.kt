/*
 * Scales the duration passed to startScroll by a settable factor before the base Scroller runs the
 * scroll.
 */
package it.bravetro.app.view.widget.scroller

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller whose scroll durations are multiplied by [scrollDurationFactor].
 */
class ScrollerCustomDuration(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    var scrollDurationFactor: Double = 1.0

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // toInt truncates: 250 ms at factor 1.5 becomes 375, while 5 ms at 0.1 becomes 0.
        super.startScroll(startX, startY, dx, dy, (duration * scrollDurationFactor).toInt())
    }
}
