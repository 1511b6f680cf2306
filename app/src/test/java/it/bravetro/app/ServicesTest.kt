package it.bravetro.app

import android.net.Uri
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The services menu (issue 23): online shopping hands the customer to the store's shop. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ServicesTest {

    @get:Rule
    val app = AppRun("""{"eCommerce": {"eCommerceLandingUrl": "https://spesa.store.example/landing"}}""")

    @Test
    fun `online shopping hands the customer to the store's shop with a token`() {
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
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
