package it.bravetro.app

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The in-app rating sheet appears when its trigger is met and records the answer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class InAppRatingTest {

    /** The trigger "from the profile tab back to home" is on. */
    @get:Rule
    val app = AppRun("""{"inAppRating": {"triggers": ["tabMyBravetroToHome"], "timeout": {}}}""")

    @Test
    fun `going from the profile back home asks for a rating once, and not now is kept`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.click("Bottom bar profile")
        app.waitUntil("the profile") { "Servizi" in app.texts() }
        app.click("Bottom bar home")
        app.waitUntil("the rating sheet") { "Ti piace l'app?" in app.texts() }
        app.click(app.texts().last { it.equals("Non ora", ignoreCase = true) })
        app.waitUntil("the sheet closed") { "Ti piace l'app?" !in app.texts() }

        // The answer is kept: the same way home again asks nothing.
        app.click("Bottom bar profile")
        app.waitUntil("the profile again") { "Servizi" in app.texts() }
        app.click("Bottom bar home")
        val end = System.currentTimeMillis() + 5_000
        app.waitUntil("home again") { System.currentTimeMillis() > end && "Servizi" !in app.texts() }
        assertFalse(app.texts().toString(), "Ti piace l'app?" in app.texts())
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
