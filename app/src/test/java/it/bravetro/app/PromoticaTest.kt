package it.bravetro.app

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A prize site's link opens its page signed in with the app's token. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PromoticaTest {

    @get:Rule
    val app = AppRun("""{"webView": {"urlPromoticaRewardsYouAndTheEnvironment": {"url": "https://premi.example/catalogo", "isAuth": true}}}""")

    @Test
    fun `a prize link opens the prize site with the user's token`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser("https://rewards.grocer.example/login_email?prize_id=P42")
        app.openLoginForm()
        app.submitLogin(EMAIL, PASSWORD)
        app.acceptLater()
        var url: Uri? = null
        app.waitUntil("the prize site", 90) { app.webViewUrl()?.also { url = Uri.parse(it) } != null }
        assertEquals("premi.example", url!!.host)
        assertEquals("P42", url!!.getQueryParameter("prize_id"))
        // The user is signed in there with the backend's token (a JWT: three parts).
        assertEquals(3, url!!.getQueryParameter("jwt")!!.split(".").size)
        check(!url!!.getQueryParameter("user_id").isNullOrEmpty()) { url!! }

        // A link without a prize opens the prize site with no prize.
        app.launch("https://rewards.grocer.example/login_email")
        var noPrizeUrl: Uri? = null
        app.waitUntil("the prize site again", 90) { app.webViewUrl()?.also { noPrizeUrl = Uri.parse(it) } != null }
        assertEquals("premi.example", noPrizeUrl!!.host)
        assertNull(noPrizeUrl!!.toString(), noPrizeUrl!!.getQueryParameter("prize_id"))
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
