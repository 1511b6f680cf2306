package it.bravetro.app

import android.net.Uri
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The services menu: online shopping hands the customer to the store's shop; the insurance
 * services page to the insurance site; the menu of a production build keeps the internal test menu hidden.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ServicesTest {

    @get:Rule
    val app = AppRun(
        """{"eCommerce": {"eCommerceLandingUrl": "https://spesa.store.example/landing"},
          "webView": {"urlServicesInsurances": {"url": "$INSURANCE", "isAuth": true, "isExternal": true}}}"""
    )

    @Test
    fun `online shopping and insurance hand the customer to their sites with a token, from the services`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser("internal://route/online_shopping")
        app.openLoginForm()
        app.submitLogin(EMAIL, PASSWORD)
        app.acceptLater()
        app.waitUntil("the online shopping page", 90) { "Spesa online" in app.texts() && "Vai al sito" in app.texts() }

        app.click("Vai al sito")
        // The shop's site opens in the app's web view, through the landing page with the token the
        // backend issues and the store's shop as the way back.
        var loaded: String? = null
        app.waitUntil("the shop's site") {
            loaded = app.webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
            loaded != null
        }
        val url = Uri.parse(loaded)
        check(url.host == "spesa.store.example" && url.path == "/landing") { url }
        check(url.getQueryParameter("cb")!!.startsWith("https://spesa.store.example/negozio/000101")) { url }
        check(url.getQueryParameter("token")!!.split('.').size == 3) { url }

        // The insurance services page, from a link: its card leads to the insurance site, through the
        // same landing page with a token.
        app.launch("internal://route/insurances_services")
        app.waitUntil("the insurance services page", 60) { "Scopri tutte le protezioni" in app.texts() }
        app.tap("Vai al sito")
        var insurance: Uri? = null
        app.waitUntil("the insurance site") {
            insurance = app.webViewUrl()?.let(Uri::parse)?.takeIf { it.getQueryParameter("cb")?.startsWith(INSURANCE) == true }
            insurance != null
        }
        check(insurance!!.host == "spesa.store.example" && insurance!!.getQueryParameter("token")!!.split('.').size == 3) { insurance!! }

        // The services menu: the store's services and the contacts; this production build lists no test features.
        app.launch()
        app.waitUntil("home", 60) { "Bottom bar profile" in app.texts() }
        app.click("Bottom bar profile")
        app.scrollTo("Servizi")
        app.click("Servizi")
        app.waitUntil("the services menu") { app.texts().containsAll(listOf("Servizi Bravetro", "Contatti")) }
        check("Test Features" !in app.texts()) { app.texts() }
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
        const val INSURANCE = "https://protezioni.store.example/servizi"
    }
}
