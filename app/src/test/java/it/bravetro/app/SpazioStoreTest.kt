package it.bravetro.app

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A customer of a Spazio store (cooperative DAO): the space anniversary's home
 * banner opens its campaign site in the app's web view; the services menu's
 * AppTuday entry opens the Tuday app's link.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SpazioStoreTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `a Spazio store's customer opens the anniversary's site from home and the Tuday app from the services`() {
        app.newUser(EMAIL, PASSWORD, withCard = true, store = "010078")
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.waitUntil("home's banners", 90) { "Settimana del fresco" in app.texts() }
        app.swipeBannersTo("Spazio compie gli anni")
        app.click("Spazio compie gli anni")

        // The campaign page sends the customer on to the anniversary's site, in the app's web view.
        var loaded: String? = null
        app.waitUntil("the anniversary's site") {
            loaded = app.webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
            loaded != null
        }
        assertEquals(SITE, Uri.parse(loaded).buildUpon().clearQuery().build().toString())

        // Back home, the services menu of a Spazio store's customer offers the Tuday app.
        app.back()
        app.waitUntil("home again") { "Bottom bar profile" in app.texts() && app.webViews().isEmpty() }
        app.click("Bottom bar profile")
        app.scrollTo("Servizi")
        app.click("Servizi")
        app.waitUntil("the services menu") { "AppTuday" in app.texts() }
        app.click("AppTuday")
        app.waitUntil("the Tuday page") { TUDAY_DESCRIPTION in app.texts() }
        app.click(app.texts().first { it.equals("Vai all'app", ignoreCase = true) })
        var opened: Intent? = null
        app.waitUntil("the Tuday app's link opened") { shadowOf(app.activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://dynamic-links.sensei.tech/tuday", opened!!.data.toString())
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
        const val SITE = "https://spazio.store.example/anniversario"
        const val TUDAY_DESCRIPTION = "Con l'app Tuday hai le offerte e i servizi del tuo negozio sempre con te."

        /** The anniversary's site. */
        val CONFIG = """{"webView": {"urlSpaceAnniversary": {"url": "$SITE"}}}"""
    }
}
