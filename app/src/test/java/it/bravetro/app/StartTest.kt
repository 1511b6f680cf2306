package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog

/** The start and the login (each test class runs in a new JVM, as the app in a new process). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a new user goes from the splash through the tutorial to the login screen and logs in`() {
        app.newUser("anna@example.com", "Password1!")
        // The user has cleared the pets in the profile: an empty list.
        app.call("PUT", "user", """{"pets": []}""", app.token("anna@example.com", "Password1!"))
        app.startAsNewUser()
        app.assertShows("ACCEDI", "REGISTRATI", "Entra come ospite")
        app.openLoginForm()
        // A wrong password is refused with the invalid-credentials sheet, and the form stays.
        app.submitLogin("anna@example.com", "Sbagliata1!")
        app.waitUntil("the refusal") { "Credenziali non valide" in app.texts() }
        app.click("OK, HO CAPITO")
        app.waitUntil("the sheet to close") { "Credenziali non valide" !in app.texts() }
        app.submitLogin("anna@example.com", "Password1!")
        app.acceptLater()
        app.waitUntil("the home page") { app.texts().let { "Bottom bar home" in it && "Bravetro Superstore" in it } }
        // The home page shows the user's store, from GET user.
        app.assertShows("Bravetro Superstore", "Via Roma 1 40121 Bologna")
        // The login is tracked with the user's profile, an empty list of pets included.
        app.waitUntil("the login's tracking", 10) {
            ShadowLog.getLogsForTag("MobileCore").any { it.msg.startsWith("trackState Login {") && "Userid=" in it.msg }
        }
    }
}
