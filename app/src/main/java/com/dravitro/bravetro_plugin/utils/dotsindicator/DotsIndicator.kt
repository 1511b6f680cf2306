package com.dravitro.bravetro_plugin.utils.dotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per page of the attached pager; the current page's dot is dark, the others
 * light.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    private var attachedPager: ViewPager? = null
    private var pageListener: ViewPager.OnPageChangeListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Shows a dot per page of the pager's adapter and follows its current page. A null pager
     * clears the dots.
     */
    fun attachViewPager(viewPager: ViewPager?) {
        pageListener?.let { attachedPager?.removeOnPageChangeListener(it) }
        pageListener = null
        attachedPager = null
        removeAllViews()
        val count = viewPager?.adapter?.count ?: 0
        for (i in 0 until count) {
            val dot = View(context)
            val params = LayoutParams(dotSize, dotSize)
            params.setMargins(dotSize / 2, 0, dotSize / 2, 0)
            addView(dot, params)
        }
        viewPager?.let {
            select(it.currentItem)
            val listener = object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    select(position)
                }
            }
            it.addOnPageChangeListener(listener)
            pageListener = listener
            attachedPager = it
        }
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.setColor(if (i == position) Color.DKGRAY else Color.LTGRAY)
            getChildAt(i).background = shape
        }
    }
}
