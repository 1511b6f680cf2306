/*
 * Tracks which dialog choice was made, with one tracking action per value of changeAlsoGCCEmail,
 * then passes that flag on to the view model's next-screen step.
 */
package it.bravetro.app.view.addcard.viewmodel

internal class GoToNextScreenFromDialogJob(private val changeAlsoGCCEmail: Boolean, private val viewModel: AddPhysicalCardCredentialsViewModel) {
    suspend fun goToNextScreenFromDialog() {
        if (this.changeAlsoGCCEmail) {
            this.viewModel.trackingHelper.trackAction_TapSuCTACartaInsiemePiu()
        } else {
            this.viewModel.trackingHelper.trackAction_TapSuCTASoloAppESiti()
        }
        this.viewModel.goToNextScreenSuspend(this.changeAlsoGCCEmail)
    }
}
