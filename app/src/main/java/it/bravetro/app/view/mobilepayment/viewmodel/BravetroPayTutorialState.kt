/*
 * Pairs an optional user, null by default, with a tutorial state that starts from TutorialState's
 * defaults.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.common.tutorial.state.TutorialState

data class BravetroPayTutorialState(
    val user: User? = null,
    val tutorialState: TutorialState = TutorialState(),
)
