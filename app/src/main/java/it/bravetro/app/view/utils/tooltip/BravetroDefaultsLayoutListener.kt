/*
 * Fills the default tooltip layout with its title and message once the balloon view is ready. Both
 * text views are fitted to the tooltip width before rendering. That width is the screen width
 * scaled by getDecimalDoublePart of the configured width ratio, with a null ratio passed through
 * orZero. It then wires the close button to dismiss the balloon and applies the tooltip
 * background. Last, it forwards to any previous listener, so chained listeners run after the
 * defaults.
 */
package it.bravetro.app.view.utils.tooltip

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.skydoves.balloon.Balloon
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.getDecimalDoublePart
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.databinding.TooltipBravetroDefaultBinding
import it.bravetro.app.utils.AndroidUtils

internal class BravetroDefaultsLayoutListener(
    private val title: String,
    private val bundle: TooltipUtils.TooltipCreationBundle,
    private val message: String,
    private val previousLayoutListener: TooltipUtils.CustomTooltipLayoutViewListener?
) : TooltipUtils.CustomTooltipLayoutViewListener {

    override fun onTooltipViewReady(tooltipBinding: ViewBinding, tooltip: Balloon) {
        // Other binding types are ignored entirely, and the previous listener is not called for
        // them either.
        if (tooltipBinding is TooltipBravetroDefaultBinding) {
            tooltipBinding.apply {
                tooltipNewTitleView.text = title
                with(TooltipUtils) {
                    tooltipNewTitleView.adaptLinesNumBeforeRendering(
                        (AndroidUtils.getScreenWidth(root.context) * getDecimalDoublePart(bundle.propertiesBundle.tooltipWidthRatio.orZero())).toInt()
                    )
                }
                TooltipUtils.adaptViewInTooltipToMeasuredHeight(tooltipNewTitleView)

                tooltipTextMessageView.text = message
                with(TooltipUtils) {
                    // The message width also subtracts the view's start and end margins. For
                    // example, a 400px tooltip with 16px margins on each side leaves 368px.
                    tooltipTextMessageView.adaptLinesNumBeforeRendering(
                        ((AndroidUtils.getScreenWidth(root.context) * getDecimalDoublePart(bundle.propertiesBundle.tooltipWidthRatio.orZero())).toInt() - (tooltipTextMessageView.layoutParams as ConstraintLayout.LayoutParams).run { marginStart + marginEnd })
                    )
                }
                TooltipUtils.adaptViewInTooltipToMeasuredHeight(tooltipTextMessageView)

                tooltipCloseButtonView.setOnClickListener { tooltip.dismiss() }

                root.background = ContextCompat.getDrawable(root.context, R.drawable.shape_bg_tooltip_bravetro)
            }

            previousLayoutListener?.onTooltipViewReady(tooltipBinding, tooltip)
        }
    }
}
