/*
 * Turns AppBarLayout offset changes into an expanded or collapsed flag by comparing the remaining
 * scroll with the toolbar height. It passes that flag, with the raw offset, to the overridable
 * onScrollProgress hook.
 */
package it.bravetro.app.view.common.helper.listener

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

@SuppressLint("RestrictedApi")
open class SimpleOffsetChangedListener(private val toolbar: Toolbar) : AppBarLayout.OnOffsetChangedListener {
    /**
     * Reports once during construction with scroll 0, before any offset event.
     */
    init {
        this.updateScrollBehavior(toolbar, 0, 0)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val scroll = appBarLayout.totalScrollRange + verticalOffset
        updateScrollBehavior(toolbar, scroll, verticalOffset)
    }

    open fun onScrollProgress(isExpanded: Boolean, offset: Int) {}

    private fun updateScrollBehavior(toolbar: Toolbar, scroll: Int, offset: Int) {
        val isExpandedPivot = isExpandedPivot(toolbar, scroll)
        onScrollProgress(isExpandedPivot, offset)
    }

    private fun isExpandedPivot(toolbar: View, scroll: Int): Boolean {
        // The bar counts as expanded while the remaining scroll exceeds 80% of the toolbar height:
        // with height 100, range 300 and offset -250, scroll is 50, so it is collapsed.
        return scroll == -1 || scroll > toolbar.height * 0.8
    }
}
