/*
 * Drives the registered dashboard's bottle-level Lottie view and line-completion counter from
 * animation callbacks. Each percentage update is split into a whole count of completed lines and a
 * fractional progress for the current line.
 */
package it.bravetro.app.view.sustainability.screen

import android.view.View
import it.bravetro.app.databinding.ViewCoripetBimodalRegisteredDashboardBinding
import it.bravetro.app.view.sustainability.helper.CoripetDashboardAnimationHelperListener
import it.bravetro.app.view.sustainability.modelview.CoripetDashboardModelView

internal class CoripetDashboardContentListener(
    private val binding: ViewCoripetBimodalRegisteredDashboardBinding,
    private val modelView: CoripetDashboardModelView,
) : CoripetDashboardAnimationHelperListener {

    override fun onAnimationPercentageChange(percent: Float) {
        // Uses the fractional part as Lottie progress, but a whole value of 1 or more shows a full
        // level: 2.3 gives 0.3, 2.0 gives 1.0, and 0.0 stays 0.
        val frameValue = ((percent % 1)
            .takeIf { percent < 1f || percent % 1 != 0F }
            ?: 1F)
        binding.imageRecycledBottlesLevelLottieAnimationView.setProgress(
            frameValue,
        )

        // toInt truncates, so 2.7 shows the counter as 2, while anything below 1 hides it.
        val rounded = percent.toInt()
        if (rounded > 0) {
            binding.containerRecycledBottleLineCompletionCounterView.visibility = View.VISIBLE
            binding.labelRecycledBottleLineCompletionCounterView.text = rounded.toString()
        } else {
            binding.containerRecycledBottleLineCompletionCounterView.visibility = View.INVISIBLE
        }
    }

    /**
     * The final counter comes from the model view, not the last animated percentage; a null value
     * hides it, but a non-null zero is still shown.
     */
    override fun onAnimationCompleted() {
        modelView.currentBarCompletionNumber?.let {
            binding.containerRecycledBottleLineCompletionCounterView.visibility = View.VISIBLE
            binding.labelRecycledBottleLineCompletionCounterView.text = it.toString()
        } ?: run {
            binding.containerRecycledBottleLineCompletionCounterView.visibility = View.INVISIBLE
        }
    }
}
