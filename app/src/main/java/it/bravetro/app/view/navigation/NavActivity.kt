/*
 * Hosts the app's Compose navigation in a Hilt-injected activity and offers static entry points
 * for opening it. Callers use start to launch the activity with a BravetroNavigable stored in the
 * Intent. They use startWebView to send a UrlInfo either to an outside app or, through start, to
 * the in-app WebView destination. The injected fields satisfy members declared by the superclass,
 * and Content hands rendering to MainNavHost.
 */
package it.bravetro.app.view.navigation

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable

import dagger.hilt.android.AndroidEntryPoint

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.BravetroNavigable
import it.bravetro.app.mobilepayment.view.MobilePaymentActivityHelper
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.service.firebase.notification.view.MobilePaymentForegroundNotificationManager
import it.bravetro.app.view.common.web.modelview.WebSectionInfo
import it.bravetro.app.view.common.web.urlinterceptor.IUrlInterceptorHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEventManager
import it.bravetro.app.view.utils.ExternalIntentUtils

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class NavActivity : Hilt_NavActivity() {

    /**
     * Filled in by Hilt injection; as lateinit fields, they throw if read before injection has
     * run.
     */
    @Inject
    override lateinit var inAppRatingHelper: InAppRatingTriggerEventManager

    @Inject
    override lateinit var mobilePaymentForegroundNotificationManager: MobilePaymentForegroundNotificationManager

    @Inject
    override lateinit var sessionRepository: SessionRepository

    @Inject
    override lateinit var mobilePaymentHelper: MobilePaymentActivityHelper

    @Composable
    override fun Content() = MainNavHost()

    companion object {

        fun start(context: Context, navigable: BravetroNavigable) {
            context.startActivity(
                Intent(context, NavActivity::class.java)
                    .putBravetroNavigable(navigable)
            )
        }

        fun startWebView(
            context: Context,
            urlInfo: UrlInfo,
            urlInterceptor: IUrlInterceptorHelper? = null,
        ) {
            val webSectionInfo = WebSectionInfo.fromUrlInfo(urlInfo)

            // An empty URL ends here with only a debug log, so nothing is opened.
            if (webSectionInfo.url.isEmpty()) {
                Timber.d("urlInfo not valid: url is null!")
                return
            }

            // External links are checked first, so an external PDF link goes to the browser, not
            // to the PDF reader.
            if (webSectionInfo.isExternal) {
                ExternalIntentUtils.redirectToBrowser(context, webSectionInfo.url)
                return
            }

            if (webSectionInfo.url.contains(".pdf")) {
                ExternalIntentUtils.openPdfReader(context, webSectionInfo.url)
                return
            }

            start(context, BravetroGraph.WebView(webSectionInfo, urlInterceptor))
        }
    }
}
