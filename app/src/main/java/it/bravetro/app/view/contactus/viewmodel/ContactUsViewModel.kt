/*
 * Builds the contacts menu screen state from the remote text dictionary and the remote
 * configuration, and separately exposes a flow of survey banners. Both exposed flows are derived
 * from repository flows and turned into StateFlows with a default value. The UI therefore sees an
 * empty state until the sources emit.
 */
package it.bravetro.app.view.contactus.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.BannerRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.contactus.state.ContactUsMenuItem
import it.bravetro.app.view.contactus.state.ContactUsState
import it.bravetro.app.view.main.state.BannerWidgetState
import it.bravetro.app.view.menu.state.CommonMenuState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class ContactUsViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val bannerRepository: BannerRepository,
) : AComposeViewModel<ContactUsState, Unit>() {

    /**
     * Banners are requested with the "SURVEY" key, and each emitted list is wrapped in a
     * BannerWidgetState. BannerWidgetState() is the value held before the first list arrives.
     */
    val bannerList = bannerRepository.getBannerFlow("SURVEY")
        .map { BannerWidgetState(it) }
        .stateInViewModelScopeWhileSubscribed(BannerWidgetState())

    /**
     * combine waits for both the dictionary and the config to emit at least once, then rebuilds
     * the whole state whenever either changes. The menu order is fixed: reports and suggestions,
     * who we are, corporate data. No entry is null, so all three are kept. A null who-we-are URL
     * becomes UrlInfo with an empty string. A missing webView or social link becomes UrlInfo().
     */
    override val uiState: StateFlow<ContactUsState> = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteConfig.flow
    ) { text, model ->
        ContactUsState(
            menuState = CommonMenuState(
                topBarState = BravetroTopBarState(text.get("mobileapp_label_contacts")),
                menuItems = listOfNotNull(
                    ContactUsMenuItem.ReportAndSuggestions(text.get("mobileapp_label_reports_and_suggestions")),
                    ContactUsMenuItem.WhoWeAre(
                        text.get("mobileapp_label_whoweare"),
                        UrlInfo(
                            model.urlWhoWeAre.orEmpty()
                        )
                    ),
                    ContactUsMenuItem.CorporateData(
                        text.get("mobileapp_label_corporate_data"),
                    ),
                )
            ),
            followSocialLabelText = text.get("mobileapp_label_follow_social"),
            facebookUrlInfo = model.webView?.urlSocialFacebook ?: UrlInfo(),
            youtubeUrlInfo = model.webView?.urlSocialYoutube ?: UrlInfo(),
            twitterUrlInfo = model.webView?.urlSocialTwitter ?: UrlInfo(),
            instagramUrlInfo = model.webView?.urlSocialInstagram ?: UrlInfo(),
        )
    }.stateInViewModelScopeWhileSubscribed(ContactUsState())

}
