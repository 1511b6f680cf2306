/*
 * Declares callbacks that report an animation's progress percentage and its completion.
 */
package it.bravetro.app.view.sustainability.helper

interface CoripetDashboardAnimationHelperListener {
    fun onAnimationCompleted()
    fun onAnimationPercentageChange(percent: Float)
}
