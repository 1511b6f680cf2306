/*
 * The shared contract for tutorial states: the skip and final labels, plus the ordered list of
 * pages.
 */
package it.bravetro.app.view.common.tutorial.state

interface ITutorialState {
    val skipLabel: String
    val finalLabel: String
    val pageList: List<TutorialPageState>
}
