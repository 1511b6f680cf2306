/*
 * Sets up a collapsing app bar section title. The large title label shows while the bar is
 * expanded, and on collapse the toolbar shows the same title in its center module. A
 * SimpleOffsetChangedListener subclass reports the expanded state on each offset change, and this
 * helper acts only when that state flips.
 */
package it.bravetro.app.view.common.helper

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import it.bravetro.app.databinding.ViewSectionScrollableToolbarTitleDtdBinding
import it.bravetro.app.view.common.helper.listener.SimpleOffsetChangedListener
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.TitleToolbarModule

object SectionScrollableTitleHelper {

    /**
     * Binding and toolbar may be null, and missing parts are skipped. With no toolbar, only the
     * scrim color and label text are set.
     */
    fun initAppBarLayout(
        binding: ViewSectionScrollableToolbarTitleDtdBinding?,
        toolbar: CustomToolbar?,
        sectionTitle: String,
        @ColorRes colorResId: Int = -1,
    ) {
        // -1 is the default meaning no color, which leaves the existing content scrim untouched.
        if (colorResId != -1) {
            binding?.toolbarLayoutView?.setContentScrimColor(
                ContextCompat.getColor(binding.root.context, colorResId),
            )
        }
        binding?.expandedSectionTitleLabelView?.text = sectionTitle
        if (toolbar != null) {
            binding?.appbarLayoutView?.addOnOffsetChangedListener(
                object : SimpleOffsetChangedListener(toolbar) {
                    var isPrevExpanded = true
                    override fun onScrollProgress(isExpanded: Boolean, offset: Int) {
                        // Offset callbacks fire repeatedly while scrolling, so comparing with the
                        // last state rebuilds the toolbar module only on a transition.
                        if (isPrevExpanded == isExpanded) {
                            return
                        }
                        if (isExpanded) {
                            toolbar.setCenterModule(TitleToolbarModule(""))
                            binding.expandedSectionTitleLabelView.isVisible = true
                        } else {
                            toolbar.setCenterModule(
                                TitleToolbarModule(
                                    normalizeTitleString(sectionTitle),
                                ),
                            )
                            binding.expandedSectionTitleLabelView.isInvisible = true
                        }
                        isPrevExpanded = isExpanded
                    }
                },
            )
        }
    }

    /**
     * Turns newlines and runs of whitespace into single spaces so the title fits one toolbar line,
     * e.g. "Our\n  offers" becomes "Our offers".
     */
    internal fun normalizeTitleString(sectionTitle: String): String {
        return sectionTitle
            .replace("\n", " ")
            .replace("\\s+".toRegex(), " ")
    }
}
