/*
 * A sealed set of exactly two tutorial actions, Start and Skip, so when expressions over them can
 * be exhaustive.
 */
package it.bravetro.app.view.common.tutorial.screen

sealed class TutorialAction {

    data object Start : TutorialAction()

    data object Skip : TutorialAction()

}
