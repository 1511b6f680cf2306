/*
 * Signs a new user in, swipes the home banners to the sports initiative and taps it, then checks
 * the view intent the app starts: the sports app's package, its URL without the query, and the
 * audience and email claims inside the token it carries.
 */
package it.bravetro.app

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The ASD sports initiative: a user taps the initiative's home banner and the app
 * opens the sports app (or its site) signed in with the token the backend issued.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CampaignTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `the sports initiative's banner opens the sports app with the backend's token`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.waitUntil("home's banners", 90) { "Settimana del fresco" in app.texts() }
        app.swipeBannersTo("Sport per tutti")
        app.click("Sport per tutti")

        var opened: Intent? = null
        // Each poll takes the next started activity and keeps it in opened, so the wait ends on
        // the first intent the app starts.
        app.waitUntil("the sports app opened") { shadowOf(app.activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("it.bravetro.sport", opened!!.`package`)
        val uri = opened!!.data!!
        // The query is stripped so only the address is compared here; the token in it is checked
        // apart below.
        assertEquals("https://sport.bravetro.it/mobile", uri.buildUpon().clearQuery().build().toString())
        val token = uri.getQueryParameter("ssoToken").orEmpty()
        // The token's second dot-separated part is URL-safe Base64 decoded into JSON claims; a
        // token with no dot decodes to an empty string, so the assertion fails and shows it.
        val claims = String(java.util.Base64.getUrlDecoder().decode(token.split(".").getOrElse(1) { "" }))
        assertTrue(claims, "\"aud\":\"external-browser\"" in claims && "\"email\":\"$EMAIL\"" in claims)
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
