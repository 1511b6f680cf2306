/*
 * Builds a contact screen in Compose from a top bar, a menu list, an endless banner strip and a
 * row of four social buttons. Both the top bar and the menu come from the optional menuState.
 * ContactUsScreen holds no state of its own and sends every click outward through its lambda
 * parameters. Menu taps are routed by item subtype, and banner taps are reduced to just the item.
 * Each social button passes its link together with a tracking method reference, so the caller
 * decides how to open the link and record the event.
 */
package it.bravetro.app.view.contactus.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroInfiniteBanners
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.contactus.state.ContactUsMenuItem
import it.bravetro.app.view.contactus.state.ContactUsState
import it.bravetro.app.view.contactus.tracking.ContactUsFragmentTrackingHelper
import it.bravetro.app.view.main.state.BannerWidgetState
import it.bravetro.app.view.menu.screen.CommonMenuScreenBody

/**
 * The screen never calls onSocialLinkClick's second argument itself; it only passes one along so
 * the caller can pick the helper instance and the String to run it with.
 */
@Composable
fun ContactUsScreen(
    state: ContactUsState,
    bannerList: BannerWidgetState,
    onClickRepAndSugg: () -> Unit,
    onClickWhoWeAre: (UrlInfo) -> Unit,
    onClickCorporateData: () -> Unit,
    onBannerCardClicked: (BannerItem) -> Unit,
    onSocialLinkClick: (UrlInfo, (ContactUsFragmentTrackingHelper, String) -> Unit) -> Unit
) {

    // When menuState or its topBarState is null, the top bar slot stays empty, but the content
    // still gets Scaffold's paddingValues.
    Scaffold(topBar = {
        state.menuState?.topBarState?.let { BravetroTopBar(state = it) }
    }) { paddingValues ->
        Column(modifier = Modifier
            .fillMaxSize()
            .background(BravetroColor.bg_grey)
            .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // When menuState is null, both the menu list and its divider are skipped, so the
            // banners move to the top of the column.
            state.menuState?.let {
                // Each tapped item is matched by subtype, and only WhoWeAre forwards data, namely
                // its urlInfo; the other two call parameterless callbacks.
                CommonMenuScreenBody(items = it.menuItems,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(BravetroColor.neutral_white),
                    listener = { item ->
                        when (item) {
                            is ContactUsMenuItem.ReportAndSuggestions -> onClickRepAndSugg()
                            is ContactUsMenuItem.WhoWeAre -> onClickWhoWeAre(item.urlInfo)
                            is ContactUsMenuItem.CorporateData -> onClickCorporateData()
                        }
                    })
                // The 26dp bottom padding spaces the divider from the banner strip below it.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 26.dp),
                    thickness = 0.5.dp, color = BravetroColor.very_light_pink_50
                )
            }

            // The second argument of the banner click is ignored, and only the item reaches
            // onBannerCardClicked.
            BravetroInfiniteBanners(
                state = bannerList,
                onBannerClicked = { item, _ ->
                    onBannerCardClicked(item)
                })

            // The social section is placed last in the same column, below the banners.
            FollowUsButtons(state, onSocialLinkClick)
        }
    }

}

/**
 * Emits a Text and a Row with no wrapping container, so they stack only because the caller's
 * Column stacks them.
 */
@Composable
fun FollowUsButtons(
    state: ContactUsState,
    onSocialLinkClick: (UrlInfo, (ContactUsFragmentTrackingHelper, String) -> Unit) -> Unit
) {
    Text(
        text = state.followSocialLabelText,
        modifier = Modifier.padding(start = 15.dp, top = 23.dp),
        style = BravetroTextStyle.captionFootnoteSemibold13Pt
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp, bottom = 35.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The method reference is unbound, so running it needs a ContactUsFragmentTrackingHelper
        // receiver and a String, both supplied by whoever handles onSocialLinkClick.
        IconButton(
            onClick = { onSocialLinkClick(state.facebookUrlInfo, ContactUsFragmentTrackingHelper::trackAction_LinkFb) },
            modifier = Modifier.padding(start = 15.dp, end = 20.dp),
        ) {
            // A null contentDescription gives the icon no spoken label, and the IconButton itself
            // sets none either.
            Image(
                painter = painterResource(R.drawable.ic_facebook_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(25.dp)
                    .wrapContentHeight()
            )
        }

        IconButton(
            onClick = { onSocialLinkClick(state.youtubeUrlInfo, ContactUsFragmentTrackingHelper::trackAction_LinkYoutube) },
            modifier = Modifier.padding(end = 20.dp),
        ) {
            // Unlike the Facebook and Instagram icons, the YouTube and Twitter icons get an
            // explicit height as well as a width.
            Image(
                painter = painterResource(R.drawable.ic_youtube_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(25.dp)
                    .height(18.5.dp)
                    .wrapContentHeight()
            )
        }

        IconButton(
            onClick = { onSocialLinkClick(state.twitterUrlInfo, ContactUsFragmentTrackingHelper::trackAction_LinkTwitter) },
            modifier = Modifier.padding(end = 20.dp),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_twitter_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(25.dp)
                    .height(20.dp)
                    .wrapContentHeight()
            )
        }

        // Only the first button has the 15dp start inset, and this last one has no end padding, so
        // the row ends right at its edge.
        IconButton(
            onClick = { onSocialLinkClick(state.instagramUrlInfo, ContactUsFragmentTrackingHelper::trackAction_LinkInstagram) },
        ) {
            Image(
                painter = painterResource(R.drawable.ic_instagram_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(25.dp)
                    .wrapContentHeight()
            )
        }
    }
}
