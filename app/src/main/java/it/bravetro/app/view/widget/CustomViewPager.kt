package it.bravetro.app.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator

import androidx.viewpager.widget.ViewPager

import it.bravetro.app.view.widget.scroller.ScrollerCustomDuration

import timber.log.Timber

/**
 * Swipe locking, measuring, the default scroll mode and scroll speed are all controlled from the
 * properties and setter below.
 */
class CustomViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var swipeLocked = false
    var dynamicHeight = false

    var smoothScroll: Boolean = true

    /**
     * Override the Scroller instance with our own class so we can change the
     * duration
     */
    private var mScroller: ScrollerCustomDuration? = null

    /**
     * Runs on both constructor paths, after ViewPager is built, so the scroller swap always
     * happens. mScroller is declared above: an initializer placed after this block would run after
     * it and set the installed scroller back to null.
     */
    init {
        postInitViewPager()
    }

    // Touch handling is disabled while swipeLocked is set
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While locked, returns false so the event is not consumed here.
        return !swipeLocked && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Block swiping between pages while swipeLocked is set
        return !swipeLocked && super.onInterceptTouchEvent(event)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return !swipeLocked && super.canScrollHorizontally(direction)
    }

    /**
     * Allows dynamic height viewpagers with fixed content.
     * [dynamicHeight] is false by default; if true and the height is not exact,
     * the view pager wraps the tallest child
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (dynamicHeight) {
            var heightMeasureSpecChecked = heightMeasureSpec
            var mode = MeasureSpec.getMode(heightMeasureSpec)
            // An EXACTLY height is kept as given; only a flexible height is replaced by the
            // tallest child's height.
            if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
                // First pass with the incoming spec so the pager's children are in place before
                // they are measured below.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)

                var height = 0
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    // An UNSPECIFIED height lets each child report its natural height; children of
                    // 120 and 300 px give an EXACTLY spec of 300 px.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    val h = child.measuredHeight
                    if (h > height) height = h
                }

                mode = MeasureSpec.EXACTLY
                heightMeasureSpecChecked = MeasureSpec.makeMeasureSpec(height, mode)
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpecChecked)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    override fun setCurrentItem(item: Int) {
        // The one-argument form uses the smoothScroll property instead of ViewPager's own default.
        super.setCurrentItem(item, smoothScroll)
    }

    /**
     * Initialise our own ScrollerCustomDuration via reflection and replace the
     * default one in [ViewPager]
     */
    @SuppressLint("DiscouragedPrivateApi")
    private fun postInitViewPager() {
        try {
            // Private field names are looked up by reflection; any failure is only logged and the
            // pager keeps its own scroller.
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            val mInterpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
            mInterpolator.isAccessible = true

            mScroller =
                ScrollerCustomDuration(context, mInterpolator[null] as Interpolator)

            scroller[this] = mScroller
        } catch (e: Exception) {
            Timber.d("something went wrong in postInitViewPager: ${e.message}")
        }
    }

    /**
     * Set the factor by which the duration will change
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        // Does nothing when the scroller was never created.
        mScroller?.scrollDurationFactor = scrollFactor
    }
}
