package it.bravetro.app

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
 * Issue 24, job 8 (the ASD sports initiative): a user taps the initiative's home banner and the app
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
        swipeBannersTo("Sport per tutti")
        app.click("Sport per tutti")

        var opened: Intent? = null
        app.waitUntil("the sports app opened") { shadowOf(app.activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("it.bravetro.sport", opened!!.`package`)
        val uri = opened!!.data!!
        assertEquals("https://sport.bravetro.it/mobile", uri.buildUpon().clearQuery().build().toString())
        val token = uri.getQueryParameter("ssoToken").orEmpty()
        val claims = String(java.util.Base64.getUrlDecoder().decode(token.split(".").getOrElse(1) { "" }))
        assertTrue(claims, "\"aud\":\"external-browser\"" in claims && "\"email\":\"$EMAIL\"" in claims)
    }

    /** Turns home's banner carousel, a page at a time, until it shows [title]. */
    private fun swipeBannersTo(title: String) {
        var page = 0
        app.waitUntil("the banner \"$title\"", 30) {
            app.texts().contains(title).also { shown ->
                if (!shown) app.nodes().firstOrNull { node ->
                    SemanticsActions.ScrollToIndex in node.config && SemanticsProperties.HorizontalScrollAxisRange in node.config &&
                        (node.shows("Settimana del fresco") || node.shows("Nuovo negozio a Bologna"))
                }?.let { pager -> pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(++page) }
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    /** Whether this node or one inside it shows [text]. */
    private fun SemanticsNode.shows(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.shows(text) }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
