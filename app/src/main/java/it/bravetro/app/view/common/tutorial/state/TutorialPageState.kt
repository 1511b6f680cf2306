/*
 * One tutorial page, where every field is optional and the image comes from a URL or a local
 * resource.
 */
package it.bravetro.app.view.common.tutorial.state

data class TutorialPageState(
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val localImageResId: Int? = null,
)
