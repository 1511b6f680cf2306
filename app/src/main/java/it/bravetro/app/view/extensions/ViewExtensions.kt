/*
 * Small View and ImageView utilities for margins, padding, size, accessibility focus, tinting,
 * alpha fades and lifecycle-bound delayed actions. The margin and size helpers edit the current
 * layoutParams and assign them back so that the view re-lays out. setMarginIfNeeded and
 * setViewSize take dimension resource ids and convert them to pixels. setMarginTop and the other
 * direct setters take raw pixel values.
 */
package it.bravetro.app.view.extensions

import android.content.Context
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.setMarginTop(margin: Int) {
    // This cast requires the parent to provide MarginLayoutParams; the same precondition holds for
    // each margin setter below.
    val layoutParams = layoutParams as MarginLayoutParams
    layoutParams.topMargin = margin
    this.layoutParams = layoutParams
}

fun View.setMarginBottom(margin: Int) {
    val layoutParams = layoutParams as MarginLayoutParams
    layoutParams.bottomMargin = margin
    this.layoutParams = layoutParams
}

fun View.setMarginLeft(margin: Int) {
    val layoutParams = layoutParams as MarginLayoutParams
    layoutParams.leftMargin = margin
    this.layoutParams = layoutParams
}

fun View.setMarginRight(margin: Int) {
    val layoutParams = layoutParams as MarginLayoutParams
    layoutParams.rightMargin = margin
    this.layoutParams = layoutParams
}

@Suppress("AnnotateVersionCheck")
fun View.setSpecificPadding(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {
    // A null side keeps its current padding, so setSpecificPadding(top = 8) changes only the top.
    setPadding(
        left ?: paddingLeft,
        top ?: paddingTop,
        right ?: paddingRight,
        bottom ?: paddingBottom
    )
}

fun View.requestAccessibilityFocus(delay: Long = 300): Boolean {
    // Returns postDelayed's result, which is false when the runnable could not be queued; after
    // the delay the view takes accessibility focus and then announces TYPE_VIEW_FOCUSED.
    return postDelayed({
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }, delay)
}

fun ImageView.setSvgColor(context: Context, color: Int) {
    // Here color is a color resource id resolved through ContextCompat; the overload below takes
    // an already-resolved ARGB int.
    setColorFilter(ContextCompat.getColor(context, color))
}

fun ImageView.setSvgColor(color: Int) {
    setColorFilter(color)
}

fun View.fadeOut(duration: Long = 100) {
    // The fade only starts from exactly 1.0 alpha, so a partly faded view stays as it is; fadeIn
    // likewise needs exactly 0.0.
    if (alpha == 1.0f) {
        val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        animator.duration = duration
        animator.addUpdateListener {
            alpha = it.animatedValue as Float
        }
        animator.start()
    }
}

fun View.fadeIn(duration: Long = 100) {
    if (alpha == 0.0f) {
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.duration = duration
        animator.addUpdateListener {
            alpha = it.animatedValue as Float
        }
        animator.start()
    }
}

fun View.setMarginIfNeeded(
    value: Boolean,
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    if (value) {
        // Arguments are dimension resource ids, null ones keep the existing margin, and nothing
        // happens when value is false.
        val leftPx = left?.let { resources.getDimensionPixelSize(it) }
        val topPx = top?.let { resources.getDimensionPixelSize(it) }
        val rightPx = right?.let { resources.getDimensionPixelSize(it) }
        val bottomPx = bottom?.let { resources.getDimensionPixelSize(it) }
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.setMargins(
            leftPx ?: layoutParams.leftMargin,
            topPx ?: layoutParams.topMargin,
            rightPx ?: layoutParams.rightMargin,
            bottomPx ?: layoutParams.bottomMargin
        )
        this.layoutParams = layoutParams
    }
}

fun View.setViewSize(width: Int, height: Int) {
    layoutParams?.let { layoutParams ->
        layoutParams.width = this.resources.getDimensionPixelSize(width)
        layoutParams.height = this.resources.getDimensionPixelSize(height)
    }
    this.layoutParams = layoutParams
}

fun View.delayOnLifecycle(
    durationInMillis: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit
): Job? {
    // Returns null when the view has no lifecycle owner, for example before it is attached. The
    // job runs in that lifecycle's scope, so destruction before the delay ends cancels it and
    // block never runs.
    return findViewTreeLifecycleOwner()?.run {
        lifecycle.coroutineScope.launch(dispatcher) {
            delay(durationInMillis)
            block()
        }
    }
}
