/*
 * Runs the given callback on each invokeSuspend call, which never suspends.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

class BravetroPayLandingViewModelRefreshAuthJob(
    private val action: () -> Unit,
) {
    fun invokeSuspend() {
        action()
    }
}
