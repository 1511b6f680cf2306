package it.bravetro.app

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** An unconfirmed user's login, an expired session token refreshed, logout, a failed refresh. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SessionTest {

    init {
        // The backend stand-in's session tokens last TOKEN_SECONDS (read when the rule starts it), so that one expires during the test.
        System.setProperty("backend.tokenTtlSeconds", "$TOKEN_SECONDS")
    }

    @get:Rule
    val app = AppRun()

    @Test
    fun `an unconfirmed user gets the resend sheet and once confirmed an expired token is refreshed, then logout and a failed refresh leads to login`() {
        register(EMAIL, PASSWORD)
        app.startAsNewUser()
        app.openLoginForm()
        app.submitLogin(EMAIL, PASSWORD)
        app.waitUntil("the not-active sheet") { "Profilo non attivo" in app.texts() }
        app.assertShows("Conferma la tua e-mail con il link che ti abbiamo inviato.")
        app.tap("Invia di nuovo l'e-mail")
        app.waitUntil("the resend's confirmation") { "E-mail inviata di nuovo" in app.texts() }
        assertEquals(2, app.backend.outbox().count { it.to() == EMAIL })
        app.click("OK, HO CAPITO")
        app.waitUntil("the sheet to close") { "Profilo non attivo" !in app.texts() }

        // The user follows the link of the last mail, then logs in again.
        confirm(EMAIL)
        app.click("ACCEDI")
        app.acceptLater()
        app.waitUntil("home") { "Bottom bar home" in app.texts() && "3" in app.texts() }

        // The user leaves the phone on home until the session token has expired; then the inbox's call
        // is answered 401, the app refreshes the token and sends the call again.
        app.pause((TOKEN_SECONDS + 2) * 1000L)
        app.tapNear("3")
        app.waitUntil("the inbox") { "Aggiorna i tuoi dati" in app.texts() && "Nuovo volantino" in app.texts() }
        app.back()

        app.waitUntil("home") { "Bottom bar profile" in app.texts() }
        app.click("Bottom bar profile")
        app.scrollTo("Esci")
        app.click("Esci")
        waitForLoginForm()

        // Logged in again, the user deletes the account from another device, which ends its sessions:
        // the app's next call is refused, the refresh fails and the app goes back to the login.
        app.submitLogin(EMAIL, PASSWORD)
        app.waitUntil("home again") { "Bottom bar home" in app.texts() && "3" in app.texts() }
        deleteAccountElsewhere(EMAIL, PASSWORD)
        app.tapNear("3")
        waitForLoginForm()
    }

    /** The login: its choice, which goes on to the form with the e-mail this device last logged in with. */
    private fun waitForLoginForm() =
        app.waitUntil("the login form") { app.texts().let { "Indirizzo e-mail" in it && EMAIL in it && "Bottom bar home" !in it } }

    /** Registers a user on the backend stand-in without following the confirmation mail. */
    private fun register(email: String, password: String) =
        app.call("POST", "user", """{"email":"$email","password":"$password","name":"Anna","surname":"Rossi","anacanId":"000101"}""")

    /** Follows the link of the last confirmation mail to [email]. */
    private fun confirm(email: String) {
        val link = Uri.parse(app.backend.outbox().last { it.to() == email }.link())
        app.call("PUT", "email", """{"fromAddress":"$email","cce":"${link.getQueryParameter("cce")}"}""")
    }

    /** Another device logs [email] in and deletes the account. */
    private fun deleteAccountElsewhere(email: String, password: String) {
        app.call("DELETE", "user", "{}", app.token(email, password))
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
        const val TOKEN_SECONDS = 20
    }
}
