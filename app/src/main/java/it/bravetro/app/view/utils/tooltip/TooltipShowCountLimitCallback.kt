/*
 * Reports that the show-count limit was reached, passing the bundle, only when the listener
 * supports persistence. Any other listener is ignored.
 */
package it.bravetro.app.view.utils.tooltip

internal class TooltipShowCountLimitCallback(
    private val bundle: TooltipUtils.TooltipCreationBundle
) : () -> Unit {
    override fun invoke() {
        when (val customTooltipListener = bundle.customTooltipListener) {
            is TooltipUtils.CustomTooltipWithPersistenceListener -> customTooltipListener.onTooltipShowCountLimitReached(
                bundle
            )
        }
    }
}
