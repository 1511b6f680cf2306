/*
 * Full-screen tutorial state. Every field has a default, so an empty instance has blank labels, no
 * pages and the default background drawable.
 */
package it.bravetro.app.view.common.tutorial.state

import it.bravetro.app.R

data class TutorialFullScreenState(
    val backgroundImageResId: Int = R.drawable.background_profilo_dettaglio,
    val bottomBarColor: Int? = null,
    override val skipLabel: String = "",
    override val finalLabel: String = "",
    override val pageList: List<TutorialPageState> = emptyList()
) : ITutorialState
