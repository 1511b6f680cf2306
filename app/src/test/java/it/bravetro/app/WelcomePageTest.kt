package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The welcome page after login. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WelcomePageTest {

    // Home queues its pages once the gamification profile has answered, so the initiative is on; the
    // first page's link opens the coupons, so they are on too.
    @get:Rule
    val app = AppRun(
        """{"couponingEnabled": true, "sustainability": {"initiatives": {"gamification": {"initiativeInfo": {"initiativeCode": "SV",
            "visibilityInterval": {"startDate": 0, "endDate": 4102444800000}}}}}}"""
    )

    @Test
    fun `the welcome page shows after login`() {
        app.newUser(EMAIL, PASSWORD, withCard = true)
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        // Home opens one page of news a visit, the most important first: the game's new edition, ...
        app.waitUntil("the game's news", 90) { "È iniziata una nuova edizione del gioco" in app.texts() }
        app.click("NON ORA")
        // ... at the next login the cooperative's consents (each one refused), ...
        logoutAndLogin()
        app.waitUntil("the consents") { "Marketing" in app.texts() }
        repeat(3) { app.tapNear("No", it) }
        app.click("CONTINUA")
        app.waitUntil("home") { "Bottom bar home" in app.texts() }
        // ... and then the welcome page, whose link opens the coupons.
        logoutAndLogin()
        app.waitUntil("the welcome page", 90) { "Benvenuto nell'app" in app.texts() }
        app.assertShows("La tua carta sempre con te", "Non mostrare più questo messaggio")
        app.click("SCOPRI I COUPON")
        app.waitUntil("the coupons") { "Qui trovi i coupon riservati a te." in app.texts() }
    }

    private fun logoutAndLogin() {
        app.click("Bottom bar profile")
        app.scrollTo("Esci")
        app.click("Esci")
        // The login form comes back with the address filled in.
        app.waitUntil("the login form") { app.texts().let { "Hai dimenticato la password?" in it && "Bottom bar home" !in it } }
        app.pause(2000)
        app.submitLogin(EMAIL, PASSWORD)
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
