/*
 * ViewPager subclass that adds no behaviour; its two constructors let it be created from code or
 * inflated from XML.
 */
package com.dravitro.bravetro_plugin.gui.viewpager

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

class BravetroCardViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
