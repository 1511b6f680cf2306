/*
 * Animates a view's height open or shut by setting layoutParams.height on each ValueAnimator frame
 * and calling requestLayout. It also scales a bitmap so that its longer side equals a given size.
 */
package it.bravetro.app.view.utils

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

object ViewUtils {

    fun expand(
        v: View,
        duration: Long,
        interpolator: TimeInterpolator = DecelerateInterpolator(),
    ) {
        // UNSPECIFIED lets the view report its natural height, while the exact parent width makes
        // the content wrap as it will once laid out.
        val wrapContentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val parent = v.parent as? View
        val matchParentMeasureSpec = if (parent != null) {
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight = v.measuredHeight

        // Start from a 1px height before making the view visible
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(1, targetHeight)
        animator.addUpdateListener { animation ->
            v.layoutParams.height = animation.animatedValue as Int
            v.requestLayout()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Switching back to WRAP_CONTENT after the animation lets the view resize to later
                // content changes.
                v.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        animator.duration = duration
        animator.interpolator = interpolator
        animator.start()
    }

    fun collapse(
        v: View,
        duration: Long,
        interpolator: TimeInterpolator = DecelerateInterpolator(),
    ) {
        // Uses the size from the last measure pass; a view never measured gives 0 and animates
        // nothing.
        val initialHeight = v.measuredHeight
        val animator = ValueAnimator.ofInt(initialHeight, 0)
        animator.addUpdateListener { animation ->
            v.layoutParams.height = animation.animatedValue as Int
            v.requestLayout()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // The height is left at 0, and expand resets it from 1.
                v.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        animator.duration = duration
        animator.interpolator = interpolator
        animator.start()
    }

    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height

        // Example: 400x200 with maxSize 100 gives ratio 2, so 100x50; 200x400 gives 0.5, so
        // 50x100. A square takes the else branch, and smaller images are scaled up.
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        // Passing true applies filtering while scaling.
        return Bitmap.createScaledBitmap(image, width, height, true)
    }
}
