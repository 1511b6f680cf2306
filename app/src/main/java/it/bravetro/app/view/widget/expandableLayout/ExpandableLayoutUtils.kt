/*
 * Helpers for ExpandableLinearLayout: a click toggle that expands or collapses based on
 * isExpanded, optionally updating the right compound drawable and content description of a
 * TextView or the image of an ImageView, a mapping from integer codes to TimeInterpolator
 * instances, and a listener setup that forwards the reported dimension to an optional callback and
 * runs a caller block when an animation ends. The object holds no state, and each call acts only
 * on the views passed to it.
 */
package it.bravetro.app.view.widget.expandableLayout

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import it.bravetro.app.R

object ExpandableLayoutUtils {

    /**
     * Interpolator codes read by createInterpolator; only LINEAR_INTERPOLATOR is visible outside
     * this object, and the rest are matched only inside it.
     */
    private const val ACCELERATE_DECELERATE_INTERPOLATOR = 0
    private const val ACCELERATE_INTERPOLATOR = 1
    private const val ANTICIPATE_INTERPOLATOR = 2
    private const val ANTICIPATE_OVERSHOOT_INTERPOLATOR = 3
    private const val BOUNCE_INTERPOLATOR = 4
    private const val DECELERATE_INTERPOLATOR = 5
    private const val FAST_OUT_LINEAR_IN_INTERPOLATOR = 6
    private const val FAST_OUT_SLOW_IN_INTERPOLATOR = 7
    const val LINEAR_INTERPOLATOR = 8
    private const val LINEAR_OUT_SLOW_IN_INTERPOLATOR = 9
    private const val OVERSHOOT_INTERPOLATOR = 10

    /**
     * Receives the dimension value that ExpandableLinearLayout reports through its
     * expandable-layout listener, as forwarded by setListenerRVExpandableLayout.
     */
    interface ExpandAnimationLayoutListener {

        fun onExpandableLayout(heightExpanded: Int)
    }

    fun setListenerRVExpandableLayout(
        expandableLinearLayout: ExpandableLinearLayout,
        expandableLayoutListener: ExpandAnimationLayoutListener?,
        instantiateRecycleView: () -> Unit
    ) {
        // A null expandableLayoutListener is allowed; the ?. call then drops each reported
        // dimension.
        expandableLinearLayout.setExpandableLinearLayoutListener { expDimension ->
            expandableLayoutListener?.onExpandableLayout(expDimension)
        }

        // Only onAnimationEnd does work: instantiateRecycleView runs each time an animation end is
        // reported, with no check of the direction. The other callbacks are left empty.
        expandableLinearLayout.setListener(object : ExpandableLayoutListener {
            override fun onOpened() {}
            override fun onPreClose() {}
            override fun onPreOpen() {}
            override fun onClosed() {}
            override fun onAnimationStart() {}
            override fun onAnimationEnd() {
                instantiateRecycleView()
            }
        })
    }

    /**
     * Maps a code to a new interpolator instance on each call. For example, 4 gives
     * BounceInterpolator, while an unknown code such as 11 or -1 falls to the else branch and
     * yields LinearInterpolator, the same as code 8.
     */
    @JvmStatic
    fun createInterpolator(interpolatorType: Int): TimeInterpolator {
        return when (interpolatorType) {
            ACCELERATE_DECELERATE_INTERPOLATOR -> AccelerateDecelerateInterpolator()
            ACCELERATE_INTERPOLATOR -> AccelerateInterpolator()
            ANTICIPATE_INTERPOLATOR -> AnticipateInterpolator()
            ANTICIPATE_OVERSHOOT_INTERPOLATOR -> AnticipateOvershootInterpolator()
            BOUNCE_INTERPOLATOR -> BounceInterpolator()
            DECELERATE_INTERPOLATOR -> DecelerateInterpolator()
            FAST_OUT_LINEAR_IN_INTERPOLATOR -> FastOutLinearInInterpolator()
            FAST_OUT_SLOW_IN_INTERPOLATOR -> FastOutSlowInInterpolator()
            LINEAR_INTERPOLATOR -> LinearInterpolator()
            LINEAR_OUT_SLOW_IN_INTERPOLATOR -> LinearOutSlowInInterpolator()
            OVERSHOOT_INTERPOLATOR -> OvershootInterpolator()
            else -> LinearInterpolator()
        }
    }

    /**
     * Toggles on the current state: an expanded layout collapses, and any other state expands.
     */
    fun onClickedExpandableLayout(expandableLinearLayout: ExpandableLinearLayout) {
        if (expandableLinearLayout.isExpanded) expandableLinearLayout.collapse()
        else expandableLinearLayout.expand()
    }

    fun onClickedExpandableLayout(
        expandableLinearLayout: ExpandableLinearLayout,
        textViewWithCompundDrawable: TextView,
        textViewcompoundDrawableLayoutExpanded: Int,
        textViewcompoundDrawableLayoutCollapsed: Int
    ) {
        // In both branches the content description becomes the TextView's current text plus a
        // localized hint for the new state, and the right compound drawable switches to the id for
        // that state. Passing 0 for the other three slots clears any left, top or bottom drawable.
        if (expandableLinearLayout.isExpanded) {
            textViewWithCompundDrawable.contentDescription =
                textViewWithCompundDrawable.text.toString() + "  " + expandableLinearLayout.context.getString(
                    R.string.alt_closed_state_touch_twice_to_open)
            expandableLinearLayout.collapse()
            textViewWithCompundDrawable.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, textViewcompoundDrawableLayoutCollapsed, 0
            )
        } else {
            expandableLinearLayout.expand()
            textViewWithCompundDrawable.contentDescription =
                textViewWithCompundDrawable.text.toString() + " " + expandableLinearLayout.context.getString(
                    R.string.alt_opened_state_touch_twice_to_close)
            textViewWithCompundDrawable.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, textViewcompoundDrawableLayoutExpanded, 0
            )
        }
    }

    fun onClickedExpandableLayout(
        expandableLinearLayout: ExpandableLinearLayout,
        imageViewArrow: ImageView,
        drawableImageExpand: Int,
        drawableImageCollaps: Int
    ) {
        // After collapsing, the arrow shows drawableImageExpand; after expanding, it shows
        // drawableImageCollaps. Both are drawable resource ids.
        if (expandableLinearLayout.isExpanded) {
            expandableLinearLayout.collapse()
            imageViewArrow.setImageResource(drawableImageExpand)
        } else {
            expandableLinearLayout.expand()
            imageViewArrow.setImageResource(drawableImageCollaps)
        }
    }
}
