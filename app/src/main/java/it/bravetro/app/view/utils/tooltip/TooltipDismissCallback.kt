/*
 * Forwards balloon dismissal to the bundle's custom listener, if one is set.
 */
package it.bravetro.app.view.utils.tooltip

internal class TooltipDismissCallback(
    private val bundle: TooltipUtils.TooltipCreationBundle
) : () -> Unit {
    override fun invoke() {
        bundle.customTooltipListener?.onTooltipDismissed()
    }
}
