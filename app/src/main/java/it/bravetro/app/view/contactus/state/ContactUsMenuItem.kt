/*
 * Closed set of contact-screen menu entries built on CommonMenuItem, so a when over them needs no
 * else branch.
 */
package it.bravetro.app.view.contactus.state

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.menu.state.CommonMenuItem

sealed class ContactUsMenuItem : CommonMenuItem() {
    class CorporateData(override val label: String) : ContactUsMenuItem()
    /**
     * Only this entry carries a UrlInfo; the other two hold just a label.
     */
    class WhoWeAre(override val label: String, val urlInfo: UrlInfo) : ContactUsMenuItem()
    class ReportAndSuggestions(override val label: String) : ContactUsMenuItem()
}
