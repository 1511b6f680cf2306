/*
 * Sends analytics events for the contacts screen through TrackingManager: one page-state call and
 * several actions, most of which attach the tapped URL under the "Exit Link" key. Each method
 * stands alone, holds no state and may be called in any order.
 */
package it.bravetro.app.view.contactus.tracking

import it.bravetro.app.tracking.TrackingManager

class ContactUsFragmentTrackingHelper {
    fun trackPage_ContactsUs() = TrackingManager.trackState("Contattaci")

    fun trackAction_voiceSegnalationsAndSugg() {
        TrackingManager.trackAction("VOCE Segnalazioni e suggerimenti")
    }

    fun trackAction_bannerSurvey(url: String) {
        // Starts from the common page data, unlike the social links below, which use the common
        // action data. The returned map must be mutable for the URL write.
        val paramMap = TrackingManager.createCommonPageTrackingData("", "", "")
        paramMap["Exit Link"] = url
        TrackingManager.trackAction("Banner Survey", paramMap)
    }

    fun trackAction_LinkFb(url: String) {
        val paramMap = TrackingManager.createCommonActionTrackingData("", "", "")
        paramMap["Exit Link"] = url
        TrackingManager.trackAction("LINK Facebook", paramMap)
    }

    fun trackAction_LinkYoutube(url: String) {
        val paramMap = TrackingManager.createCommonActionTrackingData("", "", "")
        paramMap["Exit Link"] = url
        TrackingManager.trackAction("LINK Youtube", paramMap)
    }

    fun trackAction_LinkTwitter(url: String) {
        val paramMap = TrackingManager.createCommonActionTrackingData("", "", "")
        paramMap["Exit Link"] = url
        TrackingManager.trackAction("LINK Twitter", paramMap)
    }

    fun trackAction_LinkInstagram(url: String) {
        val paramMap = TrackingManager.createCommonActionTrackingData("", "", "")
        paramMap["Exit Link"] = url
        TrackingManager.trackAction("LINK Instagram", paramMap)
    }

    fun trackAction_VoceChiSiamo(url: String) {
        // Starts from an empty map, so this event carries only the menu entry and the URL, with
        // none of the common tracking data.
        val paramMap = HashMap<String, String>()
        paramMap["Elenco voci"] = "Chi Siamo"
        paramMap["Exit Link"] = url
        TrackingManager.trackAction("VOCE Elenco Contattaci", paramMap)
    }
}
