/*
 * Immutable state for the contact screen: an optional menu, a social-follow label and one UrlInfo
 * per social network.
 */
package it.bravetro.app.view.contactus.state

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.menu.state.CommonMenuState

data class ContactUsState(
    val menuState: CommonMenuState<ContactUsMenuItem>? = null,
    val followSocialLabelText: String = "",
    val instagramUrlInfo: UrlInfo = UrlInfo(),
    val facebookUrlInfo: UrlInfo = UrlInfo(),
    val twitterUrlInfo: UrlInfo = UrlInfo(),
    val youtubeUrlInfo: UrlInfo = UrlInfo()
)
