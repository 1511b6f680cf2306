/*
 * Top-bar action whose icon is loaded from a URL, with an optional string resource for its content
 * description.
 */
package it.bravetro.app.compose.state

data class BravetroTopBarRemoteIconAction(
    override val id: String,
    val url: String,
    val contentDescriptionResId: Int? = null,
) : BravetroTopBarAction
